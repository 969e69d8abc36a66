/*
 * Request body that names a post by its possibly null dynamicId.
 */
package com.obnelix.lib_common.entity

data class DynamicCommentRequest(
    val dynamicId: String?,
)
