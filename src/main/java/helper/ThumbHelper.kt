/*
 * Loads a drawable by resource id and makes it the TextView's only compound drawable, at its
 * intrinsic size.
 */
package helper

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * 给文字左侧设置图标（点赞、金币等）
 */
object ThumbHelper {

    fun setDrawable(context: Context, view: TextView, drawableId: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // first.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        view.setCompoundDrawables(drawable, null, null, null)
    }
}
