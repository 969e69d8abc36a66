/*
 * Turns one video frame into a JPEG file and reports the result. saveFrame decodes the frame at a
 * millisecond time and writes it into a folder, returning the file's absolute path or null.
 * sendFrameInfo wraps that path and time in a VideoEditInfo and sends it to the Handler.
 * FrameExtractThread calls these in that order for each frame, reading cancelled in between.
 */
package app.video.thumbs;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import com.obnelix.lib_utils.model.VideoEditInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FrameExtractor {
    /**
     * Volatile so that a value written by another thread is seen by the extraction loop on its
     * next check.
     */
    public volatile boolean cancelled;
    public Handler handler;

    public FrameExtractor(int outWidth, int outHeight, Handler handler) {
        this.handler = handler;
    }




    public final String saveFrame(MediaMetadataRetriever metadataRetriever, long time,String path) {
        // The time is multiplied by 1000 because getFrameAtTime expects microseconds, so 2500 ms
        // becomes 2500000. OPTION_CLOSEST_SYNC returns the nearest sync frame, so the image may
        // come from slightly before or after that time.
        Bitmap bitmap = metadataRetriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        String jpegName = null;
        if (bitmap != null) {
            //将bitmap存储为本地jpg文件
            jpegName =
                    System.currentTimeMillis() + "_" + time + ".jpeg";
            int index = MediaFileUtils.INITIAL_OFFSET;
            File fileFolder = new File(path);
            if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
                // mkdir creates only the last level, so the parent of path must already exist.
                fileFolder.mkdir();
            }
            File jpegFile = new File(fileFolder, jpegName);
            FileOutputStream fos = null;
            boolean saved = false;
            try {
                fos = new FileOutputStream(jpegFile);
                boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();
                saved = compressed;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The path is kept only when compress reported success; an IOException or a failed
            // compress gives null.
            jpegName = saved ? jpegFile.getAbsolutePath() : null;
            if (!bitmap.isRecycled()) {
                // Only the path leaves this method, so the bitmap's pixel memory is freed here.
                bitmap.recycle();
            }
        }
        // Null when no frame was decoded or the file could not be written; sendFrameInfo then posts a null path.
        return jpegName;
    }

    public final void sendFrameInfo(String jpegName, long time) {
        VideoEditInfo info = new VideoEditInfo();
        info.path = jpegName;
        info.time = time;
        // The message uses what=0 and is handled on the Handler's looper thread, not on the
        // calling thread.
        Message msg = handler.obtainMessage(0);
        msg.obj = info;
        handler.sendMessage(msg);
    }
}
