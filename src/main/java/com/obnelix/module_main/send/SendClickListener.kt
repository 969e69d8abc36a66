/*
 * Handles clicks in three ways chosen by the type given at construction. Type 0 validates and
 * publishes a post from a SendBaoFragment, type 1 forwards the click to QuestionActivity, and any
 * other type forwards it to OO00_2. For type 0, the title and content are read from the fragment's
 * binding and then checked in order: title, content, labels. The post then either uploads the
 * collected media paths through ImageUploader with the fragment's observe callback, or reads the
 * video's metadata and posts a CompressAndUpdateDynamicEvent on EventBus. The any argument must be
 * of the class that matches the type, otherwise the cast throws.
 */
package com.obnelix.module_main.send

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obnelix.lib_common.adapter.MediaItem
import com.obnelix.lib_common.entity.LabelResponse
import com.obnelix.lib_utils.event.CompressAndUpdateDynamicEvent
import com.obnelix.module_mine.question.QuestionActivity
import com.google.android.exoplayer2.ui.OO00_2
import org.greenrobot.eventbus.EventBus
import util.ImageUploader
import app.video.thumbs.VideoMetadataReader

class SendClickListener(private val any: Any,private val type:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 0){
            val fragment = this.any as SendBaoFragment
            // A showing dialog or a set isUploading flag means a publish is already running, so
            // the click only shows a toast.
            if ((fragment.dialog != null && fragment.dialog!!.isShowing)
                || fragment.isUploading) {
                fragment.showToast("正在发布...")
                return
            }
            fragment.isUploading = false
            fragment.content = fragment.binding.etContent.text.toString()
            fragment.title = fragment.binding.etTitle.text.toString()

            // A title is required only when mediaType is 1, and content is required unless
            // mediaType is 2.
            if (TextUtils.isEmpty(fragment.title) && fragment.mediaType == 1) {
                fragment.showToast("请输入标题")
            } else if (TextUtils.isEmpty(fragment.content)
                && fragment.mediaType != 2
            ) {
                fragment.showToast("请输入内容")
            } else if (fragment.selectedLabels.isEmpty() || fragment.selectedLabels.size < 1) {
                fragment.showToast("请选择标签")
            } else {
                // Only adapter items with a non-empty path are collected for upload.
                val list: MutableList<MediaItem> = ArrayList()
                for (mediaItem in fragment.adapter3.items) {
                    if (!TextUtils.isEmpty(mediaItem!!.path)) list.add(mediaItem)
                }
                // Publishing goes ahead when mediaType is neither -1 nor 0, or when the video
                // preview's current drawable has a constant state. Otherwise the user is asked to
                // upload a video first.
                if ((fragment.mediaType != -1
                            && fragment.mediaType != 0) || fragment.binding.imgVideo.getDrawable().getCurrent().getConstantState() != null
                ) {
                    // The flag is set before either branch so that repeated clicks are turned away
                    // by the check above.
                    fragment.isUploading = true

                    // Picture-type media takes the upload path and returns here. When the fragment
                    // has no activity, no upload starts.
                    if (fragment.mediaType != 0 && fragment.mediaType != -1) {
                        fragment.setLoadingVisible(true)
                        val activity: FragmentActivity? = fragment.activity
                        if (activity != null) {
                            val localPaths: ArrayList<String> = ArrayList(list.size)
                            for (item in list) {
                                localPaths.add(item.path)
                            }
                            ImageUploader.uploadFiles(activity, localPaths,
                                fragment.startObserveCallback()
                            )
                        }
                        return
                    }

                    // The width is compared with the height, and the result is swapped when the
                    // rotation is 90 or 270 degrees. For example, a 1920x1080 stream gives 2 when
                    // unrotated and 1 when rotated 90.
                    val videoType: Int
                    val reader = VideoMetadataReader(fragment.videoPath)
                    if (reader.rotation == 0x5a || reader.rotation == 0x10e) {
                        videoType = if ((reader.videoWidth > reader.videoHeight))
                            1
                        else
                            2
                    } else {
                        videoType = if ((reader.videoWidth > reader.videoHeight))
                            2
                        else
                            1
                    }
                    val ic: String? = fragment.coverPath
                    val c: String? = fragment.content
                    val url: String? = fragment.videoPath
                    val ds = fragment.picturePaths
                    val tags: List<LabelResponse> = fragment.selectedLabels
                    val active = ArrayList<String>(
                        tags.size
                    )
                    // Only the tag ids of the selected labels go into the event.
                    for (l in tags) active.add(l.tagId)
                    val typ: Int = fragment.publishType
                    val coinUnit = arrayListOf("0", "0")
                    val t: String? = fragment.title
                    // This listener only posts the event, and publishing goes on in whichever
                    // EventBus subscriber takes CompressAndUpdateDynamicEvent.
                    EventBus.getDefault().post(
                        CompressAndUpdateDynamicEvent(
                            "0", 0, ic, "", true,
                            c, url, ds, active,
                            1, typ, "", "", coinUnit, 0L, t,
                            1,
                            videoType
                        )
                    )
                } else {
                    fragment.showToast("请先上传视频")
                }
            }
        }else if (type == 1){
            // The cast assumes this listener was built with a QuestionActivity for type 1.
            QuestionActivity.onViewClick(this.any as QuestionActivity, v)
        }else{
            OO00_2.OOOO(this.any as OO00_2, v)
        }
    }
}
