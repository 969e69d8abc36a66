package com.obnelix.lib_http

/**
 * A response whose code is not 0: code 6 is an expired token, 404 carries a version in msg.
 */
class APIException(val code: Int, val msg: String) : Exception(msg)
