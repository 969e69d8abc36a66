/*
 * Checks the video detail screen against the backend: the title and comments of v1, a like whose
 * count must match the server, a failed purchase of the coin video v3 without coins, and what a
 * fresh login sees on a free video and on a VIP video. Server state is read back with the saved
 * token. requestedPaths() drains the recorded paths, so each later call sees only new requests.
 */
package com.obnelix.module_shortvideo

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.canWatchVideo
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.module_shortvideo.detail.VideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoDetailActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun showsTitleAndCommentsAndLikeReachesTheBackend() {
        val host = enterApp()
        // as the topic lists open a long video
        host.start("/video/VideoDetailActivity", mapOf("id" to "v1", "categoryId" to "c11"))
        host.runFor(3.0)
        val detail = host.top() as VideoDetailActivity
        assertEquals("海边的清晨", detail.binding.tvTitle.text.toString())

        // Opens the comments so their text can be read from the screen.
        detail.binding.llMsg.performClick()
        host.runFor(2.0)
        assertTrue(host.visibleText(), "拍得真好" in host.visibleText())

        // The count is captured before the tap so that its direction of change can be checked.
        val before = detail.binding.tvHeartNum.text.toString()
        detail.binding.llLike.performClick()
        host.runFor(2.0)
        val after = detail.binding.tvHeartNum.text.toString()
        assertNotEquals(before, after)
        val token = SPUtils.getInstance().getString("token")
        val onServer = backend("media/video/detail", """{"mediaId":"v1"}""", token)
        // The count on screen must equal the server's favorCount after the toggle.
        assertEquals(after, onServer["favorCount"].asInt.toString())
        // A like raises the count and an unlike lowers it, so hasFavor must be true exactly when
        // it went up: 5 to 6 gives true, 6 to 5 gives false.
        assertEquals(onServer["hasFavor"].asBoolean, after.toInt() > before.toInt())
    }

    @Test
    fun userWithoutCoinsIsRefusedACoinVideo() {
        val host = enterApp()
        host.start("/video/VideoDetailActivity", mapOf("id" to "v3", "categoryId" to "c21"))
        host.runFor(3.0)
        val detail = host.top() as VideoDetailActivity
        assertEquals(View.VISIBLE, detail.binding.rlNoPay.visibility)
        // The pay button opens a dialog whose confirm button is found by text below.
        detail.binding.tvPay.performClick()
        host.runFor(1.0)
        // Called only to drain the paths recorded so far.
        requestedPaths()
        // viewWithText takes the last shown match, and dialog windows come last, so the dialog's
        // button wins over the same text elsewhere.
        host.viewWithText("购买视频").performClick()
        host.runFor(2.0)
        // The buy request must have been sent even though the user has no coins.
        assertTrue(requestedPaths().any { it.endsWith("media/video/buy") })
        val token = SPUtils.getInstance().getString("token")
        // The server still marks v3 as a preview, so the purchase did not go through, and the pay
        // overlay stays visible.
        assertTrue(backend("media/video/detail", """{"mediaId":"v3"}""", token)["preview"].asBoolean)
        assertEquals(View.VISIBLE, detail.binding.rlNoPay.visibility)
    }

    @Test
    fun newUserWatchesAFreeVideoWholeAndIsAskedForVipOnAVipOne() {
        val host = HostRunner()
        // Logs in through the repository directly, not through the splash screen that enterApp
        // uses.
        runBlocking { getMineRepository().loginV2("") }
        host.start("/video/VideoDetailActivity", mapOf("id" to "v1", "categoryId" to "c11"))
        host.runFor(3.0)
        val free = host.top() as VideoDetailActivity
        assertTrue(canWatchVideo(free.videoItem))
        // A watchable free video shows no VIP prompt.
        assertEquals(View.GONE, free.binding.llBecomeVip.visibility)
        host.start("/video/VideoDetailActivity", mapOf("id" to "v2", "categoryId" to "c12"))
        host.runFor(3.0)
        val vip = host.top() as VideoDetailActivity
        assertEquals(View.VISIBLE, vip.binding.llBecomeVip.visibility)
        // The hint is passed as the message, so a failure shows what it read.
        assertTrue(vip.binding.tvPlayHint.text.toString(), "充VIP看完整视频" in vip.binding.tvPlayHint.text)
    }
}
