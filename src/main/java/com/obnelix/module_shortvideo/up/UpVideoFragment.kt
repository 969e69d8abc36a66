/*
 * Shows a paged grid of videos and picks which view-model request to make from fromType and from
 * whether upInfoId is set. initView reads the arguments and builds the grid, and initListener
 * shows loading and asks for banners. The bannerList observer then replaces the banners and calls
 * loadData. Results come back through searchResult or videoPage, are appended to refreshLayout,
 * and advance pageNum when a page is non-empty. setSortType reloads through the banner request,
 * while searchByUpId calls loadData directly, so only the sort path refetches banners first.
 */
package com.obnelix.module_shortvideo.up

import com.obnelix.lib_common.navigate
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.openUrl
import com.obnelix.lib_common.resolveUrl
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FgmUpVideoLayoutBinding
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup

class UpVideoFragment : BaseFragment<UpViewModel, FgmUpVideoLayoutBinding>() {
    var lastPosition: Int = 0

    private var fromType = 0

    companion object {
        /**
         * The keys stored here are read back in initView; fromType defaults to 0 when not given.
         */
        fun newInstance(upInfoId: String?, mediaType: Int, fromType: Int = 0): UpVideoFragment {
            val fragment = UpVideoFragment()
            val bundle = Bundle()
            bundle.putInt("mediaType", mediaType)
            bundle.putString("upInfoId", upInfoId)
            bundle.putInt("fromType", fromType)
            fragment.arguments = bundle
            return fragment
        }
    }

    var mediaType = MediaType.UP_VIDEO.code
    private var orderType: String = "SORT_NEW" //默认最新排
    private var upInfoId = ""

    override fun getLayoutResId(): Int {
        return R.layout.fgm_up_video_layout
    }

    /**
     * Requests the page in pageNum. With fromType 0, an empty upInfoId gets the general list
     * sorted by orderType, and any other value gets the up search, which also uses pageSize. Type
     * 3 asks for the user view record and type 5 for publish order. Any other fromType makes no
     * request.
     */
    fun loadData() {
        when (fromType) {
            0 -> {

                if (TextUtils.isEmpty(upInfoId)) {
                    viewModel.getVideo(pageNum, mediaInfoType = mediaType, orderType = orderType)
                } else {
                    viewModel.getUpSearchResult(mediaType, upInfoId, pageSize, orderType, pageNum)
                }
            }

            1 -> {
                viewModel.search(pageNum, upInfoId, mediaType)
            }

            3 -> {
                viewModel.getVideo(
                    pageNum,
                    mediaInfoType = mediaType,
                    recordType = "USER_VIEW_RECORD"
                )
            }

            5 -> {
                //发布历史
                viewModel.getVideo(
                    pageNum,
                    mediaInfoType = mediaType,
                    orderType = "SORT_PUBLISH"
                )
            }
        }

    }

    var pageNum = 1
    /**
     * Replaced in initView by the stored "inADNub" value, and used only by the up-search branch of
     * loadData.
     */
    var pageSize = 10
    val banners = arrayListOf<BannerBean>()

    override fun initData() {

        viewModel.searchResult.observe(this) { data ->
            setLoadingVisible(false)
            //给对应的视频配上横幅
            val list = data.dataList.map {
                // Takes the first banner whose mediaInfoId equals the item's mediaId. copy writes
                // null when none matches, and only searchResult items are paired this way.
                val bannerBean = banners.find { bannerBean -> bannerBean.mediaInfoId == it.mediaId }
                it.copy(bannerBean = bannerBean)
            }.orEmpty()
            // The trailing lambda tells the refresh layout whether more pages follow, so an empty
            // page ends load-more.
            mBinding.refreshLayout.addData(list) { list.isNotEmpty() }
            if (list.isNotEmpty()) {
                // pageNum moves only past a non-empty page, for example from 1 to 2 after 10
                // items, so a later load-more asks for the next page; after an empty page it stays
                // the same.
                pageNum++
            }
        }

        viewModel.videoPage.observe(this) { page ->
            setLoadingVisible(false)
            val list = page.dataList
            mBinding.refreshLayout.addData(list) { list.isNotEmpty() }
            if (list.isNotEmpty()) {
                pageNum++
            }
        }
        viewModel.bannerList.observe(this) {
            // The list is cleared first so banners from an earlier reload don't pile up; a null
            // list leaves it empty. The loadData call means each banner reload also fetches the
            // current page.
            banners.clear()
            it?.let { data ->
                banners.addAll(
                    data
                )
            }
            loadData()
        }
    }

