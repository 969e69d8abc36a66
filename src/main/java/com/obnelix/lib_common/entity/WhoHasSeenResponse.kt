/*
 * One page of viewers plus hasNext; each Data pairs a nullable user with a mutable follow flag.
 */
package com.obnelix.lib_common.entity

data class WhoHasSeenResponse(
    val dataList: List<Data>,
    val hasNext: Boolean,
) {
    data class Data(
        var isFollow: Boolean,
        val userVO: IUserInfo?,
    )
}
