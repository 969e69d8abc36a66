/*
 * Inflates every XML file in src/main/res/layout, a path relative to the test's working directory,
 * inside an AppCompat activity themed with AppTheme. Each failure is recorded as the layout name
 * and the innermost cause of its exception, and the single assertion lists them all at once.
 */
package com.obnelix.lib_common.res

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.norbenix.linfder.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    @Test
    fun everyLayoutOfTheAppInflatesWithItsTheme() {
        // A created AppCompatActivity supplies a context whose theme can resolve the AppCompat
        // attributes and widgets the layouts use.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        val files = File("src/main/res/layout").listFiles()!!.filter { it.name.endsWith(".xml") }
        val failed = files.mapNotNull { file ->
            val name = file.name.removeSuffix(".xml")
            // getIdentifier returns 0 for a file with no layout resource of that name; inflating 0
            // then throws, and that layout is reported as failed.
            val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
            try {
                // a <merge> layout needs the parent it merges into
                if (file.readText().contains("<merge")) inflater.inflate(id, FrameLayout(activity), true)
                else inflater.inflate(id, FrameLayout(activity), false)
                // A null result marks success, so mapNotNull keeps only the failure messages.
                null
            } catch (e: Exception) {
                "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        // The message is the joined list, so a failing run shows every broken layout and its cause
        // on a separate line.
        assertEquals(failed.joinToString("\n"), emptyList<String>(), failed)
    }
}
