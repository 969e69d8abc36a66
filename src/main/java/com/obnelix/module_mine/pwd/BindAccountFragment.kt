/*
 * Shows either a form for binding an account name with a password or, when the stored user already
 * has an account name, that name on its own. The submit button checks that both password fields
 * match before calling viewModel.bindUser. The fragment itself is the checkbox listener that
 * switches the first password field between masked and plain text. View-model state and API errors
 * are handed to observer objects built with this fragment.
 */
package com.obnelix.module_mine.pwd

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import app.teldevo.fragment.MultiCaseObserver
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.onClick
import com.obnelix.module_main.send.SendVideoCheckListener
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.FragmentBindAccountBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.StateObserver
import textfield.TextFieldSyncHelper

class BindAccountFragment : BaseFragment<MineViewModel, FragmentBindAccountBinding>(),
    CompoundButton.OnCheckedChangeListener {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_bind_account
    }

    override fun initView() {
        val info = getUserInfo()
        // TextUtils.isEmpty treats null as empty, so both a missing user info and a null userAcct
        // lead to the bind form.
        if (TextUtils.isEmpty(info?.userAcct)) {
            binding.llBind.visibility = View.VISIBLE
            binding.rlAccount.visibility = View.GONE
        } else {
            binding.tvAccount.setText(getUserInfo()?.userAcct)
            binding.llBind.visibility = View.GONE
            binding.rlAccount.visibility = View.VISIBLE
        }
    }

    override fun initListener() {

    }

    override fun startObserve(){
        binding.btn.onClick {
            val userAccent = binding.etAccent.text.toString()
            val pwd = binding.etPwd.text.toString()
            val pwd2 = binding.etPwd2.text.toString()
            // Matching text in both password fields is the only check made here; on a mismatch a
            // toast is shown and bindUser is not called.
            if (pwd != pwd2){
                showToast("两次密码输入不一致")
                return@onClick
            }
            viewModel.bindUser(userAccent,pwd,2)
        }

        binding.checkbox.setOnCheckedChangeListener(this)
        binding.etAccent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while the account field has text. Tapping it below
                // empties the field, which runs this watcher again and hides the icon.
                binding.imgAccentDelete.visibility = if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
            }

        })
        binding.imgAccentDelete.onClick {
            binding.etAccent.setText("")
        }
        binding.checkbox2.setOnCheckedChangeListener(SendVideoCheckListener(this,1))
        viewModel.uiState.observe(this, StateObserver(this, 3))
        viewModel.apiErrorEvent.observe(this, MultiCaseObserver(this, 24))
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecked masks the password with dots and checked shows it as plain text; both branches
        // then pass etPwd to TextFieldSyncHelper.sync.
        if (!isChecked) {
            binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            TextFieldSyncHelper.sync(binding.etPwd, binding.etPwd)
        } else {
            binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            TextFieldSyncHelper.sync(binding.etPwd, binding.etPwd)
        }
    }

    companion object{
        const val DEFAULT_TYPE = 0
    }
}
