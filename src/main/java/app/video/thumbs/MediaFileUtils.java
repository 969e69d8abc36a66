/*
 * Static helpers for media files. Two methods load lists of MediaItem through RxJava, querying on
 * the io scheduler and delivering on the main thread. Two more build directories under the app
 * cache, preferring external cache when storage is mounted, and create them if they are missing.
 * Another deletes a file or a whole directory tree.
 */
package app.video.thumbs;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.obnelix.lib_common.adapter.MediaItem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import androidx.camera.core.impl.utils.futures.DeviceImageQuery;
import androidx.core.view.DeviceVideoQuery;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;


public class MediaFileUtils {
    public static final int INITIAL_OFFSET;

    static {
        INITIAL_OFFSET = 0;
        int frameWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16)) / 10;
        SizeUtils.dp2px(62);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @SuppressLint("Range")
    public static Observable<ArrayList<MediaItem>> loadVideos(final Context context) {
        // subscribeOn(io) runs the query callback off the main thread. observeOn(mainThread)
        // delivers each emitted list on the main thread, where views can be touched.
        return new ObservableCreate<ArrayList<MediaItem>>((io.reactivex.ObservableOnSubscribe) new DeviceImageQuery(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 递归删除文件或目录
     *
     * @param path 路径
     */
    public static void deleteRecursively(File path) {
        // Children are deleted first because File.delete fails on a directory that is not empty.
        // When listFiles returns null, only the delete of path itself is attempted, and its result
        // is not checked.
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
        // External cache is used only while external storage is mounted; otherwise the internal
        // cache directory holds the files.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dirPath = c.getExternalCacheDir() + File.separator + path;
        } else {
            dirPath = c.getCacheDir() + File.separator + path;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs also creates missing parent folders.
            dir.mkdirs();
        }
        // The result has the form dir/prefix + yyyyMMdd_HHmmss + .mp4. Because of the one-second
        // resolution, two calls with the same prefix in the same second return the same path.
        String result = dir.getAbsolutePath() + "/" +
                prefix +
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) +
                ".mp4";
        return result;
    }

    @SuppressLint("Range")
    public static Observable<ArrayList<MediaItem>> loadThumbnails(final Context context) {
        return new ObservableCreate<ArrayList<MediaItem>>((io.reactivex.ObservableOnSubscribe) new DeviceVideoQuery(context, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Chooses and creates the directory in the same way as buildVideoPath. It returns the joined
     * string itself, not getAbsolutePath, and adds no trailing separator.
     */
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
        return dirPath;
    }

}
