package com.obnelix.module_shortvideo

import android.view.inputmethod.EditorInfo
import com.drake.brv.utils.models
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.module_shortvideo.search.SearchActivity
import com.obnelix.module_shortvideo.search.SearchResultActivity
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

    @Test
    fun keywordOpensResultsWithTheMatchingVideo() {
        val host = HostRunner()
        host.start("/video/SearchActivity", emptyMap())
        host.runFor(2.0)
        val search = host.top() as SearchActivity
        search.binding.etSearch.setText("海边")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.follow()
        host.runFor(3.0)
        val result = host.top() as SearchResultActivity
        assertEquals("海边", result.binding.etSearch.text.toString())
        val list = result.allFragments().filterIsInstance<SearchVideoListItemFragment>().single()
        val titles = list.binding.recyclerView.models.orEmpty().map { (it as ShortVideoItem).video?.videoTitle }
        assertEquals(listOf("海边的清晨"), titles)
        assertTrue(host.visibleText(), "海边的清晨" in host.visibleText())
    }
}
