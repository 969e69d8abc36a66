package com.cl.module_lottery

import com.cl.module_lottery.rank.LotteryRankActivity
import com.norbenix.linfder.HostRunner
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    // as in a new process: utilcode (its manifest provider) and ARouter hold this test's application
    @Before
    fun app() {
        val app = RuntimeEnvironment.getApplication()
        com.blankj.utilcode.util.Utils.init(app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
    }

    @Test
    fun drawShowsThePrizeWon() {
        val host = HostRunner()
        host.start("/lottery/LotteryActivity", emptyMap())
        host.runFor(3.0)
        val lottery = host.top() as LotteryNewActivity
        assertTrue(lottery.mBinding.tvPrice.text.toString(), "1次消耗0金币" == lottery.mBinding.tvPrice.text.toString())
        lottery.mBinding.tvOpen1.performClick()
        host.runFor(3.0)
        val won = lottery.viewModel.openResults.value!!.single().prizeName
        val text = host.visibleText()
        assertTrue(text, won in text)
    }

    @Test
    fun rankShowsPrizeTitles() {
        val host = HostRunner()
        host.start("/lottery/LotteryActivity", emptyMap())
        host.runFor(2.0)
        (host.top() as LotteryNewActivity).mBinding.imgRank.performClick()
        host.runFor(3.0)
        assertTrue(host.top() is LotteryRankActivity)
        val text = host.visibleText()
        assertTrue(text, "50积分" in text)
    }
}
