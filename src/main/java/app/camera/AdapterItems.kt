package app.camera

import com.chad.library.adapter.base.BaseQuickAdapter

/** The adapter's rows. */
internal val <T> BaseQuickAdapter<T, *>.items: MutableList<T> get() = data
