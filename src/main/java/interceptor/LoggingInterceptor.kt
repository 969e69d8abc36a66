/*
 * Times each call with System.nanoTime around chain.proceed. It writes the request line under tag,
 * with headers added when longFormat is set, and the result line under responseTag.
 */
package interceptor

import android.util.Log
import com.obnelix.lib_http.Level
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and its response, one line each, at config.priority.
 */
class LoggingInterceptor(private val config: Config) : Interceptor {

    class Config {
        var longFormat = false
        var level = Level.BASIC
        var priority = Log.INFO
        var tag = "Request"
        var responseTag = "Response"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = if (config.longFormat) "\n" + request.headers else ""
        Log.println(config.priority, config.tag, "--> ${request.method} ${request.url}$headers")
        val start = System.nanoTime()
        // If this throws, no response line is written and the exception reaches the caller.
        val response = chain.proceed(request)
        // Converts nanoseconds to whole milliseconds by truncation, so 2,600,000 ns logs as 2ms.
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.println(config.priority, config.responseTag, "<-- ${response.code} ${request.url} (${ms}ms)")
        return response
    }
}
