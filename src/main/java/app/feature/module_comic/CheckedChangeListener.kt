/*
 * Routes a checked-state change to one of four screens by casting target to the type that kind
 * selects, so kind and target must be paired correctly; a mismatch throws ClassCastException on
 * the first change.
 */
package app.feature.module_comic

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import app.a.module_comic.fragment.ComicFragment
import com.obnelix.module_main.send.SendVideoActivity
import com.obnelix.module_mine.pwd.BindPhoneFragment

/**
 * CompoundButton.OnCheckedChangeListener 实现
 * kind=0: ComicDetailActivity 滚动/分页切换
 * kind=1: ComicFragment 正序/反向切换
 * kind=2: SendVideoActivity 同时只能选一个发布类型
 * 其他: BindPhoneFragment 密码可见性切换
 */
class CheckedChangeListener(
    val target: Any,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as ComicDetailActivity
                // Flips the mode instead of copying isChecked, so the reader mode switches on
                // every change event, and refreshReader runs afterwards so it sees the new value.
                activity.isPagerMode = !activity.isPagerMode
                activity.refreshReader()
            }
            1 -> ComicFragment.onSwitchChanged(target as ComicFragment, button, isChecked)
            2 -> {
                val activity = target as SendVideoActivity
                // Only the box becoming checked clears the other two type boxes and shows page 0
                // with smooth scrolling; unchecking it leaves everything as is.
                if (button.isChecked) {
                    activity.mBinding.cbPic.isChecked = false
                    activity.mBinding.cbReal.isChecked = false
                    activity.mBinding.vp.setCurrentItem(0, true)
                }
            }
            else -> {
                val fragment = target as BindPhoneFragment
                if (!isChecked) {
                    fragment.binding.etPwdConfirm.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    // Putting the selection at the text length keeps the cursor at the end after
                    // the transformation method is swapped.
                    fragment.binding.etPwdConfirm.setSelection(fragment.binding.etPwdConfirm.text.toString().length)
                } else {
                    fragment.binding.etPwdConfirm.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    fragment.binding.etPwdConfirm.setSelection(fragment.binding.etPwdConfirm.text.toString().length)
                }
            }
        }
    }
}
