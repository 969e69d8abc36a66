/*
 * Settings screen that shows the app version, the image cache size, the masked bound phone number
 * and the invite binding state. Row taps open a confirm dialog to clear the cache, open an invite
 * dialog, go to the bind-phone screen or ask the view model for a version check. Results from
 * MineViewModel's LiveData go to observer classes that each get this activity and a number.
 * onResume refreshes the phone and invite labels, so changes made on other screens appear on
 * return.
 */
package com.obnelix.module_mine.setting

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.dialog.ConfirmDialog
import com.obnelix.lib_common.dialog.InviteDialog
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivitySettingBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_mine.mine.StateObserver
import com.obnelix.module_mine.question.SwitchingObserver2
import app.teldevo.fragment.MultiCaseObserver
import app.util4.CacheSettings
import com.lxj.xpopup.core.PopupInfo
import java.io.File
import java.util.Objects

class SettingActivity : BaseActivity<MineViewModel, ActivitySettingBinding>(),
    View.OnClickListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initView() {
        binding.toolbarBinding.tvTitle.text = getString(com.obnelix.lib_resource.R.string.text_setting)
        //添加一个返回监听
        binding.toolbarBinding.imgBack.onClick { finish() }
        // Only these two rows go through onClick(View) below; the other rows use the onClick
        // lambda extension.
        binding.itemVersionLayout.setOnClickListener(this)
        binding.bindPhoneLayout.setOnClickListener(this)
        binding.versionText.text = AppUtils.getAppVersionName()
    }

    override fun initData() {
        if (CacheSettings.sInstance == null) {
            CacheSettings.sInstance = CacheSettings
        }
        val cacheSettings = Objects.requireNonNull(
            CacheSettings.sInstance
        )
        // Measures the folder under the internal cacheDir and formats the byte count; any
        // exception leaves the label empty, so screen setup does not fail.
        val diskCacheSize = try {
            CacheSettings.formatBytes(CacheSettings.calculateFileSize(File("$cacheDir/image_manager_disk_cache")).toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        binding.cacheText.text = diskCacheSize
        binding.clearCacheLayout.onClick {
            // The button, title and prompt texts are set on the dialog's views after show();
            // confirming runs ClearCacheConfirmListener.
            ConfirmDialog(this, ClearCacheConfirmListener(this)).apply {
                show()
                dialog_tv_confirm.text = "清除"
                tv_dialog_title.gravity = Gravity.CENTER
                tv_dialog_title.text = "提示"
                tv_dialog_content.text = "是否清除缓存？"
            }
        }
    }

    override fun startObserve() {
        binding.bindInviteLayout.onClick {
            // Tapping does nothing once the label reads 已绑定, which onResume sets when the user has
            // a refer code.
            if (binding.bindInviteText.text.toString() == "已绑定") {
                return@onClick
            }
            InviteDialog(this).apply {
                popupInfo = PopupInfo()
                show()
                // The listener is attached after show(); it calls viewModel.invite, and the
                // outcome comes back through inviteResult.
                onInviteClickListener = InviteCodeListener(this@SettingActivity)
            }
        }
        // What each number selects is decided inside the observer class that receives it.
        viewModel.inviteResult.observe(this, SwitchingObserver2(this, 1))
        binding.switchPhoneLayout.onClick {
            navigate("/mine/BindPhoneActivity") {
                // Passes type 2. The bind-phone row opens the same screen without extras, and only
                // when no number is bound.
                putInt("type", 2)
            }
        }
        viewModel.uiState.observe(this, ObserverDispatcher2(this, 2))
        viewModel.apiErrorEvent.observe(this, StateObserver(this, 8))
        viewModel.versionInfo.observe(this, MultiCaseObserver(this, 28))
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_setting
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.bindPhoneLayout -> {
                // Navigates only when no phone number is bound; otherwise the tap does nothing.
                if (TextUtils.isEmpty(getUserInfo()?.phoneNumber)) {
                    navigate("/mine/BindPhoneActivity")
                }
            }

            binding.itemVersionLayout -> {
                viewModel.postVersionCheck()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(getUserInfo()?.phoneNumber)) {
            // Keeps the first three characters and everything from index 7, with four asterisks
            // between them. For example, 12345678901 shows as 123****8901. A number shorter than 7
            // characters makes substring throw.
            binding.phoneText.text = getUserInfo()?.phoneNumber!!.substring(
                0,
                3
            ) + "****" + getUserInfo()?.phoneNumber!!.substring(7)
        } else {
            binding.phoneText.text = "点击绑定"
        }
        // Shows 未绑定 when referCode is null or empty, else 已绑定; the invite row's click handler
        // checks this text.
        binding.bindInviteText.text =
            if (TextUtils.isEmpty(getUserInfo()?.referCode)) "未绑定" else "已绑定"
    }
}
