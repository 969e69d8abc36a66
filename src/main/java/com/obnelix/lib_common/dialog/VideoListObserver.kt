/*
 * Takes video items emitted by an RxJava stream, orders them longest first, turns each into a
 * SendVideoDialogEntity and replaces the adapter's data with the result. Errors are only printed,
 * and subscribe and complete do nothing.
 */
package com.obnelix.lib_common.dialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import media.VideoItem

class VideoListObserver(val dialog: SendVideoDialog) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(data: Any) {
        // An emission that is not a list makes this cast throw.
        val obj = data as ArrayList<VideoItem>
        val tempList = ArrayList<VideoItem>()
        // Sorting a copy leaves the emitted list's order unchanged.
        tempList.addAll(obj)
        if (tempList.size > 1){
            tempList.sortWith(VideoDurationComparator())
        }
        // Reversing the ascending sort puts the longest first, e.g. durations 10, 30, 20 become
        // 30, 20, 10.
        tempList.reverse()
        // hasSize is false only when size is exactly 0.
        val finalList = tempList.map {
            // A zero duration marks the item as not a video.
            SendVideoDialogEntity(
                path = it.videoPath,
                fileName = it.videoName, isVideo = it.duration != 0L, duration = it.duration
            )
        }
        dialog.adapter.setNewData(finalList as ArrayList<SendVideoDialogEntity>)

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }
}
