/*
 * A bottom popup that shows local media in a three-column grid for the user to pick from. onShow
 * loads thumbnails, plus videos unless onlyPic is set, and hands the results and this dialog to
 * SendVideoSubscriber. setDatas supplies earlier picks. setList then marks loaded items with the
 * same path as checked and puts a camera cell first. A click on a cell either asks the listener
 * for a photo or toggles the item, under the rule that a video is picked alone. The done button
 * returns the checked items in their pick order.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.thumbs.MediaFileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick

class V2SendVideoDialog(context: Context, private val onlyPic: Boolean) : BottomPopupView(context),
    OnItemClickListener {

    lateinit var rv: RecyclerView
    lateinit var tvRight: TextView
    lateinit var adapter: SendVideoDialogAdapter
    /**
     * This value is handed to the adapter in onCreate, so setMaxLength only takes effect if it is
     * called before the popup is created.
     */
    private var maxLength = 9
    private var listener: OnDialogListener? = null
    /**
     * These are items chosen earlier; setList copies their check state and order onto loaded items
     * with the same path.
     */
    private var selected = ArrayList<SendVideoDialogEntity>()

    override fun onCreate() {
        rv = findViewById(R.id.rv)
        tvRight = findViewById(R.id.include_top_tv_right)
        findViewById<TextView>(R.id.include_top_tv_title).setText(com.obnelix.lib_resource.R.string.string_photo)
        tvRight.setText(com.obnelix.lib_resource.R.string.string_done)
        findViewById<ImageView>(R.id.include_top_iv_back).onClick { dismiss() }
        tvRight.onClick {
            // Only checked items are returned, sorted by order read as a number. Orders "10" and
            // "2" come out as 2 then 10, whereas sorting them as text would put 10 first.
            listener?.onConfirm(ArrayList(adapter.data.filter { it.check }.sortedBy { it.order.toInt() }))
            dismiss()
        }
        adapter = SendVideoDialogAdapter(maxLength)
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    override fun onShow() {
        if (onlyPic) {
            // In pictures-only mode, the thumbnails go to the subscriber together with an empty
            // video list.
            MediaFileUtils.loadThumbnails(context).subscribe(SendVideoSubscriber(ArrayList(), this))
        } else {
            // Videos load first, and their list is then passed along with the thumbnail load, so
            // the subscriber receives both.
            MediaFileUtils.loadVideos(context).subscribe {
                MediaFileUtils.loadThumbnails(context).subscribe(SendVideoSubscriber(it, this))
            }
        }
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
    }

    fun setOnConfirmClickListener(listener: OnDialogListener) {
        this.listener = listener
    }

    fun setDatas(list: ArrayList<SendVideoDialogEntity>) {
        selected = list
    }

    fun setList(list: ArrayList<SendVideoDialogEntity>) {
        // Matching is by path. For example, an earlier pick with path p and order "2" makes the
        // loaded item with path p checked with order "2".
        list.forEach { item ->
            selected.find { it.path == item.path }?.let {
                item.check = true
                item.order = it.order
            }
        }
        // The camera cell (type 1) is inserted after matching, so it always sits at position 0. It
        // is added to the caller's own list.
        list.add(0, SendVideoDialogEntity(type = 1))
        adapter.setList(list)
    }

    override fun onItemClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position]
        // The camera cell only calls takePhoto and is never toggled.
        if (item.type == 1) {
            listener?.takePhoto()
            return
        }
        // A video goes alone: no video beside other items, no item beside a video.
        val others = adapter.data.filter { it.check && it.path != item.path }
        // With a picture checked, tapping a video returns without change; with a video checked,
        // tapping any other item returns too. The tapped item is left out of others, so a checked
        // item can always be unchecked.
        if (others.isNotEmpty() && (item.isVideo || others[0].isVideo)) return
        adapter.toggleSelect(position)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_send_video
    }

    override fun getMaxHeight(): Int {
        // The popup takes at most 80% of the screen height: a 2000-pixel screen gives 1600.
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    interface OnDialogListener {
        fun onConfirm(list: ArrayList<SendVideoDialogEntity>)
        fun takePhoto()
    }
}
