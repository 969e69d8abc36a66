/*
 * Checks that the application Robolectric builds from the manifest is a BaseApplication and
 * already has a viewModelStore.
 */
package com.obnelix.lib_common.base

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {

    @Test
    fun manifestApplicationStartsWithItsViewModelStore() {
        val app = RuntimeEnvironment.getApplication()
        // This cast fails, and the test with it, if the manifest names another application class.
        assertTrue(app is BaseApplication)
        assertNotNull((app as BaseApplication).viewModelStore)
    }
}
