/*
 * Lets the user withdraw earnings through one of four payout methods (USDT, Alipay, WeChat or bank
 * card), each bound through its own popup dialog. Tapping a method row sets selectedType and
 * checks that row's icon. The right-hand links open the matching bind dialog, prefilled from
 * walletList and given that method's price string. The nested listener classes check the dialog
 * input before calling doAddOrUpdateWallet on the view model. For Alipay and WeChat, tapping the
 * dialog image opens the gallery and onActivityResult uploads the chosen file, and the bind
 * listeners send imageUrl along; view-model responses come back through the LiveData observers
 * registered in startObserve.
 */
package com.obnelix.module_mine.withdraw

import android.content.ClipData
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.BindAlipayDialog
import com.obnelix.lib_common.dialog.BindBankDialog
import com.obnelix.lib_common.dialog.BindUSDTDialog
import com.obnelix.lib_common.dialog.BindWXDialog
import com.obnelix.lib_common.entity.UserWalletResponse
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.databinding.ActivityWithDrawBinding
import com.lxj.xpopup.util.KeyboardUtils
import java.io.File
import app.crypto.SelectionListener
import com.lxj.xpopup.core.PopupInfo
import util.UriPathConverter

class WithDrawActivity : BaseActivity<WithDrawViewModel, ActivityWithDrawBinding>(), SelectionListener {
    /**
     * The four bind dialogs are created once in initView and reused on every tap; the click
     * handlers in initData touch them, so they must exist before any click.
     */
    lateinit var bindUSDTDialog: BindUSDTDialog
    lateinit var bindAlipayDialog: BindAlipayDialog
    lateinit var bindBankDialog: BindBankDialog
    lateinit var bindWxDialog: BindWXDialog
    /**
     * Set to 1 before picking an image from the Alipay dialog and to 2 before picking from the
     * WeChat dialog, so the upload can be matched to the method that asked for it.
     */
    var uploadType = 0
    /**
     * Read by the bind dialogs to prefill saved accounts; each lookup takes the first entry whose
     * type is "bank", "usdt", "alipay" or "wechat", and null leaves the dialogs empty.
     */
    var walletList: List<UserWalletResponse>? = null
    /**
     * Payout method sent to withDraw: 1 USDT, 2 Alipay, 3 WeChat, 4 bank card; it starts at 1, the
     * USDT value.
     */
    var selectedType = 1

    var imageUrl = ""
    /**
     * Request code used both to launch the image picker and to recognise its result in
     * onActivityResult.
     */
    val requestCodePick = 1001
    /**
     * Price strings handed to each bind dialog through setPrice, one per method.
     */
    var alipayPrice = ""
    var wechatPrice = ""
    var usdtPrice = ""
    var bankPrice = ""
    /**
     * Parsed as an integer and compared against the entered amount when the withdraw button is
     * tapped.
     */
    var minAmount = ""

