/*
 * Handles check-box changes for three screens chosen by type. Type 0 unchecks the other two boxes
 * in SendVideoActivity and smoothly moves its pager to page DEFAULT_TAB_INDEX+1. Type 1 switches
 * whether etPwd2 in BindAccountFragment shows the password, and any other type does the same for
 * etPwd in BindPhoneFragment. The any argument must be of the class that matches the type,
 * otherwise the cast throws.
 */
package com.obnelix.module_main.send

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import com.obnelix.module_mine.pwd.BindAccountFragment
import com.obnelix.module_mine.pwd.BindPhoneFragment

class SendVideoCheckListener(
    private val any: Any,
    private val type:Int,
):CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (type == 0){
            val activity:SendVideoActivity = this.any as SendVideoActivity
            // Only the change to checked does anything. cbReal's own listener ignores the uncheck
            // that this causes.
            if (buttonView!!.isChecked()) {
                activity.mBinding.cbVideo.setChecked(false)
                activity.mBinding.cbReal.setChecked(false)
                activity.mBinding.vp.setCurrentItem(SendVideoActivity.DEFAULT_TAB_INDEX+1, true)
            }
        }else if (type == 1){
            val fragment: BindAccountFragment = this.any as BindAccountFragment
            // Unchecked masks the password and checked shows it. In both cases setSelection puts
            // the cursor back at the end of the text.
            if (!isChecked) {
                fragment.binding.etPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance())
                fragment.binding.etPwd2.setSelection(fragment.binding.etPwd2.getText().toString().length)
            } else {
                fragment.binding.etPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                fragment.binding.etPwd2.setSelection(fragment.binding.etPwd2.getText().toString().length)
            }
        }else {
            val fragment: BindPhoneFragment = this.any as BindPhoneFragment
            if (!isChecked) {
                fragment.binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance())
                fragment.binding.etPwd.setSelection(fragment.binding.etPwd.getText().toString().length)
            } else {
                fragment.binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                fragment.binding.etPwd.setSelection(fragment.binding.etPwd.getText().toString().length)
            }
        }
    }
}
