package app.camera

import OooOO.O0O0O00
import android.graphics.Bitmap
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.obnelix.lib_common.qrcode.QRCodeActivity
import com.obnelix.module_shortvideo.search.SearchActivity
import com.google.android.exoplayer2.OO0OO_2
import com.google.android.exoplayer2.OOO0O_2
import com.google.android.exoplayer2.drm.OOO0_2
import com.google.zxing.InvertedLuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.king.zxing.DecodeFormatManager
import com.king.zxing.util.CodeUtils
import com.king.zxing.util.LogUtils
import oOOOo.O0OO00OO

/**
 * One runnable serves several tasks. kind picks the task and fixes the types first and second must
 * have; any kind outside 0 to 3 takes the last branch.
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

            3 -> {
                val runner = first as OOO0O_2
                val mediaPeriodInfo = second as OO0OO_2.OO00_2
                // The count in oO0O drops by OOO0. The update is applied only once it reaches
                // zero, and flags set before then accumulate.
                runner.oO0O -= mediaPeriodInfo.OOO0

                val pendingOperationAcks = runner.oO0O
                var shouldInitializeRenderers = false
                if (mediaPeriodInfo.OOoO) {
                    runner.oO0o = mediaPeriodInfo.OOoo
                    runner.oO00 = true
                }
                if (mediaPeriodInfo.OOo0) {
                    runner.ooOO = mediaPeriodInfo.OO0O
                }
                if (pendingOperationAcks == 0) {
                    val newPlayingPeriodHolder = mediaPeriodInfo.OOOo.OOOO
                    if (!runner.OOO0o.OOOO.Oo00() && newPlayingPeriodHolder.Oo00()) {
                        runner.OOO00 = -1
                        runner.OOoOO = 0L
                    }
                    if (!newPlayingPeriodHolder.Oo00()) {
                        val trackSelections =
                            (newPlayingPeriodHolder as O0O0O00).Oo00.asList()
                        // Selections are copied by index, so both lists must be the same length.
                        O0OO00OO.OOoo(trackSelections.size == runner.Ooo0.size)
                        for (i in trackSelections.indices) runner.Ooo0[i].OOOo = trackSelections[i]
                    }

                    // This stays at Long.MIN_VALUE + 1 unless a change of playing period is
                    // detected below.
                    var positionUs = -9223372036854775807L
                    if (runner.oO00) {
                        val playingPeriodChanged =
                            mediaPeriodInfo.OOOo.OOOo != runner.OOO0o.OOOo || mediaPeriodInfo.OOOo.OOoO != runner.OOO0o.Oo00
                        if (playingPeriodChanged) {
                            if (!newPlayingPeriodHolder.Oo00() && !mediaPeriodInfo.OOOo.OOOo.OOOO()) {
                                positionUs = runner.OOO00(
                                    newPlayingPeriodHolder,
                                    mediaPeriodInfo.OOOo.OOOo,
                                    mediaPeriodInfo.OOOo.OOoO
                                )
                            } else {
                                positionUs = mediaPeriodInfo.OOOo.OOoO
                            }
                        }
                        shouldInitializeRenderers = playingPeriodChanged
                    }

                    // The flag is cleared so the next batch of updates starts without a pending
                    // change.
                    runner.oO00 = false
                    runner.OO0oO(
                        mediaPeriodInfo.OOOo,
                        1,
                        runner.ooOO,
                        false,
                        shouldInitializeRenderers,
                        runner.oO0o,
                        positionUs,
                        -1
                    )
                }
            }

            else -> {
                val runnable = first as OOO0_2.OOOO
                val listener = second as OOO0_2
                listener.oOOO(runnable.OOOO, runnable.OOOo)
            }
        }
    }
}
