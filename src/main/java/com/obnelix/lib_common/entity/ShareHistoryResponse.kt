/*
 * One page of invite earning records, with a more-pages flag.
 */
package com.obnelix.lib_common.entity

data class ShareHistoryResponse(
    val dataList: List<RecordInviteEarningResponse>,
    val hasNext: Boolean,
)
