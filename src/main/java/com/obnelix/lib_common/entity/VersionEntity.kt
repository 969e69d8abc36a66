package com.obnelix.lib_common.entity

/**
 * The version file of the update hosts: code 0 carries data.
 */
data class VersionEntity(
    val code: Int,
    val data: VersionResponse,
)
