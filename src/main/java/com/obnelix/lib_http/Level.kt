package com.obnelix.lib_http

/**
 * Log level of interceptor.LoggingInterceptor.
 */
enum class Level {
    BASIC
}
