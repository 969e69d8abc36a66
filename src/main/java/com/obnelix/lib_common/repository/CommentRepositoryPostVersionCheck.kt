/*
 * Asks the API for the latest app version, sending this app's version name with the constant 1 in
 * a PostVersionRequest, and returns the unwrapped response.
 */
package com.obnelix.lib_common.repository

import api.upload.ApiHolder
import app.ai.teldevo.ResponseUnwrapper
import com.blankj.utilcode.util.AppUtils
import com.obnelix.lib_common.entity.PostVersionRequest

suspend fun CommentRepository.postVersionCheck(): Any? {
    val versionName = AppUtils.getAppVersionName()
    return ResponseUnwrapper.unwrap(
        ApiHolder.apiService.getLastAppVersion(
            PostVersionRequest(versionName, 1)
        )
    )

}
