/*
 * Drives a row's seek bar. While the user drags, it hides the row's side controls, swaps in
 * touch-state drawables and keeps the time labels current. On release it restores the controls and
 * seeks the player. The chosen position is kept in the adapter's seekPosition between the drag
 * callbacks.
 */
package com.obnelix.module_shortvideo.search

import com.obnelix.lib_common.absoluteAdapterPosition
import android.widget.SeekBar
import cn.jzvd.Jzvd
import util.DurationFormatter
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.canWatchVideo
import com.obnelix.lib_jzvideo.tiktok.JzvdStdTikTok
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.controller.DynamicController
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TikTokSeekListener(
    val adapter: DynamicTikTokAdapter,
    val item: ShortVideoItem,
    val player: JzvdStdTikTok,
    val controller: DynamicController,
    val holder: BaseViewHolder
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags update seekPosition. Progress changes made by playback still refresh the
        // labels.
        if (fromUser) {
            adapter.seekPosition = progress.toLong()
        }
        if (item.article?.articleVideoDuration != null) {
            // Falls back to the player's duration divided by 1000 when the article reports 0. A
            // null duration skips the labels.
            val duration: Number =
                if (item.article!!.articleVideoDuration == 0) player.duration / 1000 else item.article!!.articleVideoDuration
            // Elapsed time scales the duration by the bar's fill fraction: duration 120, progress
            // 30 and max 120 give 120 × 30 / 120 = 30, shown as the start time and in tvTime.
            val totalTimeInSeconds =
                duration.toInt().toFloat() * controller.seekBar.progress / controller.seekBar.max
            holder.setText(
                R.id.tv_start_time,
                DurationFormatter.formatDuration(totalTimeInSeconds.toInt())
            )
            holder.setText(R.id.tv_end_time, DurationFormatter.formatDuration(duration.toInt()))
            controller.tvTime.text =
                "${
                    DurationFormatter.formatDuration(totalTimeInSeconds.toInt())
                }/${DurationFormatter.formatDuration(duration.toInt())}"
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        holder.setGone(R.id.ll_all_video, true)
        adapter.isSeeking = true
        // Seeding seekPosition with the current progress means a tap without dragging seeks back
        // to the same spot.
        adapter.seekPosition = controller.seekBar.progress.toLong()
        player.setIsUser(true)
        controller.seekBar.thumb =
            adapter.context.resources.getDrawable(com.obnelix.lib_resource.R.drawable.seek_thumb_touch)
        controller.seekBar.progressDrawable =
            adapter.context.resources.getDrawable(com.obnelix.lib_resource.R.drawable.seekbar_progress_touch)
        holder.setGone(R.id.ll_show_time, false)
        holder.setGone(R.id.ll_heart, true)
        holder.setGone(R.id.ll_comment, true)
        holder.setGone(R.id.ll_share, true)
        holder.setGone(R.id.ll_change, true)
        holder.setGone(R.id.ll, true)
        holder.setGone(R.id.flow, true)
        holder.setGone(R.id.tv_time, true)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        holder.setGone(R.id.ll_heart, false)
        holder.setGone(R.id.ll_comment, false)
        holder.setGone(R.id.ll_share, false)
        holder.setGone(R.id.ll_change, false)
        holder.setGone(R.id.ll, false)
        // ll_all_video is shown again only when canWatchVideo is false for the item at this
        // holder's current position.
        if (canWatchVideo(adapter.data[holder.absoluteAdapterPosition])) {
            holder.setGone(R.id.ll_all_video, true)
        } else {
            holder.setGone(R.id.ll_all_video, false)
        }
        holder.setGone(R.id.tv_time, false)
        holder.setGone(R.id.flow, false)
        holder.setGone(R.id.ll_show_time, true)
        controller.seekBar.thumb = adapter.context.resources.getDrawable(R.drawable.seek_thumb)
        controller.seekBar.progressDrawable =
            adapter.context.resources.getDrawable(com.obnelix.lib_resource.R.drawable.seekbar_progress)
        adapter.isSeeking = false
        player.setIsUser(false)
        // Progress is in seconds, so position 45 seeks to 45000 ms.
        player.mediaInterface.seekTo(adapter.seekPosition * 1000)

        // Resumes whichever player Jzvd tracks as current. If there is none, this row's player is
        // started with startVideoAfterPreloading.
        if (Jzvd.CURRENT_JZVD != null) {
            Jzvd.CURRENT_JZVD.onStatePlaying()
            Jzvd.CURRENT_JZVD.mediaInterface.start()
        } else {
            player.startVideoAfterPreloading()
        }
    }

}
