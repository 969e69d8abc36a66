/*
 * Shows one listing's detail page, a profile with images, contact info that may need unlocking,
 * and a paged comment list, and lets the user like it, unlock the contact, and post or reply to
 * comments. initData asks the view model for free unlock times, a banner, the detail and the first
 * comment page, and startObserve routes each result back into the views. bindDetail rebuilds the
 * profile area every time a detail arrives, and that includes again after an unlock. The fields
 * page, freeUnlockTimes, commentCount and contactUnlocked are shared between the observers, the
 * refresh callbacks and the click handlers, so each reads whatever the last response left there.
 */
package app.rive.runtime.module_pa

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import android.annotation.SuppressLint
import app.ai.teldevo.MultiObserver
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.rive.runtime.module_pa.adapter.PaBannerTopAdapter
import app.rive.runtime.module_pa.databinding.ActivityQingLouDetailBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.obnelix.lib_common.AppBarStateChangeListener
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.finishState
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.manager.launchRequest
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.setEmpty
import com.obnelix.lib_common.splitUrls
import com.obnelix.lib_common.submitList
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.adapter.CommentAdapter
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.dialog.ConfirmDialog
import com.obnelix.lib_common.dialog.V2InputDialog
import com.obnelix.lib_common.entity.CommentResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lxj.xpopup.core.PopupInfo

/**
 * The activity is its own refresh/load-more listener and its own child-click listener for the
 * comment adapter's reply buttons.
 */
