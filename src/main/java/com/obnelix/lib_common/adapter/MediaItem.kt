package com.obnelix.lib_common.adapter

/**
 * One picture or video picked from the device or taken by the camera (the packages media, model
 * and video name it VideoItem). In the send grids type 1 is the add tile and type 0 a picked item.
 */
data class MediaItem(
    var path: String = "",
    var type: Int = 0,
    var fileName: String = "",
    var isVideo: Boolean = false,
    var duration: Long = 0L,
    var count: Int = 0,
) {
    /** content:// address of an item read from the media store. */
    var uri: String = ""
    var dateAdded: String? = null
    var displayName: String? = null
    var size: Long = 0L

    /** What an image view loads: the file, else its content address. */
    val url: String get() = path.ifEmpty { uri }
    val name: String get() = displayName ?: fileName
    val videoPath: String get() = path
    val videoName: String get() = name

    /** Seconds since the epoch at which the media store added it. */
    val time: Long get() = dateAdded?.toLongOrNull() ?: 0L
}
