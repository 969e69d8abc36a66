/*
 * Checks the category screen against the seeded backend: a tag tap that opens the list of that
 * tag's videos, the banner count, and the error paths of the tree and list requests. Screens start
 * by route with empty extras, runFor advances time, and follow is called after a click that starts
 * another screen, before that screen is read with top().
 */
package com.obnelix.module_shortvideo

import com.norbenix.linfder.HostRunner
import com.obnelix.module_mine.open
import com.obnelix.module_mine.openFailing
import com.obnelix.module_shortvideo.category.CategoryActivity
import com.obnelix.module_shortvideo.category.TagCategoryFragment
import com.obnelix.module_shortvideo.screen.AllScreenItemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoryActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun tagOpensTheVideosOfItsCategory() {
        val host = HostRunner()
        host.start("/video/CategoryActivity", emptyMap())
        host.runFor(2.0)
        // the first page is 题材, whose first tag is 旅行 (t1)
        val page = host.top()!!.allFragments().filterIsInstance<TagCategoryFragment>().first()
        // Position 0 is the first tag; the !! fails the test if that row has not been laid out.
        page.binding.tagRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.follow()
        host.runFor(2.0)
        val list = host.top() as AllScreenItemActivity
        // The list screen's toolbar carries the tapped tag's name.
        assertEquals("旅行", list.mBinding.toolBar.tvTitle.text.toString())
        // the seed's one video of category t1
        assertEquals(listOf("s4"), list.adapter.data.map { it.mediaId })
        assertTrue(host.visibleText(), "山路骑行" in host.visibleText())
        // The loading dialog must be closed once the list has arrived.
        assertFalse(list.loadingDialog!!.isShowing)
    }

    @Test
    fun categoryShowsItsBanners() {
        val host = HostRunner()
        host.start("/video/CategoryActivity", emptyMap())
        host.runFor(2.0)
        // the seed's one label_grouping banner
        assertEquals(1, (host.top() as CategoryActivity).mBinding.banner.realCount)
    }

    @Test
    fun categoryShowsAnError() {
        openFailing("media/tagCategory/tree", "/video/CategoryActivity")
    }

    @Test
    fun aListErrorShowsTheEmptyView() {
        // The list request fails while the screen opens; the adapter must still end up with an
        // empty view set.
        val host = HostRunner.failing("media/list", "列表暂不可查") { open("/video/AllScreenItemActivity") }
        assertTrue((host.top() as AllScreenItemActivity).adapter.hasEmptyView())
    }
}
