/*
 * Bundles small callbacks in one object holding an untyped target and a kind code. The callbacks
 * are a storage query that emits device videos, a codec support score and a cue dispatcher. The
 * rest are a tab configurator and a pick handler that forward to activities, plus a predicate that
 * delegates to another predicate. Every member casts target when it is called, so the object must
 * be built with the target type that the interface it is used through expects.
 */
package androidx.core.view

import android.content.ClipData
import android.content.Context
import android.provider.MediaStore
import androidx.core.util.Predicate
import app.ai.teldevo.AiFragment
import com.obnelix.lib_common.disableTabTooltip
import com.obnelix.module_mine.mine.EditInfoActivity
import com.obnelix.module_mine.wallet.DoubleTapScrollListener
import com.obnelix.module_mine.wallet.GestureTouchListener
import com.obnelix.module_mine.wallet.MyWalletActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dialog.ClickRegistry
import com.google.android.exoplayer2.util.ListenerSet
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import com.google.android.exoplayer2.text.CueGroup
import video.VideoItem

/**
 * Each interface method casts [target] to the type it needs. [kind] selects the variant in invoke and
 * onConfigureTab.
 */
class DeviceVideoQuery(@JvmField val target: Any?, @JvmField val kind: Int) :
    Predicate<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    ObservableOnSubscribe<Any>,
    ListenerSet.Event<Any>,
    ClickRegistry.OnPickListener {

    /**
     * Emits the whole list in one onNext, then completes. Any exception from the query or cursor
     * goes to onError and returns, so onComplete is not also sent. A null cursor emits no list,
     * but the stream still completes.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val context = target as Context?
        val infos = mutableListOf<VideoItem>()
        val cr = context!!.contentResolver
        try {
            // Newest modified first. No projection is given, so every column is fetched and each
            // is looked up by name.
            val cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc")
            cursor?.let {
                while (it.moveToNext()) {
                    val info = VideoItem()
                    val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                    // For example, rows with durations 5000, 0 and 1200 give a list of two.
                    if (duration != 0L) {//长度不为0提取出来使用
                        info.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                        info.path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                        info.dateAdded = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))
                        info.displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                        infos.add(info)
                    }
                }

                emitter.onNext(infos)
                cursor.close()
            }
        } catch (e: Exception) {
            emitter.let {
                it.onError(e)
            }
            return

        }
        emitter.let {
            it.onComplete()
        }
    }

    /**
     * Returns 1 when the codec supports the target format, 0 when it does not, and -1 when the
     * check throws DecoderQueryException, so a failed check scores below an unsupported one.
     */
    fun formatSupportScore(o: Any?): Int {
        val format = target as Format
        val codec = o as MediaCodecInfo
        var result = -1
        try {
            result = if (codec.isFormatSupported(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
        }
        return result
    }

    /**
     * Kind 6 sends cues.
     */
    override fun invoke(t: Any) {
        // Any other kind ignores the event.
        if (kind == 6) {
            val cues = target as CueGroup
            (t as Player.Listener).onCues(cues)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, index: Int) {
        // Kind 1 takes titles from the fragment; every other kind assumes a wallet activity
        // target. The index must be within tabTitles, or the lookup throws.
        if (kind == 1) {
            val fragmentActivity = target as AiFragment
            tab.text = fragmentActivity.tabTitles[index]
            disableTabTooltip(tab)
        } else {
            val viewModel = target as MyWalletActivity
            tab.text = viewModel.tabTitles[index]
            disableTabTooltip(tab)
            val tabViewChild = tab.view
            // Each wallet tab view gets its own gesture detector bound to its index, replacing any
            // touch listener set earlier on that view.
            val listener = DoubleTapScrollListener(tabViewChild, index)
            val gestureDetector = GestureDetectorCompat(tabViewChild.context, listener)
            val touchListener = GestureTouchListener(gestureDetector)
            tabViewChild.setOnTouchListener(touchListener)
        }
    }

    override fun onOptionPicked(option: Int, data: String?) {
        // Passes the picked option and data unchanged to the activity's static storage-permission
        // request.
        EditInfoActivity.requestStoragePermissions(target as EditInfoActivity, option, data)
    }

    override fun test(t: Any?): Boolean {
        // Any argument that is not a ClipData.Item fails with ClassCastException before the target
        // predicate is consulted.
        val item = t as ClipData.Item
        val strategy = target as java.util.function.Predicate<Any?>
        return strategy.test(item)
    }
}
