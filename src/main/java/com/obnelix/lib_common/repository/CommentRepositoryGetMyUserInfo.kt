/*
 * Fetches the user's info, stores it through saveUserInfo and as JSON in SPUtils keyed by
 * shareCode, then returns it.
 */
package com.obnelix.lib_common.repository

import api.upload.ApiHolder
import app.ai.teldevo.ResponseUnwrapper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.saveUserInfo

suspend fun CommentRepository.getMyUserInfo(): IUserInfo {
    val resp = ApiHolder.apiService.getUserInfo()
    // A null or non-IUserInfo result makes this cast throw, so nothing below is saved.
    val info = ResponseUnwrapper.unwrap(resp) as IUserInfo
    saveUserInfo(info)
    SPUtils.getInstance().put(info.shareCode.toString(), GsonUtils.toJson(info))
    return info
}
