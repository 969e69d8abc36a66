package com.obnelix.lib_common.dialog

import io.reactivex.disposables.Disposable
import media.VideoItem
import reactive.ObservableTask
import reactive.TaskObserver

class ChoosePicObservableSubscriber(
    private var observable: ObservableTask<ArrayList<VideoItem>>,
    private var dialog: ChoosePicDialog
    ) : TaskObserver<ArrayList<VideoItem>> {
    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Each emitted list starts a new subscription to observable, and ChoosePicResultSubscriber
     * merges that result with this list.
     */
    override fun onNext(t: ArrayList<VideoItem>) {

        val videos = t

        observable.apply {
            subscribe(ChoosePicResultSubscriber(videos,dialog))
        }

    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {

    }


}
