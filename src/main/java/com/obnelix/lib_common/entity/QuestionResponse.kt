/*
 * Holds a question summary; only readStatus is var, so it can change after construction.
 */
package com.obnelix.lib_common.entity

data class QuestionResponse(
    val parentId: Int,
    val userProblem: String,
    val submitTime: String,
    var readStatus: Int,
)
