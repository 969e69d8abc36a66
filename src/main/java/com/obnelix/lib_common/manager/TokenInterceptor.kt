/*
 * Retries an OkHttp call at most once after a token refresh. The response body is peeked and
 * handed to the listener to judge expiry. On expiry the first response is closed, the calling
 * thread blocks on a latch until the listener counts it down or ten seconds pass, and the request
 * is rebuilt by the listener and sent again.
 */
package com.obnelix.lib_common.manager

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * When a response tells of an expired token, waits until the listener has a new one and sends
 * the request again.
 */
class TokenInterceptor(private val listener: TokenListener) : Interceptor {

    interface TokenListener {
        fun isTokenExpired(response: Response, bodyString: String): Boolean
        fun rewriteRequest(originRequest: Request): Request
        /**
         * The listener must count the latch down when the refresh ends, on any thread; otherwise
         * intercept waits the full ten seconds.
         */
        fun tryGetToken(latch: CountDownLatch)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val expired = try {
            // peekBody copies the body without consuming it, so the caller can still read the
            // response; an exception from peeking or from the check counts as not expired.
            listener.isTokenExpired(response, response.peekBody(Long.MAX_VALUE).string())
        } catch (e: Exception) {
            false
        }
        if (!expired) return response
        response.close()
        val latch = CountDownLatch(1)
        listener.tryGetToken(latch)
        // The await result is not checked, so after the timeout the retry goes out whether or not
        // a token arrived.
        latch.await(10, TimeUnit.SECONDS)
        return chain.proceed(listener.rewriteRequest(request))
    }
}
