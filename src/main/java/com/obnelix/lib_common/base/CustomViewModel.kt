package com.obnelix.lib_common.base

/**
 * View model of screens that make no requests of their own.
 */
open class CustomViewModel : BaseViewModel()
