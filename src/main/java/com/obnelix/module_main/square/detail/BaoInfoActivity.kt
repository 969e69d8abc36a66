/*
 * Shows the detail page for one square item. initData reads the "id" extra, then asks the view
 * model for the item and a recommendation list. startObserve passes each loaded item to setData,
 * which fills the views, stores the item in dynamicItem and binds the click handlers. The follow,
 * like, reward, delete, share and comment actions all read dynamicItem when tapped, so a reload
 * through onRefresh changes what they act on. Like and comment counts are also updated through
 * EventBus, with registration in initView paired with unregistration in onDestroy.
 */
package com.obnelix.module_main.square.detail

import com.obnelix.lib_common.navigate
import util.DurationFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher3
import image.ImageLoader
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.NormalDialog
import com.obnelix.lib_common.dialog.RewardDialog
import com.obnelix.lib_common.dialog.ShareDynamicDialog
import com.obnelix.lib_common.dialog.V2CommentDialog
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.splitUrls
import com.obnelix.lib_common.currentUserId
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.manager.launchRequest
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.adjustNavigationBarHeight
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.repository.commentRepository
import com.obnelix.lib_common.repository.squareRepository
import com.obnelix.lib_http.APIException
import com.obnelix.lib_resource.R
import com.obnelix.lib_utils.event.DynamicCommentEvent
import com.obnelix.lib_utils.event.DynamicDeleteEvent
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_main.adapter.BaoInfoRecommendAdapter
import com.obnelix.module_main.adapter.PicListAdapter
import com.obnelix.module_main.databinding.ActivityBaoInfoBinding
import com.obnelix.module_main.square.item.createChooseView
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lxj.xpopup.core.PopupInfo
import org.json.JSONObject

/**
 * Describe:作品详情
 */
