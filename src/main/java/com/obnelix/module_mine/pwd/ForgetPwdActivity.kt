/*
 * Drives a password-reset screen: the user enters a phone number, an SMS code and a new password
 * twice, and the activity passes them to MineViewModel.changePwd once the two passwords match. Two
 * check boxes toggle masking. The activity handles the new-password box itself, and
 * PasswordToggleListener handles the confirm box. Tapping the SMS label requests a code and
 * disables the label. timerHandler then counts down once per second until the label is clickable
 * again, and onDestroy clears its pending messages.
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
import android.widget.CompoundButton
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher3
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.lib_resource.R as LibResR
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityForgetPwdBinding
import com.obnelix.module_mine.mine.MineViewModel
import textfield.TextFieldSyncHelper

class ForgetPwdActivity : BaseActivity<MineViewModel,ActivityForgetPwdBinding>() , CompoundButton.OnCheckedChangeListener{
    //验证码倒计时秒数
    private var countdown = 60
    override fun getLayoutResId2() = R.layout.activity_forget_pwd
    override fun initView()
    {
        mBinding.toolbar.tvTitle.text = getString(LibResR.string.string_forget_pwd)
        mBinding.toolbar.imgBack.onClick {
            finish()
        }
    }
    override fun initListener()
    {
        mBinding.cbPwd.setOnCheckedChangeListener(this)
        mBinding.cbConfirmPwd.setOnCheckedChangeListener(PasswordToggleListener(this))
        mBinding.btn.onClick {
            val phone = mBinding.etPhone.text.toString()
            val smsCode = mBinding.etSmsCode.text.toString()
            val pwd = mBinding.etPwd.text.toString()
            val cfmPwd = mBinding.etConfirmPwd.text.toString()
            // Mismatching entries stop here with a toast, so changePwd is never reached. The view
            // model takes the code after the password.
            if (pwd != cfmPwd){
                showToast("两次密码输入不一致")
                return@onClick
            }
            viewModel.changePwd(phone,pwd,smsCode)
        }
        viewModel.dataFlag.observe(this, ObserverDispatcher3(this,26))
        //监听文本改变事件
        mBinding.etPhone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {}

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {}

            override fun afterTextChanged(p0: Editable?) {
                // The clear icon shows only while the phone field holds text, so it hides again
                // after imgDelete empties the field.
                mBinding.imgDelete.visibility = if (TextUtils.isEmpty(p0.toString())) View.GONE else View.VISIBLE
            }

        })
        mBinding.imgDelete.onClick {
            mBinding.etPhone.setText("")
        }
        mBinding.tvSmsTime.onClick {
            viewModel.sendSms(mBinding.etPhone.text.toString())
            // Blocks repeat requests while a code is pending. Only timerHandler makes the label
            // clickable again, when the countdown reaches zero.
            it.isClickable = false
        }
        viewModel.versionCheckFlag.observe(this, com.obnelix.module_mine.mine.ObserverDispatcher(this,7))
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher(this,29))

    }
    override fun initData() {

    }

    override fun onCheckedChanged(
        compoundButton: CompoundButton?,
        isChecked: Boolean
    ) {
        // Unchecked masks the new password with dots, and checked shows it as plain text.
        if (!isChecked) {
            // 切换为不显示密码模式
            mBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            TextFieldSyncHelper.syncText(mBinding.etPwd,mBinding.etPwd)
        } else {
            // 切换为显示密码模式
            mBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            TextFieldSyncHelper.syncText(mBinding.etPwd,mBinding.etPwd)
        }
    }

    val timerHandler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            // Each message takes one second off. Starting from 60, the first tick shows 59s后重发,
            // and the 60th tick reaches 0, which restores the label and colour and resets the
            // counter. Every other tick re-posts message 1 a second later.
            countdown--
            if (countdown == 0) {
                mBinding.tvSmsTime.isClickable = true
                mBinding.tvSmsTime.text = "获取验证码"
                mBinding.tvSmsTime.setTextColor(resources.getColor(LibResR.color.colorAccent))
                //重置为60s
                countdown = 60
            } else {
                mBinding.tvSmsTime.text = countdown.toString() + "s后重发"
                mBinding.tvSmsTime.setTextColor(resources.getColor(LibResR.color.color_129677))
                // 1s后再次发送消息
                sendEmptyMessageDelayed(1, 1000)
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued tick with what 1, so the main-looper handler does not touch the binding
        // of a destroyed activity.
        timerHandler.removeMessages(1)
    }
}
