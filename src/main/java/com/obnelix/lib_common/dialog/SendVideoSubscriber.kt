/*
 * Merges the stored video items with each newly emitted list and orders them by time value,
 * largest first. It wraps each one as a SendVideoDialogEntity and hands the whole list to the
 * V2SendVideoDialog through setList.
 */
package com.obnelix.lib_common.dialog

import io.reactivex.disposables.Disposable
import media.VideoItem
import io.reactivex.Observer
import java.util.Collections

class SendVideoSubscriber(
    private var videos: ArrayList<VideoItem>,
    private var dialog: V2SendVideoDialog
) : Observer<ArrayList<VideoItem>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ArrayList<VideoItem>) {

        val newList = t
        val finalList = ArrayList<VideoItem>()
        finalList.addAll(videos)
        finalList.addAll(newList)

        // The sort is skipped for zero or one item. The reverse that follows turns ascending into
        // descending, e.g. times 1, 7, 4 end as 7, 4, 1.
        if (finalList.size > 1) {
            Collections.sort(finalList, VideoItemComparator())
        }

        finalList.reverse()

        val arrayList =
            ArrayList<SendVideoDialogEntity>(finalList.size)

        for (pair in finalList) {
            val path = pair.path
            val name = pair.name
            val time = pair.duration
            arrayList.add(
                SendVideoDialogEntity(
                    "",
                    false,
                    0,
                    time,
                    path,
                    "",
                    name,
                    time != 0L
                )
            )
        }

        dialog.setList(arrayList)

    }

    override fun onError(e: Throwable) {
        // Errors are only printed, and the dialog's list stays unchanged.
        e.printStackTrace()
    }

    override fun onComplete() {

    }

}
