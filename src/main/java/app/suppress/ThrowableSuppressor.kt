/*
 * Attaches one exception to another as suppressed, through a Throwable.addSuppressed method found
 * by reflection, and supplies a default Random. Subclasses override either method. The lookup runs
 * once, when AddSuppressedLookup is first used.
 */
package app.suppress

import java.lang.reflect.Method
import kotlin.random.OOO0_2
import kotlin.random.Random

open class ThrowableSuppressor {
    open fun addSuppressed(exception: Throwable, suppressed: Throwable) {
        // When no matching method was found, the call is skipped and the suppressed exception is
        // dropped.
        AddSuppressedLookup.addSuppressedMethod?.invoke(exception, suppressed)
    }

    open fun createRandom(): Random = OOO0_2()

    object AddSuppressedLookup {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.find { method ->
                method.name == "addSuppressed" &&
                    method.parameterTypes.size == 1 &&
                    method.parameterTypes[0] == Throwable::class.java
            }
            throwableMethods.find { it.name == "getSuppressed" }
        }
    }
}
