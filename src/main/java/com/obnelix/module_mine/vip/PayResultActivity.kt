/*
 * Screen shown after a payment that lets the user re-check an order and reach customer service.
 * initView reads the order id and type from the intent. initData turns the hint text into a button
 * that opens the chat room. startObserve wires the refresh button to
 * MineViewModel.checkOrderStatus and subscribes to the view model's LiveData. The boolean from
 * blackResult drives onPaymentResult, which either posts an EventBus message chosen by type and
 * closes the screen, or shows a NormalDialog that asks the user to submit a problem.
 */
package com.obnelix.module_mine.vip

import com.obnelix.lib_common.navigate
import android.graphics.Color
import android.text.TextUtils
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.highlightMatch
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.NormalDialog
import com.obnelix.lib_common.entity.UserChatResponse
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityPayResultBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher3
import kotlinx.coroutines.AppConfig
import com.lxj.xpopup.core.PopupInfo
import org.greenrobot.eventbus.EventBus

class PayResultActivity : BaseActivity<MineViewModel, ActivityPayResultBinding>() {
    /**
     * 对话框
     */
    lateinit var dialogs: NormalDialog

    /**
     * 类型
     */
    private var type = 0

    /**
     * 订单ID
     */
    private var id = ""

    override fun initView() {
        dialogs = NormalDialog(this)
        mBinding.toolbar
            .imgBack.onClick {
                finish()
            }
        mBinding.toolbar.tvTitle.text =
            getString(com.obnelix.lib_resource.R.string.string_pay_result)
        // The string template turns a missing extra into the text "null", so id is never a Kotlin
        // null.
        id = "${getIntent().getStringExtra("id")}"
        // Without a type extra, type falls back to DEFAULT_CODE, 0, which picks the first EventBus
        // message on success.
        type = getIntent().getIntExtra("type", DEFAULT_CODE)
    }

    override fun initData() {
        mBinding.btnConfirm.text = "支付后，若30分钟未到账，请点击【遇到问题】，联系客服，上传支付凭证为您处理！"
        // highlightMatch gets its own copy of the full text, with line breaks, plus the fragment
        // to color in the given red.
        highlightMatch(mBinding.btnConfirm, 
            "遇到\n问题",
            "支付后，若30分钟未到账，请点击【遇到\n问题】，联系客服，上传支付\n凭证为您处理！",
            Color.parseColor("#ff375f")
        )
        mBinding.btnConfirm.onClick {
            if (checkLogin(false)) {
                navigate("/chat/ChatRoomActivity") {
                    putInt("chatType", 1)
                }
            }
        }
    }

    override fun getLayoutResId2(): Int =
        R.layout.activity_pay_result

    override fun startObserve() {
        mBinding.tvFinish.onClick {
            finish()
        }
        mBinding.tvRefresh.onClick {
            viewModel.checkOrderStatus(id)
        }
        // Any new UI state or API error re-enables the hint button.
        viewModel.uiState.observe(this) {
            mBinding.btnConfirm.isClickable = true
        }
        viewModel.apiErrorEvent.observe(this) {
            mBinding.btnConfirm.isClickable = true
        }
        // A second observer on each of the same LiveData passes values to ObserverDispatcher and
        // ObserverDispatcher3. LiveData keeps both observers, and both run for every value.
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher(this, 10))
        viewModel.uiState.observe(this, ObserverDispatcher3(this, 28))
        viewModel.userChat.observe(this) {
            onUserChatLoaded(this, it)
        }
        viewModel.blackResult.observe(this) {
            onPaymentResult(this, it)
        }
    }

    companion object {
        /**
         * Takes the activity as a parameter, because companion functions have no instance of their
         * own.
         */
        fun onUserChatLoaded(activity: PayResultActivity, response: UserChatResponse) {
            // The chat room opens only when AppConfig.csUrl is non-empty. The hint is re-enabled
            // either way.
            if (!TextUtils.isEmpty(AppConfig.csUrl)) {
                navigate("/chat/ChatRoomActivity") {
                    putInt("chatType", 1)
                }
            }
            activity.mBinding.btnConfirm.isClickable = true
        }

        fun onPaymentResult(activity: PayResultActivity, b: Boolean) {
            if (b) {
                activity.showToast("成功")
                // Type 0 and type 1 post different MessageEvent codes, both carrying true. Any
                // other type posts nothing, but the screen still closes.
                when (activity.type) {
                    0 -> {
                        EventBus.getDefault()
                            .post(MessageEvent(10029, true))
                    }

                    1 -> {
                        EventBus.getDefault()
                            .post(MessageEvent(10030, true))
                    }
                }
                activity.finish()
            } else {
                // The NormalDialog made in initView is reused for each failed result, and a new
                // PopupInfo is set before every show.
                val config = PopupInfo()
                config.isDestroyOnDismiss = true
                activity.dialogs.popupInfo = config
                activity.dialogs.show()
                // Submitting from the dialog replays the hint button's click, so it goes through
                // the same login check and chat-room navigation.
                activity.dialogs.tv_confirm.onClick {
                    activity.mBinding.btnConfirm.performClick()
                }
                activity.dialogs.tv_title.text = "充值确认"
                activity.dialogs.tv_confirm.text = "提交问题"
                activity.dialogs.tv_content.text =
                    "支付后，若30分钟未到账，请点击【反馈问题】，上传支付凭证为您处理！"
            }
        }

        private const val DEFAULT_CODE = 0
    }
}
