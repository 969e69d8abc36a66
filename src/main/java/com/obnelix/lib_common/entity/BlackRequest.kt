/*
 * Immutable blacklist request naming one user, a boolean status and an integer type.
 */
package com.obnelix.lib_common.entity

data class BlackRequest(
    val blackUserId:String,
    val status: Boolean,
    val type:Int
)
