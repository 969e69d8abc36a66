package com.obnelix.module_shortvideo.web

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel

class WebViewModel : BaseViewModel() {
    /** URL of the last file uploaded from the page. */
    val uploadResult = MutableLiveData<String>()
}
