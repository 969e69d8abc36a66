/*
 * Request body holding one required, non-null aiType.
 */
package com.obnelix.lib_common.entity

data class AiFreeTimesRequest(
    val aiType: Int
)
