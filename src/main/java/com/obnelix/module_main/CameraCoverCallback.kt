/*
 * Takes capture results from the camera screen. A plain image is only saved as a cover bitmap. A
 * named image (a recorded video URL plus its first frame) saves the frame, posts the video on the
 * default EventBus and closes the activity.
 */
package com.obnelix.module_main

import camera.CaptureListener

import org.greenrobot.eventbus.EventBus

import android.graphics.Bitmap

import com.obnelix.lib_utils.event.MessageEvent

import org.json.JSONObject

import image.ImageSaver

class CameraCoverCallback(val activity: VideoCameraActivity) :
    CaptureListener {
    override fun onImage(bitmap: Bitmap) {
        ImageSaver.saveBitmap(
            "jojo_video_cover",
            bitmap,
            activity
        )
    }

    override fun onNamedImage(url: String, firstFrame: Bitmap) {
        val coverPathTemp = ImageSaver.saveBitmap(
            "jojo_video_cover",
            firstFrame,
            activity
        )
        val jsonObject = JSONObject()
        jsonObject.put("videoPath", url)
        jsonObject.put("coverPath", coverPathTemp)
        // The event carries code 10001 and a MediaInfo built from the video URL and the launching
        // intent's "type" extra, which defaults to 0 when absent.
        EventBus.getDefault()
            .post(
                MessageEvent(
                    10001,
                    com.obnelix.lib_common.entity.MediaInfo(activity.intent.getIntExtra("type", 0), url)
                )
            )
        activity.finish()
    }
}
