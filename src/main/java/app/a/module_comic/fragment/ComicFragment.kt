/*
 * Shows one chapter's page images in both a vertical list and a pager, with a slider for the page
 * and a switch that reverses the order. initView wires both adapters and the listeners. lazyLoad
 * requests the chapter by its id argument, and the observer in initData fills pageList and both
 * adapters from the result. pageList keeps the loaded order, and the switch only hands reversed
 * copies to the adapters.
 */
package app.a.module_comic.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import app.a.module_comic.databinding.FragmentComicBinding
import app.feature.module_comic.CheckedChangeListener
import app.feature.module_comic.ComicViewModel
import app.feature.module_comic.R
import app.feature.module_comic.SliderChangeListener
import app.feature.module_comic.adapter.ComicPicListAdapter
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.resolveUrl

/**
 * 单章阅读页：竖向滚动，开关切换正序/倒序，滑块跳页
 */
class ComicFragment : BaseFragment<ComicViewModel, FragmentComicBinding>() {

    companion object {
        /**
         * The chapter id is stored under "id", which lazyLoad reads back.
         */
        fun newInstance(chapterId: String) = ComicFragment().apply {
            arguments = Bundle().apply { putString("id", chapterId) }
        }

        /** 正序/倒序切换后按新顺序重排并回到第一页 */
        fun onSwitchChanged(fragment: ComicFragment, button: CompoundButton, isChecked: Boolean) = fragment.run {
            val pages = if (isChecked) pageList.reversed() else pageList
            listAdapter.setList(pages)
            pagerAdapter.setList(pages)
            binding.recycler.scrollToPosition(0)
            // The slider moves only when there is more than one page, the same condition under
            // which initData sets valueTo. Checked moves it to valueTo, for example 12 for 12
            // pages, and unchecked moves it to 1.
            if (pageList.size > 1) binding.slider.value = if (isChecked) binding.slider.valueTo else 1f
            binding.pageNumber.text = "1/${pageList.size}"
        }
    }

    var isSliding = false
    var isPagerMode = false
    val pageList = arrayListOf<String>()
    private val listAdapter = ComicPicListAdapter()
    /**
     * The same adapter class with a single-page layout backs the view pager, and both adapters
     * always get the same list.
     */
    private val pagerAdapter = ComicPicListAdapter(R.layout.item_comic_page)

    override fun getLayoutResId() = R.layout.fragment_comic

    override fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = listAdapter
        binding.viewPager.adapter = pagerAdapter
        // The pager and the slider start hidden, and the slider appears once a chapter with more
        // than one page arrives.
        binding.viewPager.visibility = View.GONE
        binding.slider.visibility = View.GONE
        // The slider moves in whole pages, starting from 1.
        binding.slider.valueFrom = 1f
        binding.slider.stepSize = 1f
        // Both listeners receive this fragment and kind 1.
        binding.slider.addOnChangeListener(SliderChangeListener(this, 1))
        binding.switchs.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
    }

    override fun initData() {
        viewModel.chapterDetail.observe(this) { detail ->
            pageList.clear()
            // Each picture address goes through resolveUrl, and a null chapterPics gives an empty
            // page list.
            detail.chapterPics.orEmpty().forEach { pageList.add(it.resolveUrl()) }
            listAdapter.setList(pageList)
            pagerAdapter.setList(pageList)
            binding.slider.visibility = if (pageList.size > 1) View.VISIBLE else View.GONE
            // Five pages give a slider from 1 to 5 and the label 1/5. An empty chapter hides the
            // slider and shows 1/0.
            if (pageList.size > 1) {
                binding.slider.value = 1f
                binding.slider.valueTo = pageList.size.toFloat()
            }
            binding.pageNumber.text = "1/${pageList.size}"
        }
        // API errors are shown as a toast carrying their message.
        viewModel.apiErrorEvent.observe(this) { showToast(it.msg) }
    }

    override fun lazyLoad() {
        // A missing id argument sends an empty chapter id.
        viewModel.getChapterDetail(arguments?.getString("id").orEmpty())
    }
}
