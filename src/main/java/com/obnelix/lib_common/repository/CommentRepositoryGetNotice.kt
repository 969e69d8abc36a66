/*
 * Fetches the system message list with fixed arguments and returns the unwrapped response as Any?.
 */
package com.obnelix.lib_common.repository

import api.upload.ApiHolder
import app.ai.teldevo.ResponseUnwrapper

suspend fun CommentRepository.getNotice(): Any? {
    return ResponseUnwrapper.unwrap(
        ApiHolder.apiService.getSysMsgList("0","20","")
    )

}
