/*
 * Reads one comic chapter either as a vertical list or as a horizontal pager, both fed from the
 * same pageList of resolved image URLs. initData requests the chapter's detail and, when a comic
 * id came in, up to 1000 chapters for the previous and next links. bindComicDetail fills both
 * adapters, resets the page slider and calls refreshReader, which shows the current mode and moves
 * to the slider's page. Scrolling or paging calls showPage, which updates the page label and the
 * slider. The chapter buttons look up chapterId in chapterList and request a neighbouring chapter.
 */
package app.feature.module_comic

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.a.module_comic.databinding.ActivityComicDetailBinding
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ViewModelObserver
import app.feature.module_comic.adapter.ComicPicListAdapter
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.entity.ChapterResponse
import com.obnelix.lib_common.entity.ComicDetailResponse
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.showPayDialog

/**
 * 漫画阅读：竖向滚动或左右翻页，滑块跳页，上一章/下一章；付费章节只给预览页并弹出购买
 */
class ComicDetailActivity : BaseActivity<ComicViewModel, ActivityComicDetailBinding>() {

    companion object {
        /**
         * Sets the slider to 1 before raising valueTo, so the value stays inside the range while
         * it changes. refreshReader then reads that value, which means a chapter with several
         * pages opens at its first page.
         */
        fun bindComicDetail(activity: ComicDetailActivity, detail: ComicDetailResponse) = activity.run {
            this.detail = detail
            mBinding.toolbar.tvTitle.text = detail.chapterName
            pageList.clear()
            detail.chapterPics.orEmpty().forEach { pageList.add(it.resolveUrl()) }
            listAdapter.setList(pageList)
            pagerAdapter.setList(pageList)
            mBinding.readerSlider.visibility = if (pageList.size > 1) View.VISIBLE else View.GONE
            if (pageList.size > 1) {
                mBinding.readerSlider.value = 1f
                mBinding.readerSlider.valueTo = pageList.size.toFloat()
            }
            refreshReader()
            updateChapterNav()
            // On a preview chapter the pay dialog opens over the preview pages. Its last callback
            // requests chapterId's detail again, and the reply comes back through this same
            // function.
            if (detail.preview) {
                showPayDialog(this, true, detail.payType, detail.userLevel, detail.goldPayUnit,
                    detail.chapterId, MediaType.COMIC.code, { setLoadingVisible(it) }) {
                    viewModel.getChapterDetail(chapterId)
                }
            }
        }
    }

    /**
     * While true, showPage leaves the slider value alone, so page updates do not overwrite it.
     */
    var isSliding = false
    /**
     * Starts in list mode, and autoPageSwitch is set to match before its listener is attached.
     */
    var isPagerMode = false
    val pageList = arrayListOf<String>()
    var detail: ComicDetailResponse? = null
    private var chapterId = ""
    private var comicId = ""
    private val chapterList = arrayListOf<ChapterResponse>()
    /**
     * Two adapters of one class share pageList; the pager's copy uses the single-page item layout.
     */
    private val listAdapter = ComicPicListAdapter()
    private val pagerAdapter = ComicPicListAdapter(R.layout.item_comic_page)

    override fun getLayoutResId2() = R.layout.activity_comic_detail

