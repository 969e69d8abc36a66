/*
 * Extracts a fixed number of evenly spaced frames from a video on a worker thread. The run method
 * opens the source with MediaMetadataRetriever and, for each frame time, has FrameExtractor save a
 * JPEG and post its path and time to the Handler. The extractor's cancelled flag is checked before
 * each frame. The retriever is released on normal completion, on cancellation and when anything is
 * thrown, before the throwable is passed on.
 */
package app.video.thumbs;

import android.media.MediaMetadataRetriever;
import android.os.Handler;

public class FrameExtractThread extends Thread {
    public String sourcePath;//源视频路径

    public String outputDir;//输出图片的文件夹路径

    public long startMs;//开始时间（毫秒）

    public long endMs;//结束时间（毫秒）

    public int frameCount;//要提取的帧数

    public FrameExtractor extractor;//抽帧任务类

    public FrameExtractThread(int outWidth, int outHeight, Handler handler, String sourcePath, String outputDir, long startMs, long endMs, int frameCount) {
        this.sourcePath = sourcePath;
        this.outputDir = outputDir;
        this.startMs = startMs;
        this.endMs = endMs;
        this.frameCount = frameCount;
        this.extractor = new FrameExtractor(outWidth, outHeight, handler);
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            super.run();
            retriever.setDataSource(sourcePath);
            int lastIndex = frameCount - 1;
            // Spacing by frameCount-1 puts the first frame at startMs and the last at endMs;
            // a single frame is taken at endMs. For example, 0 to 10000 with 11 frames gives 1000.
            long interval = lastIndex > 0 ? (endMs - startMs) / lastIndex : 0L;
            for (int i = 0; i < frameCount; i++) {
                // The flag can be set from another thread, so cancellation takes effect only
                // between frames, never in the middle of a save.
                if (extractor.cancelled) {
                    retriever.release();
                    break;
                }
                // With startMs 2000 and interval 500, frame i=3 is taken at 3500 ms.
                long time = i * interval + startMs;
                if (i == lastIndex) {
                    // 最后一帧：间隔较大时稍微提前取帧
                    if (interval > 1000L) {
                        // For 0 to 10000 ms with 6 frames, the interval is 2000, so the last frame
                        // is taken at 9200 rather than 10000.
                        long lastTime = endMs - 800L;
                        extractor.sendFrameInfo(extractor.saveFrame(retriever, lastTime, outputDir), lastTime);
                    } else {
                        extractor.sendFrameInfo(extractor.saveFrame(retriever, endMs, outputDir), endMs);
                    }
                } else {
                    extractor.sendFrameInfo(extractor.saveFrame(retriever, time, outputDir), time);
                }
            }
            retriever.release();
        } catch (Throwable thrown) {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
            // Rethrowing through sneakyThrow lets checked throwables leave run() unchanged, ending
            // the thread with the original error.
            throw sneakyThrow(thrown);
        }
    }

    // 不包装地重新抛出受检异常（如 release() 声明的 IOException）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
