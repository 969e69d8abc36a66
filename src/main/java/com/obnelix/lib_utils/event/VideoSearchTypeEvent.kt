/*
 * Immutable event holding a single type string, kept from shrinking by @Keep.
 */
package com.obnelix.lib_utils.event

import androidx.annotation.Keep

@Keep
data class VideoSearchTypeEvent(val type: String)
