/*
 * Carries a single voucherType value, which may be null.
 */
package com.obnelix.lib_common.entity

data class FreeTimesRequest(
    val voucherType : String?
)
