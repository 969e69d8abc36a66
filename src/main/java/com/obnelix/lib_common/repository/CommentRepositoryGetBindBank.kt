/*
 * Fetches the bank cards through the API service and returns the unwrapped response as Any?.
 */
package com.obnelix.lib_common.repository

import api.upload.ApiHolder
import app.ai.teldevo.ResponseUnwrapper

suspend fun CommentRepository.getBindBank(): Any? {
    val resp = ApiHolder.apiService.getBankCards()
    return ResponseUnwrapper.unwrap(resp)
}