    /**
     * Clears all four radio icons so that, after the caller checks one, exactly one method shows
     * as selected.
     */
    private fun resetPaymentIcons() {
        mBinding.apply {
            alipayIcon.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconsinglechoice)
            wxIcon.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconsinglechoice)
            bankCardIcon.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconsinglechoice)
            usdtIcon.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconsinglechoice)
        }
    }

    override fun initView() {
        mBinding.apply {
            toolbar.imgBack.onClick {
                finish()
            }
            toolbar.tvTitle.text = "提现"
            toolbar.tvRight.visibility = View.VISIBLE
            toolbar.tvRight.text = "提现记录"
            val indexInfo = getUserInfo()
            // Balance is read once here from getUserInfo; the withdraw check reads it again at
            // click time instead of using this text.
            balanceText.text = "总收益：¥${indexInfo?.balance}"
        }
        bindBankDialog = BindBankDialog(this)
        bindUSDTDialog = BindUSDTDialog(this)
        bindAlipayDialog = BindAlipayDialog(this)
        bindWxDialog = BindWXDialog(this)
    }

    override fun initData() {
        viewModel.getAllWithdrawMoney()
        mBinding.apply {
            // Each row handler resets the icons first, then checks its own icon and records its
            // method code.
            llUsdt.onClick {
                resetPaymentIcons()
                usdtIcon.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconsinglechoicechecked)
                selectedType = 1
            }

            llBankCard.onClick {
                resetPaymentIcons()
                bankCardIcon.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconsinglechoicechecked)
                selectedType = 4
            }

            llAlipay.onClick {
                resetPaymentIcons()
                alipayIcon.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconsinglechoicechecked)
                selectedType = 2
            }

            llWx.onClick {
                resetPaymentIcons()
                wxIcon.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconsinglechoicechecked)
                selectedType = 3
            }

            // Tapping the background closes the soft keyboard opened for the amount field.
            constraint.onClick {
                KeyboardUtils.hideSoftInput(mBinding.etNum)
            }

            llBankCardRight.onClick {
                // 显示绑定弹窗：禁止返回键和点击外部关闭
                val config = PopupInfo()
                // The bank and USDT dialogs can only be closed from inside the dialog, not by the
                // back key or by tapping outside it.
                config.isDismissOnBackPressed = false
                config.isDismissOnTouchOutside = false
                bindBankDialog.popupInfo = config
                bindBankDialog.show()

                // Whenever walletList is non-null the bind button reads "修改" (modify), even if no
                // bank entry is found; the fields are then filled with that entry's values, or
                // with null.
                if (walletList != null) {
                    val bankAccount = walletList?.filter { it.type == "bank" }?.firstOrNull()
                    bindBankDialog.tv_bind.text = "修改"
                    bindBankDialog.et_card_num.setText(bankAccount?.account)
                    // Moves the cursor to the end of the prefilled card number, e.g. a 16-digit
                    // number puts it at position 16; nothing happens when there is no account.
                    bankAccount?.account?.length?.run(bindBankDialog.et_card_num::setSelection)
                    bindBankDialog.et_phone.setText(bankAccount?.tel)
                    bindBankDialog.et_card_address.setText(bankAccount?.bankRegion)
                    bindBankDialog.et_card_username.setText(bankAccount?.personName)
                    bindBankDialog.et_bank_name2.setText(bankAccount?.bankName)
                }

                // A new listener is attached on every open, so the latest one handles the dialog's
                // bind button.
                bindBankDialog.onBindClickListener = BankBindClickListener(this@WithDrawActivity)
                bindBankDialog.setPrice(bankPrice)
            }

            llUsdtRight.onClick {
                val config = PopupInfo()
                config.isDismissOnBackPressed = false
                config.isDismissOnTouchOutside = false
                bindUSDTDialog.popupInfo = config
                bindUSDTDialog.show()
                bindUSDTDialog.onBindClickListener = UsdtBindClickListener(this@WithDrawActivity)

                // Falls back to "" when there is no wallet list or no usdt entry, so the field is
                // filled only for a saved address.
                val usdtAddress = walletList?.filter { it.type == "usdt" }
                    ?.firstOrNull()?.account ?: ""

                if (!TextUtils.isEmpty(usdtAddress)) {
                    bindUSDTDialog.et_card_num.setText(usdtAddress)
                    usdtAddress.length.run(bindUSDTDialog.et_card_num::setSelection)
                }

                bindUSDTDialog.setPrice(usdtPrice)
            }

            llAlipayRight.onClick {
                val config = PopupInfo()
                // The Alipay and WeChat dialogs use a dark theme and keep the default dismiss
                // behaviour.
                config.isDarkTheme = true
                bindAlipayDialog.popupInfo = config
                bindAlipayDialog.show()
                bindAlipayDialog.onBindClickListener = AlipayBindClickListener(this@WithDrawActivity)

                val aliAccount = walletList?.filter {
                    it.type == "alipay"
                }?.firstOrNull()?.account ?: ""

                if (!TextUtils.isEmpty(aliAccount)) {
                    // For Alipay the saved account value is loaded as an image, and the delete
                    // icon is shown next to it.
                    bindAlipayDialog.img.loadImage(aliAccount)
                    bindAlipayDialog.img_delete.visibility = View.VISIBLE
                }

                bindAlipayDialog.setPrice(alipayPrice)

                bindAlipayDialog.img.onClick {
                    // The upload type has to be recorded before the picker opens, because the
                    // result arrives later in onActivityResult.
                    uploadType = 1
                    pickFromGallery()
                }
            }

            llWxRight.onClick {
                val config = PopupInfo()
                config.isDarkTheme = true
                bindWxDialog.popupInfo = config
                bindWxDialog.show()
                bindWxDialog.onBindClickListener = WxBindClickListener(this@WithDrawActivity)

                bindWxDialog.setPrice(wechatPrice)

                // As with Alipay, a saved wechat account is loaded into the dialog image and the
                // delete icon is shown.
                val wxAccount = walletList?.filter { it.type == "wechat" }?.firstOrNull()?.account ?: ""
                if (!TextUtils.isEmpty(wxAccount)) {
                    bindWxDialog.img.loadImage(wxAccount)
                    bindWxDialog.img_delete.visibility = View.VISIBLE
                }

                bindWxDialog.img.onClick {
                    uploadType = 2
                    pickFromGallery()
                }
            }

            tvWithdraw.onClick {
                // The binding check reads the right-hand label of the selected row: if it still
                // says "去绑定" (go bind), withdrawal stops with a toast naming that method.
                when (selectedType) {
                    1 -> {
                        if (mBinding.usdtRightText.text.toString() == "去绑定") {
                            showToast("请绑定USDT")
                            return@onClick
                        }
                    }

                    2 -> {
                        if (mBinding.alipayRightText.text.toString() == "去绑定") {
                            showToast("请绑定支付宝收款二维码")
                            return@onClick
                        }
                    }

                    3 -> {
                        if (mBinding.wxRightText.text.toString() == "去绑定") {
                            showToast("请绑定微信收款二维码")
                            return@onClick
                        }
                    }

                    4 -> {
                        if (mBinding.bankCardRightText.text.toString() == "去绑定") {
                            showToast("请绑定银行卡")
                            return@onClick
                        }
                    }
                }

                // After the binding check, the amount goes through three checks in order: not
                // empty, not below minAmount, not above the current balance; only then is withDraw
                // called.
                val price = etNum.text.toString()

                if (TextUtils.isEmpty(price)) {
                    showToast("请输入提现金额")
                    return@onClick
                }

                // This is an integer comparison, e.g. minAmount "100" and entry "50" gives 100 >
                // 50, so the minimum toast is shown.
                if (minAmount.toInt() > price.toInt()) {
                    showToast("提现金额不能小于${minAmount}")
                    return@onClick
                }

                // This is a decimal comparison against the balance re-read from getUserInfo, e.g.
                // an entry of "100" against a balance of "80.5" is refused.
                if (price.toDouble() > getUserInfo()?.balance?.toDouble()!!) {
                    showToast("收益余额不足，无法提现")
                    return@onClick
                }
                viewModel.withDraw(selectedType, price)
            }

            toolbar.tvRight.onClick {
                // Opens the withdrawal history screen from the toolbar's right-hand text.
                navigate("/mine/WithDrawHistoryActivity")
            }
        }
        viewModel.getAlipayUncheckEx()
    }

    /** The uploaded QR code's address, as the server gave it. */
    fun resolveUrl() = imageUrl

    override fun getLayoutResId2(): Int {
        return com.obnelix.module_mine.R.layout.activity_with_draw
    }

    private fun pickFromGallery() {
        // Requests storage and camera permissions; the second callback opens the system picker
        // filtered to images, and the first only shows a toast.
        requestPermissions(this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"), {
            showToast("")
        }, {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, requestCodePick)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == requestCodePick) {
            if (data != null) {
                val clip: ClipData? = data.clipData
                if (clip != null) {
                    for (i in 0 until clip.itemCount) {
                        val uri = clip.getItemAt(i).uri
                    }
                } else {
                    // A single picked image arrives as data.data; its URI string is converted to a
                    // file path, and the first path is uploaded with this activity passed to the
                    // view model.
                    data.data?.let {
                        UriPathConverter.convert(this@WithDrawActivity, arrayListOf(it.toString())) {
                            if (it.isNotEmpty()) {
                                val file = File(it[0])
                                viewModel.doUploadFile(file, this@WithDrawActivity)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each view-model LiveData gets an observer object built from this activity and an integer,
     * and several observer classes are registered more than once with different integers.
     */
    override fun startObserve() {
        viewModel.apply {
            errorData.observe(this@WithDrawActivity, WithDrawErrorObserver(this@WithDrawActivity, 0))
            balanceData.observe(this@WithDrawActivity, WithDrawBalanceObserver(this@WithDrawActivity, 0))
            errorMsgData.observe(this@WithDrawActivity, WithDrawErrorObserver(this@WithDrawActivity, 1))
            payeeInfoData.observe(this@WithDrawActivity, WithDrawPayeeObserver(this@WithDrawActivity, 1))
            accountInfoData.observe(this@WithDrawActivity, WithDrawAccountObserver(this@WithDrawActivity, 1))
            withdrawResultData.observe(this@WithDrawActivity, WithDrawResultObserver(this@WithDrawActivity, 1))
            uploadResultData.observe(this@WithDrawActivity, WithDrawUploadObserver(this@WithDrawActivity, 1))
            walletListData.observe(this@WithDrawActivity, WithDrawWalletObserver(this@WithDrawActivity, 1))
            balanceInfoData.observe(this@WithDrawActivity, WithDrawBalanceObserver(this@WithDrawActivity, 1))
            failData.observe(this@WithDrawActivity, WithDrawErrorObserver(this@WithDrawActivity, 2))
            payeeData.observe(this@WithDrawActivity, WithDrawPayeeObserver(this@WithDrawActivity, 0))
            accountData.observe(this@WithDrawActivity, WithDrawAccountObserver(this@WithDrawActivity, 0))
            withdrawData.observe(this@WithDrawActivity, WithDrawResultObserver(this@WithDrawActivity, 0))
            uploadData.observe(this@WithDrawActivity, WithDrawUploadObserver(this@WithDrawActivity, 0))
            walletData.observe(this@WithDrawActivity, WithDrawWalletObserver(this@WithDrawActivity, 0))
        }
    }

    // 支付宝绑定
    private class AlipayBindClickListener(
        private val withDrawActivity: WithDrawActivity
    ) : BindAlipayDialog.BindClickListener {
        /**
         * Both the real name and the account must be non-empty; the Alipay binding then sends the
         * current imageUrl with them.
         */
        override fun doBindClick(realName: String, account: String) {
            withDrawActivity.viewModel.apply {
                if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(account)) {
                    doAddOrUpdateWallet("alipay", realName, account, withDrawActivity.imageUrl)
                } else {
                    withDrawActivity.showToast("请填写完整信息")
                }
            }
        }
    }

    // 微信绑定
    private class WxBindClickListener(private val withDrawActivity: WithDrawActivity) : BindWXDialog.BindClickListener {
        /**
         * Same rule as the Alipay listener, but with the "wechat" type.
         */
        override fun doBindClick(realName: String, account: String) {
            withDrawActivity.viewModel.apply {
                if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(account)) {
                    doAddOrUpdateWallet("wechat", realName, account, withDrawActivity.imageUrl)
                } else {
                    withDrawActivity.showToast("请填写完整信息")
                }
            }
        }
    }

    // 银行卡绑定
    private class BankBindClickListener(private val withDrawActivity: WithDrawActivity) : BindBankDialog.BindClickListener {
        /**
         * All five bank fields are required; any empty one shows a toast and stops before the view
         * model is called.
         */
        override fun doBindClick(bankName: String, cardNum: String, bankAddress: String, phone: String, personName: String) {
            withDrawActivity.viewModel.apply {
                if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(cardNum) || TextUtils.isEmpty(bankAddress)
                    || TextUtils.isEmpty(personName) || TextUtils.isEmpty(phone)
                ) {
                    withDrawActivity.showToast("请填写完整的信息")
                    return
                }

                // The arguments are positional: an empty string fills the image slot, followed by
                // bank name, bank address and phone.
                doAddOrUpdateWallet("bank", personName, cardNum, "", bankName, bankAddress, phone)
            }
        }
    }

    // USDT绑定
    private class UsdtBindClickListener(private val withDrawActivity: WithDrawActivity) : BindUSDTDialog.BindClickListener {
        /**
         * Only the address is required, and it is passed as the named account argument.
         */
        override fun doBindClick(account: String) {
            withDrawActivity.viewModel.run {
                if (!TextUtils.isEmpty(account)) {
                    doAddOrUpdateWallet("usdt", account = account)
                } else {
                    withDrawActivity.showToast("请填写完整的信息")
                }
            }
        }
    }

    override fun onSelected(position: Int) {
    }
}
