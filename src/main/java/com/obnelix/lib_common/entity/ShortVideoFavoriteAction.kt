/*
 * Toggles a short video's like through a repository call, flips the item's like state and adjusts
 * its count on success, refreshes the item, and then posts a DismissLoadViewEvent.
 */
package com.obnelix.lib_common.entity

import org.greenrobot.eventbus.EventBus
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_utils.event.DismissLoadViewEvent

suspend fun shortVideoFavoriteAction(
    videoType: Int,
    item: ShortVideoItem,
    position: Int,
    id: String
) {
    // Square videos (type 3) use the square repository, all others the comment repository
    var success: Any? = when (videoType == 3) {
        true -> {
            getSquareRepository().putDynamicLike(item.mediaId)
        }

        else -> {
            getCommentRepository().putVideoLikeBackCode(item.mediaId)
        }
    }

    // Success is a result of 0 or true, whichever the called repository returns; any other result
    // leaves hasFavor and favorCount unchanged.
    if (success == 0 || success == true) {
        // Example: hasFavor false with favorCount 5 becomes true with 6, and a second success
        // returns it to false with 5.
        item.hasFavor = !item.hasFavor
        if (item.hasFavor) {
            item.favorCount += 1
        } else {
            item.favorCount -= 1
        }
    }
    // This runs whether or not the call succeeded.
    item.notifyChange()

    // The event is posted on both the success and failure paths, with the final argument false.
    EventBus.getDefault().post(
        DismissLoadViewEvent(
            position,
            videoType,
            id,
            false
        )
    )
}
