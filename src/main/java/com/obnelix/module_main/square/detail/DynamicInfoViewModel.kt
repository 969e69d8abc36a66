package com.obnelix.module_main.square.detail

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getSquareRepository

/**
 * One post's detail, the posts recommended under it and the follow of its author.
 */
class DynamicInfoViewModel : BaseViewModel() {
    val dynamicInfo = MutableLiveData<ShortVideoItem?>()
    val attention = MutableLiveData<Boolean>()
    val recommendList = MutableLiveData<List<ShortVideoItem>>()
    val comments = MutableLiveData<ShortVideoItem?>()
    val favorState = MutableLiveData<Boolean>()

    fun loadDynamic(id: String) {
        launch {
            dynamicInfo.value = getSquareRepository().getDynamicForId(id)
            updateUiState(showLoading = false)
        }
    }

    fun recommendDynamicList() {
        launch {
            recommendList.value = getSquareRepository().getDynamicList(mediaType = 3, pageNo = 1, pageSize = 6).dataList
        }
    }

    /** hasFollow is the state before the tap; the same call follows or unfollows. */
    fun postAttention(userId: String, hasFollow: Boolean) {
        updateUiState(showLoading = true)
        launch {
            attention.value = getCommentRepository().postAttention(userId)
            updateUiState(showLoading = false)
        }
    }
}
