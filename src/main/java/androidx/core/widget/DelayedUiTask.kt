/*
 * Holds deferred UI steps that are posted as a Runnable and chosen by kind: showing the keyboard
 * in an input dialog or search box, a player handler task, the watch-time check on video detail,
 * refreshing list item decorations, or starting the camera for a scan. Each branch casts target to
 * its own type, so kind and target must match. Any kind not listed, 1 among them, falls to the
 * camera branch.
 */
package androidx.core.widget

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import app.camera.ViewActionDispatcher
import cn.jzvd.JZMediaSystem
import com.blankj.utilcode.util.KeyboardUtils
import com.obnelix.lib_common.dialog.InputDialog
import com.obnelix.lib_common.canWatchVideo
import com.obnelix.lib_jzvideo.ijk.JZMediaExo
import com.obnelix.module_shortvideo.detail.VideoDetailActivity
import com.obnelix.module_shortvideo.search.SearchActivity
import com.drake.brv.BindingAdapter
import com.google.android.exoplayer2.ui.PlayerControlView
import com.king.zxing.DefaultCameraScan
import util.ExceptionHandler
import java.util.concurrent.Executors

// Runs one of several posted tasks on target, chosen by kind.
class DelayedUiTask(val target: Any, val kind: Int) : Runnable {

    /**
     * Because the executor lives in a private companion, all instances share it, and analyzers
     * from successive camera starts run one after another on the same thread.
     */
    private companion object {
        // Single analysis thread reused by every camera start
        val analysisExecutor = Executors.newSingleThreadExecutor()
    }

    override fun run() {
        when(kind) {
            2 -> {
                val caller = target as InputDialog
                val popup = caller.inputEdit
                // A null edit field skips the keyboard instead of throwing.
                if (popup != null) {
                    KeyboardUtils.showSoftInput(popup)
                }
            }
            // Delegates to the player's static handler task for this instance.
            3 -> JZMediaExo.runHandlerTask(target as JZMediaExo)
            4 -> {
                val caller = target as VideoDetailActivity
                // Checks again whether the current item may be watched, and shows the no-time
                // dialog only when it may not.
                if (!canWatchVideo(caller.videoItem)) {
                    caller.showNoTimeDialog()
                }
            }
            5 -> {
                val caller = target as SearchActivity
                // Opens the soft keyboard on the search field.
                KeyboardUtils.showSoftInput(caller.mBinding.etSearch)
            }
            6 -> {
                val caller = target as BindingAdapter
                // rv may be null when no RecyclerView is attached, and the ?. call then does
                // nothing. Invalidating makes the item decorations measure and draw again.
                caller.rv?.invalidateItemDecorations()
            }
            else -> {
                val listener = target as DefaultCameraScan
                // Binds preview and image analysis to the lifecycle, unbinding any earlier camera first
                try {
                    val preview = listener.cameraConfig.buildPreview(Preview.Builder())
                    val selector = listener.cameraConfig.buildSelector(CameraSelector.Builder())
                    preview.setSurfaceProvider(listener.previewView.surfaceProvider)
                    val analysis = listener.cameraConfig.buildImageAnalysis(ImageAnalysis.Builder().setBackpressureStrategy(0))
                    analysis.setAnalyzer(analysisExecutor, ViewActionDispatcher(listener, 8))
                    // The first start, while camera is still null, binds without unbinding. Later
                    // starts clear the earlier binding first.
                    if (listener.camera != null) {
                        // get() blocks until the camera provider future has completed.
                        listener.cameraProviderFuture.get().unbindAll()
                    }
                    // Storing the returned camera makes the next start unbind before it binds.
                    listener.camera = listener.cameraProviderFuture.get().bindToLifecycle(listener.lifecycleOwner, selector, preview, analysis)
                } catch (e: Exception) {
                    // Any failure goes to ExceptionHandler, including a failed provider future,
                    // which get() rethrows. Because the assignment is the last step, camera keeps
                    // its earlier value.
                    ExceptionHandler.handle(e)
                }
            }
        }
    }
}
