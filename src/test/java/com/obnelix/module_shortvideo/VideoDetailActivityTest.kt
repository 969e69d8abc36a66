package com.obnelix.module_shortvideo

import com.blankj.utilcode.util.SPUtils
import com.norbenix.linfder.HostRunner
import com.obnelix.module_shortvideo.detail.VideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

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

        detail.binding.llMsg.performClick()
        host.runFor(2.0)
        assertTrue(host.visibleText(), "拍得真好" in host.visibleText())

        val before = detail.binding.tvHeartNum.text.toString()
        detail.binding.llLike.performClick()
        host.runFor(2.0)
        val after = detail.binding.tvHeartNum.text.toString()
        assertNotEquals(before, after)
        val token = SPUtils.getInstance().getString("token")
        val onServer = backend("media/video/detail", """{"mediaId":"v1"}""", token)
        assertEquals(after, onServer["favorCount"].asInt.toString())
        assertEquals(onServer["hasFavor"].asBoolean, after.toInt() > before.toInt())
    }
}
