/*
 * Same shape as ShowHideProxyEvent: one show flag, compared by value.
 */
package com.obnelix.lib_utils.event

import androidx.annotation.Keep

@Keep
data class ShowHideTitleEvent(val show: Boolean)
