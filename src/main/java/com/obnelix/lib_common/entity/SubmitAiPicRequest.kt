/*
 * Immutable request carrying one upload image string, with value-based equality and copy.
 */
package com.obnelix.lib_common.entity

data class SubmitAiPicRequest(val uploadImg: String)
