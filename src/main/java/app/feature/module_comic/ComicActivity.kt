/*
 * Shows one comic with its paged chapter list. initView wires the back, refresh, order, favourite
 * and chapter-row handlers; initData requests the comic and a banner; startObserve hands most
 * LiveData to shared dispatcher observers and handles chapters inline. Load-more raises page and
 * fetches the next chapter page, and the chapter observer appends it to chapterList, clearing the
 * list first when page is 1. Tapping a chapter opens ComicDetailActivity with that chapter's id
 * and this comic's id.
 */
package app.feature.module_comic

import android.content.Intent
import app.a.module_comic.databinding.ActivityComicBinding
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ViewModelObserver
import app.teldevo.fragment.MultiCaseObserver
import com.blankj.utilcode.util.BarUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.entity.ChapterResponse
import com.obnelix.lib_common.entity.ComicResponse
import com.obnelix.lib_common.onClick
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 漫画详情：封面、标签、收藏和章节目录，点章节进入阅读
 */
class ComicActivity : BaseActivity<ComicViewModel, ActivityComicBinding>(), OnRefreshLoadMoreListener {

    /**
     * Null until it is assigned. refreshFavor reads it through comic and treats null as not
     * favoured.
     */
    var comicBean: ComicResponse.Comic? = null
    val comic get() = comicBean

    /** true 时章节倒序 */
    var isExpanded = false
    /**
     * The comic id from the "id" extra, or empty when that extra is absent; every request in this
     * class sends it.
     */
    private var id = ""
    /**
     * initChapters sets this back to 1, and onLoadMore raises it before each request.
     */
    private var page = 1
    private val chapterList = arrayListOf<ChapterResponse>()

    override fun getLayoutResId2() = R.layout.activity_comic

    override fun initView() {
        id = intent.getStringExtra("id").orEmpty()
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.imgBack)
        mBinding.imgBack.onClick { finish() }
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this)
        mBinding.imgOrderDown.setOnClickListener(ClickListener(this, 0))
        mBinding.imgReset.onClick {
            // Flipping the order calls autoRefresh, which reaches onRefresh rather than calling
            // getChapters directly.
            isExpanded = !isExpanded
            mBinding.smartRefresh.autoRefresh()
        }
        mBinding.imgLikeTag.onClick {
            // A favour is only sent when checkLogin(true) returns true; its outcome comes back on
            // favorResult.
            if (checkLogin(true)) viewModel.favor(id)
        }
        mBinding.recyclerView.linear().setup {
            addType<ChapterResponse>(R.layout.item_comic_chapter)
            onBind {
                val chapter = getModel<ChapterResponse>()
                findView<android.widget.TextView>(R.id.tv_name).text = chapter.chapterName
                // For example, payType 2 with goldPayUnit 5 shows 5 followed by the coin word, and
                // payType 3 with userLevel 4 shows Lv4.
                findView<android.widget.TextView>(R.id.tv_pay).text = when (chapter.payType) {
                    2 -> "${chapter.goldPayUnit}金币"
                    3 -> "Lv${chapter.userLevel}"
                    4 -> "VIP"
                    else -> ""
                }
                itemView.onClick {
                    // Sends "id" and "comicId", the two extras ComicDetailActivity reads in its
                    // initView.
                    startActivity(
                        Intent(this@ComicActivity, ComicDetailActivity::class.java)
                            .putExtra("id", chapter.chapterId).putExtra("comicId", id)
                    )
                }
            }
        }
    }

    override fun initData() {
        viewModel.getComic(id)
        viewModel.getBanner("comic_detail")
    }

    override fun startObserve() {
        viewModel.uiState.observe(this, MultiObserver(this, 6))
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher(this, 5))
        viewModel.comicDetail.observe(this, ViewModelObserver(this, 7))
        viewModel.bannerData.observe(this, ObserverDispatcher2(this, 7))
        viewModel.favorResult.observe(this, MultiCaseObserver(this, 6))
        viewModel.chapters.observe(this) {
            mBinding.smartRefresh.finishRefresh()
            mBinding.smartRefresh.finishLoadMore()
            // Chapter pages use getChapters' default size of 20, so a shorter page marks the end.
            // For example, 13 rows turn load-more off, while exactly 20 rows leave it on.
            mBinding.smartRefresh.setNoMoreData(it.dataList.size < 20)
            // Page 1 replaces the list; every later page appends to it.
            if (page == 1) chapterList.clear()
            chapterList.addAll(it.dataList)
            // reversed() and toList() both build new lists, so the adapter is never handed
            // chapterList itself.
            mBinding.recyclerView.models = if (isExpanded) chapterList.reversed() else chapterList.toList()
            // The empty view follows the accumulated list, not the last page, so an empty later
            // page keeps the earlier chapters on screen.
            mBinding.emptyView.visibility =
                if (chapterList.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    /** 从第一页重新加载章节目录 */
    fun initChapters() {
        // The observer sees page 1 when this request returns and replaces chapterList.
        page = 1
        viewModel.getChapters(page, id)
    }

    /** 封面下方的收藏状态 */
    fun updateViews() = refreshFavor()

    fun refreshFavor() {
        // hasFavor == true keeps both the selected state and the icon off when comic or hasFavor
        // is null.
        mBinding.imgLikeTag.isSelected = comic?.hasFavor == true
        mBinding.imgLikeTag.setImageResource(
            if (comic?.hasFavor == true) com.obnelix.lib_resource.R.drawable.ic_icon_thumbs_up_24_check
            else com.obnelix.lib_resource.R.drawable.ic_icon_thumbs_up_24
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only the comic detail is requested here, and page is left as it is.
        viewModel.getComic(id)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request, so the observer sees a page above 1 and appends.
        page++
        viewModel.getChapters(page, id)
    }
}
