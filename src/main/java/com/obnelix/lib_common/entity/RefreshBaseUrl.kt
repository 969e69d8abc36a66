/*
 * Holds the url string that a base URL refresh carries.
 */
package com.obnelix.lib_common.entity

data class RefreshBaseUrl(
    val url: String,
)
