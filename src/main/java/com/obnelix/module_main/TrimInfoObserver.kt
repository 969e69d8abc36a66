/*
 * Sets up the trim screen once video info is ready. It reads the video length, cuts it down to
 * whole seconds and checks whether it exceeds the 30-second cut window. From that it sizes the
 * thumbnail strip, builds the range seek bar and starts background frame extraction into a cache
 * folder. The scale factors and the initial cut window are written to activity fields. The
 * subscription's Disposable goes to the activity.
 */
package com.obnelix.module_main

import reactive.StreamObserver

import app.video.thumbs.FrameExtractThread
import app.video.thumbs.MediaFileUtils

import android.os.Environment
import android.widget.Toast

import com.blankj.utilcode.util.SizeUtils
import com.obnelix.module_main.view.RangeSeekBar
import com.obnelix.module_main.view.VideoThumbSpacingItemDecoration

import io.reactivex.disposables.Disposable

import java.io.File

/**
 * 视频信息获取Observer
 */
class TrimInfoObserver(val activity: TrimVideoActivity) :
    StreamObserver {


    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }

    /**
     * A non-String item throws ClassCastException here. The length comes from
     * extractVideoInfoUtil, which must already be set on the activity.
     */
    override fun onNext(o: Any) {
        o as String
        activity.videoLength =
            java.lang.Long.valueOf(activity.extractVideoInfoUtil!!.videoLength).toLong()
        // Truncates to whole seconds: 45,678 ms becomes 45 * 1000 = 45,000 ms.
        activity.videoLength =
            ((activity.videoLength / 1000f).toInt() * 1000).toLong()
        // Only clips strictly longer than 30,000 ms need cutting; a clip of exactly 30 s does not.
        val needCut = activity.videoLength > 30000L

        var preferThumbCounts = 10
        var previewAreaWidth = activity.thumbAreaWidth
        // Long clips get 10 thumbs per 30 s, and the strip widens by tenths of thumbAreaWidth
        // (integer division). With 45,000 ms and a 1,000 px area this gives 15 thumbs and a 100 *
        // 15 = 1,500 px strip. Shorter clips keep 10 thumbs over thumbAreaWidth.
        if (needCut) {
            //需要剪裁
            preferThumbCounts =
                (activity.videoLength * 1.0f / 30000f * 10).toInt()
            previewAreaWidth = (activity.thumbAreaWidth / 10 * preferThumbCounts)
        }
        activity.mBinding.thumbList
            .addItemDecoration(
                VideoThumbSpacingItemDecoration(
                    TrimVideoActivity.THUMB_SPACING, preferThumbCounts
                )
            )
        // The seek bar spans the 30 s window for long clips, or else the whole clip, and starts
        // fully selected.
        if (needCut) {
            activity.rangeSeekBar = RangeSeekBar(
                activity, 0L,
                30000L
            )
            activity.rangeSeekBar!!.selectedMinValue = 0L
            activity.rangeSeekBar!!.selectedMaxValue = 30000L
        } else {
            activity.rangeSeekBar = RangeSeekBar(activity, 0L, activity.videoLength)
            activity.rangeSeekBar!!.selectedMinValue = 0L
            activity.rangeSeekBar!!.selectedMaxValue = activity.videoLength
        }
        // The selection cannot shrink below 15,000 ms, and the activity's seekBarListener is
        // notified during drags.
        activity.rangeSeekBar!!.setMin_cut_time(15000L)
        activity.rangeSeekBar!!.setNotifyWhileDragging(true)
        activity.rangeSeekBar!!.setOnRangeSeekBarChangeListener(activity.seekBarListener)
        activity.mBinding.llBottom.addView(activity.rangeSeekBar)
        // Video milliseconds per strip pixel: 45,000 ms over 1,500 px gives 30 ms/px.
        activity.msPerPixel =
            activity.videoLength * 1f / previewAreaWidth * 1f
        // ensures MediaFileUtils is initialized
        MediaFileUtils.INITIAL_OFFSET
        // Thumbnails go to the external cache when external storage is mounted, otherwise to the
        // internal cache. The !! throws if the chosen directory is null. The path then goes under
        // jojo_video_file/thumb, which is created when missing.
        val path =
            (if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                activity.externalCacheDir
            } else {
                activity.cacheDir
            })!!.absolutePath + File.separator + "jojo_video_file" + File.separator + "thumb"
        val directory = File(path)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        activity.thumbDirPath = directory.absolutePath
        // Each thumbnail is a tenth of thumbAreaWidth wide and 62 dp tall. The thread is given
        // preferThumbCounts frames over the range 0 to videoLength.
        activity.frameExtractThread = FrameExtractThread(
            activity.thumbAreaWidth / 10,
            SizeUtils.dp2px(62f),
            activity.sourcePath,
            activity.thumbSource,
            activity.thumbDirPath,
            0L,
            activity.videoLength,
            preferThumbCounts
        )
        activity.frameExtractThread!!.start()
        // The initial cut window starts at 0 and lasts min(30 s, length). The tips text shows that
        // span in whole seconds. pixelsPerMs maps the span onto thumbAreaWidth, e.g. 1,000 px /
        // 30,000 ms ≈ 0.033; a zero-length clip makes it infinite.
        activity.startOffsetMs = 0
        activity.maxCutMs = if (needCut) 30000L else activity.videoLength
        activity.mBinding.tvTime.text =
            String.format(
                activity.getString(com.obnelix.lib_resource.R.string.string_cut_tips),
                activity.maxCutMs / 1000
            )
        //每毫秒实际移动宽度
        activity.pixelsPerMs =
            activity.thumbAreaWidth * 1.0f / (activity.maxCutMs - activity.startOffsetMs)
    }

    /**
     * On error only a long toast is shown, using the message or else toString(); no seek bar or
     * thumbnails are created.
     */
    override fun onError(e: Throwable) {
        Toast.makeText(activity, e.message ?: e.toString(), Toast.LENGTH_LONG).show()
    }
    override fun onComplete() {}
}
