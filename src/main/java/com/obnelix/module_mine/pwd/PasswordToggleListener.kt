/*
 * Toggles masking of the confirm-password field for ForgetPwdActivity through the mBinding of the
 * activity it holds. Checked switches etConfirmPwd to plain text and unchecked switches it back to
 * dots. Each case is followed by the same syncText call that the activity's own listener makes for
 * etPwd.
 */
package com.obnelix.module_mine.pwd

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import textfield.TextFieldSyncHelper

// 确认密码的显示/隐藏切换监听器
class PasswordToggleListener(private val activity: ForgetPwdActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        compoundButton: CompoundButton?,
        isChecked: Boolean
    ) {
        if (!isChecked) {
            // 切换为不显示密码模式
            activity.mBinding.etConfirmPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            TextFieldSyncHelper.syncText(activity.mBinding.etConfirmPwd,activity.mBinding.etConfirmPwd)
        } else {
            // 切换为显示密码模式
            activity.mBinding.etConfirmPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            TextFieldSyncHelper.syncText(activity.mBinding.etConfirmPwd,activity.mBinding.etConfirmPwd)
        }
    }
}
