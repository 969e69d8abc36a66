/*
 * Shows a paged, pull-to-refresh list of reading items, in which a row is either a banner image or
 * an entry with up to three pictures and tag chips, and lets the user sort, like, comment on and
 * open entries. initView reads the arguments, registers with EventBus, binds the adapter and wires
 * the refresh and sort controls. lazyLoad then starts the first request through loadList or
 * getData. Results come back through the ViewModel LiveData observed in initData. Those observers
 * replace the rows when page is 1 and append them otherwise. The fields page, sortType and
 * thirdCategoryId are shared by the request methods and reset or changed by the refresh and sort
 * handlers.
 */
package app.a.module_comic.fragment

import com.obnelix.lib_common.netLaunch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.feature.module_comic.ComicViewModel
import app.feature.module_comic.R
import app.a.module_comic.databinding.FragmentReaderListBinding
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.checkVip
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.dialog.V2CommentDialog
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.repository.mineRepository
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.setScaledLayout
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.splitUrls
import com.obnelix.lib_utils.event.DismissLoadViewEvent
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lxj.xpopup.core.PopupInfo
import org.greenrobot.eventbus.ThreadMode
import com.obnelix.lib_resource.R as LibR

/**
 * Uses ComicViewModel for all list requests and FragmentReaderListBinding for the refresh layout,
 * the recycler, the empty view and the sort bar.
 */
class ReaderListFragment : BaseFragment<ComicViewModel, FragmentReaderListBinding>() {
    companion object {

        /**
         * Packs every parameter into the arguments Bundle, and initView reads them back under the
         * same keys. type defaults to 1, which shows the sort bar and loads by category, while
         * type 0 switches to search by searchKey. mediaType chooses which list key loadList
         * requests.
         */
        fun newInstance(title: String = "",id:String,searchKey:String="",userId: String? = null,type:Int = 1,third:String = "",mediaType:Int = MediaType.ARTICLE.code):ReaderListFragment {
            val readerListFragment = ReaderListFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("searchKey", searchKey)
            bundle.putString("id",id)
            bundle.putString("userId", userId)
            bundle.putInt("type",type)
            bundle.putString("third",third)
            bundle.putInt("mediaType",mediaType)
            readerListFragment.arguments = bundle
            return readerListFragment

        }
    }


    private var userId: String? = null

    /**
     * lastItemId and listOffset start at 0 and are reset to 0 on each refresh; in this class
     * nothing else writes them.
     */
    var lastItemId = 0

    private var searchKey: String? = null

    private var commentDialog: V2CommentDialog? = null
    /**
     * 1-based page number sent with each request. The observers treat 1 as "replace the list" and
     * any larger value as "append".
     */
    var page = 1
    /**
     * Empty means the category still has to be looked up in getData. Once set, it is reused for
     * every later page.
     */
    private var thirdCategoryId = ""
    private var sortType = "SORT_NEW"
    /**
     * Nullable because arguments?.getInt yields null when there are no arguments. Null is treated
     * like any value other than 0, which selects category loading.
     */
    private var type:Int? = 1
    var listOffset = lastItemId
    /**
     * Cleared and refilled on each bannerData emission, which then triggers getData.
     */
    val bannerList =  arrayListOf<BannerBean>()
    private var mediaType: Int = MediaType.ARTICLE.code


    override fun initData() {
        // Each of the three list observers below first hides the loading view and stops both
        // refresh and load-more animations, so whichever request answers ends the spinner.
        viewModel.bannerData.observe(this) {
            bannerList.clear()
            bannerList.addAll(it.orEmpty())
            getData()
        }
        viewModel.shortVideoData.observe(this) {
            setLoadingVisible(false)
            finishLoading()
            // For example, after one load-more page is 2, so the new items are added below the
            // existing rows instead of replacing them.
            if (page == 1) mBinding.recycler.models = it else mBinding.recycler.addModels(it)
        }
        viewModel.shortVideoListData.observe(this) {
            setLoadingVisible(false)
            finishLoading()
            if (page == 1) mBinding.recycler.models = it else mBinding.recycler.addModels(it)
        }
        viewModel.shortVideoPageListData.observe(this) {
            setLoadingVisible(false)
            finishLoading()
            if (page == 1) mBinding.recycler.models = it else mBinding.recycler.addModels(it)
        }
    }

