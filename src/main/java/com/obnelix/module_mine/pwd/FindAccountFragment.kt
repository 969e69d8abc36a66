/*
 * Recovers an account from an account name and password: the submit button passes both to
 * changeUser with mode 2. The fragment is its own checkbox listener and toggles password
 * visibility. A text watcher shows the clear icon only while the account field has text, and the
 * forget link navigates to the forget-password route. Loading and error UI follow uiState, and API
 * errors are shown as toasts.
 */
package com.obnelix.module_mine.pwd

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.FragmentFindAccountBinding
import com.obnelix.module_mine.mine.MineViewModel
import ext.syncTo

class FindAccountFragment : BaseFragment<MineViewModel, FragmentFindAccountBinding>(),
    CompoundButton.OnCheckedChangeListener {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_find_account
    }

    override fun initView() {
    }

    override fun initData() {
        binding.tvForget.onClick {
            navigate("/mine/ForgetPwdActivity")
        }
        binding.btn.onClick {
            val account = binding.etAccent.text.toString()
            val pwd = binding.etPwd.text.toString()
            // The phone tab calls the same method with the phone number, the SMS code and mode 1.
            viewModel.changeUser(account, pwd, 2)
        }
        binding.checkbox.setOnCheckedChangeListener(this)
        binding.etAccent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.imgAccentDelete.visibility = if (TextUtils.isEmpty(s.toString())) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
        binding.imgAccentDelete.onClick {
            binding.etAccent.setText("")
        }
        // Loading is checked before error, and error before content, so only the first flag that
        // is set takes effect.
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
        viewModel.apiErrorEvent.observe(this, Observer {
            showToast(it)
        })
    }

    override fun initListener() {
    }

    /**
     * When checked, the password is shown in plain text; when unchecked, it is masked again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!isChecked) {
            binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.etPwd.syncTo(binding.etPwd)
        } else {
            binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.etPwd.syncTo(binding.etPwd)
        }
    }
}
