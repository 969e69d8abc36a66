/*
 * Compresses srcPath into destPath as a stream source and emits the resulting output path. It
 * picks the output size from the activity's recorded video dimensions.
 */
package com.obnelix.module_main

import reactive.StreamEmitter
import reactive.StreamSource

import com.blankj.utilcode.util.ScreenUtils

import compressor.VideoCompressor

class TrimVideoEmitter(
    val activity: TrimVideoActivity,
    val srcPath: String,
    val destPath: String?
) : StreamSource {
    override fun subscribe(emitter: StreamEmitter) {
        try {
            val outWidth: Int
            val outHeight: Int
            val width: Int = activity.videoWidth
            val height: Int = activity.videoHeight
            // Landscape video is scaled to 720 px wide, keeping its aspect ratio in integer math:
            // 1920x1080 gives 720 x (1080 * 720 / 1920) = 405. Portrait or square video uses the
            // full screen size, whatever its own ratio.
            if (width > height) {
                outWidth = 720
                outHeight = height * 720 / width
            } else {
                outWidth = ScreenUtils.getScreenWidth()
                outHeight = ScreenUtils.getScreenHeight()
            }
            val outputPath = VideoCompressor.getInstance(activity)
                .compress(
                    srcPath,
                    destPath,
                    outWidth, outHeight,
                    2097000
                )
            emitter.onNext(outputPath)
        } catch (e: Exception) {
            emitter.onError(e)
        }
        emitter.onComplete()
    }
}
