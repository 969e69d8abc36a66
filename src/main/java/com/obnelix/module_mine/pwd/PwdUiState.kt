/*
 * Renames UiModel fields and BaseFragment helpers to the names the password screens use.
 */
package com.obnelix.module_mine.pwd

import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.base.BaseViewModel.UiModel
import com.obnelix.lib_http.APIException

internal val UiModel.isShowLoading get() = loading
internal val UiModel.loadingMsg get() = showMsg
/**
 * An error is shown either for an error view or for any non-empty message.
 */
internal val UiModel.isShowLoadingError get() = showErrorView || showMsg.isNotEmpty()
/**
 * errorMsg is used unless it is null or empty, in which case showMsg is used.
 */
internal val UiModel.loadingErrorMsg get() = errorMsg?.ifEmpty { showMsg } ?: showMsg
internal val UiModel.isShowContent get() = !loading

/**
 * msg is ignored here; only loading visibility changes.
 */
internal fun BaseFragment<*, *>.showLoading(msg: String) = setLoadingVisible(true)

internal fun BaseFragment<*, *>.hideLoading() = setLoadingVisible(false)

internal fun BaseFragment<*, *>.showLoadingError(msg: String) = showToast(msg)

internal fun BaseFragment<*, *>.showToast(e: APIException) = showToast(e.msg)
