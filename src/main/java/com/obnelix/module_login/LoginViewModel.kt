package com.obnelix.module_login

import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.base.BaseViewModel

val BaseViewModel.UiModel.isSuccess: Boolean get() = success

class LoginViewModel : BaseViewModel() {

    /**
     * Publishes the screen state; a non-empty toast is shown at once.
     */
    fun updateState(showLoading: Boolean = false, isSuccess: Boolean = false, toast: String = "") {
        if (toast.isNotEmpty()) ToastUtils.showShort(toast)
        updateUiState(showLoading = showLoading, showSuccessView = isSuccess, showMsg = toast)
    }
}
