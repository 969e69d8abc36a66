/*
 * Drives the lottery screen against the backend. A free draw must show the prize on the screen, in
 * the winners' line and first in the winning records. The coin pool must refuse a user without
 * coins. Two cases make a list request fail, and the rank screen must list prize titles.
 */
package com.cl.module_lottery

import com.cl.module_lottery.rank.LotteryRankActivity
import com.cl.module_lottery.record.WinningRecordActivity
import com.norbenix.linfder.HostRunner
import com.obnelix.module_mine.openFailing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LotteryTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun drawShowsThePrizeWon() {
        val host = HostRunner()
        host.start("/lottery/LotteryActivity", emptyMap())
        host.runFor(3.0)
        val lottery = host.top() as LotteryNewActivity
        // The default pool costs 0 coins a draw, so this user's single draw goes through.
        assertEquals("1次消耗0金币", lottery.mBinding.tvPrice.text.toString())
        lottery.mBinding.tvOpen1.performClick()
        host.runFor(3.0)
        // single() also asserts that one draw gives exactly one result.
        val won = lottery.viewModel.openResults.value!!.single().prizeName
        val text = host.visibleText()
        assertTrue(text, won in text)
        // the winners' line is read again after the draw
        assertTrue(lottery.mBinding.tvWinnerNotice.text.toString(), "获得$won" in lottery.mBinding.tvWinnerNotice.text.toString())
        // and it is the newest of the user's winning records
        lottery.mBinding.imgRecord.performClick()
        host.runFor(3.0)
        assertEquals(won, (host.top() as WinningRecordActivity).adapter.data.first().prizeName)
    }

    @Test
    fun coinPoolRefusesUserWithoutCoins() {
        val host = HostRunner()
        host.start("/lottery/LotteryActivity", emptyMap())
        host.runFor(3.0)
        val lottery = host.top() as LotteryNewActivity
        // imgRight moves to the next pool, whose label must then read 20 coins a draw.
        lottery.mBinding.imgRight.performClick()
        assertEquals("1次消耗20金币", lottery.mBinding.tvPrice.text.toString())
        lottery.mBinding.tvOpen1.performClick()
        host.runFor(2.0)
        // A refused draw sets limitReached and leaves openResults unset. The draw button stays
        // clickable, so the user can try again.
        assertEquals(true, lottery.viewModel.limitReached.value)
        assertNull(lottery.viewModel.openResults.value)
        assertTrue(lottery.mBinding.tvOpen1.isClickable)
        assertTrue(host.visibleText(), "金币不足，请充值" in host.visibleText())
    }

    @Test
    fun prizePoolShowsAListError() {
        // Each failing case passes the request path to break and the route to open.
        openFailing("activity/prizepool/getPrizePoolByMerchant", "/lottery/LotteryActivity")
    }

    @Test
    fun winningRecordShowsAListError() {
        openFailing("activity/prizerecord/userGetPrizeRecord", "/lottery/WinningRecordActivity")
    }

    @Test
    fun rankShowsPrizeTitles() {
        val host = HostRunner()
        host.start("/lottery/LotteryActivity", emptyMap())
        host.runFor(2.0)
        (host.top() as LotteryNewActivity).mBinding.imgRank.performClick()
        host.runFor(3.0)
        // Tapping imgRank must open LotteryRankActivity, where the test looks for a points prize
        // title.
        assertTrue(host.top() is LotteryRankActivity)
        val text = host.visibleText()
        assertTrue(text, "50积分" in text)
    }
}
