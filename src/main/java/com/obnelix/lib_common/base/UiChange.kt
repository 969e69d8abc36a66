package com.obnelix.lib_common.base

/** Loading state of a request, as a screen reads it. */
class UiChange(private val loading: Boolean) {
    fun isLoading() = loading
}
