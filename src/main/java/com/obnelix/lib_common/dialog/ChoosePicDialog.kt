/*
 * Shows a bottom popup, capped at 80% of the screen height, with a grid of media tiles led by an
 * add tile, where the user picks photos or a video and confirms them in the order picked. onCreate
 * must run before setData, since it creates the lateinit adapter and views. setData then sets the
 * pick cap for the type and starts a MediaFileUtils load whose observer receives this dialog.
 * onItemClick flips each entity's check flag and keeps the adapter's positionList in step, and the
 * confirm button turns that list back into entities for OnConfirmClickListener.
 */
package com.obnelix.lib_common.dialog

import com.chad.library.adapter.base.listener.OnItemClickListener
import util.DurationFormatter
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.video.thumbs.MediaFileUtils
import com.obnelix.lib_common.setupDefaults
import com.obnelix.lib_common.R
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.widget.GridSpaceItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class ChoosePicDialog(context: Context, var currentType: Int) : BottomPopupView(context),
    OnItemClickListener  {

    lateinit var tv_confirm: TextView
    lateinit var rv: RecyclerView
    var onConfirmClickListener: OnConfirmClickListener? = null

    lateinit var adapter: SendVideoDialogAdapter
    /**
     * Type codes compared against currentType in setData; each one chooses a pick cap and a
     * loader.
     */
    val TYPE_VIDEO = 0
    val TYPE_COVER = -1
    val TYPE_PIC = 1
    val TYPE_REAL = 2

    /**
     * Starting cap handed to the adapter in onCreate, the same as the TYPE_REAL cap; setData
     * replaces it for the four known types.
     */
    var maxLength = 80

    class SendVideoDialogAdapter(var maxCount: Int) :
        BaseQuickAdapter<SendVideoDialogEntity, BaseViewHolder>(
            R.layout.item_album_v2,
            null
        ) {

        // Checked positions in the order they were selected
        val positionList = ArrayList<Int>()

        /**
         * Rebinds every tile from its entity: tvNum text is cleared so only its background marks a
         * pick, ll_add shows only for the add tile, and the play icon and time show only for
         * videos.
         */
        override fun convert(holder: BaseViewHolder, item: SendVideoDialogEntity) {
            holder.setText(R.id.tvNum, "")
            holder.setVisible(R.id.ll_add, item.type == 1)
            holder.setBackgroundResource(
                R.id.tvNum,
                if (item.check) com.obnelix.lib_resource.R.drawable.ic_icon_select_picture else com.obnelix.lib_resource.R.drawable.oval_white_stroke_normal
            )
            holder.getView<ImageView>(R.id.iv).loadImage(item.path)
            holder.setVisible(R.id.imgPlay, item.isVideo)
            holder.setVisible(R.id.tvTime, item.isVideo)
            // duration is divided by 1000 and truncated before formatting, so 65400 becomes 65.
            holder.setText(
                R.id.tvTime,
                DurationFormatter.formatDuration((item.duration / 1000).toInt())
            )
        }

        /**
         * Clearing positionList drops the old pick order so the new cap counts from zero; entity
         * check flags are not touched here.
         */
        fun resetWithMaxCount(maxCount: Int) {
            this.maxCount = maxCount
            positionList.clear()
        }
    }

    fun setData(type: Int, data: ArrayList<SendVideoDialogEntity>) {
        this.currentType = type
        // Clearing before addData keeps the add tile at position 0 after every reload.
        adapter.data.clear()
        // Entity of type 1 is the "add" tile
        adapter.addData(SendVideoDialogEntity(type = 1))
        // Caps are 1 for cover or video, 9 for pictures and 80 for TYPE_REAL; any other type keeps
        // the current cap and pick order.
        if (currentType == TYPE_COVER || currentType == TYPE_VIDEO) {
            adapter.resetWithMaxCount(1)
        } else if (currentType == TYPE_PIC) {
            adapter.resetWithMaxCount(9)
        } else if (currentType == TYPE_REAL) {
            adapter.resetWithMaxCount(80)
        }
        if (currentType == TYPE_VIDEO) {
            loadVideos(data)
        } else if (currentType == TYPE_COVER || currentType == TYPE_PIC || currentType == TYPE_REAL) {
            loadVideoThumbs(data)
        } else {
            // Any other type subscribes to the video source with a subscriber that also holds the
            // thumbnail source.
            loadImages()
        }
    }

    private fun loadVideos(data: ArrayList<SendVideoDialogEntity>) {
        MediaFileUtils.loadVideos(context).subscribe(VideoListObserver2(data, this))
    }

    private fun loadVideoThumbs(data: ArrayList<SendVideoDialogEntity>) {
        MediaFileUtils.loadThumbnails(context).subscribe(ChoosePicObserver(data, this))
    }

    private fun loadImages() {
        val videoSource = MediaFileUtils.loadVideos(context)
        val thumbnails = MediaFileUtils.loadThumbnails(context)
        videoSource.subscribe(
            ChoosePicObservableSubscriber(
                thumbnails,
                this
            )
        )
    }

    override fun onCreate() {
        tv_confirm = findViewById(R.id.tv_confirm)
        rv = findViewById(R.id.rv)

        adapter = SendVideoDialogAdapter(maxLength)
        rv.addItemDecoration(
            GridSpaceItemDecoration(
                3,
                resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_8),
                resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_8)
            )
        )
        rv.adapter = adapter
        rv.setupDefaults()
        adapter.setOnItemClickListener(this)
        // The dialog is dismissed on confirm whether or not a listener is set.
        tv_confirm.onClick {
            onConfirmClickListener?.let { listener ->
                val list = ArrayList<SendVideoDialogEntity>()
                // Entities come back in pick order; indices that are no longer inside data are
                // skipped.
                adapter.positionList.forEach { index ->
                    if (index < adapter.data.size) {
                        list.add(adapter.data[index])
                    }
                }
                listener.onConfirm(list)
            }
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_pic
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000-pixel screen gives a 1600-pixel cap.
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    interface OnConfirmClickListener {
        fun onConfirm(list: ArrayList<SendVideoDialogEntity>)
        fun onAddClick()
    }

    override fun onItemClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = adapter.data

        // The add tile is never checked; a tap on it only forwards to onAddClick.
        if (list[position].type == 1) {
            onConfirmClickListener?.onAddClick()
            return
        }

        val isVideo = list[position].isVideo
        val selectList = list.filter { it.check }

        // Only one video may be selected, and videos and images may not be mixed
        val hasVideo = selectList.filter { it.isVideo }
        // Once a video is checked, only a tile with that same path can be toggled, so the user can
        // uncheck it but every other tap is ignored.
        if (hasVideo.isNotEmpty() && hasVideo[0].path != list[position].path) {
            return
        }

        val hasImage = selectList.filter { !it.isVideo }
        // While any image is checked, taps on videos are ignored.
        if (hasImage.isNotEmpty() && isVideo) {
            return
        }

        adapter.data[position].check = !adapter.data[position].check
        adapter.notifyItemChanged(position)
        if (adapter.data[position].check) {
            // At the cap the oldest pick is dropped: with maxCount 3 and positionList [2, 4, 6],
            // tapping 8 unchecks 2 and leaves [4, 6, 8].
            if (adapter.positionList.size >= adapter.maxCount) {
                val firstIndex = adapter.positionList[0]
                adapter.positionList.removeAt(0)
                adapter.data[firstIndex].check = false
                adapter.notifyItemChanged(firstIndex)
            }
            adapter.positionList.add(position)

        } else {
            // With an Int argument this removes the value position rather than the entry at that
            // index, so the other picks keep their order.
            adapter.positionList.remove(position)
        }
    }

}
