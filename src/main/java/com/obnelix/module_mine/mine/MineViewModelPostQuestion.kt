/*
 * Submits a question with its text and pictures through the mine repository, storing the result in
 * resultFlag.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.repository.getMineRepository
import java.util.ArrayList

/**
 * 发送问题请求
 */
suspend fun MineViewModel.postQuestionRequest(
    id: Int,
    content: String,
    picList: ArrayList<String>,
) {
    getMineRepository().postQuestion(id, content, picList).let {
        resultFlag.value = it
        // The fixed success text is passed whatever the result holds.
        updateUiState(
            isLoading = false,
            isRefresh = true,
            msg = "提交成功"
        )
    }
}
