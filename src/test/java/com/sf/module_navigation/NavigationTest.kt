package com.sf.module_navigation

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
class NavigationTest {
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
    fun navigationTabListsSites() {
        val host = HostRunner()
        // the main screen opens on its "/product" tab, the navigation page
        host.start("/main/MainActivity", emptyMap())
        host.runFor(4.0)
        val text = host.visibleText()
        assertTrue(text, "常用" in text && "天气" in text)
    }
}
