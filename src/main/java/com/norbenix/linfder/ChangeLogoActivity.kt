/*
 * Lets the user pick one launcher alias as the app icon. The rows come from
 * LauncherAliases.aliasEntityArrayList, and the highlighted row is restored from the
 * "changeLogoIndex" preference. Tapping a row opens a confirmation dialog. Confirming saves the
 * index, moves the highlight, shows a toast, and enables the chosen alias component while
 * disabling every other one.
 */
package com.norbenix.linfder

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.NormalDialog
import com.obnelix.lib_common.onClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norbenix.linfder.adapter.ChangeLogoAdapter
import com.norbenix.linfder.databinding.ActivityChangeLogoBinding
import com.lxj.xpopup.core.PopupInfo
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

class ChangeLogoActivity : BaseActivity<MainViewModel, ActivityChangeLogoBinding>(),
    OnItemClickListener {
    lateinit var adapter: ChangeLogoAdapter
    /**
     * Position in LauncherAliases.aliasEntityArrayList, defaulting to 0 when nothing is stored.
     */
    private var selectedIndex = 0

    override fun getLayoutResId2():Int {
        return R.layout.activity_change_logo
    }

    override fun initView() {
        statusBar {
            light = false
        }
        mBinding.clTop.addStatusBarTopPadding()
        mBinding.imgBack.onClick {
            finish()
        }
        // The stored number is used directly as a list position, so it only matches while the
        // alias list keeps its order.
        selectedIndex = SPUtils.getInstance().getInt("changeLogoIndex", 0)
        adapter = ChangeLogoAdapter()
        mBinding.recyclerView.adapter = adapter
        adapter.setList(LauncherAliases.aliasEntityArrayList)
        adapter.selectedPosition = selectedIndex
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        // Relies on initView having run first, because adapter is lateinit.
        adapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //弹窗确认
        val dialog = NormalDialog(this)
        dialog.popupInfo = PopupInfo()
        dialog.show()
        dialog.tv_title.text = "提示"
        dialog.tv_content.text = "点击“确定”退出APP\n设置的图标将会生效"
        dialog.tv_confirm.text = "确定"
        dialog.tv_confirm.onClick {
            // Nothing is saved or switched unless confirm is tapped.
            SPUtils.getInstance().put("changeLogoIndex", position)
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            dialog.dismiss()
            Toast.makeText(
                this,
                "已切换到${LauncherAliases.aliasEntityArrayList[position].title}logo，大概10秒后生效",
                Toast.LENGTH_SHORT
            ).show()
            // The component switch runs last, after the preference, the highlight and the toast.
            updateLastItem(position)
        }
    }

    private fun updateLastItem(newIndex: Int) {
        // 当前选择的item的主activity
        val pm = packageManager
        val activities = LauncherAliases.aliasEntityArrayList
        val newActivity = activities[newIndex]
        // The == check uses data-class equality over aliasName, title and pic, so two identical
        // entries would both be enabled.
        for (activity in activities) {
            if (newActivity == activity) {
                // The component name is packageName joined to aliasName; for example,
                // "com.example" plus ".IconA" gives "com.example.IconA". DONT_KILL_APP asks the
                // system not to stop the process for this change.
                pm.setComponentEnabledSetting(
                    ComponentName(this, packageName + activity.aliasName),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                )
            } else {
                pm.setComponentEnabledSetting(
                    ComponentName(this, packageName + activity.aliasName),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }

    override fun initListener() {

    }
}
