/*
 * Search screen that shows saved history, hot labels and a two-column grid of hot videos. Any
 * search goes through toResult: typed text via doSearch, or a tapped history or hot tag. toResult
 * moves the text to the front of the history, saves and redraws it, then opens the results page on
 * the tab given by index. initData asks the SearchViewModel for the page's banners, hot labels and
 * hot videos, and the observers in startObserve handle the answers. EventBus is registered in
 * initView and unregistered in onDestroy, so keywords sent back from the results page reach the
 * search box.
 */
package com.obnelix.module_shortvideo.search

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.utils.setup
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.getSearchHistory
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.saveSearchHistory
import com.obnelix.lib_utils.event.SearchEvent
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.vip.ChangeObserver
import com.obnelix.module_mine.vip.DispatchObserver
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.ActivitySearchBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Search: the history, the hot labels and the hot videos; a search opens the results on the tab
 * given by index.
 */
class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>(), OnRefreshLoadMoreListener {
    /**
     * Reset to 1 on refresh, but not sent with the request, since the hot list comes in one page.
     */
    var pageNum = 1
    /**
     * The results tab to open, taken from the "index" extra (0 when absent) and passed on by
     * toResult.
     */
    private var index = 0

    companion object {
        /** Saves title first in the history and opens its results. */
        @JvmStatic
        fun toResult(activity: SearchActivity, title: String) {
            // The title moves to the front with no duplicate. For example, history [a, b, c] with
            // title b becomes [b, a, c], and a new title d gives [d, a, b, c].
            val history = getSearchHistory()
            history.remove(title)
            history.add(0, title)
            saveSearchHistory(history)
            // The history is redrawn before leaving, so it is current when the user comes back.
            activity.showHistory()
            navigate("/video/SearchResultActivity") {
                putString("searchData", title)
                putInt("index", activity.index)
            }
        }

        /**
         * Same as addTagsAndShow, for a typed list of labels.
         */
        @JvmStatic
        fun addLabelTags(activity: SearchActivity, list: List<LabelResponse>) = addTagsAndShow(activity, list)

        /** Hot labels: LabelResponse or plain names. */
        @JvmStatic
        fun addTagsAndShow(activity: SearchActivity, list: List<*>) {
            // Labels show their tagName, and any other element its toString, so a plain String
            // shows as itself.
            val names = list.map { if (it is LabelResponse) it.tagName else it.toString() }
            // The hot heading hides when there are no names, for example on an empty list.
            activity.binding.tvHot.visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
            activity.binding.flowHot.setChildren(activity.tagViews(names))
        }
    }

    override fun getLayoutResId2() = R.layout.activity_search

    override fun initView() {
        // Registration lasts until onDestroy, so onSearchEvent only runs while this screen exists.
        EventBus.getDefault().register(this)
        index = intent.getIntExtra("index", 0)
        binding.etSearch.setOnEditorActionListener(SearchEditorListener(this))
        binding.rv.layoutManager = GridLayoutManager(this, 2)
        // Each cell shows the cover and title. An item without video gets an empty title.
        binding.rv.setup {
            addType<ShortVideoItem>(R.layout.item_video_item)
            onBind {
                val item = getModel<ShortVideoItem>()
                findView<ImageView>(R.id.img).loadImage(item.video?.videoCoverImg)
                findView<TextView>(R.id.tv_title).text = item.video?.videoTitle ?: ""
            }
            // A tap opens the video detail page with the item's mediaId and categoryId.
            onClick(R.id.cl_all) {
                val item = getModel<ShortVideoItem>()
                navigate("/video/VideoDetailActivity") {
                    putString("id", item.mediaId)
                    putString("categoryId", item.categoryId)
                }
            }
        }
        binding.refresh.setOnRefreshLoadMoreListener(this)
        // History is drawn at once, before any request answers.
        showHistory()
        // The keyboard opens once the window is up.
        Handler(Looper.getMainLooper()).postDelayed(androidx.core.widget.DelayedUiTask(this, 5), 300)
    }

    override fun initData() {
        // Loading shows until getHotVideos ends, whose finally turns it off even when the request
        // fails.
        setLoadingVisible(true)
        viewModel.reportPage("search")
        viewModel.getHotTags()
        viewModel.getHotVideos()
    }

    override fun startObserve() {
        // Each observer gets this screen and a number that picks its handling.
        viewModel.uiState.observe(this, ObserverDispatcher(this, 19))
        viewModel.memberStatus.observe(this, DispatchObserver(this, 10))
        viewModel.hotTags.observe(this, SwitchingObserver(this, 11))
        viewModel.hotVideos.observe(this, ChangeObserver(this, 9))
        binding.ivBack.onClick { finish() }
        // The search icon empties the box, and the tvClear view starts a search with the box's
        // text.
        binding.ivSearch.onClick { binding.etSearch.setText("") }
        binding.tvClear.onClick { doSearch(binding.etSearch.text.toString()) }
        binding.ivClear.onClick {
            // Saving an empty history and redrawing hides the history block.
            saveSearchHistory(arrayListOf())
            showHistory()
        }
    }

    fun doSearch(query: String) {
        // Blank or whitespace-only input does nothing. Otherwise the trimmed text is searched, for
        // example "  cat " becomes "cat".
        if (!TextUtils.isEmpty(query.trim())) toResult(this, query.trim())
    }

    fun showHistory() {
        val history = getSearchHistory()
        binding.llHistory.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
        // The flow follows the block's visibility, so both hide when the history is empty.
        binding.flowHistory.visibility = binding.llHistory.visibility
        binding.flowHistory.setChildren(tagViews(history))
    }

    /**
     * Tags are inflated against flowHot for layout params only, not attached. Each tag, hot or
     * history, searches its own name when tapped.
     */
    private fun tagViews(names: List<String>): ArrayList<View> = ArrayList(names.map { name ->
        (layoutInflater.inflate(R.layout.item_tag, binding.flowHot, false) as TextView).apply {
            text = name
            onClick { toResult(this@SearchActivity, name) }
        }
    })

    /** The results page's search bar sends its keyword back here. */
    @Subscribe
    fun onSearchEvent(event: SearchEvent) {
        binding.etSearch.setText(event.s)
        // Puts the cursor at the end of the new text.
        binding.etSearch.setSelection(event.s.length)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        // Reloads the whole hot list.
        viewModel.getHotVideos()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The hot list comes in one page.
        refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
    }
}
