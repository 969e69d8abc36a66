/*
 * Recovers an account from a phone number and SMS code: the submit button passes both to
 * changeUser with mode 1. The SMS button disables itself and calls sendSms. Each versionCheckFlag
 * emission starts a one-second countdown on countdownHandler that shows the seconds left and
 * re-enables the button at zero. API errors are shown as toasts and re-enable the button only when
 * no tick is pending, and onDestroy removes any pending tick. The clear icon appears only while
 * the phone field has text.
 */
package com.obnelix.module_mine.pwd

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.FragmentFindPhoneBinding
import com.obnelix.module_mine.mine.MineViewModel

class FindPhoneFragment : BaseFragment<MineViewModel, FragmentFindPhoneBinding>() {
    //短信倒计时
    private var smsCountdown = 60
    /**
     * Message 1 is one tick, and the counter is decremented before it is tested. From 60, the
     * label shows 59s down to 1s. The tick that reaches 0 restores the label, the colour and the
     * clickability, then resets the counter to 60.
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
        return R.layout.fragment_find_phone
    }

    override fun initView() {
    }

    override fun initData() {
        binding.btn.onClick {
            val phone = binding.etPhone.text.toString()
            val sms = binding.etSmsCode.text.toString()
            viewModel.changeUser(phone, sms, 1)
        }
        // Loading takes precedence over error, and error over content; a state with no flag set
        // leaves the UI as it is.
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
            // A running countdown re-enables the button itself at zero, so the error path does so
            // only when no tick is queued.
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

    override fun initListener() {
    }
    override fun onDestroy() {
        super.onDestroy()
        // Dropping the queued tick keeps the main-looper handler from updating binding after the
        // fragment is destroyed.
        countdownHandler.removeMessages(1)
    }
}
