/*
 * Runs a suspending buyVideo check for the stored media id, type and context, then hands the
 * result, action and view to runDelayed as a PayResultAction.
 */
package com.obnelix.lib_common

import android.content.Context
import android.view.View
import com.obnelix.lib_common.repository.getVideoRepository

/**
 * 支付弹窗的异步检查，结果交由 runDelayed 回调
 */
internal class PayDialogCheck(
    private val mediaId: String,
    private val mediaType: Int,
    private val context: Context,
    private val action: (View) -> Unit,
    private val view: View
) {
    suspend fun invokeSuspend() {
        val isPurchased = getVideoRepository().buyVideo(mediaId, mediaType, context)
        runDelayed(action = PayResultAction(isPurchased, action, view))
    }
}
