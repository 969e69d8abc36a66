package com.obnelix.module_mine.history

import com.obnelix.lib_http.PageData

/** A page that arrived counts as a success; its items are its records. */
internal val <T> PageData<T>?.isSuccess get() = this != null
internal val <T> PageData<T>?.data get() = this
internal val <T> PageData<T>.records get() = dataList
