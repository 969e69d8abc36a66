/*
 * An amount with its pay channels; the channel list may be null, and check marks the chosen
 * channel.
 */
package com.obnelix.lib_common.entity

/**
 * The pay channels of one amount.
 */
data class PayTypeResponse(
    val money: Double,
    val payTypeVoList: List<PayTypeVo>?,
) {
    data class PayTypeVo(
        val payType: String,
        val payName: String,
        val imgUrl: String,
        var check: Boolean = false,
    )
}
