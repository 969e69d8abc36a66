package util

import android.util.Log

/** Logs a failure that the caller goes on from. */
object ExceptionHandler {
    @JvmStatic
    fun handle(e: Throwable) {
        Log.e("ExceptionHandler", e.message, e)
    }
}
