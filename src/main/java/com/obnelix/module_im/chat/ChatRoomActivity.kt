/*
 * Shows the rooms for one chat type but mostly acts as a router: chat type 1 opens a web chat page
 * built from stored preferences, and other types load the room list and jump straight into the
 * first room. `initView` reads `chatType` from the intent and must finish before `initData` starts
 * the load. Results and errors come back through the observers registered in `startObserve`, and
 * reach the `handle*` methods and `openChatFromMessage`. Error code 5 closes the socket and offers
 * a re-login, which calls `loadUserChat`.
 */
package com.obnelix.module_im.chat

import com.obnelix.lib_common.navigate
import android.text.TextUtils
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.NormalDialog
import com.obnelix.lib_common.entity.WebSocketResponse
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.openUrl
import com.obnelix.lib_common.onClick
import com.obnelix.lib_utils.event.RefreshChat
import com.obnelix.module_im.R
import com.obnelix.module_im.adapter.ChatRoomAdapter
import com.obnelix.module_im.databinding.ActivityChatRoomBinding
import kotlinx.coroutines.AppConfig
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.lxj.xpopup.core.PopupInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.socket.WebSocketClient
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ViewModelObserver
import app.teldevo.fragment.MultiCaseObserver
import com.obnelix.lib_common.entity.UserChatResponse
import com.obnelix.lib_http.APIException
import com.obnelix.module_im.entity.ChatResponse
import com.obnelix.module_im.entity.RoomResponse

/**
 * 房间列表
 */
class ChatRoomActivity : BaseActivity<ChatViewModel, ActivityChatRoomBinding>(), OnRefreshListener {
    /**
     * Static bridges that forward to the instance methods of the same names; the `List<*>` cast is
     * unchecked, so element types are only checked when an item is read.
     */
    companion object {
        const val ZERO_VALUE = 0

        fun handleRequestError(activity: ChatRoomActivity, error: APIException) = activity.handleRequestError(error)

        @Suppress("UNCHECKED_CAST")
        fun handleRoomList(activity: ChatRoomActivity, list: List<*>) = activity.handleRoomList(list as List<RoomResponse>)

        fun openChatFromMessage(activity: ChatRoomActivity, response: ChatResponse) = activity.openChatFromMessage(response)
    }

    lateinit var adapter: ChatRoomAdapter
    lateinit var normalDialog: NormalDialog

    /**
     * Defaults to 2 and is replaced from the intent's "chatType" extra (also defaulting to 2); it
     * is sent to `loadImRoom` and forwarded to every chat screen opened here.
     */
    var chatType = 2

    override fun getLayoutResId2(): Int = R.layout.activity_chat_room

    override fun initView() {
        chatType = intent.getIntExtra("chatType", 2)
        mBinding.toolbarBinding.imgBack.onClick { finish() }
        // Type 1 skips the room list and opens a web chat page instead.
        if (chatType == 1) {
            val chatSkill = SPUtils.getInstance().getString("chat_skill")
            val chatAppId = SPUtils.getInstance().getString("chat_appid")
            val chatUrl = SPUtils.getInstance().getString("chat_url")
            // If any of the three stored values is empty, the method returns before the adapter
            // exists, and `initData` checks for that.
            if (TextUtils.isEmpty(chatUrl) || TextUtils.isEmpty(chatAppId) || TextUtils.isEmpty(chatSkill)) {
                showToast("地址异常，重启试试")
                return
            }
            openUrl(
                url = "$chatUrl/im/index.html?appid=$chatAppId&userid=${getUserInfo()?.userAcct}&url=http%3A%2F%2Flocalhost%3A8035%2Ftestclient.html&skill=$chatSkill"
            )
            // `finish()` only schedules closing, so the adapter and refresh setup below still run.
            finish()
        }
        adapter = ChatRoomAdapter()
        mBinding.rv.adapter = adapter
        mBinding.refresh.setOnRefreshListener(this@ChatRoomActivity)
        normalDialog = NormalDialog(this)
    }