    /**
     * Both finish calls are made because the caller doesn't know which of refresh or load-more
     * started the request.
     */
    private fun finishLoading() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    /**
     * Used for the first load and for pull-to-refresh. For non-search types it requests the paged
     * list under one of two keys, chosen by whether mediaType equals the ARTICLE code. Type 0 goes
     * straight to getData.
     */
    private fun loadList(){
        if (type == null || type != 0) {
            if (mediaType != MediaType.ARTICLE.code) viewModel.shortVideoPageListData("novel_list") else viewModel.shortVideoPageListData("sex_news_list")

        }else {
            getData()
        }
    }

    /**
     * Load-more always comes here, even for types whose first page came through loadList.
     */
    fun getData() {
        val id = arguments?.getString("id","")
        if (type == null || type != 0) {
            // With no category yet, it first fetches the media list under parent id from the
            // arguments at level 3. The first entry's thirdCategoryId is cached, so later pages
            // skip this lookup.
            if (TextUtils.isEmpty(thirdCategoryId)) {
                netLaunch {
                    val navigationList = mineRepository.mediaListAllByParentId(3, id)

                    if (navigationList.isNotEmpty()) {
                        thirdCategoryId = navigationList[0].thirdCategoryId
                        // The ad-interval setting comes from SPUtils and defaults to 10 when
                        // nothing is stored. It is only passed on this first-lookup path.
                        val inADNub = SPUtils.getInstance().getInt("inADNub",10)
                        viewModel.shortVideoData(
                            thirdCategoryId,
                            3,
                            page,
                            inADNub,
                            sort = sortType,
                            loginUserId = userId
                        )
                    }else {
                        // An empty lookup shows the empty view and stops the loading state.
                        // Nothing else is requested, so no observer fires to do that instead.
                        runDelayed {
                            mBinding.emptyView.visibility = View.VISIBLE
                            finishLoading()
                            setLoadingVisible(false)
                        }
                    }


                }
            } else viewModel.shortVideoData(
                thirdCategoryId,
                3,
                page,
                sort = sortType,
                loginUserId = userId
            )

        } else viewModel.shortVideoListData(page,searchKey!!,3)

    }

    override fun getLayoutResId(): Int =R.layout.fragment_reader_list



