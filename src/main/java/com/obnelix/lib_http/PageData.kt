package com.obnelix.lib_http

data class PageData<T>(
    val dataList: List<T>,
    val total: Int
)
