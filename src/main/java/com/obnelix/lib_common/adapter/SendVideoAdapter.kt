/*
 * Shows picked photos and videos in a grid where type-0 items are media cells and any other type
 * is the add cell. Binding toggles views by type, loads the thumbnail, shows the video duration
 * and optionally a "+count" badge on the ninth cell. A delete tap never removes an item here: it
 * restores an add cell when the grid is full, then passes the position to the listener.
 */
package com.obnelix.lib_common.adapter

import util.DurationFormatter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.obnelix.lib_common.R
import com.obnelix.lib_common.dialog.TipsDialog
import com.obnelix.lib_common.absoluteAdapterPosition
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SendVideoAdapter(
    val privateAlbum: Boolean = true,
    val maxCount: Int = 9,
    val showOverflow: Boolean = false,  //九宫格第9个显示+count
) : BaseQuickAdapter<MediaItem, BaseViewHolder>(R.layout.item_send_video) {

    private var removeListener: OnRemoveListener? = null

    interface OnRemoveListener {
        fun onRemove(position: Int)
    }

    fun setOnRemoveListener(removeListener: OnRemoveListener?) {
        this.removeListener = removeListener
    }

    override fun convert(holder: BaseViewHolder, item: MediaItem) {
        holder.setVisible(R.id.imgDelete, item.type == 0)
        holder.setVisible(R.id.rlContent, item.type == 0)
        holder.setVisible(R.id.ivAdd, item.type != 0)
        holder.setVisible(R.id.imgPlay, item.isVideo)
        holder.setVisible(R.id.tvTime, item.isVideo)
        // Reset on every bind because holders are reused; only the ninth-cell check below shows it
        // again.
        holder.setGone(R.id.tvMoreNum, true)

        if (!TextUtils.isEmpty(item.url)) {
            holder.getView<ImageView>(R.id.ivContent).loadImage(
                item.url,
                0,
                context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_8)
            )
            holder.getView<ImageView>(R.id.ivContent2).loadImage(
                item.url,
                0,
                context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_8)
            )
        }

        // Milliseconds become whole seconds first, so 65000 becomes 65.
        holder.setText(R.id.tvTime, DurationFormatter.formatDuration((item.duration / 1000).toInt()))

        holder.getView<View>(R.id.imgDelete).onClick {
            // Read at click time so it reflects inserts or removals made after binding.
            val position = holder.absoluteAdapterPosition
            // Without a private album the tap only shows a tips dialog and nothing is removed.
            if (!privateAlbum) {
                TipsDialog(context).apply {
                    showTips()
                    setTitle(this@SendVideoAdapter.context.getString(com.obnelix.lib_resource.R.string.string_private_album_tips))
                }
                return@onClick
            }
            //已选满时，补回添加项
            if (this@SendVideoAdapter.data.filter {
                    it.type == 0
                }.size == maxCount) {
                addData(MediaItem("", 1))
            }
            removeListener?.onRemove(position)
        }

        //第9个位置显示剩余数量
        if (this.data.size > 1 && holder.absoluteAdapterPosition == 8 && item.type == 0 && item.count > 0 && showOverflow) {
            holder.setGone(R.id.tvMoreNum, false)
            holder.setGone(R.id.imgDelete, true)
            holder.setText(R.id.tvMoreNum, "+" + item.count)
        }
    }

    fun addItem(item: MediaItem) = addData(item)

    fun addItems(items: Collection<MediaItem>?) = addData(items ?: emptyList())

    fun insertItem(position: Int, item: MediaItem) = addData(position, item)

    /**
     * Same as resetItems: both replace the whole list through setList.
     */
    fun setItems(items: Collection<MediaItem>?) = setList(items)

    fun resetItems(items: Collection<MediaItem>?) = setList(items)

    fun removeItem(position: Int) = removeAt(position)
}
