/*
 * Bundles a parentId, the problem text and a list of image strings.
 */
package com.obnelix.lib_common.entity

data class QuestionRequest(
    val parentId: Int,
    val userProblem: String,
    val images: List<String>
)
