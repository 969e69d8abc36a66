package image

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Puts a drawable on the left of a counter text, e.g. the like icon before the like count.
 */
object ImageLoader {
    @JvmStatic
    fun load(context: Context, view: TextView, resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        view.setCompoundDrawables(drawable, null, null, null)
    }
}
