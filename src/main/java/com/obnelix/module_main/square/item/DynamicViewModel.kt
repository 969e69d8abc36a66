package com.obnelix.module_main.square.item

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_http.PageData

/**
 * State of one post feed; the requests are the extension functions beside it
 * (postDynamicList, search, postAttention, getDynamicUser).
 */
class DynamicViewModel : BaseViewModel() {
    val listLiveData = MutableLiveData<PageData<ShortVideoItem>>()
    val userLiveData = MutableLiveData<List<IUserInfo>>()
    val attentionLiveData = MutableLiveData<Boolean>()
}
