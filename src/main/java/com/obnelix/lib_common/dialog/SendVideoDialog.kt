/*
 * Bottom sheet dialog that shows media tiles in a RecyclerView, starting with an add tile, and
 * lets the user pick either one video or any number of non-video items. Each tap goes through
 * onItemClick, which applies that rule before SendVideoDialogAdapter.toggleSelect numbers the
 * picks. The done button passes the checked items, sorted by their number, to
 * OnConfirmClickListener and then closes the dialog. Media comes from MediaFileUtils.loadVideos
 * and is handed to a VideoListObserver that holds this dialog.
 */
package com.obnelix.lib_common.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.base.BaseDialog
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.setupDefaults
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.video.thumbs.MediaFileUtils

class SendVideoDialog protected constructor() : BaseDialog(), OnItemClickListener {

    lateinit var recyclerView: RecyclerView
    lateinit var topRightView: TextView
    lateinit var backView: ImageView
    lateinit var titleView: TextView
    lateinit var adapter: SendVideoDialogAdapter
    private var confirmListener: OnConfirmClickListener? = null

    override val layoutId: Int
        get() = R.layout.dialog_send_video

    override fun initViews() {
        recyclerView = findViewById(R.id.rv)
        topRightView = findViewById(R.id.include_top_tv_right)
        backView = findViewById(R.id.include_top_iv_back)
        titleView = findViewById(R.id.include_top_tv_title)
        setFullWidth()
        if (windowParams == null) {
            windowParams = window!!.attributes
        }
        // The height is the screen height minus 128dp. The attributes are read, changed and then
        // assigned back to the window.
        windowParams!!.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(128F)
        window!!.attributes = windowParams
        setBottomGravity()
        setCanceledOnTouchOutside(true)

        backView.onClick {
            dismiss()
        }
        titleView.text = getStringRes(id = com.obnelix.lib_resource.R.string.string_photo)
        topRightView.text = getStringRes(id = com.obnelix.lib_resource.R.string.string_done)
        topRightView.onClick {
            // Sorting by order as an Int keeps the pick sequence shown on the tiles. The add tile
            // and unpicked items fail the check filter and are dropped.
            adapter.data.toMutableList().filter { it.check }.sortedBy { it.order.toInt() }
                .let {
                    confirmListener?.onConfirm(ArrayList(it))
                }
            dismiss()
        }

        adapter = SendVideoDialogAdapter(0)
        recyclerView.adapter = adapter
        recyclerView.setupDefaults()
        adapter.setOnItemClickListener(this)

        // The type 1 entity is the add tile. onItemClick sends taps on it to onAddClick instead of
        // selecting it.
        adapter.OOo0(SendVideoDialogEntity(type = 1))

        MediaFileUtils.loadVideos(context).subscribe(VideoListObserver(this))
    }

    override fun onItemClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val videoItems = adapter.data
        if (videoItems[position].type == 1) {
            confirmListener?.onAddClick()
            return
        }
        val bool = videoItems[position].isVideo

        // Once a video is selected, every other item is blocked. Only that same video, matched by
        // path, gets through, so it can be deselected.
        var selectedList = videoItems.filter { it.check }
        val filter = selectedList.filter { it.isVideo }
        if (filter.isNotEmpty() && filter[0].path != videoItems[position].path) {
            return
        }

        val filter2 = selectedList.filter {
            !it.isVideo
        }
        // A video cannot join a selection that already holds non-video items, so a pick is either
        // one video or only non-videos.
        if (filter2.isNotEmpty() && bool) {
            return
        }

        adapter.toggleSelect(position)
        // The label is the done text plus the count. For example, three picks show the done text
        // followed by "(3)".
        val selectedCount = videoItems.count { it.check }
        if (selectedCount == 0) {
            topRightView.text = getStringRes(id = com.obnelix.lib_resource.R.string.string_done)
        } else {
            topRightView.text = getStringRes(id = com.obnelix.lib_resource.R.string.string_done) +
                    "($selectedCount)"
        }
    }

    fun setOnConfirmClickListener(listener: OnConfirmClickListener?) {
        this.confirmListener = listener
    }

    override fun show() {
        super.show()
    }

    /**
     * onConfirm receives the ordered picks from the done button, and onAddClick fires when the add
     * tile is tapped.
     */
    interface OnConfirmClickListener {
        fun onConfirm(list: ArrayList<SendVideoDialogEntity>)
        fun onAddClick()
    }

}
