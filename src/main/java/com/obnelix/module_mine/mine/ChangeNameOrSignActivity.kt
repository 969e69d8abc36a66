/*
 * Edits either the nickname or the signature, chosen by the "type" extra, and submits all three
 * profile fields to the view model. initView sizes the input and preloads the current value from
 * getUserInfo. A TextWatcher keeps the character counter and the save button's look in step with
 * the text. The save click takes the edited field from the input and the other field from stored
 * user info. The outcome comes back through updateUserInfoResult.
 */
package com.obnelix.module_mine.mine

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.obnelix.lib_common.base.BaseActivity
import app.ai.teldevo.LiveDataObserver
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.onClick
import com.obnelix.lib_resource.R as ResR
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityChangeNameOrSignBinding

class ChangeNameOrSignActivity : BaseActivity<MineViewModel, ActivityChangeNameOrSignBinding>() {
    // 1 修改昵称，否则修改个性签名
    private var editType = 1
    private var maxLength = 10

    companion object {
        const val ZERO_CODE = 0
    }

    override fun initView() {
        mBinding.imgBack.onClick {
            finish()
        }
        // A missing extra defaults to 1, the nickname; any other value selects the signature.
        editType = intent.getIntExtra("type", 1)
        mBinding.tvTitle.text = if (editType == 1) "昵称" else "签名"
        maxLength = if (editType == 1) 10 else 30
        // Set before setText below, and TextView runs its filters on setText, so a stored nickname
        // longer than 10 characters is shown cut to 10.
        mBinding.et.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        mBinding.et.maxLines = if (editType == 1) 1 else 5
        mBinding.et.setText(if (editType == 1) getUserInfo()?.nickName else getUserInfo()?.signature.orEmpty())
        // Counter format is current/limit, for example "4/10" for a four-character nickname or
        // "12/30" for a twelve-character signature.
        mBinding.tvNum.text = "${mBinding.et.text.toString().length}/$maxLength"
        // Empty text gets txt_color on rec_20_white_5 and any text gets white on rec_20_d92514;
        // the watcher below repeats this same rule on every edit.
        mBinding.tvRight.setTextColor(
            if (TextUtils.isEmpty(mBinding.et.text.toString()))
                ContextCompat.getColor(this, ResR.color.txt_color)
            else ContextCompat.getColor(this, ResR.color.white)
        )
        mBinding.tvRight.setBackgroundResource(
            if (TextUtils.isEmpty(mBinding.et.text.toString()))
                ResR.drawable.rec_20_white_5
            else ResR.drawable.rec_20_d92514
        )
    }

    override fun initData() {
        // Only afterTextChanged does work: it recomputes the button style and counter from the
        // whole new text after each edit.
        mBinding.et.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(p0: Editable?) {
                mBinding.tvRight.setTextColor(
                    if (TextUtils.isEmpty(p0.toString()))
                        ContextCompat.getColor(this@ChangeNameOrSignActivity, ResR.color.txt_color)
                    else ContextCompat.getColor(this@ChangeNameOrSignActivity, ResR.color.white)
                )
                mBinding.tvRight.setBackgroundResource(
                    if (TextUtils.isEmpty(p0.toString()))
                        ResR.drawable.rec_20_white_5
                    else ResR.drawable.rec_20_d92514
                )
                mBinding.tvNum.text = "${p0.toString().length}/$maxLength"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun startObserve() {
        mBinding.tvRight.onClick {
            val text = mBinding.et.text.toString()
            // Empty input is ignored, so neither field can be submitted blank through this button.
            if (TextUtils.isEmpty(text)) {
                return@onClick
            }

            // Only the edited field comes from the input; the other field and headUrl are resent
            // from getUserInfo. With type 2 and the text "hi", signature becomes "hi" and nickName
            // stays the stored one.
            val signature = if (editType == 1) getUserInfo()?.signature else text
            val nickName = if (editType == 1) text else getUserInfo()?.nickName
            viewModel.postUpdateUserInfo(getUserInfo()?.headUrl, signature, nickName)
        }

        viewModel.uiState.observe(this) {
            mBinding.progressBar.isVisible = it.loading
        }
        viewModel.apiErrorEvent.observe(this, UserInfoObserver(this, 0))
        viewModel.updateUserInfoResult.observe(this) {
            // true goes to the ZERO_CODE branch and forwards the value; false shows the network
            // error tip.
            when (if (it) ZERO_CODE else -1) {
                ZERO_CODE -> {
                    LiveDataObserver(this, 22).onChanged(it)
                }
                else -> {
                    showTips(ResR.string.error_network)
                }
            }
        }
    }

    override fun getLayoutResId2() = R.layout.activity_change_name_or_sign
}
