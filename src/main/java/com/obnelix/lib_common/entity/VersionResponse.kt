/*
 * Version details: version, notes and download link may be null, while forceUpdate and appName are
 * always set.
 */
package com.obnelix.lib_common.entity

data class VersionResponse(
    val version: String?,
    val versionNotes: String?,
    val downloadUrl: String?,
    val forceUpdate: Int,
    val appName: String,
)
