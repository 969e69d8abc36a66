package media

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/** The send screens name this helper ThumbUtils. */
typealias ThumbUtils = VideoThumbs

/**
 * Local picture helpers of the send screens: shrink picked pictures before upload, and make the
 * target of a camera shot.
 */
object VideoThumbs {
    private const val MAX_SIDE = 1280

    /**
     * Shrinks each picture (file path or content URI) to at most 1280 px a side as JPEG in the
     * cache, off the main thread, and hands the new paths back on it in the same order. A picture
     * that cannot be read is passed on unchanged.
     */
    fun pickMedia(context: Context, paths: ArrayList<String>, callback: (ArrayList<String>) -> Unit) {
        val app = context.applicationContext
        Thread {
            val out = ArrayList<String>()
            val dir = File(app.cacheDir, "compress").apply { mkdirs() }
            paths.forEachIndexed { i, path ->
                out.add(runCatching { compress(app, path, File(dir, "${System.currentTimeMillis()}_$i.jpg")) }.getOrNull() ?: path)
            }
            Handler(Looper.getMainLooper()).post { callback(out) }
        }.start()
    }

    private fun open(context: Context, path: String): InputStream? =
        if (path.startsWith("content:")) context.contentResolver.openInputStream(Uri.parse(path))
        else File(path).inputStream()

    private fun compress(context: Context, path: String, target: File): String? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(context, path)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val opts = BitmapFactory.Options().apply { inSampleSize = sample }
        val bitmap = open(context, path)?.use { BitmapFactory.decodeStream(it, null, opts) } ?: return null
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        bitmap.recycle()
        return target.absolutePath
    }

    /** Lets the gallery see a new picture. */
    fun scanFile(context: Context, file: File) {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
    }

    /** A new picture entry in the media store (Android Q and later). */
    fun createImageUri(context: Context): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /** A new empty picture file in the app's pictures folder (before Android Q). */
    fun createImageFile(context: Context): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg").apply { createNewFile() }
    }

    /**
     * Opens the camera to take one picture for [activity], answering under [requestCode]. The
     * picture's path (from Q on its content URI) is handed to [onPath] before the camera starts.
     */
    fun pickImage(activity: Activity, requestCode: Int, onPath: (String) -> Unit) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(activity.packageManager) == null) return
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            createImageUri(activity)?.also { onPath(it.toString()) } ?: return
        } else {
            val file = runCatching { createImageFile(activity) }.getOrNull() ?: return
            onPath(file.absolutePath)
            FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
    }
}
