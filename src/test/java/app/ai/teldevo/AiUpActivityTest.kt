/*
 * Checks that a picked picture goes through the crop step and comes back square and shown. A 300
 * by 200 PNG is written to the cache and handed to the activity as the reply to request 1001.
 * After a second the crop output in the cache must have equal sides, and the result image view
 * must hold a drawable.
 */
package app.ai.teldevo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.a.teldevo.databinding.ActUpLoadPicLayoutBinding
import com.norbenix.linfder.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiUpActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun pickedPictureIsCroppedSquareAndShown() {
        val host = HostRunner()
        host.start("app.ai.teldevo.AiUpActivity", emptyMap())
        val activity = host.top() as AiUpActivity
        // The 300 by 200 input means only a crop that cut the picture square can pass the
        // equal-sides check.
        val picked = File(activity.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // the gallery hands back the picked picture (request 1001); the screen sends it to the crop
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, 1001, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        host.runFor(1.0)
        // The crop output is read back from a fixed file name in the activity's cache.
        val cropped = File(activity.cacheDir, "jojo_head.png").inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(cropped.width, cropped.height)
        assertNotNull((activity.binding as ActUpLoadPicLayoutBinding).imgResult.drawable)
    }
}
