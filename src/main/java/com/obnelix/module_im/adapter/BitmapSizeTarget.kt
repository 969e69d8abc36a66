/*
 * Sizes a chat image card to the bitmap Glide decodes, then shows that bitmap. It also writes the
 * decoded width and height back onto the message.
 */
package com.obnelix.module_im.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obnelix.lib_common.entity.WebSocketResponse
import util.setCardSize

class BitmapSizeTarget(
    private val chatAdapter: ChatNewAdapter,
    private val card: CardView,
    private val data: WebSocketResponse.Data,
    private val image: ImageView
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        setCardSize(chatAdapter.context, resource.width, resource.height, card)
        // With width and height stored, ChatNewAdapter's next bind of this message takes its
        // known-size branch and calls setCardSize without measuring again.
        data.width = resource.width
        data.height = resource.height
        image.setImageBitmap(resource)  // 设置最终加载的图片
    }

    /**
     * Left empty, so clearing this target does not reset the ImageView or the card size.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
