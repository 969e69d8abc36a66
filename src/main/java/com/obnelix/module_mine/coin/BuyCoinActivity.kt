/*
 * Lets the user pick a coin package from a grid and pay for it, driving the view model through a
 * chain of dialogs. initData asks the view model for pay types and the package list, and the
 * observers in startObserve fill the grid, update the balance and react to payment results. The
 * first pay tap shows a tip; later taps open a pay dialog matched to the checked package's price.
 * submitPay then sends the order while countdownHandler runs a 15-second loading countdown.
 * stopCountdown ends that countdown when the view model reports a reply or an error, and onResume
 * and a wallet event refresh the balance.
 */
package com.obnelix.module_mine.coin

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.lxj.xpopup.interfaces.SimpleCallback

import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.PayTipDialog
import com.obnelix.lib_common.dialog.TimeLoadingDialog
import com.obnelix.lib_common.entity.BuyCoinResponse
import com.obnelix.lib_common.entity.PayTypeResponse
import com.obnelix.lib_common.entity.TestPostRequest
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.openUrl
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.widget.GridSpaceItemDecoration
import com.obnelix.lib_utils.event.MessageEvent
import app.ai.teldevo.ObserverDispatcher3
import app.camera.ListenerDispatcher
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityBuyCoinBinding
import com.obnelix.module_mine.vip.CenterVideoDialog
import com.obnelix.module_mine.vip.PayDialog
import com.obnelix.module_mine.vip.RealNameDialog
import com.lxj.xpopup.core.BasePopupView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.lxj.xpopup.core.PopupInfo

class BuyCoinActivity: BaseActivity<BuyCoinViewModel, ActivityBuyCoinBinding>() {

    /**
     * Shared by submitPay, stopCountdown and countdownHandler; it is created in initData, so
     * submitPay and the handler rely on initData having run, while stopCountdown checks
     * initialization itself.
     */
    lateinit var loading: TimeLoadingDialog
    lateinit var adapter: BuyCoinAdapter
    /**
     * Stays zero until the tip has been shown once; from then on every pay tap goes straight to
     * the package check.
     */
    private var payTipCount = 0
    private lateinit var recycleGridDivider: GridSpaceItemDecoration
    /**
     * Held only while uiState reports false; it is nulled when uiState turns true, so the next
     * false creates a fresh dialog.
     */
    private var uiLoading: TimeLoadingDialog? = null
    /**
     * Method picked in the pay dialog and sent as pmethod by submitPay; it is empty until a method
     * is confirmed.
     */
    var payType = ""

    /**
     * Seconds left before a pending payment request is treated as timed out; stopCountdown and the
     * handler's expiry branch both reset it to 15.
     */
    var countdown = 15