    override fun initView() {
        // 获取参数
        arguments?.let {
            // Default values apply when the fragment was built without newInstance.
            mediaType = it.getInt("mediaType", MediaType.UP_VIDEO.code)
            upInfoId = it.getString("upInfoId", "")
            fromType = it.getInt("fromType", 0)
        }
        pageSize = SPUtils.getInstance().getInt("inADNub", 10)
        // UP_VIDEO gets 2 columns and every other media type gets 3. The item layout below is
        // chosen by the same test.
        val manager = GridLayoutManager(
            context,
            if (mediaType == MediaType.UP_VIDEO.code) 2 else 3
        )
        manager.orientation = RecyclerView.VERTICAL
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.divider(
            com.obnelix.lib_resource.R.drawable.divider_decoration_8dp,
            DividerOrientation.VERTICAL
        ).setup {
            addType<ShortVideoItem> {
                if (mediaType == MediaType.UP_VIDEO.code) {
                    R.layout.item_fgm_up_video
                } else R.layout.item_fgm_up_short_video
            }
            onBind {
                val model = getModel<ShortVideoItem>()
                val imageView = findView<ImageView>(R.id.img_avatar)
                val imgCover = findView<ImageView>(R.id.img_cover)
                val imgBanner = findView<ImageView>(R.id.img_banner)
                val imgHeart = findView<ImageView>(R.id.img_heart)
                val llWatch = findView<LinearLayout>(R.id.ll_watch)
                 // Because item views are recycled, each branch sets the visibility of all four
                 // views. Banner items hide the cover, heart and watch row, and the avatar is left
                 // unloaded.
                 if (model.bannerBean!=null){
                     imgBanner.visibility=View.VISIBLE
                     imgBanner.loadImage(model.bannerBean?.bannerImageUrl)
                     imgCover.visibility=View.GONE
                     imgHeart.visibility=View.GONE
                     llWatch.visibility=View.GONE
                 }else{
                     imgBanner.visibility=View.GONE
                     imgCover.visibility=View.VISIBLE
                     imgHeart.visibility=View.VISIBLE
                     llWatch.visibility=View.VISIBLE
                     imgCover.loadImage(model.video?.videoCoverImg.resolveUrl())
                     imageView.loadImage(model.upSimpleInfoPo?.upAvatar.resolveUrl())
                 }
            }
            R.id.cl_all.onClick {
                val item = getModel<ShortVideoItem>()
                if (mediaType == MediaType.UP_VIDEO.code) {
                    navigate("/video/VideoDetailActivity") {
                        putString("id", item.mediaId)
                        putString("parentId", item.categoryId)
                        putBoolean("upVideo", true)
                    }
                } else {
                    // The opened screen gets the models shown as JSON, the tapped index and
                    // pageNum. After a load, pageNum already names the next page to fetch.
                    val realPosition = position
                    val videoList = mBinding.recyclerView.bindingAdapter.models
                    navigate("/video/PlaySearchListActivity") {
                        putInt("pageNum", pageNum)
                        putInt("currentPosition", realPosition)
                        putInt("type", 11)
                        putString("videoList", GsonUtils.toJson(videoList))
                        putString("upInfoId", upInfoId)
                    }
                }
            }
            R.id.img_banner.onClick {
                val item = getModel<ShortVideoItem>()
                val bannerBean = item.bannerBean
                // Nothing opens unless the item has both a banner and a jumpUrl.
                bannerBean?.jumpUrl?.let {
                    activity?.openUrl(it)
                }
            }
        }
    }

    override fun initListener() {

        setLoadingVisible(true)
        // The first page isn't requested here; it loads once the bannerList observer fires.
        viewModel.loadBannerListById(if (mediaType == MediaType.UP_VIDEO.code) "movie_list" else "shortVideo")

        mBinding.refreshLayout.onRefresh {
            // A refresh starts again from page 1 but keeps the current banners.
            pageNum = 1
            loadData()
        }
        mBinding.refreshLayout.onLoadMore {
            loadData()
        }
    }

    /**
     * 根据 upInfoId 搜索
     */
    fun searchByUpId(id: String) {
        // Skips the banner reload and pairs results with the banners already held.
        upInfoId = id
        pageNum = 1
        setLoadingVisible(true)
        loadData()
    }

    /**
     * 设置排序方式
     */

    fun setSortType(sort: Int) {
        // 0 maps to newest and 1 to most viewed; any other value sorts by favorites.
        orderType = when (sort) {
            0 -> "SORT_NEW"
            1 -> "SORT_VIEW"
            else -> "SORT_FAVOR"
        }
        setLoadingVisible(true)
        pageNum = 1
        // Reloading banners is what triggers loadData, from the observer in initData.
        viewModel.loadBannerListById(if (mediaType == MediaType.UP_VIDEO.code) "movie_list" else "shortVideo")
    }

}
