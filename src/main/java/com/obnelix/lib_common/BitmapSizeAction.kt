/*
 * Reads a bitmap's width and height and passes both to the optional block, when one is given.
 */
package com.obnelix.lib_common

import android.graphics.Bitmap

class BitmapSizeAction(private val block: ((Int, Int) -> Unit)?) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        val width = it.width
        val height = it.height
        block?.invoke(width, height)
    }
}
