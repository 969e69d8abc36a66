/*
 * Drives the account screen: it observes the view model's LiveData streams, turns taps on the
 * screen's rows into navigation routes, and folds two red-dot views into one RedPointEvent. The
 * fragment registers on the default EventBus in initView and unregisters in onDestroy. Between
 * those calls, RedPointTypeEvent deliveries reveal the service or chat dot, and
 * setShowChatRedPoint then reposts the combined flag. onResume and pull-to-refresh both ask the
 * view model for user info again. The ID/QR dialog opens from lazyLoad only on first install, or
 * whenever idCardText is tapped.
 */
package com.obnelix.module_mine.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.ai.teldevo.ObserverDispatcher as FragmentObserver
import app.ai.teldevo.LiveDataObserver
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.dialog.IdQrDialog
import com.obnelix.lib_common.dialog.SimpleDialog
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.qrcode.UserCodeActivity
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_utils.event.RedPointEvent
import com.obnelix.lib_utils.event.RedPointTypeEvent
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.FragmentMineBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.ContactConfig
import com.lxj.xpopup.core.PopupInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>(),
    OnRefreshListener {


    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Every observer takes this fragment as lifecycle owner, so delivery follows its lifecycle.
     * FragmentObserver is an import alias for the teldevo ObserverDispatcher. The plain
     * ObserverDispatcher used for messageConfig therefore resolves from this package, not from
     * that import.
     */
    override fun startObserve() {
        with(viewModel) {
            earningSettings.observe(
                this@MineFragment,
                MineListObserver.listObserver
            )
            messageConfig.observe(
                this@MineFragment,
                ObserverDispatcher(this@MineFragment, 1)
            )
            uiState.observe(
                this@MineFragment,
                FragmentObserver(this@MineFragment, 26)
            )

            // This stream and earningSettings share singleton observers rather than getting a new
            // instance per fragment.
            otherUserChat.observe(
                this@MineFragment,
                ChatRoomObserver.INSTANCE
            )
            userChat.observe(
                this@MineFragment,
                StateObserver(this@MineFragment, 0)
            )
            apiErrorEvent.observe(
                this@MineFragment,
                UserInfoObserver(this@MineFragment, 2)
            )
            userInfo.observe(
                this@MineFragment,
                LiveDataObserver(this@MineFragment, 24)
            )
        }
    }

    /**
     * Both this method and updateRedPoint only recompute and repost the combined dot state.
     */
    fun updateMessageState() = setShowChatRedPoint()

    fun updateRedPoint() = setShowChatRedPoint()

    /**
     * Reduces the two dot views to one flag. It posts false only when both views are GONE, so
     * INVISIBLE counts as shown. Example: service dot VISIBLE and chat dot GONE gives
     * RedPointEvent(true). Because it reads view state, it needs mBinding to be bound.
     */
    fun setShowChatRedPoint() {
        if (mBinding.serviceRedView.visibility == View.GONE &&
            mBinding.chatRedView.visibility == View.GONE
        ) {
            EventBus.getDefault().post(RedPointEvent(false))
        } else {
            EventBus.getDefault().post(RedPointEvent(true))
        }
    }

    /**
     * isOnClick keeps its default of false here, so the dialog shows only when
     * AppUtils.isFirstTimeInstalled() is true. A null user info skips the dialog entirely.
     */
    override fun lazyLoad() {
        //初始化信息
        getUserInfo()?.let { userInfo ->
            showIdQrDialog(userInfo)
        }

    }


    override fun initView() {
        // Paired with unregister in onDestroy. Without the pairing, the default bus would go on
        // delivering to a destroyed fragment.
        EventBus.getDefault().register(this)
        // Seeds the LiveData from getUserInfo() so its observer has a value without waiting for
        // the reload in onResume.
        getUserInfo()?.let { userInfo ->
            viewModel.userInfo.value = userInfo
        }
        mBinding.refreshLayout.setOnRefreshListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {

        mBinding.vipView.onClick {
            navigate("/mine/MyLevelActivity")
        }

        // Built from ContactConfig fields by concatenation; the SetTextI18n suppression on
        // initData covers this line.
        mBinding.versionText.text = "官方邮箱 " + ContactConfig.officialEmail + " \n商务合作tg " + ContactConfig.businessTg

        mBinding.idCardText.onClick {
            getUserInfo()?.let { userInfo ->
                showIdQrDialog(userInfo, true)
            }
        }

        // MyLikeActivity is reused with different "type" extras: 2 here, 3 for bought and 1 for
        // myLike.
        mBinding.myHistoryLayout.onClick {
            if (checkLogin(false)) {
                navigate("/video/MyLikeActivity") {
                    putInt("type", 2)
                }
            }

        }

        mBinding.chatLayout.onClick {
            ActivityUtils.startActivity(
                Intent(
                    context,
                    UserCodeActivity::class.java
                )
            )
        }

        mBinding.myProfileLayout.onClick {
            navigate("/mine/MyWalletActivity") {
                putInt("type", 1)
            }
        }

        mBinding.imgSetting.onClick {
            navigate("/mine/SettingActivity")
        }

        mBinding.setting2Layout.onClick {
            navigate("/mine/SettingActivity")
        }

        mBinding.msgLayout.onClick {
            // Reposts the combined dot state before opening messages. It does not hide either dot.
            if (checkLogin(false)) {
                setShowChatRedPoint()
                navigate("/chat/MessageActivity")
            }

        }

        mBinding.followLayout.onClick {
            // Follow and fans are the only rows that pass true to checkLogin. Both open
            // FansActivity, with type 1 or type 2.
            if (checkLogin(true)) {
                navigate("/mine/FansActivity") {
                    putInt("type", 1)
                }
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
            if (checkLogin(false)) {
                navigate("/mine/BecomeVipActivity")
            }
        }

        mBinding.buyCoinLayout.onClick {
            if (checkLogin(false)) {
                navigate("/mine/BuyCoinActivity")
            }
        }

        mBinding.myWalletLayout.onClick {
            if (checkLogin(false)) {
                navigate("/mine/MyWalletActivity")
            }
        }

        // service3Layout repeats this handler exactly, opening chatType 1.
        mBinding.serviceLayout.onClick {
            if (checkLogin(false)) {
                navigate("/chat/ChatRoomActivity") {
                    putInt("chatType", 1)
                }
            }

        }

        mBinding.service3Layout.onClick {
            if (checkLogin(false)) {
                navigate("/chat/ChatRoomActivity") {
                    putInt("chatType", 1)
                }
            }

        }

        mBinding.editText.onClick {
            navigate("/mine/EditInfoActivity")
        }

        mBinding.boughtLayout.onClick {
            if (checkLogin(false)) {
                navigate("/video/MyLikeActivity") {
                    putInt("type", 3)
                }
            }

        }

        mBinding.proxyLayout.onClick {
            // getString returns an empty string when the key is missing. That case, like a stored
            // empty value, shows a toast and returns before any dialog is built.
            val jumpUrl = SPUtils.getInstance().getString("business_jump")
            if (TextUtils.isEmpty(jumpUrl)) {
                showToast("获取数据失败，请刷新再试")
                return@onClick
            }
            val simpleDialog = SimpleDialog(requireContext())
            simpleDialog.popupInfo = PopupInfo()
            simpleDialog.show()
            // Content is set after show(), the same order used for IdQrDialog below.
            simpleDialog.tvContent.text =
                "商务合作TG号：" + "@" + ContactConfig.businessTg
            simpleDialog.tvConfirm.onClick {
                // Any exception, such as no activity handling the URI, is caught and printed.
                // Because dismiss() follows startActivity, a failed launch leaves the dialog open.
                try {
                    val uri =
                        Uri.parse(jumpUrl)
                    val intent =
                        Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                    simpleDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        mBinding.myLikeLayout.onClick {
            if (checkLogin(false)) {
                navigate("/video/MyLikeActivity") {
                    putInt("type", 1)
                }
            }

        }

        mBinding.integralLayout.onClick {
            if (checkLogin(false)) {
                navigate("/mine/TASK_LIST_ACTIVITY")
            }
        }

        mBinding.changeLogoLayout.onClick {
            if (checkLogin(false)) {
                navigate("/main/ChangeLogoActivity")
            }
        }

        mBinding.marketLayout.onClick {
            if (checkLogin(false)) {
                navigate("/mine/MarketActivity")
            }
        }

        mBinding.shareLayout.onClick {
            navigate("/mine/ShareVipActivity")
        }


    }


    /**
     * Shows the dialog on first install or on an explicit tap (isOnClick true). The popup uses a
     * dark theme, has no shadow background and closes on an outside touch. The name, ID and avatar
     * are filled in only after show().
     */
    fun showIdQrDialog(data: IUserInfo,isOnClick:Boolean = false) {
        if (AppUtils.isFirstTimeInstalled() || isOnClick) {
            val idQrDialog = IdQrDialog(requireContext())
            idQrDialog.popupInfo = PopupInfo().apply {
                this.isDarkTheme = true
                this.hasShadowBg = false
                this.isDismissOnTouchOutside = true
            }
            idQrDialog.show()

            val userName = data.nickName
            val userId = data.userId
            val headUrl = data.headUrl

            // The raw headUrl goes through resolveUrl before loading.
            idQrDialog.imgHead.loadImage(headUrl.resolveUrl())
            idQrDialog.tvUserName.text = "用户名：$userName"
            idQrDialog.tvUserId.text = "用户ID：$userId"

        }

    }

    @Subscribe
    fun showServiceRed(data: RedPointTypeEvent) {
        // Type 1 reveals the service dot and type 2 the chat dot. Any other value changes neither
        // view but still reposts the combined flag. Nothing in this class sets either dot back to
        // GONE.
        if (data.type == 1) {
            mBinding.serviceRedView.visibility = View.VISIBLE
        } else if (data.type == 2) {
            mBinding.chatRedView.visibility = View.VISIBLE
        }
        setShowChatRedPoint()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any routed screen reloads the remaining integral
        // and the user info.
        viewModel.getUserRemainIntegral()
        viewModel.getMyUserInfo()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads only the user info, not the remaining integral.
        viewModel.getMyUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
