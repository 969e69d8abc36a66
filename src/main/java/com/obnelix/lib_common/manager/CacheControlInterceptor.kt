/*
 * Adds a max-stale Cache-Control directive to each outgoing request, so OkHttp's cache may answer
 * with an expired entry, and returns the chain's response unchanged.
 */
package com.obnelix.lib_common.manager

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

object CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Let every request accept a stale cached response for up to 25000 seconds
        var request = chain.request()
        val builder = request.newBuilder()
        val headerValues = CacheControl.Builder()
            .maxStale(25000, TimeUnit.SECONDS)
            .build().toString()
        if (headerValues.isEmpty()) {
            builder.removeHeader("Cache-Control")
        } else {
            // header() replaces any Cache-Control value the caller set rather than adding a second
            // one.
            builder.header("Cache-Control", headerValues)
        }

        return chain.proceed(builder.build())
    }
}
