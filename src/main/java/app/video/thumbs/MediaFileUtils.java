package app.video.thumbs;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.obnelix.lib_common.adapter.MediaItem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import androidx.camera.core.impl.utils.futures.OOOO;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import track.SeekTable;

/**
 * Static helpers for listing media, locating seek positions and building cache paths.
 */
public class MediaFileUtils {
    public static final int INITIAL_OFFSET;

    static {
        INITIAL_OFFSET = 0;
        // Ten columns across the screen less 16dp; at 1080px and 3x density, (1080 - 48) / 10 =
        // 103, truncated.
        int frameWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16)) / 10;
        SizeUtils.dp2px(62);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @SuppressLint("Range")
    public static Observable<ArrayList<MediaItem>> loadVideos(final Context context) {
        // Runs a context-bound source through the two shown scheduler calls; the source itself is
        // not visible here.
        return new ObservableCreate<ArrayList<MediaItem>>((io.reactivex.ObservableOnSubscribe) new OOOO(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 按同步样本的起始时间查找：找到第一个晚于 v 的时间时，exact 为 true 返回该时间，否则返回它之前的时间；
     * 都不晚于 v 时返回最后一个时间
     */
    public static double computeSeekPosition(SeekTable seekTable, double v, boolean exact) {
        // Sync sample numbers are 1-based and must be sorted ascending for the binary search to
        // find them.
        long cumulativeFrameCount = 0;
        final double[] frameStartTimes = new double[seekTable.getSyncSampleNumbers().length];
        double startTime = 0;
        for (int i = 0; i < seekTable.getSampleDurations().length; i++) {
            // This is the sample's duration in timescale units, not a count.
            long sampleCount = seekTable.getSampleDurations()[i];
            cumulativeFrameCount += 1;
            if (Arrays.binarySearch(seekTable.getSyncSampleNumbers(), cumulativeFrameCount) >= 0) {
                int frameIndex = Arrays.binarySearch(seekTable.getSyncSampleNumbers(), cumulativeFrameCount);
                frameStartTimes[frameIndex] = startTime;
            }

            // Durations are summed before division. For example, with timescale 1000, durations
            // [500,500,500] and sync [1,3], start times are [0.0, 1.0].
            startTime += (double) sampleCount / seekTable.getMetaData().timescale;
        }
        double foundTime = 0;
        for (int i = 0; i < frameStartTimes.length; i++) {
            double frameStartTime = frameStartTimes[i];
            // Continuing that example, v = 0.6 gives 1.0 when exact and 0.0 otherwise; v = 2 gives
            // 1.0. If the first sync time already exceeds v and exact is false, 0 is returned.
            if (frameStartTime > v) {
                if (exact) {
                    foundTime = frameStartTime;
                }
                return foundTime;
            }
            foundTime = frameStartTime;
        }
        // An empty sync-sample array throws ArrayIndexOutOfBoundsException here.
        return frameStartTimes[frameStartTimes.length - 1];
    }

    /**
     * 递归删除文件或目录
     *
     * @param path 路径
     */
    public static void deleteRecursively(File path) {
        // Children go first because File.delete fails on a non-empty directory; listFiles may
        // return null.
        if (path.isDirectory()) {
            File[] files = path.listFiles();
            if (null != files && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
        }
        path.delete();
    }

    /**
     * 获取我们的视频路径, mount ? sd卡 ： 私有路径
     *
     * @param c           context
     * @param path        path
     * @param prefix      前缀
     * @return 拼接好的路径地址 路径+保存时间
     */
    public static String buildVideoPath(final Context c, final String path, final String prefix) {

        String dirPath = null;
        // External cache is used only while storage is mounted, otherwise the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dirPath = c.getExternalCacheDir() + File.separator + path;
        } else {
            dirPath = c.getCacheDir() + File.separator + path;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names have one-second resolution, so same-prefix calls within one second return the same
        // path.
        String result = dir.getAbsolutePath() + "/" +
                prefix +
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) +
                ".mp4";
        return result;
    }

    @SuppressLint("Range")
    public static Observable<ArrayList<MediaItem>> loadThumbnails(final Context context) {
        androidx.core.view.OOOO operation = new androidx.core.view.OOOO(context, 2);
        return new ObservableCreate<ArrayList<MediaItem>>((io.reactivex.ObservableOnSubscribe) operation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    public static String getCacheDirectory(Context context, String path) {
        String dirPath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dirPath = context.getExternalCacheDir() + File.separator + path;
        } else {
            dirPath = context.getCacheDir() + File.separator + path;
        }


        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Returns the joined string, not the absolute path that buildVideoPath uses.
        return dirPath;
    }

}
