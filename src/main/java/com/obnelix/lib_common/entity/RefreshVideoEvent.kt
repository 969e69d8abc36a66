/*
 * Carries the video item that a refresh is about.
 */
package com.obnelix.lib_common.entity

data class RefreshVideoEvent(
    val data: ShortVideoItem,
)
