/*
 * Checks the listing tab and its detail screen against the backend. The main screen's tab is found
 * by its expand value, tapped, and must show a seeded name. The detail route must open
 * QingLouDetailActivity with the listing's facts and a locked contact line. A failing list request
 * must show its message as a toast.
 */
package app.rive.runtime.module_pa

import com.norbenix.linfder.HostRunner
import com.norbenix.linfder.MainActivity
import com.obnelix.module_mine.latestToast
import com.obnelix.module_shortvideo.openMainTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun paTabListsSeededListings() {
        val host = HostRunner()
        host.start("/main/MainActivity", emptyMap())
        host.runFor(3.0)
        val main = host.top() as MainActivity
        // The tab is found by its expand value, not a fixed position, so the test follows the tab
        // if its place changes.
        val tab = main.tabAdapter.data.indexOfFirst { it.expand == "/nudeChat" }
        main.mBinding.rvTab.findViewHolderForAdapterPosition(tab)!!.itemView.performClick()
        host.runFor(3.0)
        val text = host.visibleText()
        assertTrue(text, "小雅" in text)
    }

    @Test
    fun paDetailShowsListing() {
        val host = HostRunner()
        host.start("/pa/PaDetailActivity", mapOf("id" to "a1"))
        host.runFor(3.0)
        // The pa detail route must open QingLouDetailActivity.
        assertTrue(host.top() is QingLouDetailActivity)
        val text = host.visibleText()
        assertTrue(text, "小雅" in text && "24岁" in text && "165cm" in text)
        // unpaid: the contact stays locked
        assertTrue(text, "200金币解锁联系方式" in text)
    }

    @Test
    fun paTabShowsAListError() {
        val host = HostRunner()
        host.start("/main/MainActivity", emptyMap())
        host.runFor(3.0)
        // The block given to failing opens the tab, and the message given to failing must be the
        // newest toast.
        HostRunner.failing("media/list", "列表暂不可查") { host.openMainTab("/nudeChat", 3.0) }
        assertEquals("列表暂不可查", latestToast())
    }
}
