/*
 * Describes a file by name, URL, preview URL and duration.
 */
package com.obnelix.lib_common.entity

data class FileResponse(
    val name: String,
    var url: String,
    val previewUrl: String,
    val duration: Int,
)
