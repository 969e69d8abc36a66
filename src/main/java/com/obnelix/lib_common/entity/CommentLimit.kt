/*
 * Groups a VIP flag, a level and a free flag.
 */
package com.obnelix.lib_common.entity

data class CommentLimit(
    val vip: Boolean,
    val level: Int,
    val free: Boolean
)
