/*
 * Publishes a video from a CompressAndUpdateDynamicEvent. startPublish takes the event's cover
 * path, or grabs and saves a frame from the start of the video. It uploads the cover, then the
 * video, then sends a publish request built from the event's fields and both upload results.
 * Progress goes out as CompressStatusEvent posts on the default EventBus in the order 1, 2, 3, 4,
 * then 5 on success. Status 6 is posted when the frame, the cover upload, the video request or the
 * publish call fails. The companion's pendingEvent and appContext are rewritten on every call.
 */
package com.talnevik.uyyuipi

import com.obnelix.lib_common.netLaunch
import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.IBinder
import android.text.TextUtils
import api.upload.ApiHolder
import app.ai.teldevo.unwrap
import app.crypto.SelectionListener
import com.blankj.utilcode.util.GsonUtils
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.entity.PublishVideoRequest
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.repository.fileRepository
import com.obnelix.lib_utils.event.CompressAndUpdateDynamicEvent
import com.obnelix.lib_utils.event.CompressStatusEvent
import image.ImageSaver
import java.io.File

class CompressAndUpdateService : Service() {
    companion object {
        /**
         * Last event passed in; a call starts the service only while this is null, and nothing
         * here sets it back to null.
         */
        private var pendingEvent: CompressAndUpdateDynamicEvent? = null

        /**
         * Context of the latest call, used to start the service and to save the grabbed frame.
         */
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        fun startPublish(context: Context,event:CompressAndUpdateDynamicEvent){
            EventBus.getDefault().post(CompressStatusEvent(1))
            appContext = context
            // The service is started only when no event is pending; a later call just replaces
            // pendingEvent, and the upload below keeps using the event passed to its own call.
            if(pendingEvent==null){
                appContext?.startService(Intent(appContext, CompressAndUpdateService::class.java))
            }
            pendingEvent = event
            //获取封面，没有时取视频第一帧
            val path: String = event.video ?: return
            val videoCover: String
            if (TextUtils.isEmpty(pendingEvent?.videoCover)) {
                if (TextUtils.isEmpty(path)) {
                    throw RuntimeException("path must be not null !")
                }
                val file = File(path)
                if (!file.exists()) {
                    throw RuntimeException("path file   not exists !")
                }
                // The retriever is released in finally even when setDataSource throws;
                // getFrameAtTime(0) asks for a frame at time zero.
                val retriever = MediaMetadataRetriever()
                val frame = try {
                    retriever.setDataSource(file.absolutePath)
                    retriever.getFrameAtTime(0)
                } finally {
                    retriever.release()
                }
                if (frame == null) {
                    EventBus.getDefault().post(CompressStatusEvent(6))
                    return
                }
                // The returned string is used as the cover file path.
                videoCover = ImageSaver.saveBitmap("jojo_video_cover", frame, appContext)
                EventBus.getDefault().post(CompressStatusEvent(1,videoCover))
            } else {
                videoCover = pendingEvent?.videoCover!!
            }
            //上传封面
            pendingEvent?.video = path
            EventBus.getDefault().post(CompressStatusEvent(2))
            netLaunch {
                // Cover upload progress arrives through VideoProgressListener as status 2; a
                // non-zero response code posts 6 and stops before the video upload.
                val coverResp = fileRepository.doUploadFileBase(File(videoCover), VideoProgressListener())
                if (coverResp.code != 0) {
                    EventBus.getDefault().post(CompressStatusEvent(6))
                    return@netLaunch
                }
                // The unwrapped result is cast to FileResponse to read the cover URL.
                val coverUrl = (coverResp.unwrap() as FileResponse).url
                EventBus.getDefault().post(CompressStatusEvent(3))
                    // Taken from this call's event, so a startPublish call during the cover upload
                    // does not change which video is sent.
                    val videoFile = File(path)
                    launchRequest({

                        // Video progress uses status 3, apart from the cover's status 2.
                        val videoUpload = fileRepository.doUploadFileBase(videoFile, object : SelectionListener {
                            override fun onSelected(progress: Int) {
                                EventBus.getDefault().post(CompressStatusEvent(3, progress = progress))
                            }
                        })
                        // Unlike the cover, this result is used without a cast and supplies url,
                        // duration and previewUrl.
                        val videoData = videoUpload.unwrap()
                        EventBus.getDefault().post(CompressStatusEvent(4))
                        val videoUrl = videoData.url
                        event.let {
                            val cover = coverUrl
                            val content = it.content
                            val pictures = it.pictures
                            val labels = it.labels
                            it.saveStatus
                            val duration = videoData.duration.toLong()
                            val title = it.title
                            it.classify
                            val videoType = it.videoType
                            val preview = videoData.previewUrl
                            val type = 1
                            netLaunch {
                                // Since type is fixed at 1, the argument after labels is always 1.
                                // The video and preview URLs are each wrapped in a one-element
                                // list before JSON serialization.
                                val body = PublishVideoRequest(
                                    videoType,
                                    duration,
                                    cover, content,
                                    GsonUtils.toJson(arrayListOf(videoUrl)),
                                    GsonUtils.toJson(arrayListOf(preview)),
                                    GsonUtils.toJson(pictures),
                                    GsonUtils.toJson(labels),
                                    if (type != 0 && type != 2) 1 else 2,
                                    title
                                )

                                val publishResp = ApiHolder.appointmentApi.publishVideo(body)
                                // Code 0 from the publish call ends the flow with status 5, and
                                // any other code ends it with 6.
                                EventBus.getDefault().post(CompressStatusEvent(if (publishResp.code == 0) 5 else 6))
                            }
                        }

                    }, { onError -> EventBus.getDefault().post(CompressStatusEvent(6)) }, { }, true)


            }
        }
    }
    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }


}
