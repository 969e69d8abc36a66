/*
 * Immutable holder for one pool code, with value equality from the data class.
 */
package com.obnelix.lib_common.entity

data class PrizeInfoRequest(
    val poolCode: String
)
