/*
 * Shows a bottom sheet where the user enters bank account details and hands them to a listener
 * once every field is filled in. onCreate binds the views and wires the buttons. Tapping bind
 * validates the five inputs, passes them to onBindClickListener and then dismisses the sheet.
 * setPrice fills the fee notice and relies on onCreate having run first. BindClickListener adapts
 * the positional onBind call into doBindClick, which takes a different parameter order.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class BindBankDialog(context: Context) : BottomPopupView(context) {
    lateinit var img_close: ImageView
    lateinit var et_card_num: EditText
    lateinit var et_bank_name2: EditText
    lateinit var et_card_username: EditText
    lateinit var et_card_address: EditText
    lateinit var et_phone: EditText
    lateinit var tv_bind: TextView
    lateinit var tv_cancel: TextView
    lateinit var tv_msg: TextView

    public var cardId:String="";
    public var onBindClickListener: BankBindListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_bank
    }

    /**
     * The height cap is 80% of XPopupUtils.getScreenHeight(context), truncated by toInt. For example, 2000 gives
     * 1600.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    /**
     * All lateinit view fields are assigned only here, so any member that touches them must run
     * after the popup has been created.
     */
    override fun onCreate() {
        img_close = findViewById(R.id.img_close)
        et_card_num = findViewById(R.id.et_card_num)
        et_phone = findViewById(R.id.et_phone)
        et_card_username = findViewById(R.id.et_card_username)
        et_card_address = findViewById(R.id.et_card_address)
        et_bank_name2 = findViewById(R.id.et_bank_name2)
        // The close icon and the cancel button both dismiss without calling the listener.
        img_close.onClick {
            dismiss()
        }
        tv_bind = findViewById(R.id.tv_bind)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_msg = findViewById(R.id.tv_msg)
        tv_cancel.onClick {
            dismiss()
        }
        tv_bind.onClick {
            // Raw text is read without trimming, so a field holding only spaces passes the isEmpty
            // checks below.
            val cardNum = et_card_num.text.toString()
            // cardNum2 is read from the cardholder-name field and travels as the fourth onBind
            // argument.
            val cardNum2 = et_card_username.text.toString()
            val address = et_card_address.text.toString()
            val bankName = et_bank_name2.text.toString()
            val phone = et_phone.text.toString()
            // Checks run in a fixed order: card number, bank name, holder name, region, phone. The
            // first empty field shows a toast and ends the tap, so each tap shows at most one
            // prompt.
            if (TextUtils.isEmpty(cardNum)) {
                ToastUtils.showShort("请输入卡号")
                return@onClick
            }
            if (TextUtils.isEmpty(bankName)) {
                ToastUtils.showShort("请输入开户行名称")
                return@onClick
            }
            if (TextUtils.isEmpty(cardNum2)) {
                ToastUtils.showShort("请输入持卡人姓名")
                return@onClick
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort("请输入开户地区")
                return@onClick
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入手机号")
                return@onClick
            }
            // The argument order differs from the read order, and the fifth parameter, payType,
            // receives the phone number. If no listener is set, dismiss still runs.
            onBindClickListener?.onBind(address,bankName,  cardNum,cardNum2, phone)
            dismiss()
        }
    }


    /**
     * tv_msg is assigned in onCreate, so calling this before then throws. The value is placed before
     * "%", so pass a bare number: "2" shows "2%".
     */
    fun setPrice(viPbankwithdrawmoney:String) {
        // 绑定银行卡提示信息
        tv_msg.text = ("1.为了提现成功，请填写正确的开户信息。\n" +
                "2.一旦提交不能修改，如需修改请联系客服。 \n" +
                "3.目前仅在北京时间9–21点可以提现，其他时间内无法提现。\n" +
                "4.每次提现需扣除"+viPbankwithdrawmoney+"%的手续费")
    }
    interface BankBindListener {
        /**
         * The contract is positional: address, bank name, card number, holder name as cardNum2,
         * and the phone number as payType.
         */
        fun onBind(address:String,bankName:String, cardNum: String,cardNum2:String, payType: String)
    }

    /**
     * Returning true consumes the back press, so the sheet closes only through the close icon,
     * cancel, or a successful bind.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    /** The screen's listener; onBind passes the phone number as its last value. */
    interface BindClickListener : BankBindListener {
        fun doBindClick(bankName: String, cardNum: String, bankAddress: String, phone: String, personName: String)
        /**
         * For example, onBind("region", "bank", "6222", "holder", "138") calls doBindClick("bank",
         * "6222", "region", "138", "holder").
         */
        override fun onBind(address: String, bankName: String, cardNum: String, cardNum2: String, payType: String) =
            doBindClick(bankName, cardNum, address, payType, cardNum2)
    }
}
