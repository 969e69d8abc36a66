package com.norbenix.linfder

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.nio.ByteBuffer

/**
 * The host's media retriever (robolectric.properties): as a device decodes a video, it gives the
 * frame of an MP4 file whose media data is a motion-JPEG sample (what the camera stand-in records)
 * as the frame at time 0; frames registered through Robolectric stay as they are.
 */
@Implements(MediaMetadataRetriever::class)
class HostMediaRetriever : ShadowMediaMetadataRetriever() {
    @Implementation
    override fun setDataSource(path: String) {
        super.setDataSource(path)
        val bytes = File(path).takeIf { it.isFile }?.readBytes() ?: return
        var at = 0
        // the file's boxes: a 4-byte size, then the type
        while (at + 8 <= bytes.size) {
            val size = ByteBuffer.wrap(bytes, at, 4).int
            if (size < 8 || at + size > bytes.size) return
            if (String(bytes, at + 4, 4) == "mdat") {
                BitmapFactory.decodeByteArray(bytes, at + 8, size - 8)?.let { addFrame(path, 0, it) }
            }
            at += size
        }
    }
}
