/*
 * Checks that picking the second launcher icon and confirming its popup enables only that icon's
 * activity alias. The other two aliases must end up disabled, and the adapter must mark position 1
 * as selected.
 */
package com.norbenix.linfder

import android.content.ComponentName
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeLogoActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun confirmingAnIconEnablesItsLauncherAliasOnly() {
        val host = HostRunner()
        host.start("/main/ChangeLogoActivity", emptyMap())
        val activity = host.top() as ChangeLogoActivity
        // Position 1 is passed straight to onItemClick; the test expects it to map to the alias
        // ending in LogoCalculator.
        activity.onItemClick(activity.adapter, activity.mBinding.recyclerView, 1)
        host.runFor(0.5)
        // the confirmation popup is the last window shown
        host.windows().last().findViewById<android.view.View>(com.obnelix.lib_common.R.id.tv_confirm).performClick()
        host.runFor(0.5)
        val pm = activity.packageManager
        // Each alias is named by the app's package name plus its suffix and read back from the
        // package manager.
        fun state(alias: String) = pm.getComponentEnabledSetting(ComponentName(activity, activity.packageName + alias))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(".LogoCalculator"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(".LogoDefault"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(".LogoCalendar"))
        assertEquals(1, activity.adapter.selectedPosition)
    }
}
