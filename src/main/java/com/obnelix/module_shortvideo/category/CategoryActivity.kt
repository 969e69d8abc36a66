/*
 * Hosts a category screen where a single-choice tag list drives a pager. initData starts the
 * category and banner loads at once, with loading shown only until categories arrive. Each
 * category emission is passed on, and then the pager adapter is rebuilt over fragmentList.
 */
package com.obnelix.module_shortvideo.category

import androidx.fragment.app.Fragment
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.entity.CategoryTree
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getVideoRepository
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.question.SwitchingObserver2
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FgmCategoryLayoutBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class CategoryActivity : BaseActivity<CategoryViewModel, FgmCategoryLayoutBinding>() {
    val fragmentList = arrayListOf<Fragment>()
    val fragments get() = fragmentList

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun initView() {
        // Swiping is off, so pages change only through tag clicks, and the checked tag and the
        // visible page stay in step.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.recyclerView.linear()
            .setup {
                singleMode = true
                addType<CategoryTree>(R.layout.item_tag_layout)
                onChecked { position, checked, allChecked ->
                    val model = getModel<CategoryTree>(position)
                    model.check = checked
                    model.notifyChange()
                }
                R.id.tv_tag_item.onClick {
                    // The tag's list position doubles as the page index. For example, tapping the
                    // third tag (position 2) shows page 2 without a scroll animation.
                    setChecked(layoutPosition, true)
                    mBinding.viewPager.setCurrentItem(layoutPosition, false)
                }
            }
        mBinding.imgBack.onClick {
            finish()
        }
    }

    override fun initData() {
        setLoadingVisible(true)
        viewModel.updateUiState(true)
        viewModel.launch {
            viewModel.categoryInfo.value = getCommentRepository().getCategoryInfo()
            viewModel.updateUiState(false)
        }
        viewModel.launch {
            viewModel.topBannerList.value = getVideoRepository().getBanner("label_grouping")
        }
    }

    override fun startObserve() {
        viewModel.uiState.observe(this) {
            setLoadingVisible(it.loading)
        }
        viewModel.apiErrorEvent.observe(this) {
            // Any API error nulls the category data, which fires the categoryInfo observer again
            // with null, so only the pager adapter is rebuilt.
            viewModel.categoryInfo.value = null
        }
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher(this, 14))
        viewModel.categoryInfo.observe(this) {
            // The tags and one page per category.
            it?.let { list -> SwitchingObserver2(this, 4).onChanged(list) }
            // This is set after the call above so the adapter sees fragmentList as it stands then.
            // It is rebuilt on each emission, null included.
            mBinding.viewPager.adapter = CategoryPagerAdapter(this)
        }
        viewModel.topBannerList.observe(this, ObserverDispatcher2(this, 8))
    }

    override fun getLayoutResId2(): Int =
        R.layout.fgm_category_layout
}
