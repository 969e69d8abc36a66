/*
 * Checks search from keyword to results. The search helper types the keyword, sends the keyboard's
 * search action, follows to the results screen and returns it after three seconds. One test reads
 * the long-video list on the first tab; the other switches to the short-video tab and opens the
 * player from the first result.
 */
package com.obnelix.module_shortvideo

import android.view.inputmethod.EditorInfo
import com.drake.brv.utils.models
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.module_shortvideo.search.PlaySearchListActivity
import com.obnelix.module_shortvideo.search.SearchActivity
import com.obnelix.module_shortvideo.search.SearchResultActivity
import com.obnelix.module_shortvideo.search.SearchShortVideoListItemFragment
import com.obnelix.module_shortvideo.search.SearchVideoListItemFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    /** The search screen, the keyword typed and sent, and the results page it opens. */
    private fun HostRunner.search(keyword: String): SearchResultActivity {
        start("/video/SearchActivity", emptyMap())
        runFor(2.0)
        val search = top() as SearchActivity
        search.binding.etSearch.setText(keyword)
        // Plays the keyboard's search key; the text has to be set before this call.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Moves the host to the results screen that the search action started, before top() is
        // read.
        follow()
        runFor(3.0)
        return top() as SearchResultActivity
    }

    @Test
    fun keywordOpensResultsWithTheMatchingVideo() {
        val host = HostRunner()
        val result = host.search("海边")
        // The results screen carries the keyword over into its own search field.
        assertEquals("海边", result.binding.etSearch.text.toString())
        val list = result.allFragments().filterIsInstance<SearchVideoListItemFragment>().single()
        // orEmpty turns a missing model list into an empty one, so the equality below fails with a
        // clear message instead of a crash.
        val titles = list.binding.recyclerView.models.orEmpty().map { (it as ShortVideoItem).video?.videoTitle }
        assertEquals(listOf("海边的清晨"), titles)
        assertTrue(host.visibleText(), "海边的清晨" in host.visibleText())
    }

    @Test
    fun shortVideoResultOpensItsPlayer() {
        val host = HostRunner()
        val result = host.search("猫")
        // Tab index 1 is the short-video results.
        result.binding.tab.getTabAt(1)!!.select()
        host.runFor(2.0)
        val list = result.allFragments().filterIsInstance<SearchShortVideoListItemFragment>().single()
        assertEquals(listOf("s1"), list.mBinding.rv.models.orEmpty().map { (it as ShortVideoItem).mediaId })
        list.mBinding.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.follow()
        host.runFor(2.0)
        val player = host.top() as PlaySearchListActivity
        // The player must open at the clicked item: the entry at currentPosition is s1.
        assertEquals("s1", player.adapter.data[player.currentPosition].mediaId)
        assertTrue(host.visibleText(), "猫和快递盒" in host.visibleText())
    }
}
