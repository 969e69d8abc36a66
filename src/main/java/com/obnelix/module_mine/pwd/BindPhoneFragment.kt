/*
 * Shows either a form for binding a phone number or the number already bound, and binds it with an
 * SMS code through MineViewModel. initView chooses the view from the stored user info, and
 * initData wires the password toggles, the submit and SMS buttons, and the ViewModel observers.
 * Tapping the SMS button disables it and calls sendSms. Each versionCheckFlag emission starts
 * countdownHandler, which ticks once a second on the main looper and re-enables the button at
 * zero; onDestroy drops any pending tick.
 */
package com.obnelix.module_mine.pwd

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Observer
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.FragmentBindPhoneBinding
import com.obnelix.module_mine.mine.MineViewModel

class BindPhoneFragment : BaseFragment<MineViewModel, FragmentBindPhoneBinding>() {
    //短信倒计时
    private var smsCountdown = 60
    /**
     * Each message 1 is one tick, and the counter is decremented before it is tested. Starting
     * from 60, the label shows 59s down to 1s. The tick that reaches 0 restores the original label
     * and the accent colour, re-enables the button and resets the counter to 60 for the next
     * round.
     */
    val countdownHandler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            if (--smsCountdown == 0) {
                binding.tvSmsTime.isClickable = true
                binding.tvSmsTime.text = "获取验证码"
                binding.tvSmsTime.setTextColor(resources.getColor(com.obnelix.lib_resource.R.color.colorAccent))
                smsCountdown = 60
            } else {
                binding.tvSmsTime.text = "${smsCountdown}s后重发"
                binding.tvSmsTime.setTextColor(resources.getColor(com.obnelix.lib_resource.R.color.color_129677))
                sendEmptyMessageDelayed(1, 1000)
            }
        }
    }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_bind_phone
    }

    override fun initView() {
        // The bind form is shown when the user info is null or its phone number is null or empty.
        if (TextUtils.isEmpty(getUserInfo()?.phoneNumber)) {
            binding.llBind.visibility = View.VISIBLE
            binding.rlAccount.visibility = View.GONE
        } else {
            //隐藏手机号中间四位
            binding.tvPhone.setText(getUserInfo()?.phoneNumber?.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2"))
            binding.llBind.visibility = View.GONE
            binding.rlAccount.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // When checked, the confirm password is shown in plain text; when unchecked, it is masked.
        // Swapping the transformation method can move the cursor, so both branches put it back at
        // the end of the text.
        binding.checkbox2.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                binding.etPwdConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.etPwdConfirm.text?.let { binding.etPwdConfirm.setSelection(it.length) }
            } else {
                binding.etPwdConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.etPwdConfirm.text?.let { binding.etPwdConfirm.setSelection(it.length) }
            }
        }
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.etPwd.text?.let { binding.etPwd.setSelection(it.length) }
            } else {
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.etPwd.text?.let { binding.etPwd.setSelection(it.length) }
            }
        }
        binding.btn.onClick {
            val phone = binding.etPhone.text.toString()
            val sms = binding.etSmsCode.text.toString()
            viewModel.bindPhone(phone, sms, "")
        }
        // The flags are checked in order, so loading wins over error and error wins over content;
        // a state with none of them set changes nothing.
        viewModel.uiState.observe(this, Observer { state ->
            if (state.isShowLoading) {
                showLoading(state.loadingMsg)
            } else if (state.isShowLoadingError) {
                hideLoading()
                showLoadingError(state.loadingErrorMsg?:"")
            } else if (state.isShowContent) {
                hideLoading()
            }
        })
        viewModel.apiErrorEvent.observe( this, Observer {
            showToast(it)
            // A running countdown re-enables the button itself when it reaches zero, so an error
            // re-enables it only when no tick is queued.
            if (!countdownHandler.hasMessages(1)) {
                binding.tvSmsTime.isClickable = true
            }
        })
        binding.tvSmsTime.onClick(
            {
                // The button stays unclickable until the countdown reaches zero or the request fails.
                binding.tvSmsTime.isClickable = false
                viewModel.sendSms(binding.etPhone.text.toString())
            }
        )
        viewModel.versionCheckFlag.observe(this, Observer {
            //重新获取倒计时
            smsCountdown = 60
            // The first tick is sent with no delay and already shows 59s.
            countdownHandler.sendEmptyMessage(1)
        })
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.imgDelete.visibility = View.GONE
                } else {
                    binding.imgDelete.visibility = View.VISIBLE
                }
            }
        })
        binding.imgDelete.onClick {
            binding.etPhone.setText("")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the queued tick keeps the main-looper handler from touching binding after the
        // fragment is destroyed.
        countdownHandler.removeMessages(1)
    }

    override fun initListener() {
    }
}
