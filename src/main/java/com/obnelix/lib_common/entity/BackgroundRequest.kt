/*
 * Request body that carries a single background string.
 */
package com.obnelix.lib_common.entity

data class BackgroundRequest(
    val background: String,
)
