/*
 * Drives the settings screen in two ways. One test writes a file into the app's image cache
 * directory before opening settings, then checks the size shown before and after clearing through
 * the confirmation dialog. The other test taps the bind-phone and switch-account rows in turn and
 * checks the BindPhoneActivity that each row opens.
 */
package com.obnelix.module_mine

import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.dialog.ConfirmDialog
import com.obnelix.module_mine.pwd.BindPhoneActivity
import com.obnelix.module_mine.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun clearCacheEmptiesTheImageCacheAndShowsTheNewSize() {
        // The directory is made and filled before the screen opens, so the size the screen
        // computes on load includes the file.
        val cache = File(RuntimeEnvironment.getApplication().cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        File(cache, "picture.0").writeBytes(ByteArray(2048))
        val host = open("/mine/SettingActivity", 0.5)
        val setting = host.top() as SettingActivity
        // 2048 bytes divided by 1024 gives the 2.00KB shown.
        assertEquals("2.00KB", setting.binding.cacheText.text.toString())
        setting.binding.clearCacheLayout.performClick()
        setting.popup<ConfirmDialog>().dialog_tv_confirm.performClick()
        host.runFor(1.5)
        // listFiles returns null for a missing directory, so isNullOrEmpty passes whether clearing
        // removes only the files or the whole directory.
        assertTrue(cache.listFiles().isNullOrEmpty())
        assertEquals("0.0B", setting.binding.cacheText.text.toString())
    }

    @Test
    fun bindPhoneAndSwitchAccountShowThePhoneFields() {
        loginAsDevice()
        val host = open("/mine/SettingActivity", 0.5)
        val setting = host.top() as SettingActivity
        // the bind row (the device user has no phone) and the switch-account row
        for ((row, button) in listOf(setting.binding.bindPhoneLayout to "确认", setting.binding.switchPhoneLayout to "登陆")) {
            row.performClick()
            host.runFor(0.5)
            val bind = host.top() as BindPhoneActivity
            assertTrue(bind.binding.etPhone.isShown && bind.binding.etSmsCode.isShown && bind.binding.tvSmsTime.isShown)
            assertTrue(bind.binding.tvTitle.isShown && bind.binding.btn.isShown)
            assertEquals(button, bind.binding.btn.text.toString())
            // Finishing the screen and running 0.2 seconds puts settings back on top, so the next
            // row can be tapped.
            bind.finish()
            host.runFor(0.2)
        }
    }
}