    override fun getLayoutResId2(): Int {
        return R.layout.activity_buy_coin
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        mBinding.toolbar.imgBack.onClick { finish() }
        mBinding.toolbar.tvTitle.text = "金币充值"
        adapter = BuyCoinAdapter()
        mBinding.recyclerView.adapter = adapter
        recycleGridDivider = GridSpaceItemDecoration(3, resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_8),resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_8))
        mBinding.recyclerView.addItemDecoration(recycleGridDivider)

        mBinding.toolbar.tvRight.text = "明细"
        mBinding.toolbar.tvRight.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Pay types load alongside the package list because the pay dialog matches them by price;
        // a tap before they arrive finds no match and shows the no-channel toast.
        mViewModel.getPayType()
        loading = TimeLoadingDialog(this)
        // Shows the cached balance at once; the walletInfo observer replaces it once userWallet,
        // called from onResume, returns.
        mBinding.tvCoin.text = getUserInfo()?.coinBalance

        mViewModel.getPayList()

        // Single selection: only the tapped package is checked, and its gifts are shown.
        adapter.setOnItemClickListener(ListenerDispatcher(this, 1))
        mBinding.toolbar.tvRight.onClick {
            navigate("/mine/MyWalletActivity")
        }
    }

    override fun startObserve() {
        mBinding.tvPay.onClick {
            // The first tap only shows the payment tip; later taps open the pay dialog
            if (payTipCount == 0) {
                 payTipCount ++
                 PayTipDialog(this).apply {
                     popupInfo = PopupInfo()
                     show()
                     tvPay.onClick{
                         dismiss()
                         // By now payTipCount is 1, so this repeated click takes the else branch
                         // and the tip's button leads straight into the pay dialog.
                         mBinding.tvPay.performClick()
                     }
                 }
            } else {
                // Collects the checked packages; only the first one is used below.
                val filter = adapter.data.filter {
                    val coinResponse: BuyCoinResponse = it as BuyCoinResponse
                    coinResponse.check
                }

                if (filter.isNotEmpty()) {
                    PayDialog(this).apply payDialog@{
                        // Only a loaded but empty list stops here; a null value falls through and
                        // ends in the no-match branch below.
                        if (mViewModel.payTypes.value?.isEmpty() == true) {
                            showToast("暂无可用支付渠道，请尝试其他金额")
                            return@onClick
                        }
                        popupInfo = PopupInfo()
                        show()

                        // Finds the channel group whose money equals the package price, e.g. a
                        // goldPrice of "6" becomes 6.0 and matches an entry with money 6.0.
                        val payType = mViewModel.payTypes.value?.firstOrNull { response -> response.money == (filter[0] as BuyCoinResponse).goldPrice.toDouble()}
                        if (payType == null) {
                            dismiss()
                            showToast("暂无可用支付渠道，请尝试其他金额")
                            return@onClick
                        }

                        if (payType.payTypeVoList?.isEmpty() == true) {
                            dismiss()
                            showToast("暂无可用支付渠道，请尝试其他金额")
                            return@onClick
                        }
                        updatePayTypes(payType.payTypeVoList, (filter[0] as BuyCoinResponse).goldPrice)

                        tvPay.onClick {
                            // Copies the dialog's current type onto the activity so submitPay can
                            // send it as pmethod.
                            this@BuyCoinActivity.payType = type

                            val checkedType = adapter.data.firstOrNull { data ->
                                val typeVo = data as PayTypeResponse.PayTypeVo
                                typeVo.check
                            } as PayTypeResponse.PayTypeVo?
                            if (checkedType?.payType == "card") {
                                RealNameDialog(this@BuyCoinActivity).apply {
                                    popupInfo = PopupInfo().apply {
                                        isDarkTheme = true
                                        navigationBarColor = this@BuyCoinActivity.resources.getColor(com.obnelix.lib_resource.R.color.color_1a2142)
                                    }
                                    show()
                                    tvPay.onClick {
                                        val ss = et.text.toString()
                                        if (!TextUtils.isEmpty(ss)) {
                                            submitPay(ss)
                                            dismiss()
                                            this@payDialog.dismiss()
                                        }
                                    }
                                }
                            } else if (checkedType?.payType == "ecny") {
                                // The ecny path plays a video the first time; the showRmb flag
                                // records that it was shown, so later payments go straight to
                                // submitPay.
                                if (SPUtils.getInstance().getBoolean("showRmb", false)) {
                                    dismiss()
                                    submitPay(null)
                                } else {
                                    CenterVideoDialog(this@BuyCoinActivity).apply {
                                        popupInfo = PopupInfo().apply {
                                            isDismissOnBackPressed = false
                                            isDismissOnTouchOutside = false
                                            // The video dialog can't be closed by back press or an
                                            // outside touch, and its dismissal stores the flag,
                                            // closes the pay dialog and continues the payment.
                                            xPopupCallback = object : SimpleCallback() {
                                                override fun onDismiss(basePopupView: BasePopupView) {
                                                    SPUtils.getInstance().put("showRmb", true)
                                                    this@payDialog.dismiss()
                                                    submitPay()
                                                }
                                            }
                                        }
                                        show()
                                        player.startVideoAfterPreloading()
                                    }
                                }
                            } else {
                                dismiss()
                                submitPay(null)
                            }
                        }
                    }
                }
            }
        }

        // Each payment reply opens the result screen with the trade number and type 1, then opens
        // the returned payUrl.
        mViewModel.payResult.observe(this) {
            navigate("/mine/PayResultActivity") {
                putString("id", it.tradeNo)
                putInt("type", 1)
            }
            openUrl(it.payUrl)
        }

        // A retry reuses the last payResult and does nothing if no result has arrived yet.
        mViewModel.retryEvent.observe(this) {
            mViewModel.payResult.value?.run {
                navigate("/mine/PayResultActivity") {
                    putString("id", tradeNo)
                    putInt("type", 1)
                }
                openUrl(payUrl)
            }
        }

        mViewModel.payListLiveData.observe(this) {
            ObserverDispatcher3(this, 21).onChanged(it.orEmpty())
        }

        // Any reply to testPost, like an error below, stops the countdown so the timeout toast
        // does not fire.
        mViewModel.testPostLiveData.observe(this) { stopCountdown() }

        mViewModel.errorMsgLiveData.observe(this) {
            stopCountdown()
            showToast(it)
        }

        mViewModel.payTypes.observe(this) {

        }

        // false means busy: a loading dialog is shown, and dismissing it cancels the view model's
        // job.
        mViewModel.uiState.observe(this) {
            if (!it) {
                uiLoading = TimeLoadingDialog(this).apply {
                    setOnDismissListener {
                        mViewModel.cancelJob()
                    }
                    show()
                }
            } else {
                uiLoading?.dismiss()
                uiLoading = null
            }
        }

        mViewModel.walletInfo.observe(this) {
            mBinding.tvCoin.text = it.coinBalance
        }

        mViewModel.errorEvent.observe(this) {
            if (it) {
                showToast("请检查网络连接~")
            }
        }
    }

    /**
     * Sends the order for the first checked package with ptype "coin" and the stored payType;
     * realName is only passed on the card path. It needs a checked package, since filter[0] on an
     * empty list throws.
     */
    fun submitPay(realName: String? = null) {
        val filter = adapter.data.filter {
            val coinResponse = it as BuyCoinResponse
            coinResponse.check
        }
        loading.show()
        loading.textView.text = "准备支付，请稍后 (${countdown}) ..."
        // Counts down once per second while the payment request is pending
        countdownHandler.sendEmptyMessageDelayed(1, 1000)

        mViewModel.testPost(
            TestPostRequest(
                pid = (filter[0] as BuyCoinResponse).goldCode,
                ptype = "coin",
                pmethod = payType,
                realName = realName
            )
        )
    }

    private fun stopCountdown() {
        // Checks initialization because it can be reached through an observer without submitPay
        // having shown the dialog.
        if (::loading.isInitialized) loading.dismiss()
        countdownHandler.removeMessages(1)
        countdown = 15
    }

    override fun onDestroy() {
        // Drops pending ticks so the handler does not touch the dialog after the screen is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance each time the screen comes back, e.g. returning from the payment
        // page.
        mViewModel.userWallet()
    }

    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * Does the same as the payResult observer for a given response, using the passed activity
         * to open the URL.
         */
        fun navigateToPayResult(activity: BuyCoinActivity, it: com.obnelix.lib_common.entity.TestPostResponse) {
            navigate("/mine/PayResultActivity") {
                putString("id", it.tradeNo)
                putInt("type", 1)
            }
            activity.openUrl(it.payUrl)
        }
    }

    @Subscribe
    fun refreshWallet(data: MessageEvent) {
        // Only code 10030 triggers a balance refresh; other codes are ignored.
        when (data.code) {
            10030 -> {
                mViewModel.userWallet()
            }
        }
    }

    /**
     * Ticks once per second on the main looper: starting from 15, the fifteenth tick brings
     * countdown to 0, dismisses the dialog, shows the timeout toast and resets to 15, while
     * earlier ticks update the text and schedule the next one.
     */
    val countdownHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            countdown --
            if (loading.isShowing) {
                loading.textView.text = "准备支付，请稍后 (${countdown}) ..."
            }
            if (countdown == 0) {
                loading.dismiss()
                removeMessages(1)
                showToast("网络不稳定，请稍后再试")
                countdown = 15
            } else {
                sendEmptyMessageDelayed(1, 1000)
            }
        }
    }
}
