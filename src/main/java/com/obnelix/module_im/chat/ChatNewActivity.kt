/*
 * Runs a chat screen over a shared WebSocket client. Text typed in the edit box, and images picked
 * from the gallery and then uploaded through the view model, are wrapped in a WebSocketRequest and
 * sent as JSON. Incoming messages, deletions and token expiry arrive as EventBus events, so the
 * activity registers in initView and unregisters in onDestroy. History pages from the view model's
 * historyList fill a reversed RecyclerView whose position 0 is the newest message. A new-message
 * label shows when the user is scrolled away from that message.
 */
package com.obnelix.module_im.chat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.socket.WebSocketClient
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher2
import app.teldevo.fragment.MultiCaseObserver
import thumbs.ThumbHelper

import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.AppConfig
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.NormalDialog
import com.obnelix.lib_common.entity.DeleteMessageEvent
import com.obnelix.lib_common.entity.WebSocketResponse
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.onClick
import com.obnelix.lib_utils.event.TokenInvalidEvent
import com.obnelix.module_im.R
import com.obnelix.module_im.adapter.ChatNewAdapter
import com.obnelix.module_im.databinding.ActivityChatNewBinding
import com.obnelix.module_im.entity.WebSocketRequest
import com.lxj.xpopup.core.BasePopupView

import java.io.File

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.lxj.xpopup.core.PopupInfo

//聊天室 原生xml
class ChatNewActivity : BaseActivity<ChatViewModel, ActivityChatNewBinding>(), OnLoadMoreListener {
    //聊天室
    var chatType = 2
    var recvMemberId = ""
    var enabled = true
    /**
     * Identifies the conversation; getChatMessage accepts only events whose dialogueId equals this
     * value.
     */
    var dialogueId = ""

    companion object {
        /**
         * Used as the starting index when walking picked clip items in onActivityResult.
         */
        const val DEFAULT_TYPE = 0
    }

    override fun getLayoutResId2() = R.layout.activity_chat_new

    /**
     * Room id sent with room messages; private chats (chatType 1) send an empty chatId instead.
     */
    var chatId = ""
    lateinit var adapter: ChatNewAdapter
    /**
     * History page index; page 1 replaces the list, any higher page appends to it, and onLoadMore
     * increments it before each request.
     */
    var page = 1
    lateinit var normalDialog: NormalDialog
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Read when building outgoing requests and when spotting the user's own incoming messages;
     * while it is null, sentMemberId and sentVipLevel are sent as the text "null" because toString
     * is called on a null value.
     */
    var sentMemberInfo: WebSocketResponse.Data.SentMemberInfo? = null

