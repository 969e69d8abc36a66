/*
 * Ends the trim flow when compression emits the output path. It switches the activity's metadata
 * reader to the compressed file and dismisses the loading dialog. It then posts an event with code
 * 10001 holding a JSON object with the video path and the cover frame, and closes the activity.
 * Errors leave the activity open with a toast.
 */
package com.obnelix.module_main

import reactive.StreamObserver

import org.greenrobot.eventbus.EventBus

import loading.LoadingDialog

import android.graphics.Bitmap
import android.widget.Toast

import app.video.thumbs.VideoMetadataReader

import com.obnelix.lib_utils.event.MessageEvent

import io.reactivex.disposables.Disposable

import org.json.JSONObject

/**
 * 视频压缩Observer
 */
class VideoCompressObserver(val activity: TrimVideoActivity) :
    StreamObserver {
    override fun onNext(o: Any) {
        // A non-String item throws ClassCastException before any cleanup, so the dialog stays
        // visible in that case.
        val outputPath: String = o as String
        // Later reads of extractVideoInfoUtil on the activity now refer to the compressed file.
        activity.extractVideoInfoUtil = VideoMetadataReader(outputPath)
        // firstFrame is read twice. The first result is recycled below if it exists and is not
        // recycled yet. The second result is stored under "coverPath".
        val bitmap: Bitmap? =
            (activity.extractVideoInfoUtil!!.firstFrame)
        val coverBitmap: Bitmap? =
            (activity.extractVideoInfoUtil!!.firstFrame)
        if (null != bitmap && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        LoadingDialog.dismiss()
        val jsonObject = JSONObject()
        jsonObject.put("videoPath", outputPath)
        jsonObject.put("coverPath", coverBitmap)
        EventBus.getDefault()
            .post(
                MessageEvent(
                    10001,
                    jsonObject
                )
            )
        activity.finish()
    }

    /**
     * On failure the stack trace is printed, the dialog dismissed and a short toast shown.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        LoadingDialog.dismiss()
        Toast.makeText(activity, "视频压缩失败", Toast.LENGTH_SHORT)
            .show()
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }

    override fun onComplete() {}
}
