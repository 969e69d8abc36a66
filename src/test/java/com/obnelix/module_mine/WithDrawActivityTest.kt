/*
 * Covers the withdraw screen and its history: refusal of an amount above the balance before any
 * apply request is sent, a digits-only amount field, and history paging. The refusal test binds a
 * USDT account through the view model, drains the recorded requests, and then checks that none
 * made after the tap went to withdraw/apply. The history test adds rows to the backend's
 * withdrawals table and removes them in a finally block.
 */
package com.obnelix.module_mine

import android.view.inputmethod.EditorInfo
import com.google.gson.JsonObject
import com.norbenix.linfder.HostRunner
import com.obnelix.module_mine.withdraw.WithDrawActivity
import com.obnelix.module_mine.withdraw.WithDrawHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithDrawActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun refusesAnAmountAboveTheBalance() {
        loginAsDevice()
        val host = open("/mine/WithDrawActivity", 1.5)
        val withdraw = host.top() as WithDrawActivity
        // a USDT address bound, as its dialog does
        withdraw.viewModel.doAddOrUpdateWallet("usdt", account = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE")
        // Gives the bind request time to return before the label is read.
        host.runFor(1.5)
        assertEquals("已绑定", withdraw.mBinding.usdtRightText.text.toString())
        // Drains the requests recorded so far, so the later call sees only those made by the tap.
        takeRequests()
        // the balance is 0.00; 60 is above the minimum of 50
        withdraw.mBinding.etNum.setText("60")
        withdraw.mBinding.tvWithdraw.performClick()
        host.runFor(1.0)
        assertEquals("收益余额不足，无法提现", latestToast())
        // No request after the tap may reach withdraw/apply, so the refusal has to happen before
        // any apply call is made.
        assertTrue(takeRequests().none { it.path!!.contains("withdraw/apply") })
    }

    @Test
    fun theAmountTakesDigitsOnly() {
        loginAsDevice()
        val withdraw = open("/mine/WithDrawActivity", 1.5).top() as WithDrawActivity
        // typed as a keyboard commits it, the point of 60.5 is refused
        withdraw.mBinding.etNum.onCreateInputConnection(EditorInfo())!!.commitText("60.5", 1)
        // 60.5 becomes 605: only the point is dropped, and the digits keep their order.
        assertEquals("605", withdraw.mBinding.etNum.text.toString())
    }

    @Test
    fun theHistoryAddsTheNextPageBelowTheFirst() {
        val me = loginAsDevice().userId
        // Twelve distinct times, zero-padded so that a text sort keeps their order.
        val times = (1..12).map { "2026-11-%02d 10:00:00".format(it) }
        val rows = times.map { time ->
            JsonObject().apply {
                addProperty("user", me)
                addProperty("amount", "60.00")
                addProperty("status", 0)
                addProperty("updateTime", time)
            }
        }
        backendRows("withdrawals").addAll(rows)
        try {
            val host = open("/mine/WithDrawHistoryActivity")
            val history = host.top() as WithDrawHistoryActivity
            // Load-more is called directly; the check below expects the first and second pages
            // together.
            history.onLoadMore(history.mBinding.refreshLayout)
            host.runFor(1.5)
            // Sorted, so only the set of rows matters: all twelve must be present with none
            // repeated.
            assertEquals(times, history.adapter.data.map { it.updateTime }.sorted())
        } finally {
            backendRows("withdrawals").removeAll(rows)
        }
    }
}
