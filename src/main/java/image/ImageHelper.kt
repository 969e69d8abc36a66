package image

import android.content.Context
import android.net.Uri
import util.UriPathHelper

/** Turns picked image URIs into local file paths (content URIs are copied to the cache). */
object ImageHelper {
    fun getImage(context: Context, uris: ArrayList<String>, callback: (ArrayList<String>) -> Unit) {
        callback(uris.mapNotNullTo(ArrayList()) { UriPathHelper.getRealPath(context, Uri.parse(it)) })
    }
}
