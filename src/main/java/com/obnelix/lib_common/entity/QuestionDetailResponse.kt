/*
 * Holds one question's detail, including a customer image list and a user image list.
 */
package com.obnelix.lib_common.entity

import com.obnelix.lib_common.resolveUrl

data class QuestionDetailResponse(
    val customerId: Int,
    val customerProblem: String,
    val nikeName: String,
    val orderNo: Int,
    val replyTime: String,
    val submitTime: String,
    val userProblem: String,
    val userid: Int
) {
    /**
     * Each read maps the stored paths through resolveUrl into a new list, so adding to the
     * returned list leaves the field unchanged.
     */
    var customerImages: MutableList<String> = ArrayList()
        get() = field.map { it.resolveUrl() } as MutableList<String>
    var userImages: MutableList<String> = ArrayList()
        get() = field.map { it.resolveUrl() } as MutableList<String>
}
