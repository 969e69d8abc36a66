/*
 * Takes a loaded video list from an RxJava stream and feeds it to a ChoosePicDialog's adapter. The
 * items are sorted, reversed and turned into SendVideoDialogEntity rows. Any row whose path
 * matches an already chosen entity is checked, and its 1-based position is recorded in the
 * adapter's positionList.
 */
package com.obnelix.lib_common.dialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import video.VideoItem

class VideoListObserver2(private val entities: ArrayList<SendVideoDialogEntity>, private val dialog: ChoosePicDialog) :
    Observer<Any> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(o: Any) {
        o as ArrayList<VideoItem>
        val items = ArrayList<VideoItem>()
        items.addAll(o)
        if (items.size > 1) {
            items.sortWith(VideoItemComparator())
        }
        // Reverses the comparator's order, so the list ends up in descending order by that
        // comparator.
        items.reverse()
        val itemEntities = items.map {
            SendVideoDialogEntity(
                duration = it.duration,
                isVideo = it.duration != 0L,
                path = it.videoPath,
                fileName = it.videoName
            )
        }

        // positions are 1-based
        val positions = arrayListOf<Int>()
        if (entities.isNotEmpty()) {
            itemEntities.forEachIndexed { index, dataT ->
                entities.forEach { dataEntity ->
                    if (dataT.path == dataEntity.path) {
                        dataT.check = true
                        // A match at index 2 records position 3, and an item that matches two
                        // entities is recorded twice.
                        positions.add(index+1)
                    }
                }
            }
        }
        dialog.adapter.addData(itemEntities)
        val adapter = dialog.adapter
        // positionList is cleared and refilled, not merged, so it always matches the list just
        // passed to setData.
        adapter.positionList.clear()
        adapter.positionList.addAll(positions)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}
}