    override fun initView() {
        // Arguments must be read before the adapter and sort bar are set up below, since type
        // decides the sort bar's visibility.
        type = arguments?.getInt("type",1)
        userId = arguments?.getString("userId")
        val title = arguments?.getString("title","")
        searchKey = arguments?.getString("searchKey", "")
        mediaType = arguments!!.getInt("mediaType",mediaType)
        thirdCategoryId = arguments?.getString("third","").toString()
        // Registration is paired with unregister in onDestroy and lets dismissLoadView receive
        // DismissLoadViewEvent.
        EventBus.getDefault().register(this)
        // Created once and reused for every comment click. It stays null only if there is no
        // context at this point.
        commentDialog = context?.let { V2CommentDialog(it) }
        mBinding.recycler.linear().setup {
            // Rows with a bannerBean use the banner layout and all others use the entry layout.
            // The banner click handler relies on this to assume bannerBean is present.
            addType<ShortVideoItem> { if (bannerBean == null) R.layout.item_comic_layout else R.layout.item_banner_686_180 }
            onBind {
                if (itemViewType == R.layout.item_banner_686_180) {
                    val ivPic =findView<RoundedImageView>(R.id.banner)
                    val item = getModel<ShortVideoItem>()
                    ivPic.loadImage(item.bannerBean?.bannerImageUrl)
                } else {
                    val item = getModel<ShortVideoItem>()
                    val llPic = findView<LinearLayout>(R.id.ll_pic)
                    val img1 = findView<ImageView>(R.id.img1)
                    val img2 = findView<ImageView>(R.id.img2)
                    val img3 = findView<ImageView>(R.id.img3)
                    val card1 = findView<CardView>(R.id.card1)
                    val card2 = findView<CardView>(R.id.card2)
                    val card3 = findView<CardView>(R.id.card3)
                    val rvTag = findView<RecyclerView>(R.id.rv_tag)
                    // Tag chips wrap across lines through FlexboxLayoutManager. A tag click opens
                    // comic search with the tag name and index 3.
                    rvTag.layoutManager = FlexboxLayoutManager(activity)
                    //标签
                    rvTag.setup {
                        addType<ShortVideoItem.Tag>(R.layout.item_flex_label_comic)

                        R.id.tv_tag_1.onClick {
                            navigate("/comic/SearchComicActivity") {
                                putString("searchData",(getModel<ShortVideoItem.Tag>().tagName))
                                putInt("index",3)
                            }

                        }
                    }.models = item.tagList

                    //列表
                    val list = splitUrls(item.article?.picUrl)
                    // The URLs come from splitting the article's picUrl. No URLs hides the whole
                    // picture row.
                    if (list.isEmpty()) {
                        llPic.visibility = View.GONE
                    } else {
                        llPic.visibility = View.VISIBLE
                        // Visibility and margins are set in every branch because RecyclerView
                        // reuses item views, so a row could otherwise keep the card layout of a
                        // previously bound item. With 1 URL, setScaledLayout gets 193 and one card
                        // has no end margin. With 2 URLs it gets 94, and with 3 or more it gets
                        // 61. For example, 5 URLs fall into the last branch and only the first
                        // three are shown.
                        when (list.size) {
                            1 -> {
                                setScaledLayout(llPic, 0, 193, 0, 16, 0, 0)
                                card1.visibility = View.VISIBLE
                                card2.visibility = View.GONE
                                card3.visibility = View.GONE
                                card1.layoutParams = (card1.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    marginEnd = 0
                                }
                                img1.loadImage(list[0].resolveUrl())
                            }

                            2 -> {
                                card1.visibility = View.VISIBLE
                                card2.visibility = View.VISIBLE
                                card3.visibility = View.GONE
                                setScaledLayout(llPic, 0, 94, 0, 16, 0, 0)
                                card1.layoutParams = (card1.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    marginEnd = context.resources.getDimensionPixelOffset(LibR.dimen.dp_4)
                                }
                                img1.loadImage(list[0].resolveUrl())
                                img2.loadImage(list[1].resolveUrl())
                            }

                            else -> {
                                card1.visibility = View.VISIBLE
                                card2.visibility = View.VISIBLE
                                card3.visibility = View.VISIBLE
                                setScaledLayout(llPic, 0, 61, 0, 16, 0, 0)
                                card1.layoutParams = (card1.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    marginEnd = context.resources.getDimensionPixelOffset(LibR.dimen.dp_4)
                                }
                                img1.loadImage(list[0].resolveUrl())
                                img2.loadImage(list[1].resolveUrl())
                                img3.loadImage(list[2].resolveUrl())
                            }
                        }
                    }
                }


            }
            // Only items with isSync equal to 1 open. The author viewing their own item skips the
            // payment check.
            R.id.ll_all.onClick {
                val model = getModel<ShortVideoItem>()
                if (model.isSync == 1){
                    if (getUserInfo()?.userId != model.userInfoPo?.userId){
                        // The price passed depends on payType: 2 uses goldPayUnit, 3 uses
                        // userLevel, and anything else passes 0. The callback clears preview. A
                        // false result stops navigation.
                        val isCharge = checkVip(
                            context, when (model.payType) {
                                2 -> {
                                    model.goldPayUnit
                                }

                                3 -> {
                                    model.userLevel
                                }

                                else -> {
                                    0
                                }
                            }, 1, model.payType, !model.preview, model.mediaId
                        ) { model.preview = false }
                        if (!isCharge) return@onClick
                    }
                    // The item's adapter position is passed as itemIndex along with the media id.
                    navigate("/comic/ArticleActivity") {
                        putString("id", model.mediaId)
                        putInt("itemIndex", layoutPosition)
                    }
                }

            }

            R.id.tvLikeCount.onClick {
                // Loading shown here is hidden in dismissLoadView when a DismissLoadViewEvent
                // arrives.
                setLoadingVisible(true)
                getModel<ShortVideoItem>().favoriteAction(modelPosition,3)
            }

            R.id.banner.onClick {
                // Reads the model at layoutPosition. Only banner rows contain this view, so
                // bannerBean is non-null there.
                activity?.let { bannerClick(it, this@setup.getModel<ShortVideoItem>(layoutPosition).bannerBean!!) }
            }

            R.id.tv_comment.onClick {
                val item = getModel<ShortVideoItem>()
                if (item.isSync == 1){
                    // Drag and back-press dismissal are turned off before show. Comment data is
                    // loaded after the dialog is on screen.
                    val popupInfo = PopupInfo()
                    popupInfo.enableDrag = false
                    popupInfo.isDismissOnBackPressed = false
                    val popup: BasePopupView = commentDialog!!
                    popup.popupInfo = popupInfo
                    popup.show()
                    commentDialog?.setupComments(item.commentCount, item.mediaId, item.mediaType)
                }

            }

        }

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Resets paging state so the observers replace the list rather than append.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                lastItemId = 0
                listOffset = 0
                loadList()

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }
        })

        // The sort bar is shown only for type 1.
        mBinding.llReaderTop.visibility = if (type != 1) View.GONE else View.VISIBLE
        mBinding.imgReset.onClick {
            // Each sort button sets sortType, recolours the indicators and calls autoRefresh. That
            // triggers onRefresh, so results restart at page 1. SORT_NEW leaves every indicator in
            // its normal state.
            sortType = "SORT_NEW"
            updateSortIcons()
            mBinding.refreshLayout.autoRefresh()
        }

        //点赞量
        mBinding.likeNumLayout.onClick {
            sortType = "SORT_FAVOR"
            updateSortIcons()
            mBinding.refreshLayout.autoRefresh()
        }
        //观看量
        mBinding.watchNumLayout.onClick {
            sortType = "SORT_VIEW"
            updateSortIcons()
            mBinding.refreshLayout.autoRefresh()
        }
        //最新
        mBinding.newLayout.onClick {
            sortType = "SORT_PUBLISH"
            updateSortIcons()
            mBinding.refreshLayout.autoRefresh()
        }
    }

    override fun initListener() {

    }

    /**
     * Runs the first load with the loading view visible. An observer or the empty-list path hides
     * it again.
     */
    override fun lazyLoad() {
        setLoadingVisible(true)
        loadList()
    }


    /**
     * Resets all three indicators first, so only the one for the current sortType stays
     * highlighted after a change.
     */
    private fun updateSortIcons() {
        // 先重置所有小图标为 down
        mBinding.imgLikeDown.setImageResource(LibR.drawable.ic_triangle_normal_down)
        mBinding.imgWatchDown.setImageResource(LibR.drawable.ic_triangle_normal_down)
        mBinding.imgNewDown.setImageResource(LibR.drawable.ic_triangle_normal_down)

        // 根据当前 sortType，把对应的小图标改成主题色
        when (sortType) {
            "SORT_FAVOR" -> {
                mBinding.imgLikeDown.setImageResource(LibR.drawable.ic_triangle_theme_down)
            }

            "SORT_VIEW" -> {
                mBinding.imgWatchDown.setImageResource(LibR.drawable.ic_triangle_theme_down)
            }

            "SORT_PUBLISH" -> {
                mBinding.imgNewDown.setImageResource(LibR.drawable.ic_triangle_theme_down)
            }
        }
    }

    /**
     * Delivered on the main thread because it changes views and adapter items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dismissLoadView(data: DismissLoadViewEvent){
        setLoadingVisible(false)
        // Only events with fromType 4 update a row. The adapter item at data.position gets its
        // favourite state, where a null check counts as false, and is redrawn through
        // notifyChange.
        if (data.fromType == 4 ){
            val item =  mBinding.recycler.bindingAdapter.mutable[data.position] as ShortVideoItem
            item.hasFavor = data.check == true
            item.notifyChange()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscription made in initView, so no more events reach this fragment
        // after destruction.
        EventBus.getDefault().unregister(this)
    }


}
