/*
 * Receives a first list of video items and, for each list it receives, subscribes a new
 * ChoosePicResultSubscriber to the stored observable. That subscriber later merges this list with
 * what the observable emits and fills the ChoosePicDialog.
 */
package com.obnelix.lib_common.dialog

import io.reactivex.disposables.Disposable
import media.VideoItem
import io.reactivex.Observable
import io.reactivex.Observer

class ChoosePicObservableSubscriber(
    private var observable: Observable<ArrayList<VideoItem>>,
    private var dialog: ChoosePicDialog
    ) : Observer<ArrayList<VideoItem>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: ArrayList<VideoItem>) {

        val videos = t

        observable.apply {
            subscribe(ChoosePicResultSubscriber(videos,dialog))
        }

    }

    override fun onError(e: Throwable) {
        // Errors are only printed, so no items reach the dialog.
        e.printStackTrace()
    }

    override fun onComplete() {

    }


}
