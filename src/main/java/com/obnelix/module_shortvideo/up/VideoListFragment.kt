/*
 * Shows one category's videos in a two-column grid through TypeH5TopicAdapter. initListener reads
 * categoryId and mediaType from the arguments and requests banners, and pages are fetched only
 * from refresh and load-more through loadData2. Each recommendVideoPage result replaces the list
 * on page 1 and is appended on later pages.
 */
package com.obnelix.module_shortvideo.up

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.adapter.TypeH5TopicAdapter
import com.obnelix.module_shortvideo.databinding.FgmUpVideoLayoutBinding
import com.obnelix.module_shortvideo.video.item.VideoListItemViewModel

class VideoListFragment : BaseFragment<VideoListItemViewModel, FgmUpVideoLayoutBinding>() {
    var lastPosition: Int = 0
    lateinit var adapter: TypeH5TopicAdapter

    var pageNum = 1
    /**
     * Holds the page a load-more asked for until its result arrives, so a request that never
     * returns leaves pageNum unchanged.
     */
    private var pendingPage: Int? = null
    var categoryId = ""
    val banners = arrayListOf<BannerBean>()
    var mediaType = MediaType.VIDEO.code
    val bannerTop get() = viewModel

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun initData() {
        viewModel.bannerList.observe(this) {
            it?.let { data -> banners.addAll(data) }
        }
        viewModel.recommendVideoPage.observe(this) { data ->
            setLoadingVisible(false)
            mBinding.refreshLayout.finish()
            // Commits the requested page. For example, with pageNum 2 a load-more asks for 3, and
            // this result sets pageNum to 3 and then appends.
            pendingPage?.let { pageNum = it }
            pendingPage = null
            // This test sees the page number already committed, so a refresh result replaces the
            // list and a load-more result adds to it.
            if (pageNum == 1) {
                adapter.setList(data.dataList)
            } else {
                adapter.addData(data.dataList)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fgm_up_video_layout
    }

    override fun initView() {
        adapter = TypeH5TopicAdapter(activity)
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.setHasFixedSize(true)
        //设置缓存
        mBinding.recyclerView.setItemViewCacheSize(200)
        mBinding.recyclerView.setDrawingCacheEnabled(true)
        mBinding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        //刷新控件实现接口
        mBinding.refreshLayout.onRefresh {
            pageNum = 1
            // Clears any unfinished load-more so its page number can't overwrite the reset.
            pendingPage = null
            viewModel.loadData2(categoryId, pageNum)
        }
        mBinding.refreshLayout.onLoadMore {
            // pageNum advances only once the next page has been received.
            pendingPage = pageNum + 1
            viewModel.loadData2(categoryId, pageNum + 1)
        }
    }


    override fun initListener() {
        arguments?.let {
            categoryId = it.getString("categoryId", "")
            // mediaType falls back to 1 when the argument is absent.
            mediaType = it.getInt("mediaType", 1)
        }
        viewModel.getBanner("movie_list")
    }


}
