/*
 * Opens a MediaMetadataRetriever on an existing video file in the constructor. Its getters then
 * read width, height, rotation and duration metadata, or decode the frame at time zero, from that
 * single retriever.
 */
package app.video.thumbs;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;

public class VideoMetadataReader {
    public MediaMetadataRetriever retriever;

    public VideoMetadataReader(String path) {
        // Fails fast with a RuntimeException for a null or empty path, and for a file that does
        // not exist, before any retriever is created.
        if (TextUtils.isEmpty(path)) {
            throw new RuntimeException("path must be not null !");
        }
        File file = new File(path);
        if (!file.exists()) {
            throw new RuntimeException("path file   not exists !");
        }
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(file.getAbsolutePath());
    }

    public int getVideoHeight() {
        String extractMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // Returns -1 when the height is absent. Text that is not numeric makes Integer.valueOf
        // throw NumberFormatException.
        return TextUtils.isEmpty(extractMetadata) ? -1 : Integer.valueOf(extractMetadata);
    }

    public Bitmap getFirstFrame() {
        return retriever.getFrameAtTime(0);
    }


    /**
     * 获取视频 rotation
     */
    public int getRotation() {
        // Rotation defaults to 0 when the metadata is missing or empty.
        int ret = 0;
        String extractMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        if (!TextUtils.isEmpty(extractMetadata)) {
            ret = Integer.valueOf(extractMetadata);
        }
        return ret;
    }

    public String getDurationString() {
        String extractMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (!TextUtils.isEmpty(extractMetadata)) {
            Long.valueOf(extractMetadata);
        }
        // Returns the raw duration text in milliseconds, or the empty or null value when the
        // metadata is absent.
        return extractMetadata;
    }

    public int getVideoWidth() {
        String extractMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

        // Like getVideoHeight: -1 when missing, otherwise the parsed width.
        return TextUtils.isEmpty(extractMetadata) ? -1 : Integer.valueOf(extractMetadata);
    }
}
