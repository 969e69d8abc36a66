/*
 * Message screen: initView makes the back button close the activity and puts topAdapter on the rv
 * list, and initListener observes three view-model LiveData values, tied to this activity's
 * lifecycle.
 */
package com.obnelix.module_im.conversation

import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ViewModelObserver
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.module_im.R
import com.obnelix.module_im.databinding.ActivityV2MessageBinding

/**
 * 消息页面(顶部菜单 + 分页)
 */
class V2MessageActivity : BaseActivity<MessageViewModel, ActivityV2MessageBinding>() {

    val topAdapter = MessageTopAdapter()

    /**
     * Same instance as topAdapter, under a second name.
     */
    val adapter get() = topAdapter

    override fun getLayoutResId2(): Int = R.layout.activity_v2_message

    override fun initView() {
        mBinding.toolbarBinding.imgBack.setOnClickListener { finish() }
        mBinding.rv.adapter = topAdapter
    }

    override fun initListener() {
        viewModel.topMessages.observe(this, MultiObserver(this, 15))
        viewModel.uiState.observe(this, ViewModelObserver(this, 17))
        viewModel.messageConfig.observe(this, ObserverDispatcher2(this, 17))
    }

    override fun initData() {
    }
}
