package util

import android.content.Context
import android.net.Uri

/** Turns picked Uri strings into file paths, leaving out those without one. */
object UriPathConverter {
    fun convert(context: Context, uris: List<String>, callback: (List<String>) -> Unit) {
        callback(uris.mapNotNull { UriPathHelper.getRealPath(context, Uri.parse(it)) })
    }
}
