/*
 * Turns user actions into repository calls and publishes each result through a LiveData field the
 * view observes. Every public method starts a coroutine with the inherited launch, awaits one
 * repository call, and assigns the result to its LiveData field; some methods also toggle loading
 * or show a message through updateUiState. The methods share no state beyond these fields and need
 * no particular call order.
 */
package com.obnelix.module_main.square

import androidx.lifecycle.MutableLiveData
import app.crypto.SelectionListener
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_common.entity.RecommendListResponse
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getFileRepository
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_common.repository.getVideoRepository
import java.io.File

class SquareViewModel : BaseViewModel() {

    var squareLabels = MutableLiveData<ArrayList<LabelResponse>>()
    val recommendList = MutableLiveData<List<RecommendListResponse>>()
    /**
     * userAttention and currentUserAttention both receive postAttention results; two fields let
     * observers tell a follow from post_user_attention apart from one made through
     * postAttentionCurrentUser.
     */
    var userAttention = MutableLiveData<Boolean>()
    var currentUserAttention = MutableLiveData<Boolean>()
    var uploadResult = MutableLiveData<FileResponse>()
    var uploadResults = MutableLiveData<List<FileResponse>>()
    var reportSuccess = MutableLiveData<Boolean>()
    var userInfo = MutableLiveData<IUserInfo>()
    val updateUserInfoResult = MutableLiveData<Boolean>()

    fun updateBackGround(background: String) {
        launch {
            getCommentRepository().updateBackground(background)
            updateUiState(showMsg = "修改成功")
        }
    }

    fun getUserInfoByCode(code: String) {
        launch {
            userInfo.value = getCommentRepository().getUserInfoByCode(code)
        }
    }

    fun post_user_attention(userId: String) {
        // Loading is raised before the coroutine starts and cleared only after postAttention
        // returns.
        updateUiState(showLoading = true)
        launch {
            userAttention.value = getCommentRepository().postAttention(userId)
            updateUiState(showLoading = false)
        }
    }

    fun getRecommendList(id: String) {
        launch {
            // This method and ack_user_info clear the loading flag without ever setting it, so the
            // loading state they clear must be raised elsewhere.
            recommendList.value = getVideoRepository().getRecommendList(id)
            updateUiState(showLoading = false)
        }
    }

    fun postReport(
        reportType: Int,
        reason: String,
        reportId: String,
        fieldNo: String,
        reportContent: String? = null,
        reportImageUrl: String? = null,
    ) {
        updateUiState(showLoading = true)

        launch {
            getCommentRepository().postReport(
                reportType,
                reason,
                reportId,
                fieldNo,
                reportContent,
                reportImageUrl
            )
            // These steps run only after postReport returns; reportSuccess is only ever set to
            // true, and LiveData notifies observers on each assignment, so every completed report
            // reaches them.
            updateUiState(showMsg = "举报成功")
            reportSuccess.value = true
            updateUiState(showLoading = false)
        }
    }

    fun ack_user_info(userId: String) {
        launch {
            userInfo.value = getCommentRepository().getUserInfo(userId)
            updateUiState(showLoading = false)
        }
    }

    fun uploadFile(file: File, listener: SelectionListener) {
        launch {
            updateUiState(showLoading = true)
            // The listener is passed on to the repository upload, and loading stays on until
            // doUploadFile returns.
            uploadResult.value = getFileRepository().doUploadFile(file, listener)
            updateUiState(showLoading = false)
        }
    }

    fun doUploadFiles(files: ArrayList<File>, listener: SelectionListener) {
        launch {
            // Unlike uploadFile, this toggles no loading state, and the whole list is published at
            // once when doUploadFiles returns.
            uploadResults.value = getFileRepository().doUploadFiles(files, listener)
        }
    }

    fun getSquareLabels() {
        launch {
            squareLabels.value = getSquareRepository().getSquareLabels()
        }
    }

    fun postAttentionCurrentUser(userId: String) {
        launch {
            currentUserAttention.value =
                getCommentRepository().postAttention(userId)
        }
    }

    fun postUpdateUserInfo(headUrl: String, signature: String, nickName: String) {
        launch {
            // The named arguments map headUrl to url and nickName to name in the repository call.
            updateUserInfoResult.value = getMineRepository()
                .postUpdateUserInfo(
                    url = headUrl,
                    signature = signature,
                    name = nickName
                )
        }
    }

}
