/*
 * Shows a paged list of the user's favorited, viewed or bought items, or recommendations, as
 * articles in a linear list or as comics in a three-column grid. The arguments give the list kind
 * and the media type. requestData maps them to a list-type string and asks the ViewModel for the
 * current page. Three observed lists then either replace the adapter's models on page 1 or append
 * later pages. The shared page counter is changed by refresh, load-more, action results and the
 * rollback after an empty page. EventBus registration lasts from initView to onDestroy.
 */
package app.a.module_comic.fragment

import com.obnelix.lib_common.navigate
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.feature.module_comic.ComicViewModel
import app.feature.module_comic.R
import app.a.module_comic.databinding.FragmentReaderListBinding
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.checkVip
import com.obnelix.lib_common.entity.ComicResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.setScaledLayout
import com.obnelix.lib_common.splitUrls
import com.obnelix.lib_resource.R as ResR
import com.obnelix.lib_utils.event.DismissLoadViewEvent
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyLikeSquareFragment : BaseFragment<ComicViewModel, FragmentReaderListBinding>() {

    /**
     * List kind read from the arguments: 1 is favorites, 2 is view history, 3 is purchases, and
     * any other value, including the default 0, requests "RECOMMEND".
     */
    var type: Int = DEFAULT_VALUE

    /**
     * One-based page number shared by every request and every observer; observers compare it with
     * 1 to decide between replacing and appending, so it must hold the page that was last
     * requested.
     */
    var page = 1
    /**
     * newInstance reads these keys through a fresh instance, so the writer and initView always use
     * the same strings.
     */
    private val mediaTypeKey = "mediaType"
    private val param2Key = "param2"
    /**
     * requestData only sends a request when this is the ARTICLE or COMIC code; for any other code
     * it sends nothing.
     */
    var mediaType: Int = MediaType.ARTICLE.code


    override fun getLayoutResId(): Int {
        return R.layout.fragment_reader_list
    }

    /**
     * Relies on type and mediaType already being read from the arguments, because requestData
     * branches on both.
     */
    override fun initData() {
        setLoadingVisible(true)
        requestData()
    }


    override fun initView() {
        // With no arguments, the defaults stay in place; a missing key makes Bundle.getInt return
        // 0.
        arguments?.let {
            type = it.getInt(param2Key)
            mediaType = it.getInt(mediaTypeKey)
        }

        // Matches the unregister in onDestroy; dismissLoadView only receives events between the
        // two calls.
        EventBus.getDefault().register(this)
        // initListener installs an identical listener, and whichever call runs later replaces the
        // other one.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                requestData()
            }
        })
        // Comics use a grid with 3 columns; all other media types use a vertical linear list.
        if (MediaType.COMIC.code == mediaType) {
            mBinding.recycler.layoutManager = HoverGridLayoutManager(requireContext(), 3)
        } else {
            mBinding.recycler.linear()
        }

        // Each model's class selects its layout: ShortVideoItem uses the article row and
        // ComicResponse.Comic uses the comic cover cell.
        mBinding.recycler.setup {
            addType<ShortVideoItem>(R.layout.item_comic_layout)
            addType<ComicResponse.Comic>(R.layout.item_cmoic_comic_layout)
            onBind {
                if (this.itemViewType == R.layout.item_comic_layout) {
                    val data = this.getModel<ShortVideoItem>()

                    val llPic = findView<LinearLayout>(R.id.ll_pic)
                    val img1 = findView<ImageView>(R.id.img1)
                    val img2 = findView<ImageView>(R.id.img2)
                    val img3 = findView<ImageView>(R.id.img3)
                    val card1 = findView<CardView>(R.id.card1)
                    val card2 = findView<CardView>(R.id.card2)
                    val card3 = findView<CardView>(R.id.card3)
                    val po = data.article
                    // An empty URL list hides the picture strip; only the first three URLs are
                    // ever shown.
                    val picUrlList = splitUrls(po?.picUrl)

                    if (picUrlList.isEmpty()) {
                        llPic.visibility = View.GONE
                    } else {
                        llPic.visibility = View.VISIBLE
                        // Passes 193, 94 or 61 as setScaledLayout's second argument for 1, 2 or 3
                        // or more pictures. Every branch sets all three card visibilities because
                        // recycled holders keep the values from their last bind.
                        when (picUrlList.size) {
                            1 -> {
                                setScaledLayout(llPic, 0, 193, 0, 16, 0, 0)
                                card1.visibility = View.VISIBLE
                                card2.visibility = View.GONE
                                card3.visibility = View.GONE

                                // Resets the end margin because a reused holder may still carry
                                // the dp_4 margin from a two- or three-picture bind.
                                val lparams = card1.layoutParams as ViewGroup.MarginLayoutParams
                                lparams.marginEnd = 0
                                card1.layoutParams = lparams
                                img1.loadImage(picUrlList[0].resolveUrl())

                            }
                            2 -> {
                                card1.visibility = View.VISIBLE
                                card2.visibility = View.VISIBLE
                                card3.visibility = View.GONE

                                setScaledLayout(llPic, 0, 94, 0, 16, 0, 0)
                                val lparams = card1.layoutParams as ViewGroup.MarginLayoutParams
                                lparams.marginEnd =
                                    context.resources.getDimensionPixelOffset(ResR.dimen.dp_4)
                                card1.layoutParams = lparams
                                img1.loadImage(picUrlList[0].resolveUrl())
                                img2.loadImage(picUrlList[1].resolveUrl())
                            }

                            else -> {
                                card1.visibility = View.VISIBLE
                                card2.visibility = View.VISIBLE
                                card3.visibility = View.VISIBLE
                                setScaledLayout(llPic, 0, 61, 0, 16, 0, 0)
                                val lparams = card1.layoutParams as ViewGroup.MarginLayoutParams
                                lparams.marginEnd =
                                    context.resources.getDimensionPixelOffset(ResR.dimen.dp_4)
                                card1.layoutParams = lparams

                                img1.loadImage(picUrlList[0].resolveUrl())
                                img2.loadImage(picUrlList[1].resolveUrl())
                                img3.loadImage(picUrlList[2].resolveUrl())
                            }
                        }
                    }


                } else {
                    // A null cover is passed straight to loadImage, with ic_empty_short as both
                    // placeholder and error image.
                    val data = this.getModel<ComicResponse.Comic>()
                    val imageView = findView<RoundedImageView>(R.id.img_banner)
                    val comic = data.comicVo
                    val comicCover = comic?.comicCover

                    imageView.loadImage(
                        comicCover,
                        ResR.drawable.ic_empty_short,
                        0,
                        ResR.drawable.ic_empty_short
                    )
                }

            }
            // A comic with a bannerBean is routed through bannerClick only when the fragment is
            // still attached to an activity; otherwise the comic screen opens with its mediaId.
            onClick(R.id.img_banner) {
                val data = this.getModel<ComicResponse.Comic>()
                val bean = data.bannerBean
                if (bean != null) {
                    this@MyLikeSquareFragment.activity?.also {
                        bannerClick(it, data.bannerBean!!)
                    }
                } else {
                    navigate("/comic/ComicActivity") {
                        putString("id", data.mediaId)
                    }
                }
            }
            onClick(R.id.ll_all) {
                val data = this.getModel<ShortVideoItem>()
                // Rows whose isSync is not 1 ignore taps.
                if (data.isSync != 1) {
                    return@onClick
                }
                // Items owned by the current user skip the check. For other items, checkVip
                // receives userLevel when payType is 3, goldPayUnit when it is 2, and 0 otherwise;
                // for example, payType 2 with goldPayUnit 50 passes 50. A false result stops
                // navigation, and the callback clears preview.
                if (getUserInfo()?.userId != data.userInfoPo?.userId) {
                    val result = checkVip(
                        context, if (data.payType == 3) data.userLevel else if (data.payType == 2) data.goldPayUnit else 0,
                        1, data.payType,
                        data.preview.not(),
                        data.mediaId
                    ) {
                        data.preview = false
                    }
                    if (!result) {
                        return@onClick
                    }
                }
                navigate("/comic/ArticleActivity") {
                    putString("id", data.mediaId)
                }
            }
            // Only favorites and history react to this tap. The action code 3 matches the fromType
            // that dismissLoadView checks.
            onClick(R.id.tvLikeCount) {
                when (type) {
                    1 -> {
                        setLoadingVisible(true)
                        val data = this.getModel<ShortVideoItem>()
                        data.favoriteAction(this.modelPosition, 3)
                    }

                    2 -> {
                        setLoadingVisible(true)
                        val data = this.getModel<ShortVideoItem>()
                        data.favoriteAction(this.modelPosition, 3)
                    }
                }

            }

        }

    }

    /**
     * Sets the same refresh and load-more behavior as initView; both reset to page 1 on refresh
     * and advance one page on load-more.
     */
    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                requestData()
            }
        })
    }


    override fun startObserve() {
        // After an action the list is requested again from page 1.
        viewModel.actionResult.observe(this) {
            setLoadingVisible(false)
            page = 1
            requestData()
        }
        // Stops both the refresh and the load-more animations whichever triggered the request. An
        // empty page after the first steps the counter back; for example, page 3 returning nothing
        // sets page to 2, so the next load-more asks for page 3 again.
        viewModel.comicList.observe(this) { list ->
            setLoadingVisible(false)
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (page == 1) {
                mBinding.recycler.models = list
                mBinding.emptyView.visibility =
                    if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else if (list.isNullOrEmpty()) {
                page -= 1
            } else {
                mBinding.recycler.addModels(list)
            }
        }
        // Same replace, append or rollback handling as comicList.
        viewModel.recordList.observe(this) { list ->
            setLoadingVisible(false)
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (page == 1) {
                mBinding.recycler.models = list
                mBinding.emptyView.visibility =
                    if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else if (list.isNullOrEmpty()) {
                page -= 1
            } else {
                mBinding.recycler.addModels(list)
            }
        }
        // Same replace, append or rollback handling as comicList; article requests arrive here.
        viewModel.articleList.observe(this) { list ->
            setLoadingVisible(false)
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (page == 1) {
                mBinding.recycler.models = list
                mBinding.emptyView.visibility =
                    if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else if (list.isNullOrEmpty()) {
                page -= 1
            } else {
                mBinding.recycler.addModels(list)
            }
        }


    }


    /**
     * Builds the list-type string from type and sends the request for the current page value, so
     * callers set page before calling.
     */
    fun requestData() {
        var mediaTypeList = "RECOMMEND"
        when (type) {
            1 -> {
                mediaTypeList = "USER_FAVOR_RECORD"
            }

            2 -> {
                mediaTypeList = "USER_VIEW_RECORD"

            }

            3 -> {
                mediaTypeList = "USER_BUY_RECORD"
            }

        }
        if (MediaType.ARTICLE.code == mediaType) {
            viewModel.getArticleList(page, mediaTypeList = mediaTypeList)
        } else if (MediaType.COMIC.code == mediaType) {
            // Comics request 20 items per page; article requests leave the page size to the
            // ViewModel.
            viewModel.getComicList(page, 20, mediaType, mediaTypeList)
        }


    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun newInstance(mediaType: Int, param2: Int): MyLikeSquareFragment {
            val fragment = MyLikeSquareFragment()
            val args = Bundle().apply {
                putInt(fragment.mediaTypeKey, mediaType)
                putInt(fragment.param2Key, param2)
            }
            fragment.arguments = args
            return fragment
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dismissLoadView(data: DismissLoadViewEvent) {
        setLoadingVisible(false)
        when (data.fromType) {
            3 -> {
                when (type) {
                    1 -> {
                        mBinding.recycler.bindingAdapter.mutable.removeAt(data.position)
                        // notifyItemRemoved animates just this row instead of rebinding the whole
                        // list.
                        mBinding.recycler.bindingAdapter.notifyItemRemoved(data.position)
                        if (mBinding.recycler.bindingAdapter.mutable.isEmpty()) {
                            mBinding.emptyView.visibility = View.VISIBLE
                        } else {
                            mBinding.emptyView.visibility = View.GONE
                        }
                    }

                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters here so that no event reaches a fragment whose views are gone.
        EventBus.getDefault().unregister(this)
    }
}
