package util

import android.content.Context
import android.net.Uri

/**
 * File path of a picked content or file Uri (utilcode's UriUtils copies it to the cache when no
 * path exists).
 */
object UriPathHelper {
    fun getRealPath(context: Context, uri: Uri): String? =
        com.blankj.utilcode.util.UriUtils.uri2File(uri)?.absolutePath
}

object UriUtils {
    fun getFilePath(context: Context, uri: Uri): String? = UriPathHelper.getRealPath(context, uri)
}
