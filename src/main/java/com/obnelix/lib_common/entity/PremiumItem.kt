/*
 * Holds one membership pay term with pricing, discount window and optional recharge packages;
 * check is its only mutable constructor field, and the image URL is resolved on read.
 */
package com.obnelix.lib_common.entity

import android.text.TextUtils
import com.obnelix.lib_common.resolveUrl

data class PremiumItem(
    val coinsFree: Int,
    val discountDescription: String,
    val discountEndTime: String,
    val discountPrice: String,
    val discountStartTime: String,
    val efficientTime: String,
    val givingCoins: String,
    val invalidTime: String,
    val merchantAcct: String,
    val originalPrice: String,
    val sortNo: Int,
    val vipCode: String,
    val vipDays: Int,
    val rechargePackages: List<RechargePackage>? = null,
    val vipStatus: Int,
    val vipTitle: String,
    var check: Boolean
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts
     * with an empty value.
     */
    var vipImgUrl: String = ""
        get() {
            // An empty stored value stays empty; otherwise resolveUrl runs on every read and the
            // stored value is left unchanged.
            return  if (TextUtils.isEmpty(field)) "" else field.resolveUrl()
        }

    data class RechargePackage(
        val merchantAcct: String,
        val pageNo: Int,
        val pageSize: Int,
        val packageId: String,
        val productId: String,
        val productType: String,
        val howMany: Int,
        val packageType: Int,
        val packageStatus: Int
    )
}
