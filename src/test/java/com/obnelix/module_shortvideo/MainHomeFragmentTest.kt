/*
 * Enters the app as a user does and opens main tabs by their expand value. The short-video tab
 * must fill both the home tab's list and the resumed feed page, and every item in the feed must
 * have mediaType 2. The movie tab must toast the message of a failed banner request.
 */
package com.obnelix.module_shortvideo

import com.norbenix.linfder.HostRunner
import org.junit.Assert.assertEquals
import com.obnelix.module_mine.latestToast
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
        // the main screen opens on the navigation tab: tap the short-video tab
        val main = enterApp().openMainTab("/video", 4.0)
        val fragments = main.allFragments()
        val home = fragments.filterIsInstance<MainHomeFragment>().single()
        assertTrue(home.adapter.data.isNotEmpty())
        // The pager can hold several feed pages, and only the resumed one is the page on screen.
        val feed = fragments.filterIsInstance<V4HomeFragment>().first { it.isResumed }
        // The data is passed as the message, so a failure shows what the feed held.
        assertTrue(feed.adapter.data.toString(), feed.adapter.data.isNotEmpty())
        assertTrue(feed.adapter.data.all { it.mediaType == 2 })
    }

    @Test
    fun movieTabShowsABannerError() {
        val host = enterApp()
        // The tab is opened inside the block, so the banner request it starts is the one that
        // fails.
        HostRunner.failing("system/bannersetting/getBanner", "广告暂不可查") { host.openMainTab("/movie", 3.0) }
        assertEquals("广告暂不可查", latestToast())
    }
}
