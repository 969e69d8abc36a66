/*
 * Writes a "current/total" label when a banner page is selected, into the view of whichever detail
 * activity target is; other targets are ignored.
 */
package app.rive.runtime.module_pa

import com.youth.banner.listener.OnPageChangeListener

/**
 * 轮播翻页时更新页码 "当前/总数"
 */
class PageIndicatorListener(val target: Any, val images: List<String>) : OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // position counts from 0, so the third of five images gives "3/5".
        val text = "${position + 1}/${images.size}"
        when (target) {
            is QingLouDetailActivity -> target.mBinding.qinglouDetail.pageIndicator.text = text
            is QLChatDetailActivity -> target.mBinding.tvNum.text = text
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
