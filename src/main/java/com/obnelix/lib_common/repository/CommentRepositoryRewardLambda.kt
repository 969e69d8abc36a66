package com.obnelix.lib_common.repository

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.obnelix.lib_common.dialog.CoinPayDialog
import paydialog.DialogConfig

@Suppress("FunctionName")
internal class CommentRepositoryRewardLambda(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        CoinPayDialog(context).apply {
            Utils.getApp()
            // The config is set before show(), so the reward tip is on when the dialog appears.
            config = DialogConfig().apply { showRewardTip = true }
            show()
            setNotEnoughCoin()
        }
    }
}
