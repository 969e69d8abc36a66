package media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Picture helpers of the feedback screen: compressing before upload, the camera and the gallery scan.
 */
object MediaHelper {

    /**
     * Scales each picture to at most 1280 px on its long side and writes it as a JPEG in the cache;
     * a path that is no picture (a video) is passed on unchanged. The callback runs on the main thread.
     */
    fun compress(context: Context, paths: List<String>, callback: (List<String>) -> Unit) {
        Thread {
            val out = paths.map { compressOne(context, it) ?: it }
            Handler(Looper.getMainLooper()).post { callback(out) }
        }.start()
    }

    private fun compressOne(context: Context, path: String): String? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val file = File(context.cacheDir, "compress_${System.nanoTime()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap.recycle()
        return file.absolutePath
    }

    /** Opens the camera to write a new picture file; [onPath] gets the file's path first. */
    fun takePhoto(activity: Activity, requestCode: Int, onPath: (String) -> Unit) {
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.cacheDir
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        onPath(file.absolutePath)
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
    }

    /** Tells the media store about a new file so the gallery shows it. */
    fun scanFile(context: Context, file: File) {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }
}
