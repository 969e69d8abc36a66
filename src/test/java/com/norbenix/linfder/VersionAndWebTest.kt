/*
 * Checks two screens against the backend that HostRunner.startBackend starts once for the class:
 * the splash screen's version dialog, after the backend's seeded version is raised by reflection,
 * and the web screen, which must load the URL it is given as an extra. Each test builds its own
 * HostRunner, starts a screen, runs the main looper in real time and then reads the top activity.
 */
package com.norbenix.linfder

import backend.BackendServer
import com.google.gson.JsonObject
import com.obnelix.module_shortvideo.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The version update dialog and the web page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VersionAndWebTest {
    /**
     * Runs once before any test, so every HostRunner in this class reaches the same backend
     * through the api.base.url property that startBackend sets.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }
    }

    @Test
    fun splashShowsTheNewerVersionAndItsNotes() {
        // the backend's version file (its seed's "version"), above the app's 1.0 for this test
        val api = BackendServer::class.java.getDeclaredField("api").apply { isAccessible = true }.get(null)
        // The private fields api, st and seed are read by reflection; seed is the live JsonObject
        // the backend answers from, so edits to it change what the app fetches.
        val store = api.javaClass.getDeclaredField("st").apply { isAccessible = true }.get(api)
        val seed = store.javaClass.getDeclaredField("seed").apply { isAccessible = true }.get(store) as JsonObject
        val served = seed.getAsJsonObject("version")
        // A deep copy is stored in place of "version", so the original object stays untouched and
        // can be put back as it was.
        seed.add("version", served.deepCopy().apply {
            addProperty("version", "1.1")
            addProperty("versionNotes", "修复播放卡顿")
            addProperty("downloadUrl", BackendServer.url() + "f/app.apk")
        })
        // The finally block restores the seed's version even when an assertion fails, because
        // later tests in this JVM share the same backend state.
        try {
            val host = HostRunner()
            host.start(null, emptyMap())
            host.runFor(3.0)
            val dialog = (host.top() as SplashActivity).versionDialog
            assertTrue(dialog.isShowing)
            // The dialog title holds the version label and the notes, separated by a newline.
            assertEquals("版本号：1.1\n修复播放卡顿", dialog.tv_dialog_title.text.toString())
        } finally {
            seed.add("version", served)
        }
    }

    @Test
    fun webPageLoadsTheUrlItIsGiven() {
        val url = BackendServer.url() + "cs"
        val host = HostRunner()
        host.start(WebActivity::class.java.name, mapOf("url" to url))
        host.runFor(1.0)
        val web = host.top() as WebActivity
        val view = web.agentWeb.webCreator.webView
        // assertSame proves that the WebView hangs directly in the binding's container, not just
        // somewhere in the screen.
        assertSame(web.mBinding.container, view.parent)
        assertEquals(url, shadowOf(view).lastLoadedUrl)
    }
}
