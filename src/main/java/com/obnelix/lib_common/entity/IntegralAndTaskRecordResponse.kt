/*
 * Describes one trade record, with its quantity, the values before and after the trade, and task
 * and goods fields.
 */
package com.obnelix.lib_common.entity

/**
 * Times, ids and the expand field stay plain strings, and nothing here parses or checks them.
 */
data class IntegralAndTaskRecordResponse(
    val id: Int,
    val userCode: String,
    val tradType: Int,
    val tradQuantity: Int,
    val tradBefore: Int,
    val tradAfter: Int,
    val progressId: String,
    val taskId: String,
    val taskType: String,
    val taskName: String,
    val taskCondition: Int,
    val goodsId: String,
    val goodsName: String,
    val goodsType: String,
    val goodsPoints: Int,
    val goodsQuantity: Int,
    val goodsPic: String,
    val goodsDescription: String,
    val remark: String,
    val merchantAcct: String,
    val createAcct: String,
    val createTime: String,
    val updateAcct: String,
    val updateTime: String,
    val expand: String,
)
