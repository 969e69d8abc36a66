/*
 * Paging and sort parameters for an uploader search; every field has a default, so callers set
 * only what differs.
 */
package com.obnelix.lib_common.entity

import com.obnelix.lib_common.enums.MediaType

data class UpSearchRequest(
    val merchantAcct : String = "sf02",
    val mediaType : Int? = MediaType.UP_VIDEO.code,
    val upInfoId : String = "",
    val pageSize : Int = 10,
    val orderType : String = "SORT_NEW",
    val pageNo: Int = 1
)
