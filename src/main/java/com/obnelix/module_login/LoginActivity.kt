/*
 * Validates a phone number and password on the button tap and calls mineRepository.bindUser,
 * reporting loading, success and toasts through LoginViewModel's updateState. A successful uiState
 * changes the toolbar title, and apiErrorEvent messages show as short toasts. The screen also
 * toggles password masking and clears the phone field with a button that is visible only while the
 * field has text.
 */
package com.obnelix.module_login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.repository.mineRepository
import com.obnelix.module_login.databinding.ActivityLoginBinding
import textfield.TextFieldSyncHelper

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>(), CompoundButton.OnCheckedChangeListener {

    override fun initData() {
    }

    override fun initView() {
        mBinding.toolbar.imgBack.onClick {
            finish()
        }
        mBinding.toolbar.tvTitle.text = getString(com.obnelix.lib_resource.R.string.string_find_phone)
    }

    override fun startObserve() {
        mBinding.btn.onClick {
            val phone = mBinding.etPhone.text.toString()
            val pwd = mBinding.etPassword.text.toString()
            val model = viewModel
            // The checks run in order and stop at the first failure: empty phone, phone under 11
            // characters, empty password, then password length. For example, "1380013" (7
            // characters) stops at the second check. Only length is tested, not whether the
            // characters are digits.
            if (TextUtils.isEmpty(phone)) {
                model.updateState(toast = "请输入手机号")
            } else if (phone.length < 11) {
                model.updateState(toast = "请输入正确的手机号")
            } else if (TextUtils.isEmpty(pwd)) {
                model.updateState(toast = "请输入密码")
            } else if (pwd.length >= 8 && pwd.length <= 16) {
                model.updateState(showLoading = true)
                // bind the phone number with the entered password, then report success
                model.launch {
                    mineRepository.bindUser(phone, pwd, 1)
                    // This runs only after bindUser returns inside the launched block. It clears
                    // loading and sets isSuccess, which the uiState observer turns into the new
                    // title.
                    model.updateState(showLoading = false, isSuccess = true, toast = "绑定成功")
                }
            } else {
                model.updateState(toast = "密码8位至16位")
            }
        }
        mBinding.tvForget.onClick {
            navigate("/mine/FindPhoneActivity") {
                putInt("type",2)
            }
        }

        mBinding.cbShowPassword.setOnCheckedChangeListener(this)

        mBinding.imgDelete.onClick {
            mBinding.etPhone.setText("")
        }

        mBinding.etPhone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button hides when the text becomes empty, including right after the
                // button itself empties the field.
                mBinding.imgDelete.visibility = if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
            }

        })

        mBinding.imgDelete.onClick {
            mBinding.etPhone.setText("")
        }

        viewModel.uiState.observe(this){
            if (it.isSuccess){
                mBinding.toolbar.tvTitle.text = "绑定成功"
            }
        }

        viewModel.apiErrorEvent.observe(this){
            ToastUtils.showShort(it.msg)
        }
    }

    override fun getLayoutResId2(): Int = R.layout.activity_login

    /**
     * When checked, HideReturnsTransformationMethod shows the password as plain text. When
     * unchecked, PasswordTransformationMethod masks it again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!isChecked) {
            mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        TextFieldSyncHelper.syncText(mBinding.etPassword, mBinding.etPassword)
    }
}
