/*
 * Queries an order's status, clears loading, then publishes the result to blackResult for
 * observers.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getMineRepository

suspend fun MineViewModel.checkOrderStatusBlock(orderId: String){
    val result = getMineRepository().checkOrderStatus(orderId)
    updateUiState(showLoading = false)
    blackResult.value = result
}
