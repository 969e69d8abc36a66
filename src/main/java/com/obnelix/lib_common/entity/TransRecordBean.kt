/*
 * One transaction: product, paid amount, VIP days, notify and create times.
 */
package com.obnelix.lib_common.entity

data class TransRecordBean(
    val productName: String,
    val realAmount: String,
    val vipDays: Int,
    val notifyTime: String?,
    val createTime: String,
)
