/*
 * Three optional string fields, each defaulting to null so any may be omitted.
 */
package com.obnelix.lib_common.entity

data class ReceiveTaskRequest(
    val progressId: String ?=null,
    val taskId: String ?=null,
    val taskType: String ?=null
)
