/*
 * Starts the main screen by route and checks that the navigation page it opens on shows both 常用
 * and 天气 in its visible text.
 */
package com.sf.module_navigation

import com.norbenix.linfder.HostRunner
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavigationTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun navigationTabListsSites() {
        val host = HostRunner()
        // the main screen opens on its "/product" tab, the navigation page
        host.start("/main/MainActivity", emptyMap())
        host.runFor(4.0)
        val text = host.visibleText()
        // The whole text is the assertion message, so a failure shows what was on screen.
        assertTrue(text, "常用" in text && "天气" in text)
    }
}
