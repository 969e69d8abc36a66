/*
 * Tests the invite and promotion screens with the device user as the inviter. invitedBy10002
 * writes the user's share code and a bind time into seed user 10002's backend record, which makes
 * 10002 count as one invitee. The share, detail and history screens then load that count from the
 * backend. Copy buttons are checked through the clipboard, whose text must join
 * AppConfig.shareAddress and the share code as the inviteCode query value.
 */
package com.obnelix.module_mine

import com.blankj.utilcode.util.ClipboardUtils
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.dialog.ReceiveRightNowDialog
import com.obnelix.module_mine.promotion.PromotionActivity
import com.obnelix.module_mine.proxy.ProxyActivity
import com.obnelix.module_mine.proxy.ProxyDetailActivity
import com.obnelix.module_mine.vip.ShareHistoryActivity
import com.obnelix.module_mine.vip.ShareProxyHistoryActivity
import com.obnelix.module_mine.vip.ShareVipActivity
import kotlinx.coroutines.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sharing and promotion: the invite code and link, the proxy tiers, the promotion totals and histories. */
@RunWith(RobolectricTestRunner::class)
class PromotionTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    /** Seed user 10002 binds the invite code, as its 设置 → 邀请码 would. */
    private fun invitedBy10002(code: String) =
        backendUsers().getValue("10002").run { addProperty("referCode", code); addProperty("referTime", "2026-12-15 10:00:00") }

    @Test
    fun shareVipShowsTheInviteCodeTheLinkAndTheRewardsAndGivesOne() {
        val me = loginAsDevice()
        // Runs before the screen opens, so the reward state the screen loads already counts one
        // invitee.
        invitedBy10002(me.shareCode)
        val host = open("/mine/ShareVipActivity")
        val share = host.top() as ShareVipActivity
        assertEquals("推广码：${me.shareCode}", share.mBinding.inviteCodeText.text.toString())
        share.mBinding.copyText.performClick()
        // The copy tap fills the clipboard at once, so no wait comes before reading it.
        assertEquals("${AppConfig.shareAddress}?inviteCode=${me.shareCode}", ClipboardUtils.getText().toString())
        // the seed's two invite rewards, days of VIP and coins
        assertEquals("邀请1人，享免费3天VIP\n邀请5人，得50金币\n对方需要在【设置】中完成绑定邀请码才算成功哦。", share.mBinding.tipsText.text.toString())
        // one invitee (set up above) earns the first reward, which the claim gives
        share.mBinding.doText.performClick()
        // The claim tap opens a ReceiveRightNowDialog titled with the reward. popup takes the last
        // one in the window's decor view.
        assertEquals("3天VIP", share.popup<ReceiveRightNowDialog>().tv_title.text.toString())
        share.popup<ReceiveRightNowDialog>().tv_do.performClick()
        host.runFor(1.5)
        assertEquals("领取成功", latestToast())
        // The reward is checked on the backend's user as well as in the toast.
        assertTrue(backendUser().vipFlag)
    }

    @Test
    fun promotionShowsTheInviteCodeAndCopiesTheLink() {
        val me = loginAsDevice()
        val promotion = open(PromotionActivity::class.java.name).top() as PromotionActivity
        assertEquals("推广码：${me.shareCode}", promotion.binding.tvInviteCode.text.toString())
        promotion.binding.tvCopy.performClick()
        assertEquals("${AppConfig.shareAddress}?inviteCode=${me.shareCode}", ClipboardUtils.getText().toString())
    }

    @Test
    fun proxyShowsTheSeedsTierAsAPercentage() {
        loginAsDevice()
        val proxy = open(ProxyActivity::class.java.name).top() as ProxyActivity
        // the seed's one tier: 0 to 1000 at a proportion of 0.1
        assertEquals("0 - 1,000", proxy.binding.rangeText.text.toString())
        // The proportion of 0.1 times 100 gives the 10% shown.
        assertEquals("10%", proxy.binding.proportionText.text.toString())
    }

    @Test
    fun proxyDetailShowsTheTotalsAndTheHistoriesTheirRows() {
        val me = loginAsDevice()
        // no invitee has paid yet
        invitedBy10002(me.shareCode)
        val host = open("/mine/ProxyDetailActivity")
        val detail = host.top() as ProxyDetailActivity
        val b = detail.mBinding
        assertEquals(me.nickName, b.tvName.text.toString())
        assertEquals("¥0.00", b.tvMoney.text.toString())
        assertEquals("上月收益：¥0.00", b.tvName2.text.toString())
        // The five other money fields all read 0.00, without the ¥ sign that the totals above
        // carry.
        assertEquals(List(5) { "0.00" }, listOf(b.tvMoney2, b.tvMoney3, b.tvMoney4, b.tvMoney5, b.tvMoney6).map { it.text.toString() })
        // The member total is 1 because invitedBy10002 bound exactly one invitee.
        assertEquals("1", b.tvAllMember.text.toString())
        b.llList.performClick()
        host.runFor(1.5)
        val income = host.top() as ShareHistoryActivity
        assertEquals("您当前的收益比例为：10%", income.mBinding.firstText.text.toString())
        assertEquals(0, income.adapter.data.size)
        // Closing the income screen before tapping llHistory means host.top() then returns the
        // invitee history rather than the income screen.
        income.finish()
        b.llHistory.performClick()
        host.runFor(1.5)
        val invitees = host.top() as ShareProxyHistoryActivity
        // The invitee row carries 10002, the seed user bound above.
        assertEquals(listOf("10002"), invitees.adapter.data.map { it.inviteUserCode })
    }
}
