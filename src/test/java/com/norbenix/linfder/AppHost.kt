package com.norbenix.linfder

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (not a test; surefire runs it only when named):
 * mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false [-Dscreen=<activity class or
 * route path>] [-Dextras=k=v,...] [-Dseconds=8] [-Dtap=<view id name>]
 * Starts the backend stand-in, then the app; after the given seconds writes target/screen.png and
 * prints the screen's visible text (also in target/screen.txt).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppHost {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            println("host: backend at " + HostRunner.startBackend())
        }
    }

    @Test
    fun run() {
        val host = HostRunner()
        host.start(System.getProperty("screen"), HostRunner.parseExtras(System.getProperty("extras")))
        host.runFor(System.getProperty("seconds", "8").toDouble())
        // -Dtap=<view id name>: taps that view on the screen then, as a user would, and runs again
        System.getProperty("tap")?.let { name ->
            val activity = host.top()!!
            activity.findViewById<android.view.View>(activity.resources.getIdentifier(name, "id", activity.packageName)).performClick()
            host.runFor(System.getProperty("seconds", "8").toDouble())
        }
        val png = File("target/screen.png")
        host.writePng(png)
        val text = host.visibleText()
        File("target/screen.txt").writeText(text + "\n")
        println("host: screen ${host.top()?.javaClass?.name} -> $png")
        println(text)
    }
}
