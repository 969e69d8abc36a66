/*
 * Takes a list of video items from an RxJava stream, orders it longest duration first, maps each
 * item to a SendVideoDialogEntity, checks those whose path is already in selectedEntities, and
 * appends the result to the dialog's adapter; errors are only printed.
 */
package com.obnelix.lib_common.dialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import media.VideoItem

class ChoosePicObserver(val selectedEntities: ArrayList<SendVideoDialogEntity>, val dialog: ChoosePicDialog) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(data: Any) {
        val obj = data as ArrayList<VideoItem>
        val tempList = ArrayList<VideoItem>()
        tempList.addAll(obj)
        if (tempList.size > 1){
            tempList.sortWith(VideoDurationComparator())
        }
        // Reversing the ascending sort gives longest first: durations 5, 0, 12 sort to 0, 5, 12
        // and end as 12, 5, 0.
        tempList.reverse()
        val finalList = tempList.map {
            SendVideoDialogEntity(
                path = it.videoPath,
                fileName = it.videoName, isVideo = it.duration != 0L, duration = it.duration
            )
        }
        if (selectedEntities.isNotEmpty()){
            finalList.forEach {
                selectedEntities.forEach { second ->
                    if (it.path == second.path){
                        it.check = true
                    }
                }
            }
        }
        dialog.adapter.addData(finalList)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }
}
