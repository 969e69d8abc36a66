/*
 * One page of list items, with total counting items across all pages.
 */
package com.obnelix.lib_http

data class PageData<out T>(
    val dataList: List<T>,
    val total: Int
)
