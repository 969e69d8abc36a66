package com.obnelix.lib_common.entity

/**
 * A tab of the message screen; pic and normalPic are its drawables when checked and not.
 */
data class V2MessageTopResponse(
    val title: String,
    val pic: Int,
    val normalPic: Int,
    var check: Boolean = false,
    var red: Boolean = false,
)
