/*
 * Checks the two task screens against the backend. In the points task list, a comment posted
 * beforehand makes the first task claimable, and the claim then shows up in the points record. In
 * the video module's coin task, the button moves from 去完成 to 领取, and the claim raises the user's
 * coin balance by the task's 10.
 */
package com.obnelix.module_mine

import android.widget.TextView
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.module_mine.market.RecordActivity
import com.obnelix.module_shortvideo.task.MyTaskActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun listsTheTasksAndAClaimIsNamedInThePointsRecord() {
        loginAsDevice()
        // the comment that the first task, 发表一条评论, asks for
        runBlocking { getCommentRepository().postComment("s4", "好风景", type = 2) }
        val host = open("/mine/TASK_LIST_ACTIVITY")
        val task = host.top() as TaskActivity
        // The seed yields exactly three tasks, so any other count fails here.
        assertEquals(3, task.mBinding.rv.adapter!!.itemCount)
        val row = task.mBinding.rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.tv_name).text.startsWith("发表一条评论 ("))
        takeRequests()
        row.findViewById<TextView>(R.id.tv_get).performClick()
        host.runFor(1.0)
        // Only the request is checked here; the points themselves are checked in the record opened
        // next.
        assertTrue(takeRequests().any { it.path!!.endsWith("activity/pointmall/receivePoints") })
        // 积分记录
        task.mBinding.tvRecord.performClick()
        host.runFor(1.5)
        val record = (host.top() as RecordActivity).binding.rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("发表一条评论", record.findViewById<TextView>(R.id.tv_name).text.toString())
        // +10 is the number of points the claim of 发表一条评论 added.
        assertEquals("+10", record.findViewById<TextView>(R.id.tv_integral).text.toString())
    }

    @Test
    fun aVideoTaskRunAndClaimedRaisesTheBalance() {
        loginAsDevice()
        val host = open("/video/MyTaskActivity")
        val tasks = host.top() as MyTaskActivity
        // The lambdas re-find the row and button on each use, so every read sees the view bound at
        // that moment rather than one taken before a tap.
        val row = { tasks.mBinding.rv.findViewHolderForAdapterPosition(0)!!.itemView }
        val button = { row().findViewById<TextView>(com.obnelix.module_shortvideo.R.id.tv_btn) }
        // the seed's 每日签到 gives 10 coins
        assertEquals("+10", row().findViewById<TextView>(com.obnelix.module_shortvideo.R.id.tv_coin).text.toString())
        // The balance is read before any tap, so the final check compares the balance after the
        // claim with this value plus 10.
        val before = backendUser().coinBalance.toDouble()
        assertEquals("去完成", button().text.toString())
        button().performClick()
        host.runFor(1.0)
        assertEquals("领取", button().text.toString())
        button().performClick()
        host.runFor(1.0)
        // The delta of 0.0 demands an exact match: a starting balance of 5 must become exactly 15.
        assertEquals(before + 10, backendUser().coinBalance.toDouble(), 0.0)
    }
}
