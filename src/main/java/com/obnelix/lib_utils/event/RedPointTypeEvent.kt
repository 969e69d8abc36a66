/*
 * Pairs a show flag with an integer type; data-class equality compares both fields.
 */
package com.obnelix.lib_utils.event

import androidx.annotation.Keep

@Keep
data class RedPointTypeEvent(

    val show: Boolean,

    val type: Int
)
