/*
 * Opens the rank screen by class name and checks that its first tab, 日榜, lists the seeded long
 * videos in falling order of views. It also checks the error path of the list request.
 */
package com.obnelix.module_shortvideo

import com.norbenix.linfder.HostRunner
import com.obnelix.module_mine.openFailing
import com.obnelix.module_shortvideo.video.rank.RankActivity
import com.obnelix.module_shortvideo.video.rank.RankItemFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RankActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun showsTheDayRankMostViewedFirst() {
        val host = HostRunner()
        // Started by the activity's class name, not by a route.
        host.start("com.obnelix.module_shortvideo.video.rank.RankActivity", emptyMap())
        host.runFor(3.0)
        val rank = host.top() as RankActivity
        assertEquals("日榜", rank.binding.tab.getTabAt(0)!!.text.toString())
        // single() fails if the first tab has not created exactly one page fragment.
        val page = rank.allFragments().filterIsInstance<RankItemFragment>().single()
        // the seed's long videos by views: 980, 340, 200, 120
        assertEquals(listOf("v2", "v1", "v4", "v3"), page.adapter.data.map { it.mediaId })
    }

    @Test
    fun showsAListError() {
        // The same list path is made to fail while the rank screen opens.
        openFailing("media/list", RankActivity::class.java.name)
    }
}
