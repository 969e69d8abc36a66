/*
 * Observes LiveData for VideoDetailActivity: caseId 0 mirrors a UiModel's loading flag to the
 * loading view, and any other caseId handles a string reply to the follow request.
 */
package com.obnelix.module_shortvideo.detail

import androidx.lifecycle.Observer
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_resource.R

/**
 * 详情页 LiveData observer：
 *  - caseId 为 0:  把 UiModel.loading 同步到加载状态
 *  - 其它:         关注请求返回 "success" 后切换关注状态并更新按钮
 */
class VideoDetailObserver(
    private val activity: VideoDetailActivity,
    private val caseId: Int,
) : Observer<Any> {

    override fun onChanged(o: Any) {
        when (caseId) {
            0 -> {
                val model = o as BaseViewModel.UiModel
                val defaultIndex = VideoDetailActivity.DEFAULT_INDEX
                activity.setLoadingVisible(model.loading)
            }
            else -> {
                val s = o as String
                val defaultIndex = VideoDetailActivity.DEFAULT_INDEX
                // The loading view is hidden for every reply, whether or not it equals "success".
                activity.setLoadingVisible(false)
                if (s == "success") {
                    // Flips focus only when upSimpleInfoPo exists; a missing focus counts as
                    // false, so it becomes true.
                    activity.videoItem?.upSimpleInfoPo?.let { info ->
                        info.focus = !(activity.videoItem?.upSimpleInfoPo?.focus
                            ?: false)
                    }
                    val focus = activity.videoItem?.upSimpleInfoPo?.focus ?: false
                    // With no upSimpleInfoPo, focus reads as false and the button shows the
                    // unfollowed text and theme background.
                    activity.binding.tvUpFocus.text = if (focus) "已关注" else "关注"
                    activity.binding.tvUpFocus.setBackgroundResource(
                        if (focus) R.drawable.rec_5_gray else R.drawable.rec_5_theme
                    )
                }
            }
        }
    }
}
