/*
 * Shows a bottom popup that pages through the comments of one target id and lets a logged-in user
 * post a new comment or reply to an existing one. onCreate binds the views and listeners, so it
 * must run before setupComments, which writes to tv_title and rv. Every fetch goes through
 * getData, which reads currentIndex, currentId and currentType and then fills the list, the title
 * and the count event from the result. Both posting paths open a V2InputDialog and increase
 * currentNum only after postComment returns. A new comment reloads page 1, while a reply is
 * inserted locally into the clicked item.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.adapter.CommentAdapter
import com.obnelix.lib_common.entity.CommentResponse
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.manager.launchRequest
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_utils.event.CommentEvent
import com.obnelix.lib_utils.event.DynamicCommentEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import com.lxj.xpopup.core.PopupInfo

/**
 * currentType 为 TYPE_COMMENT 时发送 CommentEvent，否则发送 DynamicCommentEvent
 */
class V2CommentDialog(context: Context) : BottomPopupView(context), OnItemChildClickListener {

    lateinit var ll_bottom: FrameLayout
    lateinit var rv: RecyclerView
    /**
     * Comment count shown in the title and sent in events. Each successful post increases it
     * locally, and a fetch never changes it.
     */
    var currentNum = 0
    var currentType = 0
    /**
     * 1-based page number. When it is 1, getData replaces the list; any higher value appends the
     * page.
     */
    var currentIndex = 1
    var currentId = ""
    lateinit var adapter: CommentAdapter
    lateinit var refresh: SmartRefreshLayout
    lateinit var tv: TextView
    lateinit var tv_title: TextView
    lateinit var img_close: ImageView
    lateinit var ll: LinearLayout

    /**
     * num and type are always stored, but the adapter is rebuilt and data fetched only when id
     * differs from currentId. Calling again with the same id and a new num leaves the title on the
     * old count until the next getData.
     */
    fun setupComments(num: Int, id: String, type: Int) {
        currentNum = num
        currentType = type
        if (currentId != id) {
            currentId = id
            currentIndex = 1
            tv_title.text = "${currentNum.formatCount()}条评论"
            // A fresh adapter keeps the previous target's items from carrying over. Taps on
            // R.id.tv_reply are routed to onItemChildClick.
            adapter = CommentAdapter()
            adapter.addChildClickViewIds(R.id.tv_reply)
            rv.adapter = adapter
            adapter.setOnItemChildClickListener(this)
            getData()
        }
    }

    override fun onCreate() {
        ll = findViewById(R.id.ll)
        ll_bottom = findViewById(R.id.ll_bottom)
        refresh = findViewById(R.id.refresh)
        tv = findViewById(R.id.tv)
        rv = findViewById(R.id.rv)
        tv_title = findViewById(R.id.tv_title)
        img_close = findViewById(R.id.img_close)
        img_close.onClick {
            dismiss()
        }
        // Pull-to-refresh returns to page 1 so the fetched page replaces the list.
        refresh.setOnRefreshListener {
            currentIndex = 1
            getData()
        }
        // The page number is raised before the fetch, so from page 2 this requests page 3 and
        // appends it.
        refresh.setOnLoadMoreListener {
            currentIndex++
            getData()
        }
        tv.onClick {
            if (!context.checkLogin()) {
                return@onClick
            }
            val dialog = V2InputDialog(context)
            dialog.popupInfo = PopupInfo().apply {
                autoOpenSoftInput = true
                isMoveUpToKeyboard = true
            }
            dialog.show()
            dialog.setCallback(object : V2InputDialog.Callback {
                override fun onCompare(content: String) {
                    // currentIndex is reset and the count raised only after postComment succeeds.
                    // getData then reloads the first page. A failure only shows the error message.
                    launchRequest({
                        currentIndex = 1
                        getCommentRepository().postComment(currentId, content, type = currentType)
                        currentNum++
                        getData()
                    }, {
                        ToastUtils.showShort(it.msg)
                    }, {}, true)
                }
            })
        }
    }

    fun getData() {
        // The fetch starts after a 200 ms delay, and all view updates run inside the inner
        // runDelayed block.
        runDelayed(200) {
            launchRequest {
                val typeObject = getCommentRepository().getComment(currentIndex, currentId, currentType)
                runDelayed {
                    tv_title.text = "${currentNum.formatCount()}条评论"
                    if (currentIndex == 1) {
                        adapter.setList(typeObject.dataList)
                        rv.scrollToPosition(0)
                    } else {
                        adapter.addData(typeObject.dataList)
                    }
                    if (currentType == TYPE_COMMENT) {
                        EventBus.getDefault().post(CommentEvent(currentNum, currentId))
                    } else {
                        EventBus.getDefault().post(DynamicCommentEvent(currentNum, currentId))
                    }
                    refresh.finishRefresh()
                    // A page with fewer than 10 items marks that no more data is available. For
                    // example, 7 items end load-more, while a last page of exactly 10 leaves it
                    // enabled.
                    refresh.finishLoadMore(0, true, typeObject.dataList.size < 10)
                    // The empty view is inflated again on every load and replaces the adapter's
                    // previous one.
                    val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null)
                    emptyView.findViewById<TextView>(R.id.tv_content).text = "暂时还没有评论哦～"
                    adapter.setEmptyView(emptyView)
                }
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dilog_comment_v2
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    /**
     * Caps the popup at 70% of the screen height, e.g. 1400 px on a 2000 px screen.
     */
    override fun getMaxHeight(): Int {
        return (0.7f * XPopupUtils.getScreenHeight(context)).toInt()
    }

    override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from this dialog's adapter before the login check, using the tapped
        // position.
        val item = adapter.data[position]
        if (!context.checkLogin()) {
            return
        }
        val dialog = V2InputDialog(context)
        dialog.popupInfo = PopupInfo().apply {
            autoOpenSoftInput = true
            isMoveUpToKeyboard = true
        }
        dialog.show()
        dialog.setHint("回复：${item.userInfoPo.nickName}")
        dialog.setCallback(object : V2InputDialog.Callback {
            override fun onCompare(content: String) {
                launchRequest({
                    // A reply sends the clicked comment's commentId and rootCommentId along with
                    // the current type.
                    getCommentRepository().postComment(currentId, content, item.commentId, item.rootCommentId, currentType)
                    // The reply is added at the top of the item's child list instead of reloading.
                    // It is added only when getUserInfo returns a user.
                    getUserInfo()?.let { userInfo ->
                        item.child.add(
                            0,
                            CommentResponse(
                                "", "", content, "${getUserInfo()?.userAcct}",
                                TimeUtils.millis2String(System.currentTimeMillis()),
                                "", "", ArrayList(), userInfo
                            )
                        )
                    }
                    runDelayed {
                        // The count still increases when no user info was found, even though
                        // nothing was added to the list. notifyItemChanged redraws only the tapped
                        // row.
                        currentNum++
                        adapter.notifyItemChanged(position)
                        if (currentType == TYPE_COMMENT) {
                            EventBus.getDefault().post(CommentEvent(currentNum, currentId))
                        } else {
                            EventBus.getDefault().post(DynamicCommentEvent(currentNum, currentId))
                        }
                        tv_title.text = "${currentNum.formatCount()}条评论"
                    }
                }, {
                    ToastUtils.showShort(it.msg)
                }, {}, true)
            }
        })
    }

    companion object {
        const val TYPE_COMMENT = 0
    }
}
