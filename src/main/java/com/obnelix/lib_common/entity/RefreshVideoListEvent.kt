/*
 * Wraps one media label response so it can travel as a single event.
 */
package com.obnelix.lib_common.entity

data class RefreshVideoListEvent(
    val mediaLabelResponse: MediaLabelResponse,
)
