/*
 * Coin purchase data with price text, order number, VIP level and optional recharge packages.
 */
package com.obnelix.lib_common.entity

/**
 * rechargePackages defaults to null and may be omitted; check is the only mutable field.
 */
data class BuyCoinResponse(
    val giveDayNum: Int,
    val goldNum: Int,
    val goldCode: String,
    val orderNo: String,

    val payDescribe:String,
    val goldPrice: String,
    val status: Boolean,
    val vipLevelNum: Int,
    val rechargePackages: List<PremiumItem.RechargePackage>? = null,
    var check:Boolean
)
