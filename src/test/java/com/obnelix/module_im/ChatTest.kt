package com.obnelix.module_im

import android.app.Instrumentation
import android.content.Intent
import app.socket.WebSocketClient
import com.blankj.utilcode.util.SPUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.module_im.chat.ChatNewActivity
import com.obnelix.module_im.chat.ChatRoomActivity
import com.obnelix.module_im.message.NoticeFragment
import com.obnelix.module_im.message.V2LIkeOrCommentOrNoticeActivity
import com.obnelix.module_mine.latestToast
import com.obnelix.module_mine.mine.MineFragment
import com.obnelix.module_shortvideo.allFragments
import com.obnelix.module_shortvideo.enterApp
import com.obnelix.module_shortvideo.openMainTab
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowInstrumentation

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
    fun theStartFetchesTheChatAddressesAndTheRoomListOpensARoomThatSends() {
        val host = enterApp()
        // the room list, by its route once the main screen has started: it opens the backend's first room
        host.start("/chat/ChatRoomActivity", emptyMap())
        host.runFor(2.0)
        val chat = host.top() as ChatNewActivity
        assertEquals("大厅", chat.mBinding.toolbarBinding.tvTitle.text.toString())
        val before = chat.adapter.data.size
        for (text in listOf("h28 今晚看什么", "h28 看电影", "")) {
            chat.mBinding.editText.setText(text)
            chat.mBinding.tvSend.performClick()
            host.runFor(1.5)
        }

        // the list shows only what the room's socket delivers, newest first; the empty one is not sent
        assertEquals(listOf("h28 看电影", "h28 今晚看什么"), chat.adapter.data.take(2).map { it.content })
        assertEquals(before + 2, chat.adapter.data.size)
        // a message to the other room (r2), from a second socket of the same user, stays out of this room
        val other = OkHttpClient().newWebSocket(Request.Builder().url(WebSocketClient.instance!!.url).build(), object : WebSocketListener() {})
        other.send("""{"event":"ROOM_CHAT","data":{"chatType":2,"chatId":"r2","dialogueId":"r2","content":"h28 影迷群见","cls":"cls"}}""")
        host.runFor(1.5)
        other.close(1000, null)
        assertEquals(before + 2, chat.adapter.data.size)
        // the sender's avatar, a path on the image host, comes from the backend stand-in
        assertTrue(HostRunner.takeRequests().any { it.path == "/f/avatar.png" })
        val history = runBlocking { imRepository.roomHistoryList(chat.chatId, chat.dialogueId, 1, 20, 0) }
        assertEquals("h28 看电影", history.data!!.dataInfo!!.first().content)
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

    @Test
    fun customerServiceOfMineOpensTheWebChatWhichAnswers() {
        // the web chat opens in the browser: its address is taken as the system would get it
        var opened: String? = null
        val browser = object : Instrumentation.ActivityMonitor() {
            override fun onStartActivity(intent: Intent): Instrumentation.ActivityResult? {
                if (intent.action == Intent.ACTION_VIEW) opened = intent.dataString
                return null
            }
        }
        ShadowInstrumentation.getInstrumentation().addMonitor(browser)
        val host = enterApp()
        host.openMainTab("/mine", 2.0).allFragments().filterIsInstance<MineFragment>().single().mBinding.serviceLayout.performClick()
        host.runFor(1.0)
        ShadowInstrumentation.getInstrumentation().removeMonitor(browser)

        fun browse(form: FormBody?) = OkHttpClient().newCall(Request.Builder().url(opened!!).apply { form?.let { post(it) } }.build())
            .execute().use { it.body!!.string() }
        val page = browse(null)
        assertTrue(page, "<form method=\"post\">" in page)
        // the seed's agent (chat_skill 10003) answers
        val answer = browse(FormBody.Builder().add("text", "h1 充值没到账").build())
        assertTrue(answer, "客服小美已收到：h1 充值没到账" in answer)

        // and the app opens the 1:1 chat with the service, which sends
        host.runFor(1.0)
        val chat = host.top() as ChatNewActivity
        assertEquals(1, chat.chatType)
        chat.mBinding.editText.setText("h28 在吗")
        chat.mBinding.tvSend.performClick()
        host.runFor(1.5)
        assertEquals("h28 在吗", chat.adapter.data.firstOrNull()?.content)
    }
}
