/*
 * Shows the invite layout with a back button that closes the screen. It loads no data and
 * registers no listeners, so initData and initListener stay empty.
 */
package com.obnelix.module_mine.invite

import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityInviteBinding
import com.obnelix.module_mine.mine.MineViewModel

class InviteActivity : BaseActivity<MineViewModel, ActivityInviteBinding>() {


    override fun getLayoutResId2() = layoutResId
    private val layoutResId: Int
        get() = R.layout.activity_invite

    override fun initView() {
        binding.toolbar.imgBack.onClick {
            finish()
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }


}
