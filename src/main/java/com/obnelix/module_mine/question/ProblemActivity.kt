package com.obnelix.module_mine.question

import barconfig.BarConfig
import barmode.BarModeHelper
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.click
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActProblemLayoutBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXManager
import com.zackratos.ultimatebarx.ultimatebarx.core.OOO0
import com.zackratos.ultimatebarx.ultimatebarx.core.OOoo
import com.zackratos.ultimatebarx.ultimatebarx.core.Ooo0
import com.zackratos.ultimatebarx.ultimatebarx.core.OoO0
import systembar.fitStatusBar
import systembar.statusBar

class ProblemActivity : BaseActivity<MineViewModel, ActProblemLayoutBinding>() {
    override val layoutResId2 = R.layout.act_problem_layout

    override fun initView() {
        // Status bar without a title bar, dark flag on.
        statusBar {
            showTitleBar = false
            isDark = true
        }

        // navigation bar: start from the defaults, then apply this screen's settings
        val navigationConfig = BarConfig()
        navigationConfig.background.reset()
        navigationConfig.lightBackground.reset()
        // The apply block below sets the same flag again; the value stays true.
        navigationConfig.showTitleBar = true
        navigationConfig.isDark = false
        navigationConfig.apply {
            showTitleBar = true
        }
        OoO0()
        // Status bar darkness comes from the manager's state for this activity; the navigation
        // bar's comes from navigationConfig (false).
        BarModeHelper.setLightBars(
            this,
            UltimateBarXManager.OOOO.OOOO.OoO0(this).isDark,
            navigationConfig.isDark
        )
        Ooo0(navigationConfig)
        OOoo()
        OOO0(false)

        val llTop = mBinding.llTop
        llTop.fitStatusBar()

        // The back image closes this screen.
        mBinding.imgBack.click {
            finish()
        }

    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
