/*
 * Immutable request with a face image, a code, a type number and two optional strings.
 */
package com.obnelix.lib_common.entity

data class SubmitAiFacePicRequest(
    val userFaceImg: String,
    val faceConfCode: String,
    val aiType: Int,
    val videoName: String?,
    val userContentImg:String?
)
