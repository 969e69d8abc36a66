/*
 * Describes one prize pool with a mutable check flag; both URL getters pass non-empty stored
 * values through resolveUrl.
 */
package com.obnelix.lib_common.entity

import android.text.TextUtils
import com.obnelix.lib_common.resolveUrl

data class PrizeResponse(
    val poolCode: String,
    val poolName: String,
    val poolPrice: String,
    var check: Boolean
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    var poolPictureUrl: String = ""
        get() {
            return if (TextUtils.isEmpty(field)) {
                ""
            } else {
                field.resolveUrl()
            }
        }

    var poolEffectUrl: String = ""
        get() {
            return if (TextUtils.isEmpty(field)) {
                ""
            } else {
                field.resolveUrl()
            }
        }
}
