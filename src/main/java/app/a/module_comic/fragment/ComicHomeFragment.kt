/*
 * Hosts a comic category screen. newInstance packs a category id and a comic type into the
 * fragment's arguments, and initView reads the type back. lazyLoad shows the loading state before
 * asking ComicViewModel for the labels of that id. The answers come back through the uiState and
 * labels LiveData, which initData hands to observers with codes 9 and 7.
 */
package app.a.module_comic.fragment

import android.os.Bundle
import app.a.module_comic.databinding.FgmComicHomeLayoutBinding
import app.ai.teldevo.ViewModelObserver
import app.feature.module_comic.ComicViewModel
import app.feature.module_comic.R
import app.teldevo.fragment.MultiCaseObserver
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.enums.MediaType

/**
 * 漫画首页：三级分类做 Tab，每页一个漫画列表
 */
class ComicHomeFragment : BaseFragment<ComicViewModel, FgmComicHomeLayoutBinding>() {

    companion object {
        fun newInstance(id: String, comicType: Int = MediaType.COMIC.code) = ComicHomeFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
                putInt("comicType", comicType)
            }
        }
    }

    val hiddenCategoryNames = arrayListOf<String>()
    val tabNames = arrayListOf<String>()
    var comicType = MediaType.COMIC.code

    override fun getLayoutResId() = R.layout.fgm_comic_home_layout

    override fun initView() {
        // Without arguments, or without the key, comicType keeps its default of
        // MediaType.COMIC.code.
        comicType = arguments?.getInt("comicType", comicType) ?: comicType
    }

    override fun initData() {
        viewModel.uiState.observe(this, ViewModelObserver(this, 9))
        viewModel.labels.observe(this, MultiCaseObserver(this, 7))
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        // A missing id is sent as an empty string, not null.
        viewModel.getLabels(arguments?.getString("id").orEmpty())
    }
}
