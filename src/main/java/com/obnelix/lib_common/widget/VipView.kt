/*
 * setVipLevel writes the level into the layout's text view with the LV prefix. Any int is
 * accepted: level 3 shows LV3 and 0 shows LV0.
 */
package com.obnelix.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.obnelix.lib_common.R
import com.obnelix.lib_common.databinding.LayoutVipViewBinding

/**
 * The badge of a user's level, shown as "LV" and the level.
 */
class VipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: LayoutVipViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_vip_view, this, true)

    fun setVipLevel(level: Int) {
        binding.tvVip.text = "LV$level"
    }
}
