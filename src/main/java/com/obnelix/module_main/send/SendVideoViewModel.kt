package com.obnelix.module_main.send

import androidx.lifecycle.MutableLiveData
import app.crypto.SelectionListener
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.ContentVideoRequest
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_common.repository.getFileRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_common.repository.getVideoRepository
import java.io.File

class SendVideoViewModel : BaseViewModel() {
    var labels = MutableLiveData<List<LabelResponse>>()
    var uploadResult = MutableLiveData<FileResponse>()
    var uploadedFiles = MutableLiveData<List<FileResponse>>()
    val publishResult = MutableLiveData<String>()
    val publishSuccess = MutableLiveData<Boolean>()
    fun getDynamicLabel() {
        launch {
            labels.value = getVideoRepository().getVideoLabels()
        }
    }

    fun doUploadFile(file: File, listener: SelectionListener) {
        // The loading state is raised before the coroutine starts.
        updateUiState(showLoading = true)
        launch { uploadResult.value = getFileRepository().doUploadFile(file, listener) }
    }

    fun doUploadFiles(files: ArrayList<File>, listener: SelectionListener) {
        updateUiState(showLoading = true)
        val results = arrayListOf<FileResponse>()
        launch {
            // Files upload one after another in list order, so results keep the same order as
            // files; the same listener is passed for every upload.
            files.forEach { results.add(getFileRepository().doUploadFile(it, listener)) }
            // Posted once, after every upload has returned; an empty file list posts an empty
            // list.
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
            getSquareRepository().postShowOrder(
                id,
                fileType,
                pics,
                text,
                ContentVideoRequest(video, videoCover, duration)
            )
            // The toast, UI state reset and success flag run only after postShowOrder returns.
            ToastUtils.showShort("发布成功")
            updateUiState(showLoading = false)
            publishSuccess.value = true
        }
    }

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
            // Unlike postPublishVideo, the returned string is posted to publishResult, and there
            // is no toast or UI state change.
            publishResult.value = getSquareRepository().postPublishVideo2(
                content,
                picturesList,
                labelsList,
                type,
                duration,
                title,
                videoType
            )
        }
    }
}
