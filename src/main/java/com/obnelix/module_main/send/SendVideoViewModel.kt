/*
 * Holds the state of a publish screen: it gates publishing on the user's level, uploads files,
 * loads labels, and sends picture, video and show-order posts. Each action starts its work through
 * launch and reports back only by setting one of the LiveData fields, which the screen observes.
 * checkPublish only signals, through publishCheck or publishFailed; it starts no upload or post
 * itself. Loading is switched on through updateUiState before uploads and the public publish
 * calls.
 */
package com.obnelix.module_main.send

import androidx.lifecycle.MutableLiveData
import app.crypto.SelectionListener
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.ContentVideoRequest
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_common.repository.getFileRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_common.repository.getVideoRepository
import java.io.File

class SendVideoViewModel : BaseViewModel() {
    var labelData = MutableLiveData<List<LabelResponse>>()
    var uploadResult = MutableLiveData<FileResponse>()
    var uploadedFiles = MutableLiveData<List<FileResponse>>()
    val publishResult = MutableLiveData<String>()
    val publishSuccess = MutableLiveData<Boolean>()
    /**
     * publishCheck carries the mediaType of a passing checkPublish, while a failing one sets
     * toastMsg and then publishFailed to true.
     */
    val publishCheck = MutableLiveData<Int>()
    val toastMsg = MutableLiveData<String>()
    val publishFailed = MutableLiveData<Boolean>()

    /**
     * The publish level rule of the server: below the "Publishlevel" experience level only VIPs
     * may post. A passing check hands mediaType on through publishCheck.
     */
    fun checkPublish(mediaType: Int) {
        val user = getUserInfo()
        // A null user always fails. With no stored "Publishlevel" the threshold is 0. Example:
        // with a threshold of 5, a non-VIP with expLevel 3 fails and gets the toast, while
        // expLevel 5 or any VIP passes.
        if (user != null && (user.vipFlag || user.expLevel >= SPUtils.getInstance().getInt("Publishlevel", 0))) {
            publishCheck.value = mediaType
        } else {
            toastMsg.value = "等级不足，无法发布"
            publishFailed.value = true
        }
    }

    /**
     * Posts a picture post: the uploaded picture URLs, the chosen label ids and the title; the
     * first picture is the cover. publishResult carries "success" once the server took it.
     */
    fun postPublishVideo2(
        content: String,
        picturesList: ArrayList<String>,
        tagIds: List<String>,
        publishType: Int,
        title: String
    ) {
        updateUiState(showLoading = true)
        launch {
            // tagIds is copied into a new ArrayList for the repository. Duration and videoType are
            // sent as zero, in the positions where the private overload passes them.
            getSquareRepository().postPublishVideo2(content, picturesList, ArrayList(tagIds), publishType, 0L, title, 0)
            updateUiState(showLoading = false)
            publishResult.value = "success"
        }
    }
    /**
     * Fills labelData with the labels from the video repository, without touching the loading
     * state.
     */
    fun getDynamicLabel() {
        launch {
            labelData.value = getVideoRepository().getVideoLabels()
        }
    }

    fun doUploadFile(file: File, listener: SelectionListener) {
        updateUiState(showLoading = true)
        // uploadResult receives the single FileResponse of this file.
        launch { uploadResult.value = getFileRepository().doUploadFile(file, listener) }
    }

    /**
     * Forwards to doUploadFile unchanged.
     */
    fun uploadFile(file: File, listener: SelectionListener) = doUploadFile(file, listener)

    fun doUploadFiles(files: List<File>, listener: SelectionListener) {
        updateUiState(showLoading = true)
        // A fresh list is made for each call and filled in file order, since the uploads run one
        // after another inside a single launch.
        val results = arrayListOf<FileResponse>()
        launch {
            // The same listener is passed to every upload.
            files.forEach { results.add(getFileRepository().doUploadFile(it, listener)) }
            // Posted once, after the last upload. An empty files list posts an empty list.
            uploadedFiles.value = results
        }
    }

    fun postShowOrder(
        id: Int,
        fileType: Int,
        pics: List<String>,
        text: String,
        video: String,
        videoCover: String,
        duration: Long
    ) {
        updateUiState(showLoading = true)
        launch {
            // The video URL, cover and duration travel together as one ContentVideoRequest. The
            // toast and publishSuccess follow only after this call returns.
            getSquareRepository().postShowOrder(
                id,
                fileType,
                pics,
                text,
                ContentVideoRequest(video, videoCover, duration)
            )
            ToastUtils.showShort("发布成功")
            updateUiState(showLoading = false)
            publishSuccess.value = true
        }
    }

    /**
     * Forwards content, pictures, labels, type, duration, title and videoType to the repository.
     * Unlike the public calls, it does not switch loading on before it starts.
     */
    private fun postPublishVideo(
        chargeCoins: String,
        chargeType: Int,
        videoCover: String,
        positionDescribe: String,
        content: String,
        videoUrl: String,
        picturesList: ArrayList<String>,
        labelsList: ArrayList<String>,
        type: Int,
        saveStatus: Int,
        duration: Long,
        title: String,
        classify: Int,
        videoType: Int
    ) {
        launch {
            getSquareRepository().postPublishVideo(
                content,
                picturesList,
                labelsList,
                type,
                duration,
                title,
                videoType
            )
            ToastUtils.showShort("发布成功")
            updateUiState(showLoading = false)
            publishSuccess.value = true
        }
    }

    /**
     * Differs from the public postPublishVideo2 by its parameter list. The repository's reply,
     * cast to a nullable String, becomes publishResult itself instead of a fixed "success".
     */
    private fun postPublishVideo2(
        chargeCoins: String,
        chargeType: Int,
        videoCover: String,
        positionDescribe: String,
        content: String,
        videoUrl: String,
        picturesList: ArrayList<String>,
        labelsList: ArrayList<String>,
        type: Int,
        saveStatus: Int,
        duration: Long,
        title: String,
        classify: Int,
        videoType: Int
    ) {
        launch {
            publishResult.value = getSquareRepository().postPublishVideo2(
                content,
                picturesList,
                labelsList,
                type,
                duration,
                title,
                videoType
            ) as String?
        }
    }
}
