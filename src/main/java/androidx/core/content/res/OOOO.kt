/*
 * Runs one of five actions chosen by OoOO, casting the untyped fields OoOo and OoO0 to the types
 * that action needs. A caller must therefore pair the right argument types with the right code, or
 * run throws ClassCastException. Code 0 forwards a typeface and its font callback to a static
 * helper. Code 1 loads a picked video into the send screen, code 2 passes a decoder to a method on
 * the given object, and code 3 acquires a DRM session for a format. Any other value applies a seek
 * map to a loading period.
 */
package androidx.core.content.res

import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import com.obnelix.lib_common.adapter.MediaItem
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_main.active.SendActiveShowActivity
import com.obnelix.module_main.databinding.ActivitySendActiveShowBinding
import com.google.android.exoplayer2.OO0O0_2
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import decoding.Decoder
import image.ImageSaver
import progressive.LoadingPeriod
import progressive.ProgressiveSource
import seeking.PositionMap
import java.io.File
import java.util.Objects
import org.json.JSONObject

class OOOO(@JvmField val OoOo: Any?, @JvmField val OoO0: Any?, @JvmField val OoOO: Int) : Runnable {
    override fun run() {
        when (OoOO) {
            0 -> {
                ResourcesCompat.FontCallback.OOOo(OoOo as ResourcesCompat.FontCallback, OoO0 as Typeface)
            }

            1 -> {
                // Expects event.value to be a JSONObject holding videoPath and coverPath;
                // getString throws if either key is missing.
                val event = OoOo as MessageEvent
                val instance = OoO0 as SendActiveShowActivity
                instance.videoPath = (event.value as JSONObject).getString("videoPath")
                val coverPath = (event.value as JSONObject).getString("coverPath")
                // Both checks throw out of run rather than return, so an empty path or a missing
                // file stops before the list or the dialog is touched.
                if (TextUtils.isEmpty(instance.videoPath)) throw RuntimeException("path must be not null !")
                val file = File(instance.videoPath!!)
                if (!file.exists()) throw RuntimeException("path file   not exists !")
                val media = MediaMetadataRetriever()
                media.setDataSource(file.absolutePath)
                // The frame at time 0 is saved as the cover before the duration is read with a
                // second retriever.
                ImageSaver.saveBitmap("jojo_video_cover", media.getFrameAtTime(0L), instance)
                val videoLength =
                    with(MediaMetadataRetriever()) {
                        setDataSource(instance.videoPath)
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    }?.toLong()
                // Clearing first keeps at most one video in the list, replacing any earlier pick.
                instance.getAdapter2().setList(mutableListOf())
                // Duration metadata is a millisecond string. If it is absent, the list stays empty
                // after the clear and the counter label is not updated, but the dialog is still
                // dismissed.
                videoLength?.let {
                    // The label counts items whose type is not 1, against a limit of 1. For
                    // example, one such item gives （1/1）.
                    instance.getAdapter2().addData(MediaItem(instance.videoPath, isVideo = true, duration = it))
                    (instance.binding as ActivitySendActiveShowBinding).tvPicNum.text =
                        "（" + instance.getAdapter2().data.filter { item -> item.type != 1 }.size + "/1）"
                }
                instance.getChoosePicDialog().dismiss()
            }

            2 -> {
                (OoOo as com.google.android.exoplayer2.audio.OOO0_2.OOOO).OOOo.OOoO(OoO0 as Decoder)
            }

            3 -> {
                val drmSessionReference = OoOo as DefaultDrmSessionManager.OO00_2
                val format = OoO0 as OO0O0_2
                // Inside run the lambda receiver is searched before this Runnable, so OoO0, OoOo
                // and OoOO below are the session reference's own members; OoO0 is a boolean there.
                drmSessionReference.run {
                    // Nothing is acquired when `this$0`.Oo0O is 0 or the reference's flag is set.
                    // Because run is inline, this return leaves the outer run.
                    if (`this$0`.Oo0O == 0 || OoO0) {
                        return
                    }

                    // The acquired result is stored on the reference first, so the reference is
                    // only added to `this$0`.Oooo once it holds it.
                    OoOo = `this$0`.OOoo(Objects.requireNonNull(`this$0`.O0Oo), OoOO, format, false)
                    `this$0`.Oooo.add(this)
                }
            }

            else -> {
                val it = OoOo as LoadingPeriod
                // A period with stream headers gets an unseekable map instead of the supplied one,
                // yet durationUs and the seekable flag sent below still come from deviceInfo.
                val deviceInfo = OoO0 as PositionMap
                // 传递状态
                it.seekMap = if (it.streamHeaders == null) deviceInfo else PositionMap.Unseekable(-9223372036854775807L, 0L)
                it.durationUs = deviceInfo.getDurationUs()
                // Live only when the length is unknown and the map reports the same sentinel
                // duration passed to Unseekable; dataType is then 7, otherwise 1.
                it.isLive = !it.isLengthKnown && deviceInfo.getDurationUs() == -9223372036854775807L
                it.dataType = if (it.isLive) 7 else 1
                (it.listener as ProgressiveSource).onSourceInfoRefreshed(it.durationUs, deviceInfo.isSeekable(), it.isLive)
                // The listener is told first, then preparation is finished; a period already
                // prepared skips it.
                if (!it.prepared) it.maybeFinishPrepare()
            }
        }
    }
}
