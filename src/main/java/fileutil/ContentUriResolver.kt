/*
 * Forwards a context and URI to UriPathHelper.getRealPath and returns its result, which may be
 * null.
 */
package fileutil

import android.content.Context
import android.net.Uri
import util.UriPathHelper

object ContentUriResolver {
    fun resolve(context: Context, uri: Uri): String? = UriPathHelper.getRealPath(context, uri)
}
