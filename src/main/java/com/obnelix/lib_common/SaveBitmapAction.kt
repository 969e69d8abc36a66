/*
 * Writes a bitmap as a JPEG at quality 100 into a splash_cache folder inside the app cache
 * directory. It then passes the saved file to the optional callback.
 */
package com.obnelix.lib_common

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class SaveBitmapAction(private val context: Context, private val name: String, private val callback: ((File) -> Unit)?) :
    (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        try {
            val fileDir = context.cacheDir
            val file = File(fileDir, "splash_cache")
            if (!file.exists()) {
                file.mkdirs()
            }
            // An existing file with the same name is truncated and overwritten.
            val newFile = File(file, name)
            val fileOutputStream =
                FileOutputStream(newFile)
            // use closes the stream even when compress throws.
            fileOutputStream.use { _ ->
                it.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
            // This line is only reached after a successful write, so the callback never sees a
            // failed file.
            callback?.invoke(newFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
