/*
 * Posts attention for a user and publishes the repository's result to attentionLiveData.
 */
package com.obnelix.module_main.square.item

import com.obnelix.lib_common.repository.getCommentRepository

suspend fun DynamicViewModel.postAttention(userId: String) {
  attentionLiveData.value = getCommentRepository().postAttention(userId)
}
