package com.obnelix.lib_common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import o0oO.O0OOO0
import o0oo.O00OO0

class ImageViewBitmapTarget(private val imageView: ImageView, val callback: ((Bitmap) -> Unit)? = null) :
    O0OOO0() {
    override fun OoO0(resource: Any?, transition: O00OO0?) {
        // Any resource that is null or not a Bitmap throws here, before the image view is touched.
        val bitmap = resource as Bitmap
        imageView.setImageBitmap(bitmap)
        callback?.invoke(bitmap)
    }

    override fun OoOo(drawable: Drawable?) {

    }
}