    override fun initView() {
        // The opening chapter, which openChapter later replaces.
        chapterId = intent.getStringExtra("id").orEmpty()
        // Empty when absent, and initData then skips the chapter-list request.
        comicId = intent.getStringExtra("comicId").orEmpty()
        mBinding.toolbar.imgBack.onClick { finish() }
        mBinding.readerRecycler.layoutManager = LinearLayoutManager(this)
        mBinding.readerRecycler.adapter = listAdapter
        mBinding.readerPager.adapter = pagerAdapter
        mBinding.readerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        mBinding.readerRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This is -1 when no row is visible, so the check below keeps showPage from
                // receiving it.
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (first >= 0) showPage(first)
            }
        })
        mBinding.readerSlider.visibility = View.GONE
        // The slider is 1-based in steps of 1: value n means page index n - 1.
        mBinding.readerSlider.valueFrom = 1f
        mBinding.readerSlider.stepSize = 1f
        mBinding.readerSlider.addOnChangeListener(SliderChangeListener(this, 0))
        mBinding.autoPageSwitch.isChecked = isPagerMode
        mBinding.autoPageSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        val detector = GestureDetectorCompat(this, object : DelayedTapListener() {
            override fun handleSingleTap(event: MotionEvent) {
                // A single tap toggles the bottom controls between shown and gone.
                val show = mBinding.bottomControls.visibility != View.VISIBLE
                mBinding.bottomControls.visibility = if (show) View.VISIBLE else View.GONE
            }
        })
        mBinding.readerRecyclerContainer.setOnTouchListener(DetectorTouchListener(detector, 0))
        mBinding.prevChapterButton.onClick { openChapter(-1) }
        mBinding.nextChapterButton.onClick { openChapter(1) }
    }

    override fun initData() {
        viewModel.getChapterDetail(chapterId)
        // Asks for 1000 chapters in one page, so navigation knows at most the first 1000.
        if (comicId.isNotEmpty()) viewModel.getChapters(1, comicId, 1000)
    }

    override fun startObserve() {
        viewModel.uiState.observe(this, ObserverDispatcher2(this, 8))
        viewModel.chapterDetail.observe(this, ViewModelObserver(this, 8))
        viewModel.apiErrorEvent.observe(this) { showToast(it.msg) }
        viewModel.chapters.observe(this) {
            // The list is always fetched as page 1, so each reply replaces the list instead of
            // extending it.
            chapterList.clear()
            chapterList.addAll(it.dataList)
            updateChapterNav()
        }
    }

    /** 按当前模式显示翻页或滚动阅读，并回到当前页 */
    fun refreshReader() {
        // Slider value 3 gives index 2. coerceAtLeast keeps the index at 0 or above.
        val position = (mBinding.readerSlider.value.toInt() - 1).coerceAtLeast(0)
        mBinding.readerPager.visibility = if (isPagerMode) View.VISIBLE else View.GONE
        mBinding.readerRecycler.visibility = if (isPagerMode) View.GONE else View.VISIBLE
        // With no pages, only the mode switch happens; there is no scroll and the label is not
        // updated.
        if (pageList.isEmpty()) return
        if (isPagerMode) mBinding.readerPager.setCurrentItem(position, false)
        else mBinding.readerRecycler.scrollToPosition(position)
        showPage(position)
    }

    private fun showPage(position: Int) {
        // For example, index 2 of 10 pages shows 3/10.
        mBinding.pageNumberText.text = "${position + 1}/${pageList.size}"
        // coerceIn keeps the value inside the slider's range of 1 to the page count.
        if (!isSliding && pageList.size > 1) mBinding.readerSlider.value = (position + 1f).coerceIn(1f, pageList.size.toFloat())
    }

    /**
     * Returns -1 while chapterList is empty or lacks the current chapter.
     */
    private fun currentIndex() = chapterList.indexOfFirst { it.chapterId == chapterId }

    private fun updateChapterNav() {
        val index = currentIndex()
        // Either side falls back to the placeholder text when getOrNull finds no chapter at that
        // index.
        mBinding.lastChapterText.text = chapterList.getOrNull(index - 1)?.chapterName ?: "没有了"
        mBinding.nextChapterText.text = chapterList.getOrNull(index + 1)?.chapterName ?: "没有了"
    }

    private fun openChapter(step: Int) {
        val index = currentIndex()
        val target = chapterList.getOrNull(index + step)
        // Without the index check, a missing current chapter (index -1) with step 1 would open the
        // list's first chapter.
        if (index < 0 || target == null) {
            showToast(if (step < 0) "已经是第一章" else "已经是最后一章")
            return
        }
        chapterId = target.chapterId
        // Later reads of the "id" extra now see the new chapter instead of the one first opened.
        intent = Intent(intent).putExtra("id", chapterId)
        viewModel.getChapterDetail(chapterId)
    }
}
