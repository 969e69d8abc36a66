/*
 * Shows the detail page for one actor entry: a header banner of cover, pictures and video, profile
 * text, a list of paid service projects, a like toggle and a paged comment list with replies.
 * initView wires views and listeners, initData fires the first requests, and startObserve hands
 * each view model LiveData to an observer object built from this activity and a numeric code.
 * bindDetail fills the page from a ShortVideoItem and sets canComment, which later gates replies.
 * itemId and mediaType key every request, page tracks comment paging, and commentCount and
 * freeCount feed labels and payment dialogs; itemId must be read from the intent in initView
 * before initData sends anything.
 */
package app.rive.runtime.module_pa

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.camera.core.impl.ChatDetailBannerSizer
import app.ai.teldevo.LiveDataObserver
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ObserverDispatcher3
import app.ai.teldevo.ViewModelObserver
import app.teldevo.fragment.MultiCaseObserver
import app.rive.runtime.module_pa.adapter.PaBannerTopAdapter
import app.rive.runtime.module_pa.adapter.PaProjectAdapter
import app.rive.runtime.module_pa.databinding.ActQlChatDetailLayoutBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.AppBarStateChangeListener
import com.obnelix.lib_common.adapter.CommentAdapter
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.dialog.AppointmentDialog
import com.obnelix.lib_common.dialog.BuyLLChatDialog
import com.obnelix.lib_common.dialog.V2InputDialog
import com.obnelix.lib_common.entity.CommentResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.visibleOrGone
import com.obnelix.lib_common.manager.launchRequest
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.splitUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.core.PopupInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Implements the refresh/load-more and item-child-click listener interfaces, so it passes itself
 * to the refresh layout and to the comment adapter instead of using separate listener objects.
 */
