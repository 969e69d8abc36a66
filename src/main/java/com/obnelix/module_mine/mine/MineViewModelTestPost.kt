/*
 * Posts the given request through the mine repository's sharkPost, publishes the reply in
 * testPostResult and turns loading off.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.entity.TestPostRequest
import com.obnelix.lib_common.repository.getMineRepository

/**
 * 测试提交请求
 */
suspend fun MineViewModel.testPostRequest(request: TestPostRequest) {
    getMineRepository().sharkPost(request).let {
        testPostResult.value = it
        updateUiState(
            isLoading = false
        )
    }
}
