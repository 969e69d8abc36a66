/*
 * Immutable event holding a single scroll flag, kept from shrinking by @Keep.
 */
package com.obnelix.lib_utils.event

import androidx.annotation.Keep

@Keep
data class VideoCanScroll(val canScroll: Boolean)
