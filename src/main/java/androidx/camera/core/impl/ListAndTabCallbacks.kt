package androidx.camera.core.impl

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.module_shortvideo.detail.VideoDetailActivity
import com.obnelix.module_shortvideo.home.MainHomeFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * Callbacks that switch on type: load more of a video's category list (1), a label tab of the
 * short-video home (2); as a tab strategy target is the list of titles or labels.
 */
class ListAndTabCallbacks(private val target: Any, private val type: Int) : OnLoadMoreListener, OnItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val activity = target as VideoDetailActivity
        activity.page++
        activity.viewModel.loadVideoList(activity.categoryId, activity.page)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = target as MainHomeFragment
        fragment.adapter.selectTag(position)
        fragment.binding.viewPager.setCurrentItem(position, false)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val item = (target as List<*>)[position]
        tab.text = if (item is MediaLabelResponse) item.secondCategoryName else item.toString()
    }
}
