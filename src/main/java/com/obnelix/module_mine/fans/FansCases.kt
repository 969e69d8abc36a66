package com.obnelix.module_mine.fans

import com.obnelix.lib_common.entity.WhoHasSeenResponse
import com.obnelix.lib_http.APIException

typealias ApiErrorEvent = APIException

/** Whether a follow or unfollow request went through. */
typealias OperationResult = Boolean

/** One loaded page of a user list. */
sealed class PageCase {
    sealed class DynamicCase<out T> {
        class DynamicSuccess<T>(val data: List<T>) : DynamicCase<T>()
    }

    sealed class WhoHasSeenCase {
        class WhoHasSeenSuccess(val data: List<WhoHasSeenResponse.Data>) : WhoHasSeenCase()
    }
}
