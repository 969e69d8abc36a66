/*
 * Runs coroutine blocks in viewModelScope and sends every failure through a single handler. That
 * handler sorts APIException codes: code 6 clears the stored token, logs in again and reruns the
 * same blocks. Code 404 carries version JSON that is posted on EventBus, and other codes go to
 * apiErrorEvent. Any other exception reaches the caller as code 500 and, while retries remain,
 * starts one base URL swap that rebuilds the shared API services. Each failure resets uiState
 * first, the caller's catch block receives every non-cancellation error, and its finally block
 * always runs.
 */
package com.obnelix.lib_common.base

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.UrlFetcher
import com.obnelix.lib_common.entity.RefreshBaseUrl
import com.obnelix.lib_common.entity.VersionEvent
import com.obnelix.lib_common.entity.VersionResponse
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.manager.RetrofitClient
import com.obnelix.lib_common.manager.launchRequest
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_http.APIException
import api.upload.ApiHolder
import api.upload.ApiService
import api.upload.UploadApi
import api.SquareApi
import api.VideoApi
import org.greenrobot.eventbus.EventBus
import java.net.UnknownHostException
import java.util.Random
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.AppConfig
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * Shared by all failing calls of this ViewModel; true while a base URL refresh is in progress.
     */
    var baseUrlRefreshing = false
    /**
     * Each write replaces the whole UiModel, so any field not passed to updateUiState falls back
     * to its default.
     */
    val uiState = MutableLiveData<UiModel>()
    /**
     * Receives APIExceptions with codes other than 6 and 404, and the code 500 error once refresh
     * retries run out.
     */
    val apiErrorEvent = MutableLiveData<APIException>()
    var remainingRetries = 5 // 重试计数器，初始设为5次

    private suspend fun tryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(APIException) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit,
        handleCancellationExceptionManually: Boolean
    ) {
        // coroutineScope waits for any children the block launches, so their failures also land in
        // these catch clauses.
        coroutineScope {
            try {
                tryBlock()
            } catch (e: APIException) {
                // With all defaults, this clears loading and every error flag before the code is
                // examined.
                updateUiState()
                when (e.code) {
                    6 -> {
                        // After the token is cleared and loginV2 is called, the same blocks go
                        // through tryCatch again, so a second code 6 repeats this cycle.
                        SPUtils.getInstance().put("token", "")
                        // 重新获取登录状态后再次执行
                        com.obnelix.lib_common.launchRequest({
                            getMineRepository().loginV2("")
                            tryCatch(tryBlock, catchBlock, finallyBlock, handleCancellationExceptionManually)
                        })
                    }

                    404 -> {
                        try {
                            // The message is parsed as VersionResponse JSON; if parsing fails, the
                            // error is only printed and no event is posted.
                            val version = GsonUtils.fromJson(
                                e.msg,
                                VersionResponse::class.java
                            )
                            EventBus.getDefault().post(VersionEvent(version))
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    else -> apiErrorEvent.value = e
                }
                // The error always reaches catchBlock; a rethrow here would leave viewModelScope
                // with no handler and end the app.
                catchBlock(e)
            } catch (e: CancellationException) {
                // Caught before the general Exception branch so cancellation, such as the
                // ViewModel being cleared, is not reported as a server error; finallyBlock still
                // runs.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                updateUiState()
                // Any non-API failure reaches the caller as code 500 with a fixed message.
                val exception = APIException(500, "服务器异常")
                catchBlock(exception)

                // Only the first failing call starts a refresh; the flag is cleared once the
                // refresh has ended.
                if (!baseUrlRefreshing) {
                    baseUrlRefreshing = true

                    // The pre-decrement from 5 allows five refreshes (counter 4, 3, 2, 1, 0); the
                    // sixth failure gives -1 and posts the 500 error to apiErrorEvent instead.
                    if (--remainingRetries >= 0) {
                        launchRequest {
                            // The first list source is fetched; only when it returns no lines is
                            // the second source fetched and appended.
                            val urls = UrlFetcher.fetchLines(
                                "https://cdn-a.example/domain/list",
                                5000
                            )
                            if ((urls as ArrayList).size < 1) {
                                urls.addAll(
                                    UrlFetcher.fetchLines(
                                        "https://cdn-b.example/domain/list",
                                        5000
                                    )
                                )
                            }
                            // The flag is cleared at the end of this step whether or not a URL was
                            // found, so a later failure can start another refresh.
                            runDelayed {
                                if (urls.size > 0) {
                                    // One line is picked at random, for example an index from 0 to
                                    // 2 for three lines, and becomes AppConfig.baseUrl.
                                    val randomIndex = Random().nextInt(urls.size)
                                    AppConfig.baseUrl = urls[randomIndex]

                                    // Every service in ApiHolder is rebuilt against the new base
                                    // URL, then RefreshBaseUrl carries that URL on EventBus.
                                    ApiHolder.mediaApi = RetrofitClient.createService(AppConfig.baseUrl)
                                        .create(VideoApi::class.java)
                                    ApiHolder.uploadApi = RetrofitClient.createService(AppConfig.baseUrl)
                                        .create(UploadApi::class.java)
                                    ApiHolder.appointmentApi =
                                        RetrofitClient.createService(AppConfig.baseUrl)
                                            .create(SquareApi::class.java)
                                    ApiHolder.apiService = RetrofitClient.createService(AppConfig.baseUrl)
                                        .create(ApiService::class.java)

                                    EventBus.getDefault().post(RefreshBaseUrl(AppConfig.baseUrl))
                                }
                                baseUrlRefreshing = false
                            }
                        }
                    } else {
                        // 达到重试上限，发布错误提示
                        apiErrorEvent.value = exception
                    }
                }
                // This runs after catchBlock and the refresh decision; only TimeoutException shows
                // a toast, and an unknown host adds nothing.
                when (e) {
                    is UnknownHostException -> {
                    }
                    is TimeoutException -> {
                        ToastUtils.showShort("网络超时")
                    }
                }
            } finally {
                // Runs after success, after any handled error and on cancellation alike.
                finallyBlock()
            }
        }
    }

    /**
     * Builds a new UiModel from all seven arguments; any value not passed resets to false or an
     * empty string, so updateLoadState(true) also hides the error, no-network, success and no-data
     * views.
     */
    fun updateUiState(
        showLoading: Boolean = false,
        showErrorView: Boolean = false,
        errorMsg: String = "",
        showNoNetWorkView: Boolean = false,
        showSuccessView: Boolean = false,
        showMsg: String = "",
        showNoDataView: Boolean = false
    ) {
        // Arguments map by position, so showNoNetWorkView fills showNoNetView and showSuccessView
        // fills success.
        uiState.value = UiModel(
            showLoading,
            showErrorView,
            errorMsg,
            showNoNetWorkView,
            showSuccessView,
            showMsg,
            showNoDataView
        )
    }

    /** Shows or hides the loading state only. */
    fun updateLoadState(loading: Boolean) = updateUiState(showLoading = loading)

    fun launch(tryBlock: suspend CoroutineScope.() -> Unit) {
        // Goes through the two-block overload with an empty catch block.
        launchOnUITryCatch(tryBlock, {})
    }

    /**
     * 在主线程中执行一个协程
     * 自动捕获try-Catch中抛出的异常
     * @param tryBlock 执行的代码块
     */
    fun launchOnUITryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(APIException) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit,
        handleCancellationExceptionManually: Boolean = false
    ) {
        launchOnUI {
            tryCatch(tryBlock, catchBlock, finallyBlock, handleCancellationExceptionManually)
        }
    }

    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        // viewModelScope cancels these coroutines when the ViewModel is cleared.
        viewModelScope.launch { block() }
    }

    fun launchOnUITryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(APIException) -> Unit
    ) {
        launchOnUI {
            // The finally block is empty here.
            tryCatch(tryBlock, catchBlock, {  }, handleCancellationExceptionManually = true)
        }
    }

    fun launchOnUITryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        handleCancellationExceptionManually: Boolean
    ) {
        launchOnUI {
            // Errors are still sorted and posted, but the caller gets no catch or finally
            // callback.
            tryCatch(tryBlock, {}, {}, handleCancellationExceptionManually)
        }
    }

    @Keep
    data class UiModel(
        val loading: Boolean,
        val showErrorView: Boolean,
        val errorMsg: String? = "",
        val showNoNetView: Boolean,
        val success: Boolean,
        val showMsg: String,
        val showNoDataView: Boolean
    )

}
