/*
 * A FrameLayout that inflates the given layout into itself and then looks up its controls. Three
 * calls drive it: bindPlayer wires the play button to a JzvdStdTikTok, setItem fills the texts and
 * counts and wires the favour and comment clicks, and setOnPayClick shows or hides the pay layer.
 * setSeekBar takes the player's progress in milliseconds. A subclass passes its own layout, which
 * must contain every id looked up below, and may override favorType, which is read at click time.
 */
package com.obnelix.module_shortvideo.controller

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import cn.jzvd.Jzvd
import com.lxj.xpopup.core.PopupInfo
import com.obnelix.lib_common.canWatchVideo
import com.obnelix.lib_common.dialog.V2CommentDialog
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.shortVideoFavoriteAction
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.loadAvatar
import com.obnelix.lib_common.netLaunch
import com.obnelix.lib_common.onClick
import com.obnelix.lib_jzvideo.tiktok.JzvdStdTikTok
import com.obnelix.module_shortvideo.R
import util.DurationFormatter

/**
 * The controls laid over a feed page's player: cover, seek bar, time, favour, comment, line
 * switch and the pay layer.
 */
open class ShortController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, layout: Int = R.layout.layout_controller
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Passed as the index argument of every favour action.
         */
        const val DEFAULT_INDEX = 0
    }

    /** Favour type of shortVideoFavoriteAction: 3 is a square post, others a video. */
    open val favorType = 1
    /**
     * Fallback host for the comment dialog when setItem gets no owner. It is set through
     * setActivity.
     */
    private var activity: Activity? = null
    var item: ShortVideoItem? = null

    /**
     * This block must stay above the view properties. Kotlin runs initializers in declaration
     * order, so the findViewById calls below only find their views after this inflate.
     */
    init {
        LayoutInflater.from(context).inflate(layout, this, true)
    }

    val img_cover: ImageView = findViewById(R.id.img_cover)
    val seekBar: SeekBar = findViewById(R.id.seek)
    val tvTime: TextView = findViewById(R.id.tv_time)
    val loading: View = findViewById(R.id.loading)
    val ll_change: View = findViewById(R.id.ll_change)
    val tv_switch_line: TextView = findViewById(R.id.tv_switch_line)
    val imgScreen: ImageView = findViewById(R.id.img_screen)
    val tvComment: TextView = findViewById(R.id.tv_comment)
    val ivFavor: ImageView = findViewById(R.id.img_like)
    val layout_top: View = findViewById(R.id.ll_top)
    val layout_bottom: View = findViewById(R.id.rl_seek)
    val start_button: ImageView = findViewById(R.id.img_play)
    val end_shadow: View = findViewById(R.id.v_bg)
    private val tvLikeNum: TextView = findViewById(R.id.tv_like_num)
    private val tvTitle: TextView = findViewById(R.id.tv_title)
    private val tvNickname: TextView = findViewById(R.id.tv_nickname)
    private val imgHead: ImageView = findViewById(R.id.img_head)
    private val rlNoPay: View = findViewById(R.id.rl_no_pay)
    private val tvPay: View = findViewById(R.id.tv_pay)

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /**
     * The property seekBar already compiles to a getSeekBar() getter, so this function needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("seekBarView")
    fun getSeekBar(): SeekBar = seekBar

    /** current and duration in milliseconds, as the player reports them. */
    fun setSeekBar(current: Int, duration: Int) {
        // Values become whole seconds by integer division: current 65500 and duration 180000 give
        // progress 65 of max 180. A duration of 0 or less keeps the previous max.
        if (duration > 0) seekBar.max = duration / 1000
        seekBar.progress = current / 1000
        tvTime.text = "${DurationFormatter.formatDuration(current / 1000)}/${DurationFormatter.formatDuration(duration / 1000)}"
    }

    /** The play button pauses and resumes the page's player. */
    fun bindPlayer(item: ShortVideoItem, player: JzvdStdTikTok) {
        this.item = item
        start_button.onClick {
            // Playing pauses and paused resumes, and each also sets the player's state through
            // onStatePause or onStatePlaying. Any other state starts the video.
            when (player.state) {
                Jzvd.STATE_PLAYING -> { player.mediaInterface?.pause(); player.onStatePause() }
                Jzvd.STATE_PAUSE -> { player.mediaInterface?.start(); player.onStatePlaying() }
                else -> player.startVideo()
            }
        }
    }

    /** Shows the item's texts and counts; owner, when given, hosts the comment dialog. */
    fun setItem(item: ShortVideoItem, owner: Activity?) {
        this.item = item
        tvTitle.text = item.video?.videoTitle ?: item.article?.articleTitle ?: ""
        tvNickname.text = item.userInfoPo?.nickName ?: ""
        imgHead.loadAvatar(item.userInfoPo?.headUrl)
        showFavor(item)
        tvComment.text = item.commentCount.formatCount()
        ivFavor.onClick {
            netLaunch {
                // showFavor then reads hasFavor and favorCount from the same item once the action
                // returns.
                shortVideoFavoriteAction(favorType, item, DEFAULT_INDEX, item.mediaId)
                showFavor(item)
            }
        }
        tvComment.onClick {
            // The host is owner if given, then the activity from setActivity, then this view's
            // context.
            val host = owner ?: activity ?: context
            val dialog = V2CommentDialog(host)
            // Set before show, so back presses and drags do not close the dialog.
            dialog.popupInfo = PopupInfo().apply {
                isDismissOnBackPressed = false
                enableDrag = false
            }
            dialog.show()
            // Square posts (favorType 3) load comments as type 3. Other items use their own
            // mediaType.
            dialog.setupComments(item.commentCount, item.mediaId, if (favorType == 3) 3 else item.mediaType)
        }
    }

    private fun showFavor(item: ShortVideoItem) {
        ivFavor.setImageResource(if (item.hasFavor) com.obnelix.lib_resource.R.drawable.ic_iconliked_1 else com.obnelix.lib_resource.R.drawable.ic_iconlike_1)
        tvLikeNum.text = item.favorCount.formatCount()
    }

    /** The pay layer shows while the item cannot be watched; its button runs onPay. */
    fun setOnPayClick(item: ShortVideoItem, onPay: () -> Unit) {
        rlNoPay.visibility = if (canWatchVideo(item)) View.GONE else View.VISIBLE
        // The listener is set even when the layer is hidden.
        tvPay.onClick { onPay() }
    }
}
