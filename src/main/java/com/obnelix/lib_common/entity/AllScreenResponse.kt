/*
 * A label's name and URL, as sent by the server.
 */
package com.obnelix.lib_common.entity

data class AllScreenResponse(
    val labelName: String,
    val labelUrl: String,
)
