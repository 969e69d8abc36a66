package com.obnelix.lib_common.repository

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.obnelix.lib_common.dialog.CoinPayDialog
import paydialog.DialogConfig

@Suppress("FunctionName")
internal class CommentRepositorySubmitAiPicLambda(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        CoinPayDialog(context).apply {
            Utils.getApp()
            // The config is set before show(), so the dialog opens with coin pay hidden.
            config = DialogConfig().apply { showCoinPay = false }
            show()
            setNotEnoughCoin()
        }
    }
}
