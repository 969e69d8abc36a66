/*
 * Drives the AI picture screen under Robolectric against the backend, which starts once per class.
 * A generated PNG goes in as the gallery result, the confirm button is tapped, and the list screen
 * must then show a finished record for the picture.
 */
package app.ai.teldevo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.teldevo.fragment.AiClearFragment
import com.norbenix.linfder.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiClearTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun submittedPictureAppearsInRecordList() {
        val host = HostRunner()
        host.start("/ai/AiClearActivity", emptyMap())
        host.runFor(3.0)
        val screen = host.top() as AiClearActivity
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<AiClearFragment>().single()
        // the picture the gallery hands back
        val picture = File(host.app.cacheDir, "pick.png")
        // A real 64 by 64 PNG on disk gives the screen a file it can decode from a file Uri.
        picture.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The test hands the reply of request 1001 with RESULT_OK straight to the fragment, so no
        // picker opens.
        @Suppress("DEPRECATION")
        fragment.onActivityResult(1001, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertEquals("开始制作", fragment.binding.tvAiConfirm.text.toString())
        fragment.binding.rlAiConfirm.performClick()
        host.runFor(4.0)
        val list = host.top() as AiListActivity
        host.runFor(2.0)
        // Searches each top fragment's child fragments for the list page whose ARG_KEY argument is
        // 0.
        val items = list.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AiListItemFragment>().first { it.arguments?.getInt(it.ARG_KEY) == 0 }
        val record = items.adapter.data.first()
        // The test counts a record as finished when aiStatus is 2 and both image fields are
        // filled.
        assertEquals(2, record.aiStatus)
        assertTrue(record.uploadImg.isNotEmpty() && record.generateImg.isNotEmpty())
    }
}
