package app.camera

import android.graphics.Bitmap
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.obnelix.lib_common.qrcode.QRCodeActivity
import com.obnelix.module_shortvideo.search.SearchActivity
import com.google.zxing.InvertedLuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.king.zxing.DecodeFormatManager
import com.king.zxing.util.CodeUtils
import com.king.zxing.util.LogUtils

/**
 * One runnable serves several tasks. kind picks the task and fixes the types first and second must
 * have.
 */
class FrameTaskRunner(val first: Any, val second: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val cameraControl = first as Camera2CameraControl
                @Suppress("UNCHECKED_CAST")
                val completer = second as CallbackToFutureAdapter.Completer<Void>
                Camera2CameraControl.updateSession(cameraControl, completer)
            }

            1 -> {
                val bitmap = first as Bitmap
                val activity = second as QRCodeActivity
                val map = DecodeFormatManager.ALL_HINTS
                val w = bitmap.width
                val h = bitmap.height
                val pixels = IntArray(w * h)
                // The stride equals the bitmap width, so pixels are packed row by row with no
                // padding, w * h entries in all.
                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                val source = RGBLuminanceSource(w, h, pixels)
                val reader = MultiFormatReader()
                var result: Result? = null
                try {
                    reader.setHints(map)
                    result = CodeUtils.decode(reader, source)
                    if (result == null) {
                        // If the plain source yields nothing, a second attempt reads an
                        // InvertedLuminanceSource wrapping the same pixels.
                        result = CodeUtils.decode(reader, InvertedLuminanceSource(source))
                    }
                } catch (e: Exception) {
                    // A decoding error is only logged; result stays null, and an empty code is passed
                    // to takeScanData.
                    LogUtils.w(e.message)
                } finally {
                    // The reset is in finally so the reader keeps no state from this bitmap,
                    // whether decoding succeeded or threw.
                    reader.reset()
                }
                activity.takeScanData(result?.text.orEmpty())
            }

            2 -> {
                val activity = first as SearchActivity
                val title = second as String
                SearchActivity.toResult(activity, title)
            }

        }
    }
}
