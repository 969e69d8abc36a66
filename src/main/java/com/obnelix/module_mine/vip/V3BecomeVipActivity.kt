/*
 * Shows the VIP purchase screen, where the user picks a package and a payment channel, and sends a
 * payment request through MineViewModel. initData fills view model LiveData and asks for packages
 * and pay types, and startObserve wires the observers and the pay-button flow. The pay flow takes
 * the checked adapter item, finds the pay-type group whose money equals its discount price, and
 * shows PayDialog. A "card" channel first asks for a real name, and an "ecny" channel first plays
 * a video once. startPayment then shows the loading dialog, starts a one-second countdown on a
 * main-looper Handler and posts the request. A result stops the countdown and opens the pay URL,
 * and reaching zero dismisses the loading dialog with a toast.
 */
package com.obnelix.module_mine.vip

import com.obnelix.lib_common.navigate
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.lxj.xpopup.interfaces.SimpleCallback
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.TimeLoadingDialog
import com.obnelix.lib_common.entity.TestPostRequest
import com.obnelix.lib_common.entity.TestPostResponse
import com.obnelix.lib_common.entity.VipItemResponse
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.adapter.BecomeVipAdapter
import com.obnelix.module_mine.databinding.ActivityV3BecomeVipBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

class V3BecomeVipActivity :
    BaseActivity<MineViewModel, ActivityV3BecomeVipBinding>() {
    /**
     * Created in initView. Its checked items decide which package is paid for.
     */
    lateinit var adapter: BecomeVipAdapter
    /**
     * Set from dialog.type when the channel is confirmed, before startPayment reads it into the
     * request.
     */
    var payType = ""
    /**
     * Shared by startPayment, which displays it, and the handler, which decrements it. It is reset
     * to 15 only when it reaches zero.
     */
    var countdownSeconds = 15 // Set initial countdown

    /**
     * Created in initData. Both startPayment and the handler use it, so initData must run before
     * either of them.
     */
    lateinit var loading: TimeLoadingDialog

    /**
     * Each message with what 1 lowers the countdown and schedules the next one a second later
     * until zero. openPayUrl and onDestroy remove pending messages to stop it.
     */
    val countdownHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Example: startPayment shows 15, the first message a second later shows 14, and the
            // fifteenth reaches 0, about 15 seconds after the start.
            countdownSeconds -= 1
            // Update UI with remaining countdown time
            if (loading.isShowing){
                loading.textView.setText("准备支付，请稍后 ($countdownSeconds) ...")
            }
            if (countdownSeconds == 0) {
                // Countdown finished, hide loading dialog
                loading.dismiss()
                // Stop any further countdown
                this@V3BecomeVipActivity.countdownHandler.removeMessages(1)
                // Show network unstable message
                showToast("网络不稳定，请稍后再试")
                // Restores the start value so the next startPayment shows a full 15.
                countdownSeconds = 15
            } else {
                // Schedule next countdown message
                sendEmptyMessageDelayed(1, 1000)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        adapter = BecomeVipAdapter()
        mBinding.apply {
            rv.adapter = adapter
            toolbar.imgBack.onClick { finish() }
            toolbar.tvRight.text = "购买记录"
            toolbar.tvTitle.text = "开通会员"
            toolbar.tvRight.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Seeds userInfo from the stored user info.
        viewModel.userInfo.value = getUserInfo()
        loading = TimeLoadingDialog(this)
        viewModel.getPremium()
        // Value is read but not used
        SPUtils.getInstance().getInt("coinvideofree", 100000)
        // Fixed list of seven benefits, each a text ending in a newline plus a drawable. The
        // vipItems observer registered in startObserve receives it.
        viewModel.vipItems.value = listOf(
            VipItemResponse("VIP资源\n", com.obnelix.lib_resource.R.drawable.ic_icon_vip_resource_40),
            VipItemResponse("评论权限\n", com.obnelix.lib_resource.R.drawable.ic_iocn_vip_comment_40),
            VipItemResponse("自定义头像\n", com.obnelix.lib_resource.R.drawable.ic_icon_vip_avatar_40),
            VipItemResponse("等级增加\n", com.obnelix.lib_resource.R.drawable.ic_icon_vip_upgrade_40),
            VipItemResponse("群聊\n", com.obnelix.lib_resource.R.drawable.ic_icon_group_chat_40),
            VipItemResponse("VIP客服\n", com.obnelix.lib_resource.R.drawable.ic_icon_vip_service_40),
            VipItemResponse("赠送金币\n", com.obnelix.lib_resource.R.drawable.vip_coin),
        )
        // payTypes is read directly at tap time rather than through its observer. A tap before it
        // arrives gets a null list, which passes the empty check and ends at the totalData null
        // branch.
        viewModel.getPayType()
    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        mBinding.apply {
            toolbar.tvRight.onClick {
                navigate("/mine/PayHistoryActivity")
            }
            viewModel.testPostError.observe(this@V3BecomeVipActivity, ObserverDispatcher(this@V3BecomeVipActivity, 12))
            tvPay.onClick {
                // Only the first checked item (data[0]) is used. A tap with nothing checked is
                // ignored.
                val data = adapter.data.filter { it.check }
                if (data.isEmpty()) {
                    return@onClick
                }
                val dialog = PayDialog(this@V3BecomeVipActivity)
                // A null list is false here (null == true), so only a loaded but empty list stops
                // the tap at this point.
                if (viewModel.payTypes.value?.isEmpty() == true) {
                    showToast("暂无可用支付渠道，请尝试其他会员")
                    return@onClick
                }
                dialog.popupInfo = PopupInfo()
                dialog.show()
                // Matches on price. For example, a discountPrice of "30" becomes 30.0 and matches
                // a group whose money is 30.0.
                val totalData = viewModel.payTypes.value?.firstOrNull {
                    it.money == data[0].discountPrice.toDouble()
                }
                if (totalData == null) {
                    dialog.dismiss()
                    showToast("暂无可用支付渠道，请尝试其他会员")
                    return@onClick
                }
                if (totalData?.payTypeVoList?.isEmpty() == true) {
                    dialog.dismiss()
                    showToast("暂无可用支付渠道，请尝试其他会员")
                    return@onClick
                }
                dialog.updatePayTypes(totalData?.payTypeVoList, data[0].discountPrice)
                // Confirming copies dialog.type into payType, then branches on the payType string
                // of the checked channel.
                dialog.tvPay.onClick {
                    payType = dialog.type
                    val curData = dialog.adapter.data.firstOrNull {
                        it.check
                    }
                    // The real name typed here is passed as startPayment's argument and ends up in
                    // the request. An empty name leaves both dialogs open.
                    if (curData?.payType == "card") {
                        val customDialog1 = RealNameDialog(this@V3BecomeVipActivity)
                        val popupInfo1 = PopupInfo()
                        popupInfo1.isDestroyOnDismiss = true
                        popupInfo1.navigationBarColor = resources.getColor(com.obnelix.lib_resource.R.color.color_1a2142)
                        customDialog1.popupInfo = popupInfo1
                        customDialog1.show()
                        customDialog1.tvPay.onClick {
                            val realName: String = customDialog1.et.text.toString()
                            if (!TextUtils.isEmpty(realName)) {
                                startPayment(realName)
                                customDialog1.dismiss()
                                dialog.dismiss()
                            }
                        }
                    } else if (curData?.payType == "ecny") {
                        // The video is shown only while the showRmb flag is unset. Once it is set,
                        // later payments go straight to startPayment.
                        val cacheExp = SPUtils.getInstance().getBoolean("showRmb", false)
                        if (!cacheExp) {
                            val videoDialog = CenterVideoDialog(this@V3BecomeVipActivity)
                            val popupInfo1 = PopupInfo()
                            // Back press and outside touch are disabled, so the onDismiss callback
                            // runs only when the video dialog dismisses itself.
                            popupInfo1.isDismissOnBackPressed = false
                            popupInfo1.isDismissOnTouchOutside = false
                            popupInfo1.xPopupCallback = object : SimpleCallback() {
                                override fun onDismiss(popupView: BasePopupView?) {
                                    // Sets the flag before paying, so the video is not shown again
                                    // even if the payment fails.
                                    SPUtils.getInstance().put("showRmb", true)
                                    dialog.dismiss()
                                    startPayment()
                                }
                            }
                            videoDialog.popupInfo = popupInfo1
                            videoDialog.show()
                            videoDialog.player.startVideoAfterPreloading()
                        } else {
                            dialog.dismiss()
                            startPayment(null)
                        }
                    } else {
                        dialog.dismiss()
                        startPayment(null)
                    }
                }
            }
            viewModel.userExp.observe(this@V3BecomeVipActivity) {
            }
            viewModel.premiumItems.observe(this@V3BecomeVipActivity, { items ->
                ObserverDispatcher2(this@V3BecomeVipActivity, 5).onChanged(items)
            })
            viewModel.payTypes.observe(this@V3BecomeVipActivity) {
            }
            viewModel.vipItems.observe(this@V3BecomeVipActivity, DispatchObserver(this@V3BecomeVipActivity, 1))
            // Each payment result goes to openPayUrl, which also stops the countdown.
            viewModel.testPostResult.observe(this@V3BecomeVipActivity, Observer { response ->
                openPayUrl(response)
            })
            viewModel.uiState.observe(this@V3BecomeVipActivity, ChangeObserver(this@V3BecomeVipActivity, 1))
            viewModel.userInfo.observe(this@V3BecomeVipActivity) {
            }
        }
    }

    /**
     * 加载布局文件
     */
    override fun getLayoutResId2(): Int {
        return R.layout.activity_v3_become_vip
    }

    /**
     * response is the real name from the card branch, or null for the other channels.
     */
    @SuppressLint("SetTextI18n")
    fun startPayment(response: String? = null) {
        loading.show()
        loading.textView.setText("准备支付，请稍后 ($countdownSeconds) ...")
        // Start timer
        countdownHandler.sendEmptyMessageDelayed(1, 1000)
        var count = 0
        val data = adapter.data.filter {
            it.check
        }
        if (data.size < count) {
            return
        }
        // The request is built from the first checked item's vipCode, the fixed type "vip", the
        // payType field and the optional name.
        viewModel.testPost(TestPostRequest(data[count]?.vipCode.toString(), "vip", payType, response))
    }

    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * Lets code that holds the activity call the private openPayUrl.
         */
        fun openPayUrl(activity: V3BecomeVipActivity, it: TestPostResponse) = activity.openPayUrl(it)
    }

    private fun openPayUrl(it: TestPostResponse) {
        // Stop the countdown timer
        countdownHandler.removeMessages(1)
        // The result screen gets tradeNo, and the pay URL is then opened with ACTION_VIEW in
        // whatever app handles it.
        navigate("/mine/PayResultActivity") {
            putString("id", it.tradeNo)
        }
        // Open the payment URL
        val uri = Uri.parse(it.payUrl)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Remove any remaining messages in the handler's queue
        countdownHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

    }
}
