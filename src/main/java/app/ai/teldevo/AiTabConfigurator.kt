/*
 * Serves two hosts with one class: it names the tabs of an AiListActivity and handles the
 * picture-menu choice of an AiUpActivity. Each callback casts host to the activity it expects, so
 * a callback reaching the other host throws ClassCastException.
 */
package app.ai.teldevo

import com.obnelix.lib_common.requestPermissions
import android.Manifest
import android.content.Intent
import com.obnelix.lib_common.disableTabTooltip
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.requestPermissions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * Tab setup for [AiListActivity] and the picture menu of [AiUpActivity]; the host decides which one applies.
 */
class AiTabConfigurator(private val host: BaseActivity<*, *>) : OnSelectListener,
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = (host as AiListActivity).tabTitles[position]
        disableTabTooltip(tab)
    }

    /**
     * Both arguments are ignored because the AiUpActivity menu has a single entry.
     */
    override fun onSelect(i: Int, s: String?) {
        val activity = host as AiUpActivity
        // Once both permissions are granted, the picked image returns to
        // AiUpActivity.onActivityResult under request code 1001.
        requestPermissions(activity, arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ), onGranted = {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            activity.startActivityForResult(intent, 1001)
        }, onDenied = {
            activity.showToast("")
        })
    }

}
