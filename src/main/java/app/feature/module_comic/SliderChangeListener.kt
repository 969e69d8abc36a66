/*
 * Jumps a comic reader to the page chosen on a slider, for either a detail screen or a fragment
 * picked by kind. It works in both pager and scrolling-list modes and updates the page label.
 */
package app.feature.module_comic

import app.a.module_comic.fragment.ComicFragment
import com.google.android.material.slider.Slider

/**
 * Slider.OnChangeListener 实现
 * kind=0: ComicDetailActivity 跳转页码
 * 其他: ComicFragment 跳转页码
 */
class SliderChangeListener(
    val target: Any,
    val kind: Int
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as ComicDetailActivity
                // Records whether the latest change came from the user; programmatic updates skip
                // the branch below.
                activity.isSliding = fromUser
                if (fromUser) {
                    // Slider values run from 1 to N: value 5 gives position 4 and the label 5/N.
                    val position = value.toInt() - 1
                    if (activity.isPagerMode) {
                        activity.mBinding.readerPager.currentItem = position
                    } else {
                        // RecyclerView 滑动列表模式：跳转到指定位置
                        activity.mBinding.readerRecycler.scrollToPosition(position)
                    }
                    activity.mBinding.pageNumberText.text =
                        "${position + 1}/${activity.pageList.size}"
                }
            }
            else -> {
                val fragment = target as ComicFragment
                fragment.isSliding = fromUser
                if (fromUser) {
                    // When the switch is checked the slider runs backward: with valueTo 20, value
                    // 1 gives position 19 (label 20/N) and value 20 gives position 0.
                    val position = if (fragment.binding.switchs.isChecked) {
                        // 反向：倒序滑块
                        slider.valueTo.toInt() - value.toInt()
                    } else {
                        // 正序：slider 1～N → position 0～N-1
                        value.toInt() - 1
                    }
                    if (fragment.isPagerMode) {
                        fragment.binding.viewPager.currentItem = position
                    } else {
                        // RecyclerView 滑动列表模式：跳转到指定位置
                        fragment.binding.recycler.scrollToPosition(position)
                    }
                    fragment.binding.pageNumber.text =
                        "${position + 1}/${fragment.pageList.size}"
                }
            }
        }
    }
}
