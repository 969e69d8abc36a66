/*
 * Request keyed by mediaId; mediaType and availableCoins are null unless the caller sets them.
 */
package com.obnelix.lib_common.entity

data class VideoRequest(
    val mediaId: String,
    val mediaType: Int? = null,
    val availableCoins: Int? = null,
)
