/*
 * Opens a creator's page by route, with an empty upInfo and an upId, and checks the follow button
 * against the backend. Each tap must flip the focus flag read back from uploader/user/upInfo with
 * the saved token, and the label must match the flag. A creator followed from the page must then
 * appear in the followed list.
 */
package com.obnelix.module_shortvideo

import com.blankj.utilcode.util.SPUtils
import com.drake.brv.utils.models
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.module_shortvideo.up.UpFocusListActivity
import com.obnelix.module_shortvideo.up.UpMainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpMainActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun followsAndUnfollowsTheCreator() {
        val host = enterApp()
        // as the video detail and the followed list open a creator's page
        host.start("/up/UpMainActivity", mapOf("upInfo" to "", "upId" to "up1"))
        host.runFor(2.0)
        val up = host.top() as UpMainActivity
        assertEquals("小鹿", up.binding.nicknameText.text.toString())
        // The token the login saved; passing it makes the backend answer for this user.
        val token = SPUtils.getInstance().getString("token")
        fun focus() = backend("uploader/user/upInfo", """{"userId":"up1"}""", token)["focus"].asBoolean
        // The start state is read rather than assumed, because the backend is shared across the
        // class.
        var was = focus()
        // Two taps flip the flag twice, so up1 ends in the state it started in, e.g. false then
        // true with 已关注, then false with 关注.
        repeat(2) {
            up.binding.tvFocus.performClick()
            host.runFor(1.5)
            val now = focus()
            assertEquals(!was, now)
            assertEquals(if (now) "已关注" else "关注", up.binding.tvFocus.text.toString())
            was = now
        }
    }

    @Test
    fun followedCreatorIsListed() {
        val host = enterApp()
        // A different creator from the other test, so the two follow actions do not affect each
        // other.
        host.start("/up/UpMainActivity", mapOf("upInfo" to "", "upId" to "up2"))
        host.runFor(2.0)
        (host.top() as UpMainActivity).binding.tvFocus.performClick()
        host.runFor(1.5)
        host.start(UpFocusListActivity::class.java.name, emptyMap())
        host.runFor(2.0)
        val focused = host.top() as UpFocusListActivity
        // Exactly up2 must be listed; any other creator this user follows would break the
        // equality.
        assertEquals(listOf("up2"), focused.mBinding.rv.models.orEmpty().map { (it as UpInfoResponse).upInfoId })
    }
}
