/*
 * Loads the dynamic user from the square repository into userLiveData.
 */
package com.obnelix.module_main.square.item

import com.obnelix.lib_common.repository.getSquareRepository

suspend fun DynamicViewModel.getDynamicUser() {
  userLiveData.value = getSquareRepository().getDynamicUser()
}
