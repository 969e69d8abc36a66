/*
 * Request value of three strings; realName defaults to null when omitted.
 */
package com.obnelix.lib_common.entity

data class TestPostRequest(
    val pid:String,
    val ptype:String,
    val pmethod:String,
    val realName:String?=null
)
