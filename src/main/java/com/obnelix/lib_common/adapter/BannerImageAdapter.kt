package com.obnelix.lib_common.adapter

/** The banner adapter under the name the list screens use. */
typealias BannerImageAdapter = BannerImageVideoDetailAdapter
