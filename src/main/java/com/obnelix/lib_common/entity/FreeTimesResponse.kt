/*
 * Holds five read-only values: id, userCode, voucherType, quantity and expand, with none nullable.
 */
package com.obnelix.lib_common.entity

data class FreeTimesResponse(
        val id: Int,
        val userCode: String,
        val voucherType: String,
        val quantity: Int,
        val expand: String
)
