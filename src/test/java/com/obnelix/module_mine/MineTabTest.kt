/*
 * Covers the 我的 tab and the screens it leads to. Tests that need the main tab go through enterApp
 * and openMainTab, then pick the MineFragment among the host's fragments; the others log in as the
 * device user and open one screen. The backend lives for the whole class, so follow10003 gives the
 * same follow state whatever order the tests run in. takeRequests is drained before a tap so
 * request checks see only that tap's calls.
 */
package com.obnelix.module_mine

import android.view.View
import api.upload.ApiHolder
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.entity.BlackRequest
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.module_mine.black.BlackUserActivity
import com.obnelix.module_mine.fans.FansActivity
import com.obnelix.module_mine.mine.MineFragment
import com.obnelix.module_mine.question.QuestionActivity
import com.obnelix.module_mine.question.QuestionListActivity
import com.obnelix.module_shortvideo.allFragments
import com.obnelix.module_shortvideo.enterApp
import com.obnelix.module_shortvideo.like.MyLikeActivity
import com.obnelix.module_shortvideo.openMainTab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The 我的 tab, the follow and black lists, questions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineTabTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    /**
     * single() fails if the tab yields no MineFragment or more than one. The 3.0 seconds let the
     * tab load its profile first.
     */
    private fun mineTab(host: HostRunner) = host.openMainTab("/mine", 3.0).allFragments().filterIsInstance<MineFragment>().single()

    /** 10003 (客服小美) followed, whatever an earlier test left. */
    private fun follow10003() = getCommentRepository().let { repository ->
        runBlocking { if (repository.getFollowingList(1).dataList.none { it.userId == "10003" }) repository.postAttention("10003") }
    }

    @Test
    fun mineTabShowsTheProfileAndCountersAndOpensTheHistory() {
        val host = enterApp()
        // Following happens before the tab opens, so the counters the tab loads match the backend
        // user read next.
        follow10003()
        val mine = mineTab(host)
        val user = backendUser()
        assertEquals(user.nickName, mine.binding.nickText.text.toString())
        assertEquals(user.followed.toString(), mine.binding.followNumText.text.toString())
        assertEquals(user.followers.toString(), mine.binding.fansNumText.text.toString())
        // coinBalance is compared as the backend's own string, so the tab must show it without
        // reformatting.
        assertEquals(user.coinBalance, mine.binding.coinText.text.toString())
        takeRequests()
        mine.binding.myHistoryLayout.performClick()
        host.runFor(2.0)
        assertEquals("浏览历史", (host.top() as MyLikeActivity).mBinding.tvTitle.text.toString())
        assertTrue(takeRequests().any { it.path!!.endsWith("media/video/history") })
    }

    @Test
    fun followListShowsTheFollowedUser() {
        val host = enterApp()
        follow10003()
        mineTab(host).binding.followLayout.performClick()
        host.runFor(2.0)
        val fans = host.top() as FansActivity
        assertEquals("已关注", fans.binding.toolbar.tvTitle.text.toString())
        // Exactly one followed user is expected, so a follow of any other user left in the backend
        // would break this check.
        assertEquals(listOf("客服小美"), fans.adapter.data.map { it.nickName })
    }

    @Test
    fun visitorListShowsAListError() {
        loginAsDevice()
        // openFailing itself asserts the error toast, so this test needs no check of its own.
        openFailing("user/visit/record/v1", "/mine/FansActivity")
    }

    @Test
    fun blackListShowsTheBlockedUserAndUnblocks() {
        loginAsDevice()
        // The block is posted through the API service before the screen opens, so the list loads
        // with that user already in it.
        runBlocking { ApiHolder.apiService.postBlack(BlackRequest("10002", true, 3)) }
        val host = open(BlackUserActivity::class.java.name)
        val black = host.top() as BlackUserActivity
        assertEquals(listOf("阿杰"), black.adapter.data.map { it.userVO?.nickName })
        // btFollow on a black-list row undoes the block. After the wait the adapter must have
        // dropped the row, leaving it empty, since 阿杰 was its only entry.
        black.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btFollow).performClick()
        host.runFor(1.5)
        assertTrue(black.adapter.data.isEmpty())
    }

    @Test
    fun questionRefusesAnEmptyTextAndListsTheSentOne() {
        loginAsDevice()
        val host = open("/mine/QuestionActivity", 1.0)
        val question = host.top() as QuestionActivity
        takeRequests()
        question.mBinding.btnSubmit.performClick()
        host.runFor(0.5)
        assertEquals("请输入反馈内容", latestToast())
        // An empty text must be refused on the screen itself, so no submit request reaches the
        // backend.
        assertTrue(takeRequests().none { "order/submit" in it.path!! })
        question.mBinding.etContent.setText("视频加载很慢")
        question.mBinding.btnSubmit.performClick()
        host.runFor(1.5)
        // A successful submit closes the screen. The list is then opened in the same host to find
        // the sent text.
        assertTrue(question.isFinishing)
        host.start("/mine/QuestionListActivity", emptyMap())
        host.runFor(1.5)
        assertTrue((host.top() as QuestionListActivity).adapter.data.any { it.userProblem == "视频加载很慢" })
    }
}
