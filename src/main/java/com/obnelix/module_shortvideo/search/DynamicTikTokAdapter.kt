/*
 * Binds each short-video row. It sets up a looping player on the item's first video URL, wires the
 * controller overlay and fullscreen button, and resets the seek bar and time label. A fresh
 * TikTokSeekListener is attached on every bind. Each listener shares isSeeking and seekPosition,
 * which live on the adapter rather than on each row.
 */
package com.obnelix.module_shortvideo.search

import android.app.Activity
import android.view.View
import android.widget.ImageView
import util.DurationFormatter
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.obnelix.lib_common.splitUrls
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_jzvideo.custom.JzvdStdCustom
import com.obnelix.lib_jzvideo.ijk.JZMediaExo
import com.obnelix.lib_jzvideo.tiktok.JzvdStdTikTok
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.controller.DynamicController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DynamicTikTokAdapter : BaseQuickAdapter<ShortVideoItem, BaseViewHolder>(R.layout.item_tiktok_dynamic) {
    /**
     * Read at each bind to pick the cover's scale type and the player's crop mode, so changing it
     * only affects rows bound afterwards.
     */
    var centerCrop:Boolean = true
    var activity:Activity? = null
    var isSeeking = false
    var seekPosition :Long = 0
    override fun convert(holder: BaseViewHolder, item: ShortVideoItem) {
        // Clears the adapter-wide seek state that TikTokSeekListener updates while the user drags.
        isSeeking = false
        seekPosition = 0
        val clickView = holder.getView<ImageView>(R.id.clickView)
        val player = holder.getView<JzvdStdTikTok>(R.id.player)
        val controller = holder.getView<DynamicController>(R.id.controller)
        if (item.mediaId != null) {
            player.tag = item.mediaId.toString()
        }
        controller.visibility = View.VISIBLE
        player.visibility = View.VISIBLE
        controller.setActivity(activity)

        val videoList = splitUrls(item.article?.videoUrl)
        // Only the first URL from splitUrls is played. With no URLs, the player gets no data
        // source and the fullscreen button gets no new handler.
        if (videoList.size > 0){
            val jzDataSource = JZDataSource(videoList[0].resolveUrl(),"")
            jzDataSource.looping = true
            player.setUp(jzDataSource,0,JZMediaExo::class.java)

            controller.bindPlayer(item,jzDataSource,player)
            controller.imgScreen.onClick {
                Jzvd.startFullscreenDirectly(
                    context, JzvdStdCustom::class.java,jzDataSource)

            }
        }


        if (centerCrop)
            controller.img_cover.scaleType = ImageView.ScaleType.CENTER_CROP
        else
            controller.img_cover.scaleType = ImageView.ScaleType.FIT_CENTER

        controller.img_cover.loadImage(item.article?.articleCoverImg)
        // The max is the article duration, one step per second, because TikTokSeekListener
        // multiplies progress by 1000 before seekTo. A missing duration gives a max of 0.
        controller.seekBar.max = item.article?.articleVideoDuration?:0

        player.setLoading(controller.loading)
        player.setSeekbar(controller.seekBar,(item.article?.articleVideoDuration ?: 0) == 0)
        player.setCover(controller.img_cover)
        player.setNeedCrop(centerCrop)
        controller.bindData(item,null)

        controller.tvTime.text = "${DurationFormatter.formatDuration(0)}/${DurationFormatter.formatDuration(item.article?.articleVideoDuration?:0)}"
        controller.seekBar.progress = 0 // 重置进度
        // setOnSeekBarChangeListener replaces the listener left by any earlier bind of this
        // recycled view.
        controller.seekBar.setOnSeekBarChangeListener(TikTokSeekListener(this, item, player, controller, holder))

    }

}