class QLChatDetailActivity :
    BaseActivity<PaViewModel, ActQlChatDetailLayoutBinding>(), OnRefreshLoadMoreListener,
    OnItemChildClickListener {

    companion object {

        /**
         * Flag passed to startAppointmentLL on both gold-payment paths; the free-use path passes 1
         * instead.
         */
        const val DEFAULT_FLAG = 0

        /**
         * Plain function under a separate JVM name that forwards to the extension below, so
         * callers outside the extension's scope can still bind an item to an activity.
         */
        @JvmName("bindDetailOf")
        fun bindDetail(activity: QLChatDetailActivity, item: ShortVideoItem) = activity.bindDetail(item)

        @JvmStatic
        fun QLChatDetailActivity.bindDetail(it: ShortVideoItem) {

            val actor = it.actor

            // Splits the actor's picture field, drops empty entries and resolves each one; for
            // example, if the split yields "a", "" and "b", two resolved URLs remain.
            val picUrls =
                splitUrls(
                    actor?.actorPicUrl
                ).filter {
                    !TextUtils.isEmpty(it)
                }.map {
                    it.resolveUrl()

                }
            val videoUrls =
                splitUrls(
                    actor?.actorVideoUrl
                ).filter {
                    !TextUtils.isEmpty(it)
                }.map {
                    it.resolveUrl()

                }
            // Preview items cannot take replies; onItemChildClick reads this flag before opening
            // the reply dialog.
            canComment = !it.preview
            mBinding.tvTime.text = actor?.actorServiceTime
            // The cover image is inserted at index 0 after the pictures, so it is always the first
            // banner page.
            val banners = mutableListOf<String>().apply {
                addAll(picUrls)

                add(
                    0,
                    it.actor?.actorCoverImg.toString().resolveUrl()
                )
            }
            // Only the first video URL reaches the adapter, and an empty string stands in when the
            // actor has no video.
            mBinding.bannerTop.setAdapter(
                PaBannerTopAdapter(this, videoUrls.getOrElse(0) { "" }, banners)
            )

            // The counter starts at page 1 of the banner count; cover plus three pictures gives
            // "1/4", and PageIndicatorListener gets the same list to update it on page changes.
            mBinding.tvNum.text = "1/" + "${banners.size}"
            mBinding.bannerTop.addOnPageChangeListener(PageIndicatorListener(this, banners))
            mBinding.tvNickname.text = actor?.actorName
            mBinding.tvLocation.text = actor?.actorCity
            mBinding.tvLocation.text = actor?.actorCity
            mBinding.tvAge.text = actor?.actorAge.toString() + "岁"
            mBinding.tvZb.text = actor?.cup.toString()
            mBinding.tvHeight.text = actor?.actorHeight.toString() + "cm"
            // Shows the free label only when both prices are 0. Otherwise it shows the start
            // price, adds "-end" unless the end price is 0, and appends the yuan unit: 200 and 500
            // give "200-500元", and 200 and 0 give "200元".
            mBinding.tvPrice.text =
                if (actor?.startPayPrice == 0 && actor.endPayPrice == 0) {
                    "免费"
                } else {
                    "${actor?.startPayPrice}${if (actor != null && actor.endPayPrice == 0) "" else "-${actor?.endPayPrice}"}元"
                }

            mBinding.tvTime.text = "服务时间：${actor?.actorServiceTime}"
            mBinding.tvCity.text = "所在地区：${actor?.actorCity}"
            mBinding.tvSign.text = "服务详情：${actor?.actorServiceDetail}"
            val projectAdapter = PaProjectAdapter()
            mBinding.serviceRecyclerView.adapter = projectAdapter
            // Projects come from the actor's type; the adapter reports a tap on a project's pay
            // button through onPayClick below.
            projectAdapter.setProjects(actor?.type?.project)
            projectAdapter.onPayClickListener = (object : PaProjectAdapter.OnPayClickListener {
                override fun onPayClick(data: ShortVideoItem.Project) {
                    // Picks one of three paths. payType 1, or payType 2 with a goldPayUnit of 0,
                    // asks for gold and sends DEFAULT_FLAG. payType 2 with a nonzero freeCount
                    // offers a free use and sends 1. Anything else asks for gold and sends
                    // DEFAULT_FLAG. For example, payType 2, goldPayUnit 30 and freeCount 2 takes
                    // the free-use path and shows 2 remaining.
                    if (data.payType == 1 || (data.payType == 2 && data.goldPayUnit == 0)) {
                        val dialog = BuyLLChatDialog(this@bindDetail)
                        // Each dialog gets a new PopupInfo before show; the content text is set
                        // after show, on the dialog's own views.
                        dialog.popupInfo = PopupInfo()
                        dialog.show()
                        dialog.tvContent.text = "是否支付${data.goldPayUnit}金币购买当前服务"
                        dialog.tvConfirm.onClick { _ ->
                            dialog.dismiss()

                            // The confirmation closes before the appointment dialog opens with the
                            // project's code; that dialog returns a price and an id through its
                            // reward callback.
                            val appointmentDialog =
                                AppointmentDialog(
                                    this@bindDetail,
                                    data.code
                                )
                            appointmentDialog.popupInfo = PopupInfo()


                            appointmentDialog.show()
                            appointmentDialog.setOnRewardClickListener(object :
                                AppointmentDialog.OnRewardClickListener {
                                override fun onRewardClick(price: String, id: String) {
                                    appointmentDialog.dismiss()
                                    // Loading is shown before the request; the view model's answer
                                    // arrives through appointmentStatus, which startObserve
                                    // observes.
                                    setLoadingVisible(true)
                                    viewModel.startAppointmentLL(
                                        this@bindDetail,
                                        it.actor?.actorId.toString(),
                                        id,
                                        price,
                                        DEFAULT_FLAG
                                    )

                                }
                            }
                            )
                        }
                    } else {
                        val dialog = BuyLLChatDialog(this@bindDetail)
                        dialog.popupInfo = PopupInfo()
                        dialog.show()
                        // Reads freeCount as it stands on the activity when the pay button is
                        // tapped, not when bindDetail ran.
                        if (data.payType == 2 && freeCount != 0) {
                            dialog.tvContent.text = "是否使用一次免费次数购买当前服务\n剩余次数:${freeCount}"
                            dialog.tvConfirm.onClick { _ ->
                                dialog.dismiss()

                                val appointmentDialog =
                                    AppointmentDialog(this@bindDetail, data.code)
                                appointmentDialog.popupInfo = PopupInfo()


                                appointmentDialog.show()
                                appointmentDialog.setOnRewardClickListener(object :
                                    AppointmentDialog.OnRewardClickListener {
                                    override fun onRewardClick(price: String, id: String) {
                                        appointmentDialog.dismiss()
                                        setLoadingVisible(true)
                                        viewModel.startAppointmentLL(
                                            this@bindDetail,
                                            it.actor?.actorId.toString(),
                                            id,
                                            price,
                                            1
                                        )

                                    }
                                }
                                )
                            }
                        } else {
                            dialog.tvContent.text = "是否支付${data.goldPayUnit}金币购买当前服务"
                            dialog.tvConfirm.onClick { _ ->
                                dialog.dismiss()

                                val appointmentDialog =
                                    AppointmentDialog(this@bindDetail, data.code)
                                appointmentDialog.popupInfo = PopupInfo()


                                appointmentDialog.show()
                                appointmentDialog.setOnRewardClickListener(object :
                                    AppointmentDialog.OnRewardClickListener {
                                    override fun onRewardClick(price: String, id: String) {
                                        appointmentDialog.dismiss()
                                        setLoadingVisible(true)
                                        viewModel.startAppointmentLL(
                                            this@bindDetail,
                                            it.actor?.actorId.toString(),
                                            id,
                                            price,
                                            DEFAULT_FLAG
                                        )

                                    }
                                }
                                )
                            }
                        }

                    }

                }
            })
            // Updates the like state locally before the request: hasFavor false with favorCount 5
            // becomes true with 6, and the icon is swapped; then putLike is sent with the item's
            // mediaId and this activity's mediaType.
            mBinding.likeBottomLayout.onClick { _ ->
                it.hasFavor = !it.hasFavor
                if (it.hasFavor) {
                    it.favorCount++
                } else {
                    it.favorCount--
                }
                mBinding.likeBottomImage.setImageResource(
                    if (it.hasFavor) com.obnelix.lib_resource.R.drawable.ic_iconlike
                    else com.obnelix.lib_resource.R.drawable.ic_icon_like_24_white
                )
                launchRequest {
                    getSquareRepository().putLike(it.mediaId, mediaType)

                }
            }

            // Registered with the activity as lifecycle owner each time bindDetail runs.
            viewModel.freeTimes.observe(this, MultiCaseObserver(this, 11))
        }
    }

    /**
     * Assigned in initView; any access before that throws because the property is lateinit.
     */
    lateinit var commentAdapter: CommentAdapter
    /**
     * Exposes emptyViews from the base class under another name.
     */
    val emptyView: View get() = emptyViews
    /**
     * One-based comment page: reset to 1 on refresh and after a top-level post, and increased
     * before each load-more request.
     */
    var page = 1

    /**
     * Type code sent with the detail, comment, post and like requests.
     */
    var mediaType = MediaType.QL_CHAT.code
    /**
     * Filled from the "id" extra in initView and used as the key for every request.
     */
    var itemId = ""
    override fun initView() {
        // Adds a top margin equal to the status bar height to the back button.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.backImage)
        mBinding.view.visibleOrGone(false)
        mBinding.backImage.onClick {
            finish()
        }
        // A missing extra becomes the text "null" through toString, so itemId is never null.
        itemId = intent.getStringExtra("id").toString()


        // Posted so the sizer runs after the toolbar has been laid out.
        mBinding.toolbars.post(ChatDetailBannerSizer(this, 1))

        commentAdapter = CommentAdapter()
        mBinding.rv.adapter = commentAdapter

        emptyViews.findViewById<TextView>(com.obnelix.lib_common.R.id.tv_content).text = "暂时还没有评论哦～"

        commentAdapter.apply {
            // Only taps on tv_reply inside a comment row reach onItemChildClick.
            addChildClickViewIds(com.obnelix.lib_common.R.id.tv_reply)
            setOnItemChildClickListener(this@QLChatDetailActivity)
        }
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // The back arrow is white while the app bar is expanded or in between, and the dark
        // version is used only when it is fully collapsed.
        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: AppBarStateChangeListener.State?
            ) {

                when (state) {
                    AppBarStateChangeListener.State.EXPANDED -> {
                        mBinding.backImage.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconbackarrow_white)
                    }

                    AppBarStateChangeListener.State.COLLAPSED -> {
                        mBinding.backImage.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconbackarrow)
                    }

                    else -> {
                        mBinding.backImage.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconbackarrow_white)
                    }
                }
            }
        })
    }

    /**
     * Sends four requests one after another without waiting for any of them; each result comes
     * back through the LiveData observed in startObserve, in whatever order the responses arrive.
     */
    override fun initData() {
        viewModel.getFreeTimes("nuke_actor", itemId, MediaType.QL_CHAT.code)
        viewModel.getBanner("Beauty_Details")
        viewModel.getDetail(itemId, mediaType)
        viewModel.getComment(page, itemId, mediaType)

    }

    override fun startObserve() {


        viewModel.banners.observe(this, LiveDataObserver(this, 8))


        // Top-level comments are not gated by canComment, unlike replies in onItemChildClick.
        mBinding.tvTalk.onClick {
            val dialog = V2InputDialog(this)
            dialog.popupInfo = PopupInfo().apply {
                isDismissOnBackPressed = true
                isDismissOnTouchOutside = true
            }
            dialog.show()
            dialog.setCallback(
                object : V2InputDialog.Callback {
                    override fun onCompare(result: String) {
                        // Resets page to 1, posts the text with default comment ids, raises
                        // commentCount and reloads the first comment page; a failure shows the
                        // error's msg as a toast.
                        launchRequest(tryBlock = {
                            page = 1
                            // the comment and root comment ids keep their defaults for a top-level comment
                            getCommentRepository().postComment(
                                itemId,
                                result,
                                type = mediaType
                            )
                            commentCount++
                            viewModel.getComment(page, itemId, mediaType)
                        }, catchBlock = {
                            ToastUtils.showShort(it.msg)
                        }, finallyBlock = {

                        }, handleCancellationExceptionManually = true
                        )

                    }

                }
            )
        }

        // uiState and comments both pass code 10, but through different observer classes.
        viewModel.uiState.observe(this, ObserverDispatcher3(this, 10))
        viewModel.apiErrorEvent.observe(
            this, MultiObserver(this, 12)
        )
        viewModel.comments.observe(this, ObserverDispatcher(this, 10))
        viewModel.appointmentStatus.observe(this, ObserverDispatcher2(this, 13))
        viewModel.videoDetail.observe(this, ViewModelObserver(this, 14))
    }


    /**
     * Pull-to-refresh resets paging and reloads the detail and the first page of comments.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

        page = 1
        viewModel.getDetail(
            itemId,
            4
        )
        viewModel.getComment(page, itemId, mediaType)
    }

    /**
     * Stays false until bindDetail sets it from the item's preview flag.
     */
    private var canComment = false
    override fun getLayoutResId2(): Int {


        return R.layout.act_ql_chat_detail_layout
    }

    /**
     * Increased after each post; the reply path writes it into the tvTalkNum label.
     */
    var commentCount = 0
    var freeCount = 0

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // The comment is looked up by the adapter position before the canComment check.
        val item = commentAdapter.data[position]
        // Replies are refused with a toast while canComment is false, for example on a preview
        // item.
        if (!canComment) {
            showToast("解锁联系方式后，才可评论")
            return
        }
        val dialog = V2InputDialog(this)
        dialog.popupInfo = PopupInfo().apply {
            isDismissOnBackPressed = true
            isDismissOnTouchOutside = true
        }
        dialog.show()
        // The hint names the user being replied to, taken from the comment's userInfoPo.
        dialog.setHint(
            "回复：" + item.userInfoPo.nickName
        )
        dialog.setCallback(
            object : V2InputDialog.Callback {
                override fun onCompare(result: String) {

                    // Posts the reply with the parent's commentId and rootCommentId, then adds it
                    // to the parent's children locally.
                    launchRequest(tryBlock = {

                        getCommentRepository().postComment(
                            itemId, result, item.commentId, item.rootCommentId, mediaType
                        )
                        getUserInfo()?.let {
                            // The reply is inserted at the head of the parent's children, so it
                            // appears without reloading the list. This happens only when
                            // getUserInfo() is non-null.
                            item.child.add(
                                0, CommentResponse(
                                    "",
                                    "",
                                    result,
                                    getUserInfo()?.userAcct.toString(),
                                    TimeUtils.millis2String(
                                        System.currentTimeMillis()
                                    ),
                                    "",
                                    "",
                                    ArrayList(),
                                    it
                                )
                            )
                        }
                        runDelayed {
                            // Deferred through runDelayed: the count goes up, only the tapped row
                            // is rebound, and the label is rewritten; a count of 9 becomes 10 and
                            // is shown as formatCount(10) followed by the comment suffix.
                            commentCount++
                            commentAdapter.notifyItemChanged(position)
                            mBinding.tvTalkNum.text =
                                commentCount.formatCount() + "条评论"
                        }


                    }, catchBlock = {
                        ToastUtils.showShort(it.msg)
                    }, finallyBlock = {

                    }, handleCancellationExceptionManually = true
                    )


                }

            }
        )
    }

    /**
     * page is increased before the request, so the request asks for the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {

        page++
        viewModel.getComment(page, itemId, mediaType)

    }

}
