/*
 * Shows a screen built from act_problem_layout whose only behavior is a back button that finishes
 * the activity. initView sets up the system bars through UltimateBarX. The status bar does not fit
 * the window, so the top bar gets status-bar-height padding instead, while the navigation bar
 * config is fitted and not light. initListener and initData do nothing.
 */
package com.obnelix.module_mine.question

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActProblemLayoutBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXManager
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.core.setSystemUiFlagWithLight
import com.zackratos.ultimatebarx.ultimatebarx.core.ultimateBarXInitialization
import com.zackratos.ultimatebarx.ultimatebarx.core.updateFitWindow
import com.zackratos.ultimatebarx.ultimatebarx.core.updateNavigationBar
import com.zackratos.ultimatebarx.ultimatebarx.core.updateNavigationBarBackground
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

class ProblemActivity : BaseActivity<MineViewModel, ActProblemLayoutBinding>() {
    override fun getLayoutResId2() = R.layout.act_problem_layout

    override fun initView() {
        statusBar {
            fitWindow = false
            light = true
        }

        // navigation bar: start from the defaults, then apply this screen's settings
        val navigationConfig = BarConfig()
        // reset clears both background settings before this screen's own values are applied.
        navigationConfig.background.reset()
        navigationConfig.lvlBackground.reset()
        navigationConfig.fitWindow = true
        navigationConfig.light = false
        navigationConfig.apply {
            fitWindow = true
        }
        ultimateBarXInitialization()
        // Reads the status bar's light flag back from the manager for this activity, as set by the
        // statusBar block, and pairs it with the navigation config's light value of false.
        setSystemUiFlagWithLight(
            UltimateBarXManager.instance.getStatusBarConfig(this).light,
            navigationConfig.light
        )
        updateNavigationBar(navigationConfig)
        updateNavigationBarBackground()
        updateFitWindow(false)

        val llTop = mBinding.llTop
        // Because the status bar does not fit the window, content starts under it; padding llTop
        // by the bar's height moves the row's contents below it.
        llTop.addStatusBarTopPadding()

        mBinding.imgBack.onClick {
            // finish closes the screen without setting a result.
            finish()
        }

    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
