/*
 * The view inflates layout_head_view into itself. setAvatar loads the URL into the inner image and
 * hides the VIP mark with GONE unless vipFlag is true.
 */
package com.obnelix.lib_common.widget

import android.content.Context
import android.widget.ImageView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.obnelix.lib_common.R
import com.obnelix.lib_common.databinding.LayoutHeadViewBinding
import com.obnelix.lib_common.loadAvatar

/**
 * A user's avatar with the VIP mark beside it.
 */
class HeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    /**
     * The layout is inflated with this view as parent and attached, so its views become children
     * of this RelativeLayout.
     */
    private val binding: LayoutHeadViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_head_view, this, true)

    /**
     * Exposes the inner avatar ImageView to callers.
     */
    val img: ImageView get() = binding.imgHead

    fun setAvatar(url: String?, vipFlag: Boolean) {
        binding.imgHead.loadAvatar(url)
        binding.imgVip.visibility = if (vipFlag) VISIBLE else GONE
    }
}
