/*
 * Carries one prize record, whose picture URL is passed through resolveUrl each time it is read.
 */
package com.obnelix.lib_common.entity

import android.text.TextUtils
import com.obnelix.lib_common.resolveUrl

data class PrizeInfoVO(
    val id: String,
    val prizeName: String,
    val prizeType: Int,
    val realCost: String,
    val typeValue: String
) {

    var prizePictureUrl: String = ""
        get() {
            // Empty stored values stay empty and never reach resolveUrl.
            return if (TextUtils.isEmpty(field)) {
                ""
            } else {
                field.resolveUrl()
            }
        }
}
