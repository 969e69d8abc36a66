/*
 * Request body that lists the dictionary keys whose values are wanted.
 */
package com.obnelix.lib_common.entity

data class DatasDictionaryRequest(
    val keys: List<String>,
)
