/*
 * Loads the user's task list and submits task clicks or reward claims through mineRepository
 * inside launch. Each call posts its result to LiveData and then clears the load state.
 */
package com.obnelix.module_shortvideo.task

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.TaskResponse
import com.obnelix.lib_common.repository.mineRepository

class MyTaskViewModel:BaseViewModel() {

    val tasks = MutableLiveData<List<TaskResponse>>()
    val rewardResult = MutableLiveData<Int>()
    fun getData(pageNo: Int) {
        launch {
            tasks.value = mineRepository.getMyTask()
            updateLoadState(false)
        }
    }

    /**
     * User info is fetched again after the click result is posted, and the value that fetch
     * returns is dropped.
     */
    fun taskClick(id: String) {
        launch {
            rewardResult.value = mineRepository.taskClick(id)
            mineRepository.getMyUserInfo()
            updateLoadState(false)
        }
    }


    fun taskReward(id: String) {
        launch {
            rewardResult.value = mineRepository.taskReward(id)
            updateLoadState(false)
        }
    }
}
