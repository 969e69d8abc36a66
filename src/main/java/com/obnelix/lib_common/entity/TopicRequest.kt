/*
 * Request that names one topic by its string id.
 */
package com.obnelix.lib_common.entity

data class TopicRequest(
    val id: String,
)
