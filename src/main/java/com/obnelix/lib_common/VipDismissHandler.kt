/*
 * Dismisses the coin pay dialog from inside runDelayed when handle is called.
 */
package com.obnelix.lib_common

import com.obnelix.lib_common.dialog.CoinPayDialog

class VipDismissHandler(val dialog: CoinPayDialog) {
    suspend fun handle() {
        runDelayed {
            dialog.dismiss()
        }
    }
}
