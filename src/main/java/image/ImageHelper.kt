package image

import android.content.Context
import android.net.Uri
import java.io.File

/** Turns picked image URIs into local file paths (content URIs are copied to the cache). */
object ImageHelper {
    fun getImage(context: Context, uris: ArrayList<String>, callback: (ArrayList<String>) -> Unit) {
        val paths = ArrayList<String>()
        uris.forEach { s ->
            val uri = Uri.parse(s)
            if (uri.scheme == "content") {
                val file = File(context.cacheDir, "pick_${System.currentTimeMillis()}_${paths.size}")
                context.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                    paths.add(file.path)
                }
            } else {
                paths.add(uri.path ?: s)
            }
        }
        callback(paths)
    }
}
