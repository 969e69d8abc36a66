/*
 * Asks for one page of records of a given trade type.
 */
package com.obnelix.lib_common.entity

data class RecordRequest(
    val tradType:Int,
    val pageNo:Int,
    val pageSize:Int,
)
