package com.obnelix.module_shortvideo.controller

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import cn.jzvd.JZDataSource
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_jzvideo.tiktok.JzvdStdTikTok
import com.obnelix.module_shortvideo.R

/**
 * The controls over a square post's video page; favours go to the square.
 */
class DynamicController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ShortController(context, attrs, R.layout.layout_controller_dynamic) {

    override val favorType = 3
    val favorButton: ImageView get() = ivFavor

    fun bindPlayer(item: ShortVideoItem, source: JZDataSource, player: JzvdStdTikTok) {
        bindPlayer(item, player)
    }

    fun bindData(item: ShortVideoItem, owner: android.app.Activity?) = setItem(item, owner)

    /** Binds the post and its pay layer, whose button runs onPay. */
    fun bind(item: ShortVideoItem, onPay: () -> Unit) {
        setItem(item, null)
        setOnPayClick(item, onPay)
    }
}
