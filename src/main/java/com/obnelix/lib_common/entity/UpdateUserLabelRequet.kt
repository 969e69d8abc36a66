/*
 * Request body carrying a list of label strings for a user.
 */
package com.obnelix.lib_common.entity

data class UpdateUserLabelRequet(
    val userLabels: List<String>
)
