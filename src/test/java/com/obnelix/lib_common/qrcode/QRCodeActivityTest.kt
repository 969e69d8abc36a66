/*
 * Drives the QR scan screen through its album path. The test encodes a login URL for the backend,
 * with a device uuid, as a 240 by 240 QR code and writes it to a PNG in the cache. It taps the
 * album button and answers the captured pick intent with that file. After the screen reads the
 * picture through the MediaStore shadow below, the app is expected to log in and return to the
 * splash screen.
 */
package com.obnelix.lib_common.qrcode

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.norbenix.linfder.HostRunner
import com.norbenix.linfder.SplashActivity
import com.obnelix.lib_common.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/** The QR scan screen: a code read from a picture of the album logs this device in with it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [QRCodeActivityTest.PhoneMediaStore::class])
class QRCodeActivityTest {
    /** The phone's media store decodes the picked picture (Robolectric's gives a blank one under native graphics). */
    @Implements(MediaStore.Images.Media::class)
    class PhoneMediaStore {
        companion object {
            @JvmStatic
            @Implementation
            fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun albumPictureOfACodeLogsInAndRestarts() {
        val host = HostRunner()
        // Granting camera and storage up front keeps the screen from stopping at a permission
        // request.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        host.start(QRCodeActivity::class.java.name, emptyMap())
        val scan = host.top() as QRCodeActivity

        // The URL begins with api.base.url, which startBackend set, so the login the code triggers
        // goes to this test's backend.
        val matrix = QRCodeWriter().encode("${System.getProperty("api.base.url")}user?uuid=h12-device", BarcodeFormat.QR_CODE, 240, 240)
        val picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        // Each true cell of the matrix becomes a black pixel and each false one a white pixel, one
        // pixel per module.
        for (x in 0 until 240) for (y in 0 until 240) picture.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = File(scan.cacheDir, "code.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }

        scan.findViewById<TextView>(R.id.tv_album).performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertTrue(pick.intent.action, pick.intent.action == Intent.ACTION_PICK)
        // A RESULT_OK result whose data is the file's Uri is handed back to the screen, as a
        // gallery app would answer ACTION_PICK.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Three seconds of real time allow the decode, the login call and the restart, and
        // follow() brings the new splash to the top.
        host.runFor(3.0)

        // the code's uuid logged in: the app starts again at the splash
        assertTrue(host.top().toString(), host.top() is SplashActivity)
    }
}