    override fun initView() {
        // Registration must happen before any event can reach the @Subscribe handlers below;
        // onDestroy undoes it.
        EventBus.getDefault().register(this)
        // Obtains the client for the configured URL ahead of the first send; the result is not
        // kept, since every later use calls getInstance again.
        WebSocketClient.getInstance(AppConfig.wsUrl)
        mBinding.toolbarBinding.imgBack.onClick { finish() }
        recvMemberId = "${intent.getStringExtra("recvMemberId")}"
        // Falls back to 2, which is sent as ROOM_CHAT, when the extra is absent.
        chatType = intent.getIntExtra("chatType", 2)
        chatId = intent.getStringExtra("id") ?: ""
        dialogueId = intent.getStringExtra("dialogueId").toString()
        mBinding.toolbarBinding.tvTitle.text = intent.getStringExtra("name").toString()
        adapter = ChatNewAdapter()
        mBinding.rv.adapter = adapter
        mBinding.refresh.setOnLoadMoreListener(this)
        // The third argument reverses the layout, so adapter position 0 sits at the bottom; new
        // messages are inserted at 0 and appear there.
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        mBinding.rv.layoutManager = linearLayoutManager
        normalDialog = NormalDialog(this)
        // Hides the new-message label as soon as position 0, the newest message, becomes the first
        // visible item.
        mBinding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 获取第一个可见的子项位置
                val firstVisibleItemPosition: Int =
                    linearLayoutManager.findFirstVisibleItemPosition()
                when (firstVisibleItemPosition) {
                    0 -> {
                        mBinding.tvNew.visibility = View.GONE
                    }

                    else -> {
                    }
                }
            }
        })
    }

    override fun initData() {
        // The loading indicator stays until the historyList observer first fires.
        setLoadingVisible(true)
        viewModel.chatUser()
        mBinding.imgAddPic.onClick {
            // Both permissions must be granted before the gallery opens; a denial does nothing.
            requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                onDenied = {},
                onGranted = {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    startActivityForResult(intent, 1001)
                }
            )
        }
        // Builds the outgoing text message. chatType 2 is sent as ROOM_CHAT and any other value as
        // PRIVATE_CHAT; for example, chatType 1 gives PRIVATE_CHAT with an empty chatId plus the
        // recvMemberId extra.
        mBinding.tvSend.onClick {
            val toString = mBinding.editText.text.toString()
            // Empty input is ignored; whitespace-only text still passes, since isEmpty checks only
            // the length.
            if (TextUtils.isEmpty(toString)) {
                return@onClick
            }
            val sendObject = WebSocketRequest(
                event = when (chatType) {
                    2 -> "ROOM_CHAT"
                    else -> "PRIVATE_CHAT"
                },
                WebSocketRequest.Data(
                    chatType = chatType,
                    cls = "cls",
                    content = toString,
                    dialogueId = dialogueId,
                    id = 1,
                    chatId = when (chatType) {
                        1 -> ""
                        else -> chatId
                    },
                    sentMemberId = sentMemberInfo?.memberId.toString(),
                    sentMemberInfoStr = GsonUtils.toJson(sentMemberInfo),
                    sentVipLevel = sentMemberInfo?.vipLevel.toString(),
                    recvMemberId = when (chatType) {
                        // Re-reads the extra rather than the recvMemberId field; both hold the
                        // same text, including "null" when the extra is missing.
                        1 -> intent.getStringExtra("recvMemberId").toString()
                        else -> null
                    }
                ),
                System.currentTimeMillis(),
            )
            WebSocketClient
                .getInstance(AppConfig.wsUrl)
                .sendMessage(GsonUtils.toJson(sendObject))
            // Nothing is added to the list here; the adapter only grows from getChatMessage and
            // from history pages.
            mBinding.editText.setText("")
        }
        // Jumps to the newest message at position 0 and hides the label.
        mBinding.tvNew.onClick {
            mBinding.tvNew.visibility = View.GONE
            mBinding.rv.smoothScrollToPosition(0)
        }
    }

    override fun startObserve() {
        viewModel.run {
            // A new dispatcher built with this activity is created for every state change.
            uiState.observe(this@ChatNewActivity) { baseState ->
                ObserverDispatcher(this@ChatNewActivity, 12).onChanged(baseState)
            }
            apiErrorEvent.observe(this@ChatNewActivity) {
                ObserverDispatcher2(this@ChatNewActivity, 15).onChanged(it)
            }
            userChat.observe(this@ChatNewActivity) {
                // Any userChat value schedules RefreshChatAction, which posts a RefreshChat event.
                runDelayed(action = RefreshChatAction)
            }
            memberInfo.observe(this@ChatNewActivity, MultiCaseObserver(this@ChatNewActivity, 13))
            // Hides the loading view first, even when the payload carries no dataInfo.
            historyList.observe(this@ChatNewActivity) {
                setLoadingVisible(false)
                it.data?.dataInfo?.let { data ->
                    when (page) {
                        1 -> adapter.setList(data)
                        else -> adapter.addData(data)
                    }
                    // A page shorter than 20 items is treated as the last one. For example, 12
                    // items ends loading with no more data, while exactly 20 allows another
                    // onLoadMore.
                    if (data.size < 20) {
                        mBinding.refresh.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refresh.finishLoadMore()
                    }
                }
            }
            // A non-empty upload result becomes the content of an image message with the same
            // routing rules as text; a null or empty result sends nothing.
            uploadResult.observe(this@ChatNewActivity) { result ->
                if (!result.isNullOrEmpty()) {
                    val sendObject = WebSocketRequest(
                        event = when (chatType) {
                            2 -> "ROOM_CHAT"
                            else -> "PRIVATE_CHAT"
                        },
                        WebSocketRequest.Data(
                            chatType = chatType,
                            cls = CHAT_TYPE_IMAGE,
                            content = result,
                            dialogueId = dialogueId,
                            id = 1,
                            chatId = when (chatType) {
                                1 -> ""
                                else -> chatId
                            },
                            sentMemberId = sentMemberInfo?.memberId.toString(),
                            sentMemberInfoStr = GsonUtils.toJson(sentMemberInfo),
                            sentVipLevel = sentMemberInfo?.vipLevel.toString(),
                            recvMemberId = when (chatType) {
                                1 -> intent.getStringExtra("recvMemberId").toString()
                                else -> null
                            },
                        ),
                        System.currentTimeMillis(),
                    )
                    WebSocketClient
                        .getInstance(AppConfig.wsUrl)
                        .sendMessage(GsonUtils.toJson(sendObject))
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the page branch in the historyList observer appends
        // the result instead of replacing the list.
        page++
        viewModel.loadRoomHistory(dialogueId, chatId, chatType, page)
    }

    @Subscribe
    fun deletes(t: DeleteMessageEvent) {
        // Collects adapter items whose messageId is in the event's list; a null list leaves it
        // empty.
        val removeList = ArrayList<WebSocketResponse.Data>()
        adapter.data.forEach { data ->
            t.list?.forEach { id ->
                if (data.messageId == id) {
                    removeList.add(data)
                }
            }
        }
        // The adapter is changed inside runDelayed rather than directly in the subscriber call.
        runDelayed {
            // A single match goes through the adapter's remove for one row. Otherwise all matches
            // are removed from the backing data and the whole list is redrawn, which also happens
            // when nothing matched.
            if (removeList.size == 1) {
                adapter.remove(removeList[0])
            } else {
                adapter.data.removeAll(removeList)
                adapter.notifyDataSetChanged()
            }
        }
    }

    @Subscribe
    fun getChatMessage(t: WebSocketResponse.Data) {
        // Events of another chat type or another room or conversation are dropped.
        if (chatType == t.chatType && dialogueId == t.dialogueId) {
            // Inserted at position 0, the bottom of the reversed list.
            adapter.addData(0, t)
            // Scrolls to the new message when the user sent it or is already viewing the newest
            // item; otherwise the new-message label is shown.
            if (t.sentMemberId == sentMemberInfo?.memberId ||
                linearLayoutManager.findFirstVisibleItemPosition() == 0
            ) {
                mBinding.rv.scrollToPosition(0)
            } else {
                if (linearLayoutManager.findFirstVisibleItemPosition() != 0 && t.sentMemberId != sentMemberInfo?.memberId) {
                    mBinding.tvNew.visibility = View.VISIBLE
                }
            }
        }
    }

    @Subscribe
    fun tokenInvalid(data: TokenInvalidEvent) {
        // Closes the socket, then shows the expiry dialog.
        runDelayed {
            //token 过期的处理
            //断开websocket
            WebSocketClient.getInstance(AppConfig.wsUrl).close()
            // The isShow check stops repeated token events from stacking dialogs.
            if (!normalDialog.isShow) {
                val dialogConfig = PopupInfo()
                // Tapping outside dismisses the dialog.
                dialogConfig.isDismissOnTouchOutside = true
                val popupView: BasePopupView = normalDialog
                popupView.popupInfo = dialogConfig
                popupView.show()
                normalDialog.tv_title.text = "当前登录信息已过期"
                normalDialog.tv_content.text = "是否重新登录"
                normalDialog.tv_confirm.text = "重新登录"
                // Confirm dismisses the dialog and calls loadUserChat on the view model.
                normalDialog.tv_confirm.onClick {
                    normalDialog.dismiss()
                    viewModel.loadUserChat()
                }
            }
        }
    }


    //selected image
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1001 is the gallery pick started from imgAddPic.
        when (requestCode) {
            1001 -> {
                if (data == null) return
                if (data.clipData != null) {
                    val count = data.clipData!!.itemCount
                    if (count >= DEFAULT_TYPE) {
                        var uri: Uri? = null
                        for (i in DEFAULT_TYPE until count) {
                            uri = data.clipData!!.getItemAt(i).uri
                        }
                    }
                } else if (data.data != null) {
                    // A single picked URI goes through ThumbHelper.selectFiles, and only the first
                    // returned path is uploaded; an empty result uploads nothing.
                    data.data?.let {
                        ThumbHelper.selectFiles(
                            activity = this,
                            filterList = mutableListOf(it.toString()),
                        ) { filterList ->
                            filterList.let { filePaths ->
                                if (filePaths.size > 0) {
                                    //上传文件
                                    viewModel.doUploadFile(File(filePaths[0]))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposes the view model to outside callers.
     */
    fun chatViewModel() = viewModel

    fun loadedCount() = getEmptyViews()

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after the super call, so no more events reach the handlers once the activity
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
