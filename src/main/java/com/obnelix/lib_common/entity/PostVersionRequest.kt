/*
 * Version check body with a version name and an integer os.
 */
package com.obnelix.lib_common.entity

data class PostVersionRequest(
    val versionName: String,
    val os: Int,
)
