/*
 * Sends an import request built with a null argument, unwraps the response and discards the
 * result, so callers receive only Unit.
 */
package com.obnelix.lib_common.repository

import api.upload.ApiHolder
import app.ai.teldevo.ResponseUnwrapper
import com.obnelix.lib_common.entity.TencentAccountImportRequest

suspend fun CommentRepository.tencentAccountImport() {
    val resp = ApiHolder.apiService.importTencentAccount(
        TencentAccountImportRequest(null)
    )
    ResponseUnwrapper.unwrap(resp)
}
