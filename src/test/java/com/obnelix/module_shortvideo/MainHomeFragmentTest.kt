package com.obnelix.module_shortvideo

import com.norbenix.linfder.HostRunner
import com.norbenix.linfder.MainActivity
import com.obnelix.module_shortvideo.home.MainHomeFragment
import com.obnelix.module_shortvideo.home.V4HomeFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainHomeFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun homeTabShowsTheFeedFromTheBackend() {
        val host = enterApp()
        // the main screen opens on the navigation tab: tap the short-video tab
        val main = host.top() as MainActivity
        val tab = main.tabAdapter.data.indexOfFirst { it.expand == "/video" }
        main.mBinding.rvTab.findViewHolderForAdapterPosition(tab)!!.itemView.performClick()
        host.runFor(4.0)
        val fragments = main.allFragments()
        val home = fragments.filterIsInstance<MainHomeFragment>().single()
        assertTrue(home.adapter.data.isNotEmpty())
        val feed = fragments.filterIsInstance<V4HomeFragment>().first { it.isResumed }
        assertTrue(feed.adapter.data.toString(), feed.adapter.data.isNotEmpty())
        assertTrue(feed.adapter.data.all { it.mediaType == 2 })
    }
}
