/*
 * Uploader info query by merchant account and user id.
 */
package com.obnelix.lib_common.entity

data class UpInfoRequest(
    val merchantAcct: String,
    val userId: String,
)
