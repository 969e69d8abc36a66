/*
 * Writes a bitmap as a full-quality PNG into the shared Pictures folder. On Android 10 and later
 * it inserts a MediaStore row and writes through that row's stream. When no row or stream comes
 * back, or on older versions, it writes a file directly and asks the media scanner to index it.
 */
package com.obnelix.lib_common

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object BitmapSaver {
    /**
     * Saves the bitmap as PNG into the public Pictures album under fileName. Returns false when
     * nothing could be written.
     */
    fun saveToAlbum(bitmap: Bitmap, context: Context, fileName: String): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                val out = uri?.let { context.contentResolver.openOutputStream(it) }
                // Returns the result of compress, and use closes the stream whether compress
                // succeeds or throws.
                if (out != null) return out.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // If the folder still cannot be made, FileOutputStream throws, and the catch returns
            // false.
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, fileName)
            val ok = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The scan runs asynchronously with no callback, so the method returns without waiting
            // for it.
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
            ok
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from either path ends as false after its stack trace is printed.
            false
        }
    }
}
