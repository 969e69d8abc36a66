/*
 * Carries the nullable up info id for a focus request.
 */
package com.obnelix.lib_common.entity

data class FocusUpRequest(
    val upInfoId: String?
)
