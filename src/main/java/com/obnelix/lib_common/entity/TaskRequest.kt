/*
 * Immutable value pairing a task id with tips text and an integer type.
 */
package com.obnelix.lib_common.entity

data class TaskRequest(
    val taskId:String,
    val tips:String,
    val type:Int
)
