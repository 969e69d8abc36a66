/*
 * Tries to buy the video with this id through the video repository. If the purchase succeeds, it
 * runs the view action; if it fails, it closes the coin pay dialog.
 */
package com.obnelix.lib_common

import android.content.Context
import android.view.View
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.repository.getVideoRepository

class CheckVipBlock(val id: String, val context: Context, val action: ((View) -> Unit)?, val view: View,
    val dialog: CoinPayDialog
) {
    suspend fun run() {
        if (getVideoRepository().buyVideo(id, 3, context)) {
            action?.invoke(view)
        } else {
            // A failed purchase never runs the action.
            dialog.dismiss()
        }
    }
}
