package androidx.camera.core.impl

import app.rive.runtime.module_pa.QLChatDetailActivity

/**
 * Runnable posted to a view's queue; kind 1 makes the chat detail's top banner as tall as the
 * toolbar is wide, once the toolbar is laid out.
 */
class ChatDetailBannerSizer(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as QLChatDetailActivity).mBinding.run {
                bannerTop.layoutParams.height = toolbars.width
                bannerTop.requestLayout()
            }
        }
    }
}
