/*
 * Fragment for the user's own profile screen that routes taps to other pages through navigate and
 * fills each target's Bundle with a type or user id; most entries first pass checkLogin.
 * startObserve binds the ViewModel's LiveData, while onResume and pull-to-refresh reload the user
 * info, and onResume also reloads the message config. The two chat-room entries share one pattern:
 * if the stored AppConfig URL is empty, the tap disables the view, sets the UI state to loading
 * and makes a request. The matching observer then opens the room and re-enables the view. EventBus
 * registration runs from initView until onDestroy so that red-dot events can reach showServiceRed.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.navigate
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import app.ai.teldevo.LiveDataObserver
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.checkVip
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.entity.UserChatResponse
import com.obnelix.lib_common.onClick
import com.obnelix.lib_utils.event.RedPointTypeEvent
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.FragmentV2MineBinding
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.AppConfig
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.lxj.xpopup.core.PopupInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout

class V2MineFragment :
    BaseFragment<MineViewModel, FragmentV2MineBinding>(),
    OnRefreshListener {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Forwards to the private handler so that a caller holding a fragment reference can
         * deliver a group chat response.
         */
        fun onChatResponse(fragment: V2MineFragment, response: UserChatResponse) = fragment.onChatResponse(response)
    }

    // --- LiveData Observers ---

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        viewModel.earningSettings.observe(this, LiveDataObserver(this, 25))
        viewModel.messageConfig.observe(this, MessageStateObserver(this, 2))
        // While a request is loading, the chat entry cannot be tapped. This covers the service
        // request too, because both taps call updateUiState(true).
        viewModel.uiState.observe(this) { active ->
            mBinding.chatLayout.isClickable = !active.loading
        }
        // Group chat results go to onChatResponse, which opens the room if possible and always
        // re-enables chatLayout.
        viewModel.otherUserChat.observe(this) { onChatResponse(it) }
        // The room is opened only if AppConfig.csUrl became non-empty after the request. llService
        // is re-enabled either way, so a failed lookup cannot leave it dead.
        viewModel.userChat.observe(this) {
            if (!TextUtils.isEmpty(AppConfig.csUrl)) {
                // ChatRoomTypeOne writes chatType 1, the same value as the direct-open branch of
                // serviceLayout.
                navigate("/chat/ChatRoomActivity", ChatRoomTypeOne)
            }
            mBinding.serviceLayout.isClickable = true
        }
        viewModel.apiErrorEvent.observe(this, StateObserver(this, 2))
        viewModel.userInfo.observe(this, UserInfoObserver(this, 3))
    }

    // --- Layout & Refresh ---

    override fun getLayoutResId(): Int = R.layout.fragment_v2_mine

    /**
     * A pull-to-refresh only re-fetches the user info; the resulting UI update happens in the
     * userInfo observer.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getMyUserInfo()
    }

    // --- Initialization ---

    override fun initView() {
        // This registration is balanced by the unregister in onDestroy; showServiceRed receives
        // events only in between.
        EventBus.getDefault().register(this)
        // Adds a top margin the height of the status bar, so the refresh layout starts below it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.refreshLayout)
        // Seeds userInfo with the cached user so the header can render before the network reply;
        // it is skipped when nothing is cached.
        getUserInfo()?.let { viewModel.userInfo.value = it }
        mBinding.refreshLayout.setOnRefreshListener(this)
    }

    override fun lazyLoad() {
        // No extra lazy load logic needed for V2MineFragment
    }

    override fun initData() {
        // The lottery icon is hidden when the stored lotteryswitch is 0 or missing, since the
        // default is 0; any other value shows it.
        mBinding.imgLottery.isGone = SPUtils.getInstance().getInt("lotteryswitch", 0) == 0

        Glide.with(this).load(com.obnelix.lib_resource.R.drawable.ic_proxy)
            .into(mBinding.imgProxy)

        Glide.with(this).load(com.obnelix.lib_resource.R.drawable.ic_plan_center)
            .into(mBinding.imgPlanCenter)

        // MyLikeActivity serves three entries told apart by type: 1 from myLikeLayout, 2 here, and
        // 3 from boughtLayout.
        mBinding.myHistoryLayout.onClick {
            if (checkLogin(false)) navigate(
                 "/video/MyLikeActivity"){
                putInt("type", 2)
            }
        }

        // Same pattern as llService, keyed on AppConfig.roomUrl. The button is disabled until
        // onChatResponse re-enables it, which blocks duplicate room requests.
        mBinding.chatLayout.onClick {
            // Both checks must pass: the login check, then checkVip with the stored
            // Groupchatlevel, which is 0 when unset.
            if (checkLogin(false) && checkVip(requireContext(), SPUtils.getInstance().getInt("Groupchatlevel", 0), 0)) {
                // The chat red dot is cleared as soon as the checks pass, even when the room URL
                // is still to be fetched.
                mBinding.chatRedView.isGone = true
                if (TextUtils.isEmpty(AppConfig.roomUrl)) {
                    // Disabled until onChatResponse sets it clickable again; the uiState observer
                    // also disables it while loading.
                    it.isClickable = false
                    viewModel.updateUiState(true)
                    viewModel.userChatRoom()
                } else {
                    navigate("/chat/ChatRoomActivity") {
                        putInt("chatType", 2)
                    }
                }
            }
        }

        mBinding.headLayout.onClick {
            if (checkLogin(false)) {
                navigate("/square/UserCenterActivity") {
                    // The userId comes from the cached user and is null if there is none.
                    putString("userId", getUserInfo()?.userId)
                }
            }
        }

        mBinding.headView.onClick {
            if (checkLogin(true) && getUserInfo() != null) {
                // With no avatar URL the user is sent to edit their info; otherwise the avatar
                // opens full screen.
                if (TextUtils.isEmpty(getUserInfo()?.headUrl)) {
                    navigate("/mine/EditInfoActivity")
                } else {
                    val context = requireContext()
                    val config = PopupInfo()
                    config.hasShadowBg = false
                    val img = mBinding.headView.img
                    val headUrl = getUserInfo()!!.headUrl
                    val imageLoader = SmartGlideImageLoader()
                    val viewer = ImageViewerPopupView(context)
                    // Show the avatar as the only image of the viewer
                    if (viewer.urls == null) {
                        viewer.urls = ArrayList()
                    }
                    viewer.urls.clear()
                    viewer.urls.add(headUrl)
                    // Position 0 matches the single URL, so the viewer animates from the avatar
                    // view.
                    viewer.setSrcView(img, 0)
                    viewer.imageLoader = imageLoader
                    viewer.popupInfo = config
                    // The viewer has no shadow background (set in config) and no save button.
                    viewer.isShowSaveButton = false
                    viewer.show()
                }
            }
        }

        // This entry, along with the setting, seen-by and coin entries, opens without any login
        // check.
        mBinding.imgLottery.onClick {
            navigate("/lottery/LotteryActivity")
        }

        mBinding.imgSetting.onClick {
            navigate("/mine/SettingActivity")
        }

        mBinding.msgLayout.onClick {
            if (checkLogin(false)) {
                mBinding.redView.isGone = true
                navigate("/chat/MessageActivity")
            }
        }

        // FansActivity is shared across entries by type: 1 for follow, 2 for fans, and 3 for this
        // entry.
        mBinding.whoHanSeenLayout.onClick {
            navigate("/mine/FansActivity") {
                putInt("type", 3)
            }
        }

        mBinding.followLayout.onClick {
            if (checkLogin(true)) {
                navigate("/mine/FansActivity") {
                    putInt("type", 1)
                }
            }
        }

        mBinding.proxyLayout.onClick {
            if (checkLogin(true)) {
                navigate( "/mine/ShareVipActivity")
            }
        }

        mBinding.fansLayout.onClick {
            if (checkLogin(true)) {
                navigate("/mine/FansActivity") {
                    putInt("type", 2)
                }
            }
        }

        mBinding.buyVipLayout.onClick {
            if (checkLogin(false)) navigate("/mine/BecomeVipActivity")
        }

        mBinding.myLikeLayout.onClick {
            if (checkLogin(false)) {
                navigate("/video/MyLikeActivity") {
                    putInt("type", 1)
                }
            }
        }

        mBinding.buyCoinLayout.onClick {
            navigate("/mine/BuyCoinActivity")
        }

        mBinding.boughtLayout.onClick {
            if (checkLogin(false)) navigate("/video/MyLikeActivity") {
                putInt("type", 3)
            }
        }

        mBinding.workLayout.onClick {
            if (checkLogin(false)) navigate("/video/MyTaskActivity")
        }

        mBinding.myWalletLayout.onClick {
            if (checkLogin(false)) navigate("/mine/MyWalletActivity")
        }

        // With no stored AppConfig.csUrl, the room is requested first and the userChat observer
        // opens it. Otherwise the room opens at once and the service red dot is cleared.
        mBinding.serviceLayout.onClick {
            if (checkLogin(false)) {
                if (TextUtils.isEmpty(AppConfig.csUrl)) {
                    // Re-enabled by the userChat observer whether or not a URL was obtained.
                    it.isClickable = false
                    viewModel.updateUiState(true)
                    viewModel.userChat()
                } else {
                    navigate("/chat/ChatRoomActivity") {
                        putInt("chatType", 1)  // 客服
                    }
                    // The service red dot is cleared only when the room opens directly; on the
                    // request path it stays visible.
                    mBinding.serviceRedView.isGone = true
                }
            }
        }
    }

    // --- Lifecycle ---

    override fun onDestroy() {
        super.onDestroy()
        // Stops EventBus delivery once the fragment is being destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Both are reloaded every time the fragment resumes, so returning from another page shows
        // fresh message state and user data.
        viewModel.getMessageConfig()
        viewModel.getMyUserInfo()
    }

    // --- EventBus ---

    @Subscribe
    fun showServiceRed(data: RedPointTypeEvent) {
        // Type 1 shows the service red dot and type 2 shows the chat red dot; any other type is
        // ignored.
        if (data.type == 1) {
            mBinding.serviceRedView.visibility = View.VISIBLE
        } else if (data.type == 2) {
            mBinding.chatRedView.visibility = View.VISIBLE
        }
    }

    // --- Response Handlers ---

    /**
     * 群聊 返回
     */
    private fun onChatResponse(response: UserChatResponse) {
        // The room opens only once roomUrl holds a value. llChat is re-enabled even when it does not,
        // so the user can retry.
        if (!TextUtils.isEmpty(AppConfig.roomUrl)) {
            // ChatRoomTypeTwo writes chatType 2, the same value the direct-open branch of
            // chatLayout puts inline.
            navigate( "/chat/ChatRoomActivity", ChatRoomTypeTwo)
        }
        mBinding.chatLayout.isClickable = true
    }
}
