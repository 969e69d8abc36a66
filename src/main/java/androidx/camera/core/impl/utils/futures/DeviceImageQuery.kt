/*
 * One object wraps a single target and plays four unrelated callback roles, and the role in use
 * decides what the target must be. As an RxJava source, it reads the device's images, newest
 * first, into VideoItem records. As a future resolver, it ties the adapter's completer to another
 * ListenableFuture. As a tab strategy, it labels RankActivity tabs and routes their touches into a
 * gesture detector. As a media listener, it forwards the chosen type and path to SendBaoFragment.
 */
package androidx.camera.core.impl.utils.futures

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import model.VideoItem

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.GestureDetectorCompat

import com.obnelix.lib_common.disableTabTooltip
import com.obnelix.module_main.send.SendBaoFragment
import com.obnelix.module_shortvideo.video.rank.GestureTouchListener
import com.obnelix.module_shortvideo.video.rank.RankActivity
import com.obnelix.module_shortvideo.video.rank.ViewTapListener
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.util.concurrent.ListenableFuture

import com.google.android.exoplayer2.util.ListenerSet

import listener.MediaChoiceListener

/**
 * Each override casts [target] to its own expected type, so a mismatched argument fails with
 * ClassCastException.
 */
class DeviceImageQuery(val target: Any) : CallbackToFutureAdapter.Resolver<Any?>,ObservableOnSubscribe<Any>,MediaChoiceListener,TabLayoutMediator.TabConfigurationStrategy
{

    // Needs a Context target. It sends the whole list once, as a single onNext after the cursor is
    // drained, so subscribers get one batch rather than one item per image.
    override fun subscribe(source: ObservableEmitter<Any>) {
        val context = target as Context
        val videoItems = mutableListOf<VideoItem?>()
        val contentResolver = context.contentResolver
        // Sorting by DATE_ADDED DESC puts the most recently added images first.
        val sort = "${MediaStore.Images.Media.DATE_ADDED} DESC "
        try {
            // Query for all images on the device
            val cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                sort
            )
            // A null cursor skips the emission, so the stream ends without any onNext.
            cursor?.let {
                while (it.moveToNext()) {
                    // If the _ID column is missing, getColumnIndexOrThrow throws
                    // IllegalArgumentException, which the catch below reports through onError.
                    val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    // The item URI is the collection URI with the row id appended. For example, id
                    // 42 adds "/42" to the external images URI.
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    val item = VideoItem()
                    item.uri = uri.toString()
                    item.dateAdded =
                        it.getString(it.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))
                    item.displayName =
                        it.getString(it.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                    videoItems.add(item)

                }
                source.onNext(videoItems)
                it.close()
            }
        } catch (e: Exception) {
            // Any exception from the query or from reading the cursor reaches subscribers here.
            source.onError(e)
        }
        source.onComplete()
    }

    // Needs a ListenableFuture target. The target and the completer go to Futures.propagate, and
    // its return value is handed back to CallbackToFutureAdapter.
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        with(target as ListenableFuture<Any?>){
            return Futures.propagate(this, completer)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        with(target as RankActivity){
            // The tab position indexes the activity's titles, so position must be smaller than the
            // size of titles.
            tab.setText(this.titles[position])
            disableTabTooltip(tab)
            val view = tab.view
            val listener = ViewTapListener(view)
            // Touches on the tab view pass through GestureTouchListener into this detector, which
            // reports gestures to the ViewTapListener built for the same view.
            val gestureDetector = GestureDetectorCompat(view.context, listener) //手势识别器
            view.setOnTouchListener(GestureTouchListener(gestureDetector))
        }
    }

    // Needs a SendBaoFragment target and passes it, with the arguments unchanged, to the static
    // onMediaTypeChosen.
    override fun onChosen(mediaType: Int, path: String) {
        SendBaoFragment.onMediaTypeChosen(target as SendBaoFragment, mediaType, path)
    }
}
