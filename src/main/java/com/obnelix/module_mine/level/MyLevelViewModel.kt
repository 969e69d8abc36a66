/*
 * View model for the level screen, holding the user's experience data in LiveData.
 */
package com.obnelix.module_mine.level

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.UserExpResponse

class MyLevelViewModel : BaseViewModel() {
    val expData = MutableLiveData<UserExpResponse>()
}
