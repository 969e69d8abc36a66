/*
 * Binds each ShortVideoItem row of a vertical video feed. An item with a bannerBean shows only the
 * ad image, and any other item gets a looping ExoPlayer-backed JzvdStdTikTok wired to the
 * ShortController overlay. The controller's cover, loading view and seek bar are handed to the
 * player. The adapter-level fields isPlaying and playPosition are reset on every bind, and
 * activity must be assigned before binding so ad taps and the controller receive it.
 */
package com.obnelix.module_shortvideo.home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_jzvideo.custom.JzvdStdCustom
import com.obnelix.lib_jzvideo.ijk.JZMediaExo
import com.obnelix.lib_jzvideo.tiktok.JzvdStdTikTok
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.controller.ShortController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.DurationFormatter

class TikTokRecyclerViewAdapter :
    BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_tiktok_recyclerview_adapter, null) {
    var isPlaying = false
    /**
     * Held by the adapter and passed to every bound controller; while it is null, ad taps do
     * nothing.
     */
    var activity: Activity? = null
    var playPosition: Long = 0
    /**
     * True gives CENTER_CROP covers and setNeedCrop(true); false gives FIT_CENTER and no crop,
     * taking effect on the next bind.
     */
    var cropCover = true

    override fun convert(helper: BaseViewHolder, item: ShortVideoItem) {
        val itemType = item as ShortVideoItem
        isPlaying = false
        playPosition = 0
        val clickView = helper.getView<ImageView>(R.id.clickView)
        val player = helper.getView<JzvdStdTikTok>(R.id.player)
        val controller = helper.getView<ShortController>(R.id.controller)
        // When mediaId is null the tag is left alone, so a recycled view keeps the tag of the item
        // it showed before.
        itemType.mediaId?.let {
            player.tag = it.toString()
        }
        // The ad container is visible only for banner items; both branches below also set the
        // player and controller visibility, since a recycled holder may have shown either kind.
        helper.setGone(R.id.ll_ad, itemType.bannerBean == null)
        if (itemType.bannerBean != null) {
            controller.visibility = View.GONE
            player.visibility = View.GONE
            helper.getView<ImageView>(R.id.img_ad).run {
                loadImage(itemType.bannerBean?.bannerImageUrl, 0, 0)
            }
            helper.getView<ImageView>(R.id.img_ad).onClick {
                activity?.let { bannerClick(it, itemType.bannerBean!!) }
            }
        } else {
            controller.visibility = View.VISIBLE
            player.visibility = View.VISIBLE
            controller.setActivity(activity)
            // This one source, with an empty title and looping on, is used by the inline player
            // and by the fullscreen button below.
            val jzDataSource = JZDataSource(itemType.video?.videoUrl, "")
            jzDataSource.looping = true
            if (cropCover) {
                controller.img_cover.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                controller.img_cover.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            controller.img_cover.loadImage(itemType.video?.videoCoverImg)
            player.setUp(jzDataSource, 0, JZMediaExo::class.java)
            controller.bindPlayer(itemType, player)

            // The seek bar uses the same units as the duration, so progress maps one-to-one to a
            // position; a missing duration gives max 0.
            controller.seekBar.max = itemType.video?.videoDuration?.toInt() ?: 0
            player.setLoading(controller.loading)
            // The second argument is true exactly when the duration is missing or 0.
            player.setSeekbar(
                controller.seekBar,
                (itemType.video?.videoDuration ?: 0L) == 0L
            )
            player.setCover(controller.img_cover)
            player.setNeedCrop(cropCover)

            controller.setItem(itemType, null)
            controller.imgScreen.onClick {
                Jzvd.startFullscreenDirectly(context, JzvdStdCustom::class.java, jzDataSource)
            }

            // Resets the label to zero over the full duration, since a recycled holder may still
            // show an old position.
            controller.tvTime.text =
                "${DurationFormatter.formatDuration(0)}/${DurationFormatter.formatDuration(itemType.video?.videoDuration ?: 0)}"
            controller.seekBar.progress = 0
            controller.seekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Only user drags with non-zero progress update the label; without a duration
                    // the right-hand side is blank.
                    if (fromUser && progress != 0) controller.tvTime.text =
                        "${DurationFormatter.formatDuration(progress)}/${(itemType.video?.videoDuration?.let(DurationFormatter::formatDuration) ?: "")}"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Seeks to progress × (duration / max) with integer division: duration 60000
                    // and max 60000 give a factor of 1, so progress 30000 seeks to 30000. With no
                    // duration, max 0 is coerced to 1 and the factor becomes 100, so progress 5
                    // seeks to 500.
                    player.onSeekBarSeekTo(
                        (seekBar?.progress?.times(
                            (itemType.video?.videoDuration ?: 100) / seekBar.max.coerceAtLeast(1)
                        ))?.toLong() ?: 0L
                    )
                }
            })
        }
    }
}
