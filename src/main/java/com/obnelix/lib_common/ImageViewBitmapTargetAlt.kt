/*
 * Shows a bitmap delivered by Glide in the wrapped ImageView and then forwards it to the callback,
 * if one was given.
 */
package com.obnelix.lib_common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageViewBitmapTargetAlt(private val imageView: ImageView, val callback: ((Bitmap) -> Unit)? = null) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        // Setting the image first means any callback work runs after the view already shows the
        // bitmap.
        imageView.setImageBitmap(bitmap)
        callback?.invoke(bitmap)
    }

    /**
     * Left empty, so a cleared load does not touch the ImageView.
     */
    override fun onLoadCleared(drawable: Drawable?) {

    }

}
