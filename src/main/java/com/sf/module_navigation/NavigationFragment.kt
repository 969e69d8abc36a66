/*
 * Shows the navigation tab screen. The tab layout is padded below the status bar, two view model
 * LiveData are observed with this fragment as owner, and lazyLoad turns on the loading view and
 * requests the special areas.
 */
package com.sf.module_navigation

import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.module_mine.question.SwitchingObserver2
import com.obnelix.module_mine.vip.ChangeObserver
import com.sf.module_navigation.databinding.FragmentNavigationBinding

/**
 * 导航首页：二级分类做 Tab
 */
class NavigationFragment : BaseFragment<NavigationViewModel, FragmentNavigationBinding>() {

    override fun getLayoutResId() = R.layout.fragment_navigation

    override fun initView() {
        binding.tabLayout.addStatusBarTopPadding()
    }

    override fun initData() {
        viewModel.uiState.observe(this, ChangeObserver(this, 18))
        viewModel.specialAreas.observe(this, SwitchingObserver2(this, 23))
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        viewModel.specialArea()
    }
}