class BaoInfoActivity :
    BaseActivity<DynamicInfoViewModel, ActivityBaoInfoBinding>(), OnRefreshListener {

    companion object {
        /**
         * Used only as the base of the videoType check in setData, where ZERO_VALUE + 2 picks the
         * card layout over rlS.
         */
        const val ZERO_VALUE = 0
    }

    /**
     * Holds the last item passed to setData and stays null until the first load arrives. Click
     * handlers and event subscribers read it with non-null assertions, and the like handler and
     * updateLikeNum change its hasFavor and favorCount in place.
     */
    var dynamicItem: ShortVideoItem? = null
    /**
     * Set in initView. StartObserveIdBundle reads its data by position when a recommendation is
     * tapped, so that must happen after initView.
     */
    lateinit var adapter: BaoInfoRecommendAdapter
    /**
     * Created once in initView, so every tap on the comment count reuses the same dialog instance.
     */
    private var commentDialog: V2CommentDialog? = null

    /**
     * Set in initData and read again by onRefresh, so every reload asks for the same item.
     */
    var dynamicId = ""

    override fun initView() {
        adjustNavigationBarHeight(mBinding.viewBottom)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar.clTitleBar)

        // 注册事件总线
        EventBus.getDefault().register(this)

        Jzvd.setVideoImageDisplayType(0)

        mBinding.toolbar.imgBack.onClick {

            finish()
        }
        mBinding.toolbar.tvTitle.text = "详情"

        // The recommendation adapter is attached here, before startObserve sends it any list.
        commentDialog = V2CommentDialog(this)
        adapter = BaoInfoRecommendAdapter()
        mBinding.rvRecommend.adapter = adapter
    }

    override fun initData() {
        // getStringExtra gives null when the extra is missing, and Kotlin's toString on null gives
        // the text "null", so dynamicId is never null.
        dynamicId = intent.getStringExtra("id").toString()
        viewModel.loadDynamic(dynamicId)
        viewModel.recommendDynamicList()
    }

    override fun startObserve() {
        // Every emission, including the one after a pull-to-refresh, goes through setData, which
        // also stops the refresh animation.
        viewModel.dynamicInfo.observe(this) { data ->
            setData(data = data)
        }

        // Each emission flips the local hasFollow instead of reading a value from the response,
        // then restyles the button. For example, false becomes true and shows the following text
        // on the white, filled style, and the next emission turns it back to "+ follow".
        viewModel.attention.observe(this) {
            dynamicItem?.hasFollow = !dynamicItem?.hasFollow!!
            mBinding.tvFollow.text = if (dynamicItem!!.hasFollow) getString(R.string.text_following) else StringBuilder(
                "+ "
            ).append(getString(R.string.text_follow)).toString()
            mBinding.tvFollow.setTextColor(
                if (dynamicItem!!.hasFollow) ContextCompat.getColor(
                    this,
                    R.color.white
                ) else ContextCompat.getColor(this, R.color.colorAccent)
            )
            mBinding.tvFollow.setBackgroundResource(if (dynamicItem!!.hasFollow) R.drawable.rec_25_accent else R.drawable.rec_12_stroke_accent)
        }

         // 点击评论
        mBinding.tvCommentCount.onClick {
            // Comments open only when isSync is 1. For any other value, or before the first load,
            // the tap does nothing.
            if (dynamicItem != null && dynamicItem!!.isSync == 1) {
                val aDefault = PopupInfo().apply {
                    isDismissOnBackPressed = false
                    enableDrag = false
                }
                // The dialog options are assigned before show() is called on the same dialog.
                commentDialog!!.popupInfo = aDefault
                commentDialog?.show()
                dynamicItem?.let {
                    val commentCount = it.commentCount
                    // The dialog is filled after show(), using the comment count and mediaId of
                    // the item held at tap time.
                    commentDialog?.let { dialog ->
                        dialog.setupComments(commentCount, dynamicItem?.mediaId.toString(), 3)
                    }
                }
            }
        }

        // A pull-to-refresh calls onRefresh, which reloads only the dynamic and not the recommendation
        // list.
        mBinding.refreshLayout.setOnRefreshListener(this)
        viewModel.uiState.observe(this, ObserverDispatcher3(this, 18))
        viewModel.recommendList.observe(this) { adapter.setList(it) }
        // Opens another detail page for the tapped recommendation. StartObserveIdBundle puts that
        // item's mediaId under "id", which is the key initData of the new page reads.
        adapter.setOnItemClickListener { _, _, position ->
            navigate("/square/BaoInfoActivity", StartObserveIdBundle(this, position))
        }

        viewModel.comments.observe(this, MultiObserver(this, 21))

        viewModel.favorState.observe(this, ObserverDispatcher(this, 19))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadDynamic(dynamicId)
    }

    /**
     * The views are filled only when both article and userInfoPo are present. If either is null,
     * the call still stops the refresh and stores data in dynamicItem, but it leaves the views as
     * they were. Each successful call sets all the click handlers again.
     */
    fun setData(data: ShortVideoItem?) {
        mBinding.refreshLayout.finishRefresh()
        dynamicItem = data
        if (data?.article != null) {
            if (data.userInfoPo != null) {
                val headEntity = data.article!!
                val userInfo = data.userInfoPo!!
                // The same formatted duration goes into both labels, because only one of the two
                // layouts, rlS or card, is visible.
                mBinding.tvDuration.text =
                    DurationFormatter.formatDuration(headEntity.articleVideoDuration)
                mBinding.tvDurationCover.text =
                    DurationFormatter.formatDuration(headEntity.articleVideoDuration)
                //判断视频类型
                if (headEntity.videoType == ZERO_VALUE + 2) {
                    // A videoType of 2 shows the card view and hides rlS, and every other value
                    // does the reverse. In the articleType 1 branch both views open the same list
                    // screen.
                    mBinding.card.visibility = View.VISIBLE
                    mBinding.rlS.visibility = View.GONE
                } else {
                    mBinding.rlS.visibility = View.VISIBLE
                    mBinding.card.visibility = View.GONE
                }

                mBinding.vipView.setVipLevel(userInfo.expLevel)
                mBinding.ivHead.setAvatar(userInfo.headUrl, userInfo.vipFlag)
                mBinding.tvNickname.text = userInfo.nickName
                mBinding.tvTitle.text = headEntity.articleTitle
                mBinding.tvTitle.visibility =
                    if (TextUtils.isEmpty(headEntity.articleTitle)) View.GONE else View.VISIBLE
                mBinding.ivHead.onClick {
                    // Avatar taps do nothing when isSync is 0. Otherwise they open the author's
                    // user center with the author's userId.
                    if (dynamicItem!!.isSync == 0) {
                        return@onClick
                    }
                    navigate("/square/UserCenterActivity") {
                        putString("userId", dynamicItem!!.userInfoPo!!.userId)
                    }
                }
                // The author sees the more button, which leads to deletion, in place of the follow
                // button. Other users see follow and no more button.
                if (userInfo.userId == currentUserId()) {
                    mBinding.tvFollow.visibility = View.GONE
                    mBinding.imgMore.visibility = View.VISIBLE
                } else {
                    mBinding.imgMore.visibility = View.GONE
                    mBinding.tvFollow.visibility =
                        if (userInfo.userId == currentUserId()) View.GONE else View.VISIBLE
                }
                mBinding.tvContent.text = headEntity.content
                mBinding.tvContent.visibility =
                    if (TextUtils.isEmpty(headEntity.content)) View.GONE else View.VISIBLE
                mBinding.tvCreateTime.text = headEntity.createTime

                mBinding.tvCommentCount.text = data.commentCount.formatCount()
                // The sync label shows only when isSync is 0, which is the same state in which
                // avatar, like and comment taps are ignored.
                mBinding.tvSync.visibility = if (data.isSync == 0) View.VISIBLE else View.GONE
                mBinding.tvFollow.text = if (data.hasFollow) getString(R.string.text_following)
                else "+ ".plus(getString(R.string.text_follow))
                mBinding.tvFollow.setTextColor(
                    if (data.hasFollow) ContextCompat.getColor(
                        this,
                        R.color.white
                    ) else ContextCompat.getColor(this, R.color.colorAccent)
                )
                mBinding.tvFollow.setBackgroundResource(if (data.hasFollow) R.drawable.rec_25_accent else R.drawable.rec_12_stroke_accent)
                mBinding.tvFollow.onClick {
                    // Sends the current hasFollow value. The attention observer then flips it
                    // locally.
                    viewModel.postAttention(dynamicItem!!.userInfoPo!!.userId, dynamicItem!!.hasFollow)
                }
                // The old tag views are removed first, so a refresh starts from an empty tag row.
                // An empty tagList hides the row entirely.
                mBinding.flowTags.removeAllViews()
                val tagList = data.tagList
                mBinding.flowTags.visibility = if (tagList.isEmpty()) View.GONE else View.VISIBLE
                mBinding.flowTags.setChildren(tagList.map { tag ->
                    createChooseView(this, tag.tagName)
                })
                mBinding.imgGift.onClick {
                    val id = dynamicItem!!.userInfoPo!!.userId
                    val rewardDialog = RewardDialog(this, id)
                    rewardDialog.popupInfo = PopupInfo()
                    rewardDialog.show()
                    // 打赏
                    rewardDialog.setOnRewardClickListener(object :
                        RewardDialog.OnRewardClickListener {
                        override fun onRewardClick(price: String, id: String) {
                            // The loading indicator is shown before the request starts and hidden
                            // by the last callback passed to launchRequest.
                            setLoadingVisible(true)
                            launchRequest({
                                commentRepository.reward(
                                    this@BaoInfoActivity, price, id,
                                    dynamicItem!!.mediaId
                                )
                                // The success toast and the dialog dismissal run only after
                                // commentRepository.reward returns without throwing.
                                runDelayed {
                                    ToastUtils.showShort("打赏成功")
                                    rewardDialog.dismiss()
                                }
                            }, {
                                // On failure the dialog's button becomes clickable again, the
                                // error message is shown, and the dialog stays open.
                                rewardDialog.tv_btn.isClickable = true
                                (ToastUtils.showShort(it.msg))
                            }, { setLoadingVisible(false) }, true
                            )
                        }
                    })
                }
                mBinding.imgMore.onClick {
                    if (checkLogin(false)) {
                        // Deletion is offered only when checkLogin passes and the current user is
                        // the item's author. For everyone else the tap does nothing.
                        if (currentUserId() == dynamicItem!!.userInfoPo!!.userId) {
                            val commentDialog = NormalDialog(this)
                            commentDialog.popupInfo = PopupInfo().apply {
                                hasShadowBg = true
                            }
                            commentDialog.show()
                            commentDialog.tv_confirm.onClick {
                                // deleteSquare gets the mediaId and isSync of the item held at tap
                                // time.
                                launchRequest {
                                    commentRepository.deleteSquare(
                                        dynamicItem!!.mediaId,
                                        dynamicItem!!.isSync
                                    )
                                    // Posts to the main looper, so the delete event, the toast and
                                    // finish() run on the UI thread after the request returns.
                                    // DynamicDeleteEvent carries the deleted item's mediaId.
                                    Handler(Looper.getMainLooper()).post {
                                        EventBus.getDefault()
                                            .post(DynamicDeleteEvent(dynamicItem!!.mediaId))
                                        ToastUtils.showShort("删除成功")
                                        finish()
                                    }
                                }
                            }
                            // The texts are set right after show() in the same handler, which
                            // overrides the dialog's own labels for this confirmation.
                            commentDialog.tv_title.text = "删除确认"
                            commentDialog.tv_content.text = "你真的要删除这条黑料么？"
                            commentDialog.tv_confirm.text = "删除"
                            commentDialog.tv_cancel.text = "取消"
                        }
                    }
                }


                //是否点赞
                val hasFavor =
                    if (data.hasFavor) R.drawable.ic_icon_liked_24 else R.drawable.ic_icon_like_24

                mBinding.tvPosition.text = headEntity.positionName

                // The shown count adds the fake count, e.g. favorCount 10 + fakeFavorCount 5
                // displays 15.formatCount().
                mBinding.tvLikeCount.text = (data.favorCount + data.fakeFavorCount).formatCount()
                ImageLoader.load(
                    this,
                    mBinding.tvLikeCount,
                    hasFavor
                )
                mBinding.tvLikeCount.onClick {
                    if (checkLogin(false)) {
                        // Like taps are ignored when isSync is 0. flipLike changes only
                        // dynamicItem, and the icon and count are redrawn only after the request
                        // succeeds. On failure flipLike runs again to undo the change. For
                        // example, an unliked item with favorCount 10 becomes liked with 11, and
                        // if the request fails it returns to unliked with 10.
                        if (dynamicItem!!.isSync != 0) {
                            // 点赞
                            fun flipLike() {
                                dynamicItem!!.hasFavor = !dynamicItem!!.hasFavor
                                if (dynamicItem!!.hasFavor) {
                                    dynamicItem!!.favorCount = dynamicItem!!.favorCount + 1
                                } else {
                                    dynamicItem!!.favorCount = dynamicItem!!.favorCount - 1
                                }
                            }
                            flipLike()
                            launchRequest({
                                try {
                                    squareRepository.putDynamicLike(dynamicItem!!.mediaId)
                                } catch (e: Exception) {
                                    // Only an APIException reaches the rollback below; a network
                                    // failure is turned into one rather than crashing the app.
                                    throw e as? APIException ?: APIException(500, "")
                                }
                                // The new state is broadcast as a MessageEvent with code 10023,
                                // holding likeNum, id and like. updateLikeNum in this class also
                                // receives it and writes the same values back.
                                Handler(Looper.getMainLooper()).post {
                                    val jsonObject = JSONObject()
                                    jsonObject.put("likeNum", dynamicItem!!.favorCount)
                                    jsonObject.put("id", dynamicItem!!.mediaId)
                                    jsonObject.put("like", dynamicItem!!.hasFavor)
                                    EventBus.getDefault()
                                        .post(MessageEvent(10023, jsonObject))

                                    //是否点赞
                                    ImageLoader.load(
                                        this@BaoInfoActivity,
                                        mBinding.tvLikeCount,
                                        if (dynamicItem!!.hasFavor) R.drawable.ic_icon_liked_24 else R.drawable.ic_icon_like_24
                                    )
                                    mBinding.tvLikeCount.text =
                                        (
                                            dynamicItem!!.favorCount + dynamicItem!!.fakeFavorCount
                                        ).formatCount()
                                }
                            }, {
                                flipLike()
                                ToastUtils.showShort(it.msg)
                            }, {}, true)
                        }
                    }
                }


                // Both sections start hidden on every call. articleType 2 shows only the picture
                // list. articleType 1 shows the video info, and shows the pictures too when picUrl
                // splits into any entries. Any other type shows neither.
                mBinding.rvPics.visibility = View.GONE
                mBinding.llVideoInfo.visibility = View.GONE
                when (headEntity.articleType) {
                    2 -> {
                        mBinding.rvPics.visibility = View.VISIBLE
                        // 详情图片列表
                        val picListAdapter = PicListAdapter().apply {
                            mBinding.rvPics.adapter = this
                        }
                        // Empty entries are dropped and each remaining one is resolved into a full
                        // URL. For example, a split of three entries with one empty gives two
                        // images.
                        picListAdapter.setList(
                            splitUrls(headEntity.picUrl)
                                .filter { !TextUtils.isEmpty(it) }
                                .map {
                                    it.resolveUrl()
                                } as MutableList<String>
                        )
                    }

                    1 -> {
                        // The player and the cover image both load the same articleCoverImg.
                        mBinding.player.loadImage(headEntity.articleCoverImg)
                        mBinding.imgCover.loadImage(headEntity.articleCoverImg)
                        mBinding.llVideoInfo.visibility = View.VISIBLE
                        // The rlS and card handlers send the whole item as JSON under
                        // "dynamicItem", serialized at tap time, so any like changes are included.
                        mBinding.rlS.onClick {
                            navigate("/video/DynamicListActivity") {
                                putString("dynamicItem", GsonUtils.toJson(dynamicItem))
                            }
                        }
                        mBinding.card.onClick {
                            navigate("/video/DynamicListActivity") {
                                putString("dynamicItem", GsonUtils.toJson(dynamicItem))
                            }
                        }

                        // The picture list is shown when splitUrls returns any entries. Empty
                        // entries are filtered only when the list is filled below.
                        if (splitUrls(headEntity.picUrl).isNotEmpty()) {
                            mBinding.rvPics.visibility = View.VISIBLE
                        }
                        // 详情图片列表
                        val picListAdapter = PicListAdapter().apply {
                            mBinding.rvPics.adapter = this
                        }
                        picListAdapter!!.setList(
                            splitUrls(headEntity.picUrl)
                                .filter { !TextUtils.isEmpty(it) }
                                .map {
                                    it.resolveUrl()
                                } as MutableList<String>
                        )
                    }
                }


                // 转发
                mBinding.tvShare.onClick {
                    // Shares the item held at tap time. setData is called on the dialog after
                    // show().
                    val shareDialog = ShareDynamicDialog(this)
                    shareDialog.popupInfo = PopupInfo().apply {
                        hasShadowBg = true
                    }
                    shareDialog.show()
                    shareDialog.setData(dynamicItem!!)
                }
            }

        }
    }

    override fun getLayoutResId2(): Int {
        return com.obnelix.module_main.R.layout.activity_bao_info
    }

    /**
     * Unregistering balances the register call in initView. Any exception from
     * Jzvd.releaseAllVideos is caught and ignored, so onDestroy still finishes.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            Jzvd.releaseAllVideos()
        } catch (e: Exception) {
        }
    }

    @Subscribe
    fun refreshDynamicCommentNum(data: DynamicCommentEvent) {
        // Only an event whose dynamicId matches the shown item's mediaId updates the stored count
        // and the label.
        if (data.dynamicId == dynamicItem?.mediaId) {
            // 更新评论数量
            dynamicItem?.commentCount = data.num
            mBinding.tvCommentCount.text = dynamicItem!!.commentCount.formatCount()
        }
    }


    @Subscribe
    fun updateLikeNum(data: MessageEvent) {
        // Only code 10023 is handled. It carries the JSON built by the like handler, and the
        // values are copied from it rather than recomputed. For example, likeNum 11 with
        // fakeFavorCount 5 shows 16.formatCount().
        when (data.code) {
            10023 -> {
                //动态点赞
                val jsonObject = data.value as JSONObject
                if (jsonObject.getString("id") == dynamicItem?.mediaId) {
                    dynamicItem?.let {
                        it.hasFavor = jsonObject.getBoolean("like")
                        it.favorCount = jsonObject.getInt("likeNum")
                        //是否点赞
                        val favor =
                            if (it.hasFavor) R.drawable.ic_icon_liked_24 else R.drawable.ic_icon_like_24
                        ImageLoader.load(
                            this,
                            mBinding.tvLikeCount,
                            favor
                        )
                        mBinding.tvLikeCount.text =
                            (it.favorCount + it.fakeFavorCount).formatCount()
                    }
                }
            }
        }
    }


}
