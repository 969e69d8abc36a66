/*
 * Claims a task via the mine repository, storing its return in receiveFlag without touching the UI
 * state.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getMineRepository

/**
 * 领取任务请求
 */
suspend fun MineViewModel.receiveTaskRequest(
    id: String,
    taskId: String,
    taskType: String
) {
    receiveFlag.value = getMineRepository().receiveTask(id, taskId, taskType)
}
