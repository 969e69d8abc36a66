package com.obnelix.module_im

import app.socket.WebSocketClient
import com.blankj.utilcode.util.SPUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.module_im.chat.ChatNewActivity
import com.obnelix.module_im.chat.ChatRoomActivity
import com.obnelix.module_im.message.NoticeFragment
import com.obnelix.module_im.message.V2LIkeOrCommentOrNoticeActivity
import com.obnelix.module_mine.latestToast
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Messages: the chat room over the socket, and the notices. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @After
    fun closeSocket() {
        WebSocketClient.instance?.close()
    }

    @Test
    fun roomMessageGoesOverTheSocketToTheRoom() {
        val host = HostRunner()
        // logged in, with the chat addresses fetched (as the mine screen does before the rooms)
        runBlocking {
            getMineRepository().loginV2("")
            getCommentRepository().userChat(false)
        }
        host.start("/chat/ChatActivity", mapOf("id" to "r2", "dialogueId" to "r2", "name" to "影迷群"))
        host.runFor(2.0)
        val chat = host.top() as ChatNewActivity
        assertEquals("影迷群", chat.mBinding.toolbarBinding.tvTitle.text.toString())
        chat.mBinding.editText.setText("h12 今晚看什么")
        chat.mBinding.tvSend.performClick()
        host.runFor(2.0)

        // the list shows only what the room's socket delivers
        assertEquals("h12 今晚看什么", chat.adapter.data.firstOrNull()?.content)
        // the sender's avatar, a path on the image host, comes from the backend stand-in
        assertTrue(HostRunner.takeRequests().any { it.path == "/f/avatar.png" })
        val history = runBlocking { imRepository.roomHistoryList("r2", "r2", 1, 20, 0) }
        assertEquals("h12 今晚看什么", history.data!!.dataInfo!!.first().content)
    }

    @Test
    fun noticeListShowsTheSystemNotices() {
        val host = HostRunner()
        runBlocking { getMineRepository().loginV2("") }
        ARouter.getInstance().build("/mine/MessageLikeActivity").withInt("type", 2).navigation(host.app)
        host.follow()
        host.runFor(2.0)
        val screen = host.top() as V2LIkeOrCommentOrNoticeActivity
        val notices = screen.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().single()
        assertEquals(listOf("欢迎来到 Linfder"), notices.adapter.data.map { it.contentText })
        assertTrue(host.visibleText(), "欢迎来到 Linfder" in host.visibleText())
    }

    @Test
    fun customerServiceWithoutAnAddressStopsAtItsToast() {
        SPUtils.getInstance().put("chat_url", "")
        val host = HostRunner()
        ARouter.getInstance().build("/chat/ChatRoomActivity").withInt("chatType", 1).navigation(host.app)
        host.follow()
        host.runFor(1.0)
        assertTrue(host.top() is ChatRoomActivity)
        assertEquals("地址异常，重启试试", latestToast())
    }
}
