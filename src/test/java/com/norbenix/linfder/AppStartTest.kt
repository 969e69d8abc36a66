/*
 * Starts the app from its launcher and taps past the splash. It then checks that the start-up
 * requests reached the backend and that the main screen filled its tabs and pager. Last, it walks
 * every tab back and forth twice and expects each page to be resumed, shown and to show the same
 * text on each visit.
 */
package com.norbenix.linfder

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun launcherOpensSplashThenMainWithTabs() {
        val host = HostRunner()
        host.start(null, emptyMap())
        val splash = host.top() as SplashActivity
        host.runFor(7.0)
        // the countdown has ended: enter
        splash.binding.tvSkip.performClick()
        host.runFor(3.0)
        val paths = HostRunner.takeRequests().map { it.path!! }
        assertTrue(paths.toString(), paths.any { "cdnline" in it })
        assertTrue(paths.toString(), paths.any { it.endsWith("app.version") })
        assertTrue(paths.toString(), paths.any { "mac/login" in it })
        val main = host.top() as MainActivity
        assertTrue(main.tabAdapter.data.isNotEmpty())
        assertTrue(main.mBinding.viewPager.adapter!!.itemCount > 0)

        // every tab is left and entered twice, along and against the tabs' order, and its page
        // shows the same again
        val round = (0 until main.tabAdapter.data.size) + (main.tabAdapter.data.size - 2 downTo 1)
        // With five tabs, round is 0,1,2,3,4,3,2,1, so tabs 0 and 4 are entered once per round and
        // the rest twice. Running it twice gives each tab at least one repeat visit.
        val seen = HashMap<Int, String>()
        for (i in round + round) {
            main.mBinding.rvTab.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            host.runFor(1.0)
            // The page is looked up by the tag f plus the tab index, which matches while the
            // pager's item ids equal the positions.
            val page = main.supportFragmentManager.findFragmentByTag("f$i")!!
            assertTrue(page.isResumed && page.requireView().isShown)
            val text = host.visibleText(listOf(page.requireView()))
            assertTrue(text.isNotEmpty())
            // put returns the text from an earlier visit, and any earlier text must equal the
            // current one.
            seen.put(i, text)?.let { assertEquals(it, text) }
        }
    }
}
