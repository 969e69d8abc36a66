/*
 * Function0 that, each time it is invoked, builds a new CoinPayDialog on the given Context, gives
 * it a fresh PopupInfo, shows it, then sets it to its not-enough-coin state.
 */
package com.obnelix.lib_common.repository

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.lxj.xpopup.core.PopupInfo

@Suppress("FunctionName")
internal class CommentRepositoryBuyVideo2Lambda(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        CoinPayDialog(context).apply {
            Utils.getApp()
            // The popup options are set before show().
            popupInfo = PopupInfo()
            show()
            // Runs only after show(), so it acts on a dialog already on screen.
            setNotEnoughCoin()
        }
    }
}
