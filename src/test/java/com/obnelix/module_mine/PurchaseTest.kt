package com.obnelix.module_mine

import android.view.View
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.dialog.PayTipDialog
import com.obnelix.lib_common.dialog.TipsDialog
import com.obnelix.module_mine.coin.BuyCoinActivity
import com.obnelix.module_mine.history.PayHistoryActivity
import com.obnelix.module_mine.vip.PayDialog
import com.obnelix.module_mine.vip.PayResultActivity
import com.obnelix.module_mine.vip.V3BecomeVipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** VIP plans and coin packages: listed from the backend; a purchase opens its result page and stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    /** On the result page, "refresh" asks the backend and, unpaid, shows the recharge confirmation. */
    private fun assertUnpaid(host: HostRunner) {
        val result = host.top() as PayResultActivity
        result.mBinding.tvRefresh.performClick()
        host.runFor(1.5)
        assertTrue(takeRequests().any { it.path!!.contains("cluser/c/pay/success") })
        assertTrue(result.dialogs.isShow)
        assertEquals("充值确认", result.dialogs.tv_title.text.toString())
        assertFalse(result.isFinishing)
    }

    /** The first plan bought from the VIP screen, which then shows the result page. */
    private fun buyVip(): HostRunner {
        loginAsDevice()
        val host = open("/mine/BecomeVipActivity")
        val vip = host.top() as V3BecomeVipActivity
        assertEquals(listOf("月卡", "年卡"), vip.adapter.data.map { it.vipTitle })
        // the seven VIP rights in the banner, four a page
        assertEquals(2, vip.mBinding.banner.realCount)
        // the pay button shows its word
        assertTrue(host.visibleText(), "立即开通" in host.visibleText())
        vip.mBinding.tvPay.performClick()
        vip.popup<PayDialog>().tvPay.performClick()
        host.runFor(2.0)
        // the order answered, the "准备支付" loading is gone
        assertFalse(vip.loading.isShowing)
        return host
    }

    @Test
    fun vipPlansAreListedAndAPurchaseStaysUnpaid() {
        val host = buyVip()
        assertTrue(takeRequests().any { it.path!!.endsWith("cluser/c/pay") })
        assertUnpaid(host)
    }

    @Test
    fun payHistoryListsTheUnpaidOrder() {
        buyVip()
        val host = open("/mine/PayHistoryActivity")
        val history = host.top() as PayHistoryActivity
        assertEquals("月卡", history.adapter.data.first().productName)
        assertTrue(host.visibleText(), "月卡" in host.visibleText())
    }

    @Test
    fun anUnknownOrderIsRefusedOnTheResultPage() {
        loginAsDevice()
        val host = open("/mine/PayResultActivity")
        val result = host.top() as PayResultActivity
        result.mBinding.tvRefresh.performClick()
        // the loading shows while the order is asked for, and goes with the answer
        assertTrue(result.loadingDialog!!.isShowing)
        host.runFor(1.0)
        assertEquals("订单不存在", latestToast())
        assertFalse(result.loadingDialog!!.isShowing)
    }

    @Test
    fun aRefusedVipOrderShowsTheRefusal() {
        val host = HostRunner.failing("cluser/c/pay", "通道维护中") { buyVip() }
        assertEquals("通道维护中", (host.top() as V3BecomeVipActivity).popup<TipsDialog>().tvContent.text.toString())
    }

    @Test
    fun payHistoryShowsAListError() {
        loginAsDevice()
        val host = openFailing("cluser/c/pay/record", "/mine/PayHistoryActivity")
        assertTrue((host.top() as PayHistoryActivity).adapter.hasEmptyView())
    }

    @Test
    fun coinPackagesAreListedAndAPurchaseStaysUnpaid() {
        loginAsDevice()
        val host = open("/mine/BuyCoinActivity")
        val coin = host.top() as BuyCoinActivity
        assertEquals(listOf(100, 600), coin.adapter.data.map { it.goldNum })
        // the first package is selected; the seed's have no gift packages, so the empty image shows
        assertEquals(listOf(true, false), coin.adapter.data.map { it.check })
        assertEquals(View.VISIBLE, coin.mBinding.imgEmpty.visibility)
        coin.mBinding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(false, true), coin.adapter.data.map { it.check })
        host.runFor(0.2)
        coin.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(host.visibleText(), "立即充值" in host.visibleText())
        coin.mBinding.tvPay.performClick()
        // the tip is read before going on
        host.runFor(0.6)
        coin.popup<PayTipDialog>().tvPay.performClick()
        coin.popup<PayDialog>().tvPay.performClick()
        host.runFor(2.0)
        assertTrue(takeRequests().any { it.path!!.endsWith("cluser/c/pay") })
        assertUnpaid(host)
    }
}
