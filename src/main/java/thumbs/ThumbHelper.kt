package thumbs

import android.app.Activity
import android.net.Uri
import util.UriPathHelper

/**
 * Picked images: turns each content Uri into a file path the upload can read.
 */
object ThumbHelper {
    /**
     * Calls back with the paths of the Uris that resolve to a readable file.
     */
    fun selectFiles(
        activity: Activity,
        filterList: MutableList<String>,
        callback: (MutableList<String>) -> Unit,
    ) {
        val paths = filterList.mapNotNull { UriPathHelper.getRealPath(activity, Uri.parse(it)) }
            .filter { java.io.File(it).canRead() }
        callback(paths.toMutableList())
    }
}
