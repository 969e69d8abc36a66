/*
 * Dispatches clicks by kind to one of three targets: a comic screen's sort reset, a player control
 * view's full-screen handler, or a scanner's torch toggle.
 */
package app.feature.module_comic

import android.view.View
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.king.zxing.CaptureFragment

/**
 * View.OnClickListener 实现
 * kind=0: ComicActivity 排序按钮
 * kind=1: StyledPlayerControlView
 * 其他: CaptureFragment 闪光灯按钮
 */
class ClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as ComicActivity
                activity.isExpanded = false
                activity.mBinding.imgOrderDown.setImageResource(com.obnelix.lib_resource.R.drawable.ic_triangle_theme_down)
                activity.mBinding.smartRefresh.autoRefresh()
            }
            // Reaches the non-public onFullScreenButtonClicked by reflection on every click;
            // target must be a StyledPlayerControlView or invoke throws.
            1 -> StyledPlayerControlView::class.java.getDeclaredMethod("onFullScreenButtonClicked", View::class.java).apply { isAccessible = true }.invoke(target, v)
            else -> {
                val fragment = target as CaptureFragment
                // With no cameraScan nothing happens; otherwise the torch is set to the opposite
                // of its current state, and the icon's selected flag mirrors the new state.
                fragment.cameraScan?.let { cameraScan ->
                    val isTorchOn = (cameraScan as com.king.zxing.DefaultCameraScan).isTorchEnabled()
                    (fragment.cameraScan as com.king.zxing.DefaultCameraScan).enableTorch(!isTorchOn)
                    fragment.ivFlashlight?.isSelected = !isTorchOn
                }
            }
        }
    }
}
