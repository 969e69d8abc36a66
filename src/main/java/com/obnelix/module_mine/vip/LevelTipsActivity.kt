/*
 * Shows a static level-explanation screen: initView makes the back button finish the activity and
 * sets the toolbar title, while initData and initListener are empty, so nothing is loaded.
 */
package com.obnelix.module_mine.vip

import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.base.CustomViewModel
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityLevelTipsBinding

class LevelTipsActivity : BaseActivity<CustomViewModel, ActivityLevelTipsBinding>() {

    override fun getLayoutResId2(): Int = R.layout.activity_level_tips

    override fun initView() {
        mBinding.toolbar.imgBack.onClick { finish() }
        mBinding.toolbar.tvTitle.text = "等级说明"
    }

    override fun initData() {

    }

    override fun initListener() {

    }
}
