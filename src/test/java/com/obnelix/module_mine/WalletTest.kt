/*
 * Checks the wallet screen's income tab (tab index 1) against a backend started once for the
 * class: an empty view for a fresh login, a second page added by load-more, and a toast when the
 * list request fails. Each test opens the activity by route, selects the tab, and lets the host
 * run for a fixed number of seconds before reading the fragment's binding. Rows added to the
 * backend's balanceDay table are removed in a finally block, so the shared table is unchanged
 * after the test.
 */
package com.obnelix.module_mine

import android.view.View
import com.drake.brv.utils.models
import com.google.gson.JsonObject
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.entity.IncomeRecordResponse
import com.obnelix.module_mine.wallet.IncomeFragment
import com.obnelix.module_mine.wallet.MyWalletActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 我的钱包: the income tab. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Runs once before any test in the class, so all tests share one backend and any rows
            // a test adds stay until it removes them.
            HostRunner.startBackend()
        }
    }

    @Test
    fun theIncomeTabLoadsAndShowsItsEmptyView() {
        loginAsDevice()
        val host = open("/mine/MyWalletActivity")
        val wallet = host.top() as MyWalletActivity
        wallet.mBinding.tabLayout.getTabAt(1)!!.select()
        host.runFor(1.5)
        // single() fails the test if the pager holds no IncomeFragment or more than one.
        val income = wallet.supportFragmentManager.fragments.filterIsInstance<IncomeFragment>().single()
        // a new user has no income days
        assertFalse(income.loadingDialog!!.isShowing)
        assertEquals(View.VISIBLE, income.mBinding.icEmpty.visibility)
        val text = host.visibleText(listOf(income.requireView()))
        assertTrue(text, "暂无数据" in text)
        assertEquals(View.GONE, income.mBinding.rv.visibility)
    }

    @Test
    fun theIncomeTabAddsTheNextPageBelowTheFirst() {
        val me = loginAsDevice().userId
        // Twelve distinct day strings, zero-padded so that sorting them as text keeps their number
        // order, e.g. 02 sorts before 10.
        val days = (1..12).map { "2026-11-%02d".format(it) }
        val rows = days.map { day ->
            JsonObject().apply {
                // Both fields carry the logged-in id, so the row belongs to this user whichever of
                // the two is matched.
                listOf("user", "userId").forEach { addProperty(it, me) }
                addProperty("countDate", day)
                listOf("coinIn", "coinOut", "coinTotal", "balanceIn", "balanceOut", "balanceTotal").forEach { addProperty(it, "1") }
            }
        }
        backendRows("balanceDay").addAll(rows)
        try {
            val host = open("/mine/MyWalletActivity")
            val wallet = host.top() as MyWalletActivity
            wallet.mBinding.tabLayout.getTabAt(1)!!.select()
            host.runFor(1.5)
            val income = wallet.supportFragmentManager.fragments.filterIsInstance<IncomeFragment>().single()
            // Load-more is called directly with the refresh layout instead of by a scroll.
            income.onLoadMore(income.mBinding.refreshLayout)
            host.runFor(2.0)
            // Sorting makes the check ignore list order; equality with all twelve days means the
            // second page was added without dropping or repeating rows.
            assertEquals(days, income.mBinding.rv.models!!.map { (it as IncomeRecordResponse).countDate }.sorted())
        } finally {
            // Runs even when an assertion fails, so later tests do not see these twelve rows.
            backendRows("balanceDay").removeAll(rows)
        }
    }

    @Test
    fun theCoinTabShowsAListError() {
        loginAsDevice()
        openFailing("cluser/c/trans/detail/page", "/mine/MyWalletActivity")
    }

    @Test
    fun theIncomeTabShowsAListError() {
        loginAsDevice()
        val host = open("/mine/MyWalletActivity")
        // The tab selection and the wait run inside the block, so the income request they start is
        // the one that fails, with this message.
        HostRunner.failing("cluser/c/balanceDayTotalPage", "收益暂不可查") {
            (host.top() as MyWalletActivity).mBinding.tabLayout.getTabAt(1)!!.select()
            host.runFor(1.5)
        }
        assertEquals("收益暂不可查", latestToast())
    }
}
