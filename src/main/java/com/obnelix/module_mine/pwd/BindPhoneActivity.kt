/*
 * Binds a phone number to the account, or switches to another account by phone plus SMS code, with
 * a third mode that shows a QR entry opening QRCodeActivity. The mode comes from the "type" intent
 * extra, which defaults to 1. showMode swaps the title, visible panels, tab colours and button
 * text for each mode. Submitting calls bindPhone when bindType is 1 and changeUser otherwise.
 * Three view-model streams are handed to observer objects built with this activity, and a
 * main-looper Handler counts the SMS resend label down once a second.
 */
package com.obnelix.module_mine.pwd

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.ai.teldevo.LiveDataObserver
import app.ai.teldevo.ObserverDispatcher3
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.qrcode.QRCodeActivity
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityBindPhoneBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.ObserverDispatcher

class BindPhoneActivity : BaseActivity<MineViewModel, ActivityBindPhoneBinding>() {
    /**
     * bindType is read once from the intent in initView. Tapping the phone or QR tabs later calls
     * showMode(2) or showMode(3) but does not change it, so submission branches on the launch
     * type.
     */
    var bindType = 1
    /**
     * Seconds left on the resend label; countdownHandler decrements it before each update and puts
     * it back to 60 when it reaches 0.
     */
    var countdownSeconds = 60
    override fun getLayoutResId2(): Int {
        return R.layout.activity_bind_phone
    }

    override fun initView() {
        bindType = intent.getIntExtra("type", 1)
        binding.tvRight.visibility = View.GONE
        binding.imgBack.onClick { finish() }
        showMode(bindType)
    }

    override fun initData() {
        binding.tvPhone.onClick {
            showMode(2)
        }
        binding.tvQr.onClick {
            showMode(3)
        }
        binding.llQr.onClick {
            startActivity(Intent(this@BindPhoneActivity, QRCodeActivity::class.java))
        }
    }

    override fun startObserve() {
        // Same submit branch as btn below, but without the empty-field checks.
        binding.tvRight.onClick {
            val phone = binding.etPhone.text.toString()
            val code = binding.etSmsCode.text.toString()
            if (bindType == 1) {
                viewModel.bindPhone(phone, code, "")
            } else {
                viewModel.changeUser(phone, code, 1)
            }
        }
        binding.btn.onClick {
            val phone = binding.etPhone.text.toString()
            val code = binding.etSmsCode.text.toString()
            // Phone is checked before code, so with both fields empty only the phone toast
            // appears; whitespace-only input passes both checks.
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号")
                return@onClick
            }
            if (TextUtils.isEmpty(code)) {
                showToast("验证码不能位空")
                return@onClick
            }
            if (bindType == 1) {
                viewModel.bindPhone(phone, code, "")
            } else {
                viewModel.changeUser(phone, code, 1)
            }
        }
        viewModel.uiState.observe(this, LiveDataObserver(this, 27))
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher3(this, 24))
        binding.tvSmsTime.onClick {
            // Clickability is turned off here before the request; countdownHandler sets it back to
            // true when its count reaches 0.
            it.isClickable = false
            viewModel.sendSms(binding.etPhone.text.toString())
        }
        viewModel.versionCheckFlag.observe(this, ObserverDispatcher(this, 5))

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.imgDelete.visibility = if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
            }
        })
        binding.imgDelete.onClick {
            binding.etPhone.setText("")
        }
    }

    /**
     * Mode 1 hides both tabs and labels the button 确认. Mode 2 shows the phone form with the phone
     * tab highlighted. Any other value, such as 3, shows the QR panel, highlights the QR tab and
     * hides the submit button.
     */
    fun showMode(type: Int) {
        when (type) {
            1 -> {//绑定
                binding.tvTitle.text = getString(com.obnelix.lib_resource.R.string.string_bind_phone)
                binding.llBindPhone.visibility = View.VISIBLE
                binding.llQr.visibility = View.GONE
                binding.tvPhone.visibility = View.GONE
                binding.tvQr.visibility = View.GONE
                binding.tvPhone.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_5_theme)
                binding.tvPhone.setTextColor(Color.WHITE)
                binding.tvQr.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_theme_5_a40)
                binding.tvQr.setTextColor(Color.parseColor("#00653d"))
                binding.btn.visibility = View.VISIBLE
                binding.btn.text = "确认"
            }

            2 -> {
                binding.tvTitle.text = "切换账号"
                binding.llBindPhone.visibility = View.VISIBLE
                binding.llQr.visibility = View.GONE
                binding.tvPhone.visibility = View.VISIBLE
                binding.tvQr.visibility = View.VISIBLE
                binding.tvPhone.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_5_theme)
                binding.tvPhone.setTextColor(Color.WHITE)
                binding.tvQr.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_theme_5_a40)
                binding.tvQr.setTextColor(Color.parseColor("#00653d"))
                binding.btn.visibility = View.VISIBLE
                binding.btn.text = "登陆"
            }

            else -> {//二维码
                binding.tvTitle.text = "切换账号"
                binding.llBindPhone.visibility = View.GONE
                binding.llQr.visibility = View.VISIBLE
                binding.tvPhone.visibility = View.VISIBLE
                binding.tvQr.visibility = View.VISIBLE
                // The two tabs swap drawables and text colours: the selected one uses rec_5_theme
                // with white text and the other uses the lighter style with the green text colour.
                binding.tvPhone.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_theme_5_a40)
                binding.tvPhone.setTextColor(Color.parseColor("#00653d"))
                binding.tvQr.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_5_theme)
                binding.tvQr.setTextColor(Color.WHITE)
                binding.btn.visibility = View.GONE
            }
        }
    }

    @SuppressLint("HandlerLeak")
    val countdownHandler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            // For example, starting at 60 the first message makes it 59 and shows 重发(59). Each
            // non-zero count posts the next message after 1000 ms. The 60th message brings it to
            // 0, which re-enables the label and resets the count to 60 without posting again.
            if (--countdownSeconds == 0) {

                // 倒计时结束之后的处理
                binding.tvSmsTime.isClickable = true
                binding.tvSmsTime.text = "获取验证码"
                binding.tvSmsTime.setTextColor(resources.getColor(com.obnelix.lib_resource.R.color.colorAccent))

                // 将时间重置为60s
                countdownSeconds = 60
            } else {
                binding.tvSmsTime.text = "重发($countdownSeconds)"
                binding.tvSmsTime.setTextColor(resources.getColor(com.obnelix.lib_resource.R.color.txt_color2))
                // 每隔1s,继续发送
                this.sendEmptyMessageDelayed(1, 1000)
            }
        }
    }



    /**
     * Removing pending what = 1 messages stops the countdown from touching the binding after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止handler
        countdownHandler.removeMessages(1)
    }

    companion object{
        const val DEFAULT_TYPE = 0
    }
}
