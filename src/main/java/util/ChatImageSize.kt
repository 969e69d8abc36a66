package util

import android.content.Context
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.SizeUtils

/**
 * Sizes a chat image's card to the image's aspect ratio, its longer side at most 160dp.
 */
fun setCardSize(context: Context, width: Int, height: Int, card: CardView) {
    if (width <= 0 || height <= 0) return
    val max = SizeUtils.dp2px(160f)
    val scale = max.toFloat() / maxOf(width, height)
    val params = card.layoutParams
    params.width = (width * scale).toInt()
    params.height = (height * scale).toInt()
    card.layoutParams = params
}
