package com.obnelix.lib_common.net

/** A failed request: code and message of the response. */
class HttpResponseException(val code: Int, override val message: String) : Exception(message)