    override fun initData() {
        if (!::adapter.isInitialized) return // initView stopped at the missing chat address
        setLoadingVisible(true)
        viewModel.loadImRoom(chatType)

        // A tapped room opens the chat screen with no transition animation, filled by
        // `InitDataRoomBundle`, and this screen closes.
        adapter.setOnItemClickListener { _, _, position ->
            navigate(
                "/chat/ChatActivity",
                InitDataRoomBundle(
                    adapter.data[position],
                    this@ChatRoomActivity
                )
            )
            overridePendingTransition(0, 0)
            finish()
        }
    }

    override fun startObserve() {
        viewModel.uiState.observe(this, MultiObserver(this, 14))
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher(this, 13))
        viewModel.roomList.observe(this, ObserverDispatcher2(this, 16))
        viewModel.chatResponse.observe(this, ViewModelObserver(this, 16))
        viewModel.userChat.observe(this, MultiCaseObserver(this, 14))
    }

    /**
     * The toast, empty view and refresh stops below run for every error; only code 5 adds the
     * delayed logout handling.
     */
    fun handleRequestError(error: APIException) {
            if (error.code == 5) {
                runDelayed(action = {
                    WebSocketClient.getInstance(AppConfig.wsUrl).close()
                    if (!normalDialog.isShow) {
                        // show the expired-login dialog
                        val config = PopupInfo()
                        config.hasShadowBg = true
                        normalDialog.popupInfo = config
                        normalDialog.show()
                        // The texts are set after `show()`, onto the dialog's own views.
                        normalDialog.tv_title.text = "当前登录信息已过期"
                        normalDialog.tv_content.text = "是否重新登录"
                        normalDialog.tv_confirm.text = "重新登录"
                        normalDialog.tv_confirm.onClick {
                            normalDialog.dismiss()
                            viewModel.loadUserChat()
                        }
                    }
                })
            }
            showToast(error.msg)
            adapter.setEmptyView(getEmptyViews())
            mBinding.refresh.finishRefresh()
            mBinding.refresh.finishLoadMore()
        }
    /**
     * Opens the first room as soon as the list arrives, so with rooms [A, B] the user lands in A.
     * Only an empty list leaves this screen visible with its empty view.
     */
    fun handleRoomList(it: List<RoomResponse>) {
            adapter.setList(it)
            mBinding.refresh.finishRefresh()
            adapter.setEmptyView(getEmptyViews())
            if (it.size > 0) {
                val item = it[0]
                navigate("/chat/ChatActivity") {
                    putString("id", item.roomId)
                    putString("dialogueId", item.dialogueId)
                    putString("name", item.roomName)
                    putInt("chatType", chatType)
                }
                overridePendingTransition(ZERO_VALUE, ZERO_VALUE)
                finish()
            }
        }
    fun openChatFromMessage(it: ChatResponse) {
            // `recvMemberInfo` holds JSON, which is parsed to get the receiver's nickname for the
            // chat title.
            val item: WebSocketResponse.Data.SentMemberInfo = GsonUtils.fromJson(
                it.recvMemberInfo,
                WebSocketResponse.Data.SentMemberInfo::class.java
            )
            // Unlike the room path, this passes `recvMemberId` instead of a room id.
            navigate("/chat/ChatActivity") {
                putString("dialogueId", it.dialogueId)
                putString("name", item.nickName)
                putString("recvMemberId", it.recvMemberId)
                putInt("chatType", chatType)
            }
            overridePendingTransition(ZERO_VALUE, ZERO_VALUE)
            finish()
        }

    fun onUserChatUpdated(it: UserChatResponse) {
            // Posts `RefreshChat` to other EventBus subscribers, then reloads the rooms with the
            // loading view shown.
            runDelayed(action = {
                EventBus.getDefault().post(RefreshChat())
                setLoadingVisible(true)
                viewModel.loadImRoom(chatType)
            })
        }

    /**
     * Pull-to-refresh reloads the same chat type; the spinner is stopped in `handleRoomList` or
     * `handleRequestError`.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadImRoom(chatType)
    }
}
