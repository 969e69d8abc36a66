/*
 * Immutable value carrying one show flag; @Keep exempts it from shrinking.
 */
package com.obnelix.lib_utils.event

import androidx.annotation.Keep

@Keep
data class RedPointEvent(

    val show: Boolean
)
