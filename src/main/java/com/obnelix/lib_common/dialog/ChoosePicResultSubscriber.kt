/*
 * Merges an earlier list of video items with each newly emitted list and orders the result by each
 * item's time value, largest first. It then wraps every item as a SendVideoDialogEntity and adds
 * the batch to the ChoosePicDialog's adapter in that order.
 */
package com.obnelix.lib_common.dialog

import io.reactivex.disposables.Disposable
import media.VideoItem
import io.reactivex.Observer
import java.util.Collections

class ChoosePicResultSubscriber(
    private var videos: ArrayList<VideoItem>,
    private var dialog: ChoosePicDialog) : Observer<ArrayList<VideoItem>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ArrayList<VideoItem>) {

        val newImageList = t
        val finalList = ArrayList<VideoItem>()
        finalList.addAll(videos)
        finalList.addAll(newImageList)

        // Lists with zero or one item are already ordered, so the sort is skipped.
        if (finalList.size > 1) {
            Collections.sort(finalList, VideoItemComparator())
        }

        // The sort is ascending, so reversing gives descending order, e.g. times 5, 9, 2 sort to
        // 2, 5, 9 and reverse to 9, 5, 2.
        finalList.reverse()

        val imageArray =
            ArrayList<SendVideoDialogEntity>(finalList.size)

        for (image in finalList) {
            val path = image.path
            val name = image.name
            val time = image.duration
            // The last flag is true only for a non-zero duration, e.g. duration 0 gives false and
            // 3000 gives true.
            imageArray.add(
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

        dialog.adapter.addData(imageArray)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {

    }
}
