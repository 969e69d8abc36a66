/*
 * Runs the points market end to end. The test writes the device user's points straight into the
 * backend's user record and opens the market. It then exchanges the only listed good after
 * confirming a NormalDialog, and opens the record screen, where the exchange appears as a row.
 */
package com.obnelix.module_mine

import android.widget.TextView
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.dialog.NormalDialog
import com.obnelix.lib_common.entity.IntegralItemResponse
import com.obnelix.module_mine.market.MarketActivity
import com.obnelix.module_mine.market.RecordActivity
import com.drake.brv.utils.models
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The points market (我的 → 积分商城): the goods and points from the backend, an exchange, its record. */
@RunWith(RobolectricTestRunner::class)
class MarketTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun goodsAreListedAnExchangeIsAnsweredAndRecorded() {
        // the user holds the 50 points that the seed's one good, AI体验券, costs
        backendUsers().getValue(loginAsDevice().userId).addProperty("points", 50)
        val host = open("/mine/MarketActivity")
        val market = host.top() as MarketActivity
        // models holds the adapter's items. The list must equal exactly this one good, so any
        // further seeded good fails the check.
        assertEquals(listOf("AI体验券"), market.mBinding.rv.models!!.map { (it as IntegralItemResponse).goodsName })
        assertEquals("剩余积分：50", market.mBinding.tvIntegral.text.toString())
        takeRequests()
        market.mBinding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_exchange).performClick()
        // The exchange tap only shows the confirmation popup. The request goes out after
        // tv_confirm, hence the wait and the request check after it.
        market.popup<NormalDialog>().tv_confirm.performClick()
        host.runFor(1.5)
        assertTrue(takeRequests().any { it.path!!.endsWith("activity/pointmall/exchangePoints") })
        assertEquals("兑换成功", latestToast())
        // 兑换记录
        market.mBinding.tvRecord.performClick()
        host.runFor(1.5)
        val record = host.top() as RecordActivity
        val row = record.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("AI体验券", row.findViewById<TextView>(R.id.tv_name).text.toString())
        // The record shows +50, the same figure as the good's price of 50 points that the exchange
        // spent.
        assertEquals("+50", row.findViewById<TextView>(R.id.tv_integral).text.toString())
    }
}
