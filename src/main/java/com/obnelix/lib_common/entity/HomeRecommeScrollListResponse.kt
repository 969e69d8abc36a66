package com.obnelix.lib_common.entity

/** The list rows of this response are the common video items. */
typealias HomeRecommeScrollListResponse = ShortVideoItem
