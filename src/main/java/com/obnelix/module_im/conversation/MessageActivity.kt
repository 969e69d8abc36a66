/*
 * Runs the message screen: it registers with EventBus when the view is set up and unregisters in
 * onDestroy. It reloads the message config from ChatViewModel on every resume and on every
 * pull-to-refresh. Clicks on the two message items are routed only after a login check.
 */
package com.obnelix.module_im.conversation

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.ai.teldevo.ObserverDispatcher3
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.entity.MessageConfigBean
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.visibleOrGone
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_im.R
import com.obnelix.module_im.chat.ChatViewModel
import com.obnelix.module_im.databinding.ActivityMessageBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 消息页面
 */
class MessageActivity : BaseActivity<ChatViewModel, ActivityMessageBinding>(), OnRefreshListener, View.OnClickListener {

    override fun getLayoutResId2(): Int = R.layout.activity_message

    override fun initView() {
        // Pairs with the unregister in onDestroy; without that, EventBus would keep holding this
        // activity after it is destroyed.
        EventBus.getDefault().register(this)
        mBinding.refresh.setOnRefreshListener(this)
        mBinding.toolbarBinding.imgBack.onClick { finish() }
        mBinding.toolbarBinding.tvTitle.text = getString(com.obnelix.lib_resource.R.string.string_message)
        getEmptyViews().findViewById<TextView>(com.obnelix.lib_common.R.id.tv_content).text = getString(com.obnelix.lib_resource.R.string.string_empty_chat)
    }

    override fun initListener() {
        mBinding.itemMessage2.setOnClickListener(this)
        mBinding.itemMessage3.setOnClickListener(this)

        // The observer is bound to this activity's lifecycle, so config updates are delivered to
        // ObserverDispatcher3 (built with this activity and 13) only while the screen is active.
        viewModel.messageConfig.observe(this, ObserverDispatcher3(this, 13))
    }

    override fun initData() {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Makes the same request as onResume, so a manual pull and returning to the screen both
        // refresh the config.
        viewModel.loadMessageConfig()
    }

    /**
     * 订阅消息[MessageEvent]
     */
    @Subscribe
    fun logout(msg: MessageEvent) {
        msg.code
    }

    override fun onClick(v: View?) {
        // Runs first for every click, so neither item reacts unless checkLogin(true) passes.
        if (!checkLogin(true)) return
        when (v) {
            mBinding.itemMessage2 -> {
                navigate("/mine/MessageLikeActivity")
            }
            mBinding.itemMessage3 -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back to the foreground, not only on first launch.
        viewModel.loadMessageConfig()
    }
}
