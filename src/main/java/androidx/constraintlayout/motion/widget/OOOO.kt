/*
 * A Runnable that picks one action by the integer OoOO and casts OoOo and OoO0 to the types that
 * action expects. Codes 0 to 4 each hand both values to a static helper on the matching class.
 * Code 5 builds an Rx chain around TrimVideoEmitter for a TrimVideoActivity. Any other code
 * dispatches a WorkItem through a MessageRequest2's sender. A value whose type doesn't match its
 * branch fails with ClassCastException when run executes.
 */
package androidx.constraintlayout.motion.widget

import io.reactivex.android.schedulers.AndroidSchedulers

import reactive.SchedulerSuppliers

import app.video.thumbs.MediaFileUtils

import work.WorkItem

import android.content.Context
import android.view.View

import com.obnelix.lib_jzvideo.ijk.JZMediaExo
import com.obnelix.lib_jzvideo.ijk.JZMediaIjk
import com.obnelix.lib_jzvideo.ijk.JZMediaNoCacheExo
import com.obnelix.lib_jzvideo.ijk.JZMediaNoVoiceExo
import com.obnelix.module_main.TrimVideoActivity
import com.obnelix.module_main.TrimVideoEmitter
import com.obnelix.module_main.VideoCompressObserver

import io.reactivex.internal.operators.observable.ObservableCreate

import java.util.Objects

import messaging.Message
import messaging.MessageSender

import tv.danmaku.ijk.media.player.IMediaPlayer

class OOOO(val OoOo: Any,val OoO0:Any,val OoOO:Int):Runnable{
    override fun run() {
        // Only 0 to 5 have their own branches. Any other value, for example 9 or -1, falls into
        // the else branch.
        when(OoOO){
            0->{
                ViewTransition.OOOO(OoOo as ViewTransition, OoO0 as Array<View>)
            }
            1->{
                JZMediaExo.preparePlayer(OoOo as JZMediaExo, OoO0 as Context)
            }
            2->{
                JZMediaIjk.handlePlayerEvent(OoOo as JZMediaIjk, OoO0 as IMediaPlayer)
            }
            3->{
                JZMediaNoCacheExo.handleMessage(OoOo as JZMediaNoCacheExo, OoO0 as Message)
            }
            4->{
                JZMediaNoVoiceExo.preparePlayer(OoOo as JZMediaNoVoiceExo, OoO0 as Context)
            }
            5->{
                with(OoOo as TrimVideoActivity){
                    val source = OoO0 as String
                    // The output location comes from MediaFileUtils.getCacheDirectory, using this
                    // activity and the folder name "jojo_video_file". OoO0 supplies the source
                    // string.
                    val target =
                        MediaFileUtils.getCacheDirectory(this, "jojo_video_file")
                    // SchedulerSuppliers.scheduler is passed to OOO0 and the Android main-thread
                    // scheduler to OOOO before VideoCompressObserver subscribes for this activity.
                    ObservableCreate(TrimVideoEmitter(this, source, target)).OOO0(
                        SchedulerSuppliers.scheduler).OOOO(
                        AndroidSchedulers.mainThread()).subscribe(VideoCompressObserver(this))
                }
            }
            else->{
                with(OoOo as MessageSender.MessageRequest2){
                    val task = OoO0 as WorkItem
                    Objects.requireNonNull(this)
                    // waits until no other thread holds the task's lock
                    synchronized(task){}
                    // The dispatch runs only after the empty synchronized block above has
                    // returned.
                    sender.dispatch(task)
                }
            }
        }
    }
}
