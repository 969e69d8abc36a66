// Copies of library internals that stood in CacheSettings: Lottie's package-private ValueParser and
// kotlinx.coroutines' internal resume path and symbols, under the obfuscated names of a minified
// build. Nothing in the app calls them and the libraries run their own copies, so this file stays
// out of the build (README).
package app.util4

import parser.JsonValueParser
import parser.JsonValues
import com.airbnb.lottie.parser.moshi.JsonReader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.Job
import kotlinx.coroutines.O0O0O_2
import kotlinx.coroutines.OOO00O0
import kotlinx.coroutines.OOO0O0O
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.ThreadContextKt
import common.DurationFormatter
import functions.UnaryLambda

object CacheSettingsLibraryCopies : JsonValueParser {

    override fun parseValue(reader: JsonReader?, operationScale: Float): Any {
        return JsonValues.readValue(reader, operationScale);
    }

    @JvmField
    val REMOVED_TASK_MARKER = Symbol("REMOVED_TASK")

    @JvmField
    val CLOSED_EMPTY_MARKER = Symbol("CLOSED_EMPTY")

    @JvmField
    val UNDEFINED_MARKER = Symbol("UNDEFINED")

    @JvmField
    val REUSABLE_CLAIMED_MARKER = Symbol("REUSABLE_CLAIMED")

    // Resumes through the dispatcher when needed, else right away on the thread's event loop
    @JvmStatic
    fun <T> dispatchResume(
        cont: Continuation<T>,
        state: Result<T>,
        onCancellation: UnaryLambda? = null) {
        if (cont is DispatchedContinuation<T>) {
            val stateValue = DurationFormatter.toState(state, onCancellation)
            val dispatcher = cont.OooO
            if (dispatcher.isDispatchNeeded(cont.context)) {
                // The state is stored on cont before it is dispatched, so the dispatched run finds
                // it set.
                cont.Ooo0 = stateValue
                cont.OoO0 = 1
                dispatcher.dispatch(cont.context, cont)
            } else {
                val eventLoop = OOO0O0O.OOOO()
                if (eventLoop.oO00()) {
                    cont.Ooo0 = stateValue
                    cont.OoO0 = 1
                    eventLoop.oO0O(cont)
                } else {
                    eventLoop.oO0o(true)
                    try {
                        var handled = false
                        val job = cont.context[Job.Key]
                        // A Job that is no longer active turns this resume into a failure carrying
                        // its cause, and the given state is dropped.
                        if (job != null && !job.isActive) {
                            val cause = job.OoO0()
                            if (stateValue is O0O0O_2) {
                                stateValue.OOOo.invoke(cause)
                            }
                            cont.resumeWith(Result.failure(cause))
                            handled = true
                        }
                        if (!handled) {
                            val delegate = cont.Oooo
                            var value = cont.Oo0O
                            val context = delegate.context
                            value = ThreadContextKt.OOO0(context, value)
                            val undispatchedCompletion: OOO00O0? =
                                if (value !== ThreadContextKt.OOOO) CoroutineContextKt.OOoO(
                                    delegate,
                                    context,
                                    value
                                ) else null
                            try {
                                cont.Oooo.resumeWith(state)
                            } finally {
                                // The thread context is restored only when undispatchedCompletion
                                // is null or its OOooO() returns true.
                                if (undispatchedCompletion == null || undispatchedCompletion.OOooO()) {
                                    ThreadContextKt.OOOO(context, value)
                                }
                            }
                        }
                        // Drains the event loop's queue before the loop is released in finally.
                        while (eventLoop.ooOO()) {
                        }
                    } catch (e: Throwable) {
                        cont.OO0O(e, null)
                    } finally {
                        eventLoop.oOoo(true)
                    }
                }
            }
        } else {
            cont.resumeWith(state)
        }
    }
}