class QingLouDetailActivity : BaseActivity<PaViewModel, ActivityQingLouDetailBinding>(), OnRefreshLoadMoreListener,
    OnItemChildClickListener {

    companion object {
        const val NO_TYPE = 0

    }

    /**
     * Comment page to request: reset to 1 on refresh or after posting a comment, and raised by one
     * on each load-more.
     */
    var page = 1

    /**
     * Taken from the "id" intent extra in initView; a missing extra becomes the string "null"
     * through toString().
     */
    var detailId = ""

    /**
     * Created in initView, so it must not be touched before initView runs.
     */
    lateinit var adapter: CommentAdapter
    /**
     * Read-only aliases over the adapter and over the empty view inherited from the base class.
     */
    val commentAdapter get() = adapter
    val emptyView: View get() = emptyViews
    fun loadedCount(): View = getEmptyViews()

    /**
     * Stored by the freeTimes observer and read by both the contact label and the unlock button;
     * storing it does not redraw the label.
     */
    var freeUnlockTimes = 0

    /**
     * Overwritten with the server total on every comment page and bumped locally after a post or
     * reply until the next page arrives.
     */
    var commentCount = 0

    /**
     * Gates both the comment box and the reply action; it is set from the detail's preview flag
     * and set to true when appointmentStatus emits.
     */
    var contactUnlocked = false // 是否已解锁联系方式

    @SuppressLint("SetTextI18n")
    fun bindDetail(item: ShortVideoItem) = mBinding.qinglouDetail.run {
        // Blank entries are dropped before URLs are resolved. For example, two usable picture URLs
        // plus the cover inserted below give three banner pages, so the indicator starts at "1/3".
        val images: MutableList<String> =
            splitUrls(item.actor?.actorPicUrl).filter { !TextUtils.isEmpty(it) }.map { it.resolveUrl() }
                .toMutableList()

        val videoFilter: List<String> =
            splitUrls(item.actor?.actorVideoUrl).filter { !TextUtils.isEmpty(it) }.map { it.resolveUrl() }
        // A non-preview detail counts as already unlocked.
        contactUnlocked = !item.preview
        serviceTimeText.text = item.actor?.actorServiceTime
        // 第一个
        images.add(0, item.actor?.actorCoverImg.toString().resolveUrl())
        banner.setAdapter(
            PaBannerTopAdapter(this@QingLouDetailActivity, videoFilter.getOrElse(0) { "" }, images)
        )
        pageIndicator.text = "1/${images.size}"
        banner.addOnPageChangeListener(
            PageIndicatorListener(
                this@QingLouDetailActivity, images
            )
        )
        nameText.text = item.actor?.actorName
        cityText.text = item.actor?.actorCity

        // Picks the contact label by pay type; a payType outside 1 to 4 leaves the label as it
        // was.
        when (item.payType) {
            1 -> {
                contactText.text = item.actor?.actorContact // 只展示即可
            }

            2 -> {
                // When preview is true and goldPayUnit is 50, the label reads "50金币解锁联系方式" if
                // freeUnlockTimes is 0, or "免费次数解锁（2）" if it is 2; a zero price shows the contact
                // directly.
                contactText.text =
                    if (item.preview && item.goldPayUnit != 0)
                        if (freeUnlockTimes == 0) "${item.goldPayUnit}金币解锁联系方式" else "免费次数解锁（${freeUnlockTimes}）" // 金币解锁
                    else
                        item.actor?.actorContact
            }

            3 -> {
                // Coin price wins over level: with preview true, goldPayUnit 0 and userLevel 5 the
                // label reads "提升等级为5级查看联系方式"; when both are 0 the contact is shown.
                contactText.text =
                    if (item.preview) {
                        if (item.goldPayUnit > 0)
                            if (freeUnlockTimes == 0) "${item.goldPayUnit}金币解锁联系方式" else "免费次数解锁（${freeUnlockTimes}）"
                        else if (item.userLevel != 0)
                            "提升等级为${item.userLevel}级查看联系方式"
                        else
                            item.actor?.actorContact
                    } else {
                        item.actor?.actorContact
                    }
            }

            4 -> {
                // With preview true and no positive coin price, the label always asks for VIP,
                // whatever the user's status.
                contactText.text =
                    if (item.preview) {
                        if (item.goldPayUnit > 0) {
                            if (freeUnlockTimes == 0) "${item.goldPayUnit}金币解锁联系方式" else "免费次数解锁（${freeUnlockTimes}）"
                        } else {
                            "成为VIP查看联系方式"
                        }
                    } else {
                        item.actor?.actorContact
                    }
            }
        }
        cityText.text = item.actor?.actorCity
        ageText.text = "${item.actor?.actorAge}岁"
        cupText.text = item.actor?.cup.toString()
        heightText.text = "${item.actor?.actorHeight}cm"
        // For example, 300 and 0 give "300元", 300 and 500 give "300-500元", and 0 and 0 give "免费".
        // With a null actor neither comparison matches, so the text becomes "null-null元".
        priceText.text =
            if (item.actor?.startPayPrice == 0 && item.actor?.endPayPrice == 0) "免费" else
                item.actor?.startPayPrice.toString() + (if (item.actor?.endPayPrice != 0) "-${item.actor?.endPayPrice}" else "") + "元"
        serviceDetailText.text = item.actor?.actorServiceDetail
        // Shows the two order counters summed, or nothing when actor is null.
        orderCountText.text =
            item.actor?.let { (it.fakeOrderNum + it.totalOrderNum).formatCount() + "人约过" } ?: ""
        viewCountText.text =
            (item.viewCount + item.fakeViewCount).formatCount() + "人浏览"
        favorCountText.text =
            (item.fakeFavorCount + item.favorCount).formatCount() + "人喜欢"
        likeImage.setImageResource(if (item.hasFavor) R.drawable.ic_qinglou_icon_liked_40 else R.drawable.ic_qinglou_icon_like_40)
        // The button style follows preview only; the click handler below also returns early when
        // preview is false.
        if (item.preview) {
            tvLock.text = "立即解锁"
            tvLock.setTextColor(resources.getColor(com.obnelix.lib_resource.R.color.txt_color2))
            tvLock.setBackgroundResource(com.obnelix.lib_resource.R.drawable.rec_4_accent)
        } else {
            tvLock.setTextColor(resources.getColor(com.obnelix.lib_resource.R.color.txt_color3))
            tvLock.setBackgroundResource(com.obnelix.lib_resource.R.drawable.trans)
            tvLock.text = "已解锁"
        }
        // Routes an unlock by payType. Types 2 to 4 ask for confirmation before calling the view
        // model, and type 1 does nothing here.
        tvLock.onClick { // 解锁按钮
            if (!item.preview) return@onClick
            when (item.payType) {
                2 -> {  // 金币解锁
                    // A zero coin price means there is nothing to buy, so the click is ignored.
                    if (item.goldPayUnit == 0) return@onClick
                    // With no free unlocks left the dialog offers a coin purchase; otherwise it
                    // spends one free unlock through startAppointmentLL.
                    if (freeUnlockTimes == 0) {
                        ConfirmDialog(this@QingLouDetailActivity, null).also { normalDialog ->
                            normalDialog.popupInfo = PopupInfo().apply {
                                hasShadowBg = true
                            }
                            normalDialog.show()
                            normalDialog.tv_dialog_title.text = "提示"
                            normalDialog.tv_dialog_content.text = "${item.goldPayUnit}金币解锁联系方式"
                            normalDialog.dialog_tv_confirm.text = "立即解锁"
                            normalDialog.dialog_tv_cancel.text = "去充值"
                            normalDialog.dialog_tv_confirm.onClick {
                                normalDialog.dismiss()
                                // 金币解锁
                                viewModel.startAppointment(
                                    this@QingLouDetailActivity,
                                    item.actor?.actorId.toString(),
                                    item.actor?.agentId.toString(),
                                    ""
                                )
                            }
                            // Opens the coin top-up screen only when checkLogin(false) passes, and
                            // leaves the dialog open.
                            normalDialog.dialog_tv_cancel.onClick {
                                if (checkLogin(false)) {
                                    navigate("/mine/BuyCoinActivity")
                                }
                            }
                        }
                    } else {
                        ConfirmDialog(this@QingLouDetailActivity, null).also { normalDialog ->
                            normalDialog.popupInfo = PopupInfo().apply {
                                hasShadowBg = true
                            }
                            normalDialog.show()
                            normalDialog.tv_dialog_title.text = "提示"
                            normalDialog.tv_dialog_content.text = "是否使用1次免费次数解锁联系方式\n剩余次数：${freeUnlockTimes}"
                            normalDialog.dialog_tv_confirm.text = "立即解锁"
                            normalDialog.dialog_tv_cancel.text = "取消"
                            normalDialog.dialog_tv_confirm.onClick {
                                normalDialog.dismiss()
                                viewModel.startAppointmentLL(
                                    this@QingLouDetailActivity,
                                    item.actor?.actorId.toString(),
                                    item.actor?.agentId.toString(),
                                    "",
                                    1
                                )
                            }
                            normalDialog.dialog_tv_cancel.onClick {
                                normalDialog.dismiss()
                                // Cancelling the free-unlock dialog also hides any loading
                                // indicator that is showing.
                                setLoadingVisible(false)
                            }
                        }
                    }
                }

                3 -> {
                    // A missing user counts as level 0. For example, userLevel 5 against expLevel
                    // 3 shows the upgrade prompt, while expLevel 5 falls through to the coin
                    // dialog.
                    if (item.userLevel > (getUserInfo()?.expLevel ?: 0)) {
                        CoinPayDialog(this@QingLouDetailActivity).also {
                            it.popupInfo = PopupInfo().apply {
                                isDismissOnTouchOutside = false
                            }
                            it.show()
                            it.setVip("升级用户等级${item.userLevel}可解锁", "充值VIP")
                        }
                    } else { // 金币解锁
                        if (item.goldPayUnit == 0) return@onClick
                        ConfirmDialog(this@QingLouDetailActivity, null).also { normalDialog ->
                            normalDialog.popupInfo = PopupInfo().apply {
                                hasShadowBg = true
                            }
                            normalDialog.show()
                            normalDialog.tv_dialog_title.text = "解锁联系方式"
                            normalDialog.tv_dialog_content.text = "花费${item.goldPayUnit}金币解锁"
                            normalDialog.dialog_tv_confirm.text = "立即解锁"
                            normalDialog.dialog_tv_confirm.onClick {
                                normalDialog.dismiss()
                                viewModel.startAppointment(
                                    this@QingLouDetailActivity,
                                    item.actor?.actorId.toString(),
                                    item.actor?.agentId.toString(),
                                    ""
                                )
                            }
                        }
                    }
                }

                4 -> {
                    // Only an explicit false vipFlag shows the VIP prompt; with no user info the
                    // comparison is false and the coin path runs.
                    if (getUserInfo()?.vipFlag == false) {
                        CoinPayDialog(this@QingLouDetailActivity).also {
                            it.popupInfo = PopupInfo().apply {
                                isDismissOnTouchOutside = false
                            }
                            it.show()
                            it.setVip("充值VIP即可查看", "成为VIP")
                        }
                    } else {
                        if (item.goldPayUnit == 0) return@onClick
                        ConfirmDialog(this@QingLouDetailActivity, null).also { normalDialog ->
                            normalDialog.popupInfo = PopupInfo().apply {
                                hasShadowBg = true
                            }
                            normalDialog.show()
                            normalDialog.tv_dialog_title.text = "解锁联系方式"
                            normalDialog.tv_dialog_content.text = "花费${item.goldPayUnit}金币解锁"
                            normalDialog.dialog_tv_confirm.text = "立即解锁"
                            normalDialog.dialog_tv_confirm.onClick {
                                normalDialog.dismiss()
                                viewModel.startAppointment(
                                    this@QingLouDetailActivity,
                                    item.actor?.actorId.toString(),
                                    item.actor?.agentId.toString(),
                                    ""
                                )
                            }
                        }
                    }
                }
            }
        }
        // 服务
        if (item.actor?.type != null) {
            // One tag view per project entry, in list order; setChildren receives the whole list.
            val tags = item.actor?.type!!.let { type ->
                type.project.indices.map {
                    createTagView(type.project[it].name)
                }
            }
            projectLayout.setChildren(tags)
        }

        // Skipped for a null or empty style, so the style row then keeps whatever children it had.
        if (item.actor?.actorStyle?.isNotEmpty() == true) {
            item.actor?.actorStyle!!.let { actorStyle ->
                // 风格整体作为一个标签
                val tags = listOf(actorStyle).map {
                    createTagView(it.toString())
                }
                styleLayout.setChildren(tags)
            }
        }

        // The like state and count change on screen before the request is sent. For example,
        // favorCount 10 becomes 11 on like and back to 10 on unlike, and the shown total adds
        // fakeFavorCount. The putLike result is not checked.
        llLike.onClick {
            item.hasFavor = !item.hasFavor

            if (item.hasFavor) {
                item.favorCount = item.favorCount + 1
            } else {
                item.favorCount = item.favorCount - 1
            }
            // 喜欢
            favorCountText.text =
                (item.fakeFavorCount + item.favorCount).formatCount() + "人喜欢"
            likeImage.setImageResource(if (item.hasFavor) R.drawable.ic_qinglou_icon_liked_40 else R.drawable.ic_qinglou_icon_like_40)
            launchRequest {
                getSquareRepository().putLike(item.mediaId, 4)
            }
        }
    }

    /**
     * A pull-to-refresh reloads the detail and restarts comments at page 1, so bindDetail runs
     * again.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.getDetail(detailId, 4)
        viewModel.getComment(page, detailId, 4)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the request, so the comments observer sees the new page
        // when it hands the list to submitList.
        page++
        viewModel.getComment(page, detailId, 4)
    }

    override fun initView() {
        // Pushes the back button and the top view below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.imgBack)
        mBinding.view.addStatusBarTopPadding()
        mBinding.imgBack.onClick {
            finish()
        }
        detailId = intent.getStringExtra("id").toString()
        // Runs after layout so the toolbar width is known. The banner height is set to that width,
        // which gives a square banner.
        mBinding.toolbars.post {
            mBinding.qinglouDetail.banner.layoutParams.height = mBinding.toolbars.width
        }
        adapter = CommentAdapter()
        mBinding.rv.adapter = adapter
        // Sets the text shown when no comments are loaded.
        emptyViews.findViewById<TextView>(com.obnelix.lib_common.R.id.tv_content).text = "暂时还没有评论哦～"
        // Registers the reply button so onItemChildClick receives its taps.
        adapter.addChildClickViewIds(com.obnelix.lib_common.R.id.tv_reply)
        adapter.setOnItemChildClickListener(this)

        mBinding.refresh.setOnRefreshLoadMoreListener(this)
        // 监听app bar 滚动
        mBinding.appbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: AppBarStateChangeListener.State?
            ) {
                // Uses the dark back arrow once the app bar is fully collapsed, and the white one
                // in every other state.
                if (state === AppBarStateChangeListener.State.COLLAPSED) {
                    mBinding.imgBack.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconbackarrow)
                } else {
                    mBinding.imgBack.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconbackarrow_white)
                }
            }
        })
    }

    override fun initData() {
        // The four requests are sent together and the shown code does not order their replies. The
        // contact label uses whatever freeUnlockTimes holds when the detail binds.
        viewModel.getFreeTimes("actor", detailId, 4)
        viewModel.getBanner("Beauty_Details")
        viewModel.getDetail(detailId, 4)
        viewModel.getComment(page, detailId, 4)
    }

    override fun startObserve() {
        viewModel.banners.observe(this) {
            // Starts hidden and is shown only when at least one banner exists, which then loads
            // the first banner's image.
            mBinding.qinglouDetail.adApplyImageView.visibility = View.GONE
            if (it.isNotEmpty()) {
                mBinding.qinglouDetail.adApplyImageView.visibility = View.VISIBLE
                Glide.with(this)
                    .load(it.first().bannerImageUrl.toString().resolveUrl())
                    .into(mBinding.qinglouDetail.adApplyImageView)
            }
        }

        // Posting needs an unlocked contact. After a post the list restarts at page 1 so the new
        // comment can appear.
        mBinding.tvTalk.onClick {

            if (!contactUnlocked) {
                showToast("解锁联系方式后，才可评论")
                return@onClick
            }
            val dialog = V2InputDialog(this@QingLouDetailActivity)
            dialog.popupInfo = PopupInfo().apply {
                autoOpenSoftInput = true
                isMoveUpToKeyboard = true
            }
            dialog.show()
            dialog.setCallback(object : V2InputDialog.Callback {
                override fun onCompare(content: String) {
                    launchRequest({
                        // Page is reset before the post, so the reload below asks for the first
                        // page.
                        page = 1
                        getCommentRepository().postComment(detailId, content, type = 4)
                        // This local bump lasts only until the comments observer replaces it with
                        // the server total.
                        commentCount++
                        viewModel.getComment(page, detailId, 4)
                    }, { e ->
                        ToastUtils.showShort(e.msg)
                    }, {

                    }, true)
                }
            })
        }

        viewModel.uiState.observe(this) {
            // Ends the refresh or load-more animation for each UI state.
            mBinding.refresh.finishState(it)
        }
        // A second observer on the same state, added after the first.
        viewModel.uiState.observe(this, MultiObserver(this, 13))

        viewModel.apiErrorEvent.observe(this) {
            ToastUtils.showShort(it.msg)
            // Any API error shows its message and switches the comment list to the empty state.
            mBinding.rv.setEmpty(true)
        }

        viewModel.comments.observe(this) {
            // An empty page (including a later page with no results) switches the list to the
            // empty state.
            mBinding.rv.setEmpty(it.dataList.isEmpty())

            commentCount = it.total
            mBinding.tvTalkNum.text = "${commentCount.formatCount()}条评论"

            // Hands the current page number to submitList along with the response.
            adapter.submitList(it, page)
        }
        // After an unlock, free times and the detail are fetched again, and the new detail rebinds
        // the whole profile.
        viewModel.appointmentStatus.observe(this) {
            viewModel.getFreeTimes("actor", detailId, 4)
            mBinding.qinglouDetail.tvLock.text = "已解锁"
            viewModel.getDetail(detailId, 4)
            contactUnlocked = true
        }
        viewModel.videoDetail.observe(this) {
            bindDetail(it)
        }
        viewModel.freeTimes.observe(this) {
            // Only stores the count; the contact label picks it up on the next bindDetail.
            freeUnlockTimes = it.quantity
        }
    }

    override fun getLayoutResId2(): Int = R.layout.activity_qing_lou_detail

    /**
     * Inflates a tag chip with no parent, stores the text as the view's tag, and gives the label a
     * click listener that does nothing.
     */
    fun createTagView(text: String?): View =
        LayoutInflater.from(this).inflate(R.layout.item_pa_tag, null).apply {
            setTag(text)
            findViewById<TextView>(R.id.tv).apply {
                setText(text)
                setOnClickListener { }
            }
        }

    /**
     * Handles the registered reply button of the comment at position.
     */
    override fun onItemChildClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Read from the activity's adapter field rather than from the adapters parameter.
        val comment = adapter.data[position]
        // 判断是否解锁
        if (!contactUnlocked) {
            showToast("解锁联系方式后，才可评论")
            return
        }
        // Same gate and dialog setup as the comment box, with the hint naming the user being
        // replied to.
        val dialog = V2InputDialog(this@QingLouDetailActivity)
        dialog.popupInfo = PopupInfo().apply {
            autoOpenSoftInput = true
            isMoveUpToKeyboard = true
        }
        dialog.show()
        dialog.setHint("回复：${comment.userInfoPo.nickName}")

        dialog.setCallback(object : V2InputDialog.Callback {
            override fun onCompare(data: String) {
                launchRequest({
                    // Sends the reply with the clicked comment's id and its root comment id.
                    getCommentRepository().postComment(
                        detailId,
                        data,
                        comment.commentId,
                        comment.rootCommentId,
                        4
                    )
                    // Puts a local copy of the reply at the top of the comment's child list only
                    // when user info exists. It uses the current time and the user's account, and
                    // the other strings are left empty.
                    getUserInfo()?.let {
                        comment.child.add(
                            0, CommentResponse(
                                "",
                                "",
                                data,
                                getUserInfo()?.userAcct.toString(),
                                TimeUtils.millis2String(System.currentTimeMillis()),
                                "",
                                "",
                                mutableListOf(),
                                userInfoPo = it
                            )
                        )
                    }
                    // The row is redrawn by the position captured when the dialog opened, and the
                    // header count goes up by one.
                    runDelayed {
                        commentCount++
                        adapter.notifyItemChanged(position)
                        mBinding.tvTalkNum.text = commentCount.formatCount() + "条评论"
                    }
                }, {
                    // A failed post shows the error message and changes nothing on screen.
                    ToastUtils.showShort(it.msg)
                }, {

                }, true)
            }
        })
    }
}
