/*
 * Logs the device in, opens LoginActivity, enters a phone number and password and taps the button.
 * It then checks that a bind request reached the backend, that the backend's user now has that
 * phone as its account, and that the screen's title changed to its success text.
 */
package com.obnelix.module_login

import com.norbenix.linfder.HostRunner
import com.obnelix.module_mine.backendUser
import com.obnelix.module_mine.loginAsDevice
import com.obnelix.module_mine.open
import com.obnelix.module_mine.takeRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun bindsThePhoneAndPasswordToTheAccount() {
        loginAsDevice()
        val host = open("com.obnelix.module_login.LoginActivity", 0.5)
        val login = host.top() as LoginActivity
        // The call drains the requests made so far, so the check below sees only those sent after
        // the tap.
        takeRequests()
        login.mBinding.etPhone.setText("13800138000")
        login.mBinding.etPassword.setText("secret123")
        login.mBinding.btn.performClick()
        host.runFor(2.0)
        // The path is matched by its ending, so any base path in front of user/login/bind/v1 still
        // counts.
        assertTrue(takeRequests().any { it.path!!.endsWith("user/login/bind/v1") })
        assertEquals("13800138000", backendUser().userAcct)
        assertEquals("绑定成功", login.mBinding.toolbar.tvTitle.text.toString())
    }
}
