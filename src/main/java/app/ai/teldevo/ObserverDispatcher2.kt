/*
 * Dispatches LiveData values to many screens. Each instance is bound to one target object and one
 * integer tag, and that tag picks which screen type the target is cast to and which payload type
 * the emitted value is cast to. The matching branch then updates that screen: it toggles loading
 * indicators, shows toasts, replaces or appends paged lists, closes refresh and load-more states,
 * and posts EventBus events. The paged branches read the target's page field to choose between
 * replacing and appending. Whoever registers the observer must pair the tag with the right target
 * and LiveData type, or the casts throw ClassCastException.
 */
package app.ai.teldevo

import com.obnelix.lib_common.entity.ShortVideoItem
import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.teldevo.fragment.AiClearFragment
import app.teldevo.fragment.AiDiyFragment
import app.teldevo.fragment.AiVideoPic2Fragment
import app.teldevo.fragment.AiVideoPicFragment
import app.feature.module_comic.ArticleActivity
import app.feature.module_comic.ComicActivity
import app.feature.module_comic.ComicDetailActivity
import app.a.module_comic.fragment.ComicListFragment
import app.a.module_comic.fragment.ReaderListFragment
import app.rive.runtime.module_pa.PaAppointmentActivity
import app.rive.runtime.module_pa.PaItemFragment
import app.rive.runtime.module_pa.QLChatDetailActivity
import app.rive.runtime.module_pa.QingLouDetailActivity
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.adapter.BannerImageVideoDetailAdapter
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.dialog.TipsDialog
import com.obnelix.lib_common.entity.ComicResponse
import com.obnelix.lib_common.entity.CommentMessage
import com.obnelix.lib_common.entity.CommentMessageResponse
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.entity.MessageConfigBean
import com.obnelix.lib_common.entity.ScreenEntity
import com.obnelix.lib_common.entity.TaskDayResponse
import com.obnelix.lib_common.entity.WhoHasSeenResponse
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.lib_utils.event.FinishRefresh
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.lib_utils.event.TokenInvalidEvent
import com.obnelix.module_im.chat.ChatNewActivity
import com.obnelix.module_im.chat.ChatRoomActivity
import com.obnelix.module_im.conversation.V2MessageActivity
import com.obnelix.module_im.message.CommentFragment
import com.obnelix.module_main.active.ActiveFragment
import com.obnelix.module_main.active.SendActiveShowActivity
import com.obnelix.module_main.send.SendBaoFragment
import com.obnelix.module_main.send.SendVideoViewModel
import com.obnelix.module_main.square.item.DynamicTopicFragment
import com.obnelix.module_mine.TaskActivity
import com.obnelix.module_mine.coin.BuyCoinActivity
import com.obnelix.module_mine.databinding.ActivityEditInfoBinding
import com.obnelix.module_mine.fans.FansActivity
import com.obnelix.module_mine.market.MarketActivity
import com.obnelix.module_mine.mine.AddTagActivity
import com.obnelix.module_mine.mine.EditInfoActivity
import com.obnelix.module_mine.mine.V2EditActivity
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.AppConfig
import com.lxj.xpopup.core.PopupInfo

// Routes LiveData updates to the screen selected by tag
class ObserverDispatcher2(
    val target: Any,
    val tag: Int,
) : Observer<Any?> {
    /**
     * No cast is checked first, so a mismatched target or value throws at once. A null value also
     * throws in every branch that casts to a non-null type; only tag 24 casts to a nullable
     * String, so null is accepted there.
     */
    override fun onChanged(t: Any?) {
        // Exactly one branch runs per emission, and there is no fallthrough. Tags 0 to 28 each
        // have their own branch, and every other value goes to else.
        when (tag) {
            0 -> {
                // The loading flag of the UiModel drives the loading indicator. Tags 4, 5, 6, 8
                // and 22 repeat this same pattern for other screens.
                val activity = target as AiListActivity; val it = t as BaseViewModel.UiModel
                activity.setLoadingVisible(it.loading)
            }
            1 -> {
                // Tag 1 only surfaces the exception message as a toast; list or refresh state is
                // left unchanged.
                val activity = target as AiUpActivity; val it = t as APIException
                activity.showToast(it.msg)
            }
            // The emitted String is passed, together with the fragment's context, to the view
            // model's submitAiPic, so every emission starts a new submission.
            2 -> {
                (target as AiClearFragment).viewModel.submitAiPic(target.requireContext(), t as String)
            }
            3 -> {
                // The Boolean result is handed to a function on the AiDiyFragment class, which
                // receives the fragment instance explicitly.
                AiDiyFragment.onUploadResult(target as AiDiyFragment, (t as Boolean))
            }
            4 -> {
                val fragment = target as AiVideoPic2Fragment; val it = t as BaseViewModel.UiModel
                fragment.setLoadingVisible(it.loading)
            }
            5 -> {
                val fragment = target as AiVideoPicFragment; val it = t as BaseViewModel.UiModel
                fragment.setLoadingVisible(it.loading)
            }
            6 -> {
                val activity = target as ArticleActivity; val it = t as BaseViewModel.UiModel
                activity.setLoadingVisible(it.loading)
            }
            7 -> {
                val it = t as List<*>
                target as ComicActivity
                // A non-empty list configures the banner with a lifecycle observer, a circle
                // indicator, an adapter over the same list and the loop time from AppConfig. An
                // empty list hides the banner, so a later non-empty emission has to show it again.
                if (it.size > 0) {
                    (target as ComicActivity).mBinding.banner.visibility = View.VISIBLE
                    (target as ComicActivity).mBinding.banner
                        .addBannerLifecycleObserver(target as ComicActivity)
                        .setIndicator(CircleIndicator(target as ComicActivity))
                        .setAdapter(BannerImageVideoDetailAdapter(target as ComicActivity, it))
                        .setLoopTime(AppConfig.bannerLoopTime)
                }else{
                    (target as ComicActivity).mBinding.banner.visibility = View.GONE
                }
            }
            8 -> {
                val activity = target as ComicDetailActivity; val it = t as BaseViewModel.UiModel
                activity.setLoadingVisible(it.loading)
            }
            9 -> {
                // Tag 9 pages comics into rv and then interleaves ad entries built from
                // target.items, tracking the number of inserted ads in target.listOffset.
                val it = t as PageData<ComicResponse.Comic>
                target as ComicListFragment

                // When no "inADNub" value is stored, this defaults to 10. The no-more-data test
                // subtracts inserted ads (listOffset) from the count returned by rv.bindingAdapter.modelCount
                // and adds inADNub back. For example, 55 rows with 5 ads and inADNub 10 gives 55 -
                // 5 + 10 = 60, so a total of 58 ends loading.
                val inADNub = SPUtils.getInstance().getInt("inADNub",10)
                // 设置是否加载完成
                val noMoreData = it.total <= (if (target.page == 1) 0 else target.mBinding.rv.bindingAdapter.modelCount - target.listOffset) + inADNub
                // On page 1 the loaded-count term is 0, so loading ends as soon as total <=
                // inADNub. For example, a total of 8 with inADNub 10 finishes at once.
                target.mBinding.refreshLayout.apply {
                    finishLoadMore(0, true, noMoreData)
                    finishRefresh()
                }

                // Page 1 replaces all models; later pages append. This happens before the empty
                // check and before ad insertion, so ads are placed around the final list.
                if (target.page == 1) {
                    target.mBinding.rv.models = it.dataList
                } else {
                    target.mBinding.rv.addModels(it.dataList)
                }

                // The empty view reflects the list after this page is applied, before any ads are
                // inserted.
                if (target.mBinding.rv.mutable.size == 0) {
                    target.mBinding.emptyView.visibility = View.VISIBLE
                } else {
                    target.mBinding.emptyView.visibility = View.GONE
                }

                //注意最后执行这里 去插入广告
                if (target.items.isNotEmpty()) {
                    // Ad slots fall at (n + 1) * adStep - 1, where n counts the ads already
                    // inserted. With inADNub 10, adStep is 11 and the slots are 10, 21, 32, so
                    // each ad follows 10 content rows.
                    val adStep = inADNub + 1           // 每10位
                    // Starting from listOffset skips slots that already hold ads from earlier
                    // pages, so each slot is filled only once.
                    var index1 = target.listOffset
                    // A slot equal to modelCount is allowed, so an ad may be appended at the very
                    // end. Trace with 22 models and listOffset 0: slot 10 is filled (23 models),
                    // slot 21 is filled (24 models), and slot 32 is greater than 24, so the loop
                    // stops.
                    while ((index1 + 1) * adStep - 1 <= target.mBinding.rv.bindingAdapter
                            .modelCount
                    ) {
                        // target.index cycles through target.items and wraps to 0 at the end, so
                        // ads repeat in order when there are more slots than items.
                        if (target.index >= target.items.size) {
                            target.index = 0
                        }
                        val adList = ArrayList<ComicResponse.Comic>()
                        // Each ad item is wrapped in a Comic so it can share the list's model
                        // type.
                        val comic = ComicResponse.Comic(target.items[target.index])
                        adList.add(comic)
                        // The single-element list is inserted at the slot index rather than
                        // appended.
                        target.mBinding.rv.addModels(adList, true, (index1 + 1) * adStep - 1)
                        // Incrementing listOffset moves the loop to the next slot. It also keeps
                        // the ad count that the no-more-data test subtracts on the next page.
                        target.listOffset++
                        index1 = target.listOffset
                        target.index++
                    }
                }
            }
            10 -> {
                val it = t as APIException
                target as ReaderListFragment
                // On error, both load states are closed and FinishRefresh is posted for other
                // subscribers. The empty view is shown even if rows are already present.
                target.mBinding.refreshLayout.apply {
                    finishLoadMore()
                    finishRefresh()
                    EventBus.getDefault().post(FinishRefresh())
                    target.mBinding.emptyView.visibility = View.VISIBLE
                }

            }
            11 -> {
                val it = t as PageData<ShortVideoItem>
                target as PaAppointmentActivity
                target.mBinding.refreshLayout.apply {
                    // A page with fewer than 10 rows is treated as the last one; for example, 7
                    // rows marks no more data. setNoMoreData below applies the same test again.
                    finishLoadMore(0, true, it.dataList.size < 10)
                    finishRefresh()
                }
                EventBus.getDefault().post(FinishRefresh())
                target.mBinding.refreshLayout.setNoMoreData(it.dataList.size < 10)
                // Page 1 replaces the adapter data; later pages append. The empty view is then set
                // from loadedCount() in both cases.
                if (target.page == 1) {
                    target.adapter.setList(it.dataList)
                } else {
                    target.adapter.addData(it.dataList)
                }
                target.adapter.setEmptyView(target.loadedCount())
            }
            12 -> {
                val it = t as PageData<ShortVideoItem>
                target as PaItemFragment
                target.mBinding.refreshLayout.apply {
                    finishLoadMore(0, true, it.dataList.size < 10)
                    finishRefresh()
                }
                target.mBinding.refreshLayout.setNoMoreData(it.dataList.size < 10)
                EventBus.getDefault().post(FinishRefresh())


                // 刷新
                if (target.page == 1) {
                    // On page 1 the list and all headers are cleared. The banner header is
                    // re-added only when banners exist, and the view scrolls to the top. The
                    // page's rows are appended afterward for every page, including page 1.
                    target.adapter.setList(arrayListOf())
                    target.adapter.removeAllHeaderView()
                    // banner
                    if (target.banners.size > 0) {
                        target.adapter.addHeaderView(target.headBanner)
                    }
                    target.mBinding.recyclerView.scrollToPosition(0)
                }

                target.adapter.addData(it.dataList)
                target.adapter.setEmptyView(target.lazyLoadCount())
            }
            13 -> {
                val it = t as Boolean
                target as QLChatDetailActivity
                // The loading indicator is hidden whatever the outcome. Only a true result shows
                // the toast and reloads both the media state and the detail for itemId.
                target.setLoadingVisible(false)
                if (it) {
                    target.showToast("解锁成功")
                    target.viewModel.loadMediaState(
                        "nuke_actor",
                        target.itemId,
                        MediaType.QL_CHAT.code.toInt()
                    )
                    target.viewModel.loadDetail(target.itemId, target.mediaType.toInt())
                }

            }
            14 -> {
                val it = t as PageData<com.obnelix.lib_common.entity.CommentResponse>

                target as QingLouDetailActivity
                // Page 1 replaces the comments and later pages append. commentCount takes the
                // server total rather than the loaded count, so the label shows all comments, not
                // just those fetched.
                if (target.page == 1) {
                    target.commentAdapter.setList(it.dataList)
                } else {
                    target.commentAdapter.addData(it.dataList)
                }
                target.commentCount = it.total
                target.mBinding.tvTalkNum.text = target.commentCount.formatCount() + "条评论"
                target.mBinding.refresh.finishRefresh()
                // Fewer than 10 rows marks the end of the comments. The same test is applied again
                // with setNoMoreData below.
                target.mBinding.refresh.finishLoadMore(0, true, it.dataList.size < 10)
                target.commentAdapter.setEmptyView(target.loadedCount())
                // 设置是否加载完成
                target.mBinding.refresh.setNoMoreData(it.dataList.size < 10)
            }
            15 -> {
                val it = t as APIException
                target as ChatNewActivity
                // Error code 5 posts TokenInvalidEvent before the toast, and the adapter's empty
                // view and refresh state are still reset afterward.
                if (it.code == 5){
                    EventBus.getDefault().post(TokenInvalidEvent())
                }
                target.showToast(it.msg)
                target.adapter.setEmptyView(target.loadedCount())
                target.mBinding.refresh.finishRefresh()
            }
            16 -> {
                target as ChatRoomActivity
                // The list is handed unchanged to the static handleRoomList together with the
                // activity.
                ChatRoomActivity.handleRoomList(target, t as List<*>)
            }
            17 -> {
                target as V2MessageActivity
                val it = t as MessageConfigBean

                // Positions 0, 1 and 2 must already exist in adapter.items, or this throws
                // IndexOutOfBoundsException. They receive like, comments and sysMSg in that order.
                target.adapter.items[0].red = it.like

                target.adapter.items[1].red = it.comments


                target.adapter.items[2].red = it.sysMSg

                // A full notifyDataSetChanged is used because three rows may change at once.
                target.adapter.notifyDataSetChanged()
            }
            18 -> {
                target as CommentFragment
                val it = t as CommentMessageResponse
                target.mBinding.refreshLayout.apply {
                    finishRefresh()
                    finishLoadMore()
                }

                if (target.page == 1) {
                    // Page 1 casts dataList to MutableList<CommentMessage> for setList; later
                    // pages append it as is.
                    target.adapter.setList(it.dataList as MutableList<CommentMessage>)
                } else {
                    target.adapter.addData(it.dataList)
                }
                target.adapter.setEmptyView(target.lazyLoadCount())

            }
            19 -> {
                val it = t as APIException
                target as ActiveFragment
                target.showToast(it.msg)
                target.mBinding.refreshLayout.apply {
                    finishLoadMore()
                    finishRefresh()
                }
                // The error path leaves existing rows in place and sets emptyViews as the
                // adapter's empty view.
                target.adapter.setEmptyView(target.emptyViews)
            }
            20 -> {
                val it = t as List<FileResponse>
                target as SendActiveShowActivity


                // coverPath is reset and selectedPaths is cleared before the uploaded URLs are
                // added. This way only this upload's URLs, kept in response order, are sent to
                // postShowOrder along with activeId and the screen's content and duration.
                target.coverPath = ""
                val mPath = target.selectedPaths
                mPath.clear()

                mPath.addAll(it.map { url -> url.url })

                (target.viewModel as SendVideoViewModel)
                    .postShowOrder(
                        target.activeId,
                        0,
                        mPath,
                        target.content,
                        "",
                        target.coverPath,
                        target.videoDuration
                    )
            }
            21 -> {
                val it = t as String
                target as SendBaoFragment
                target.setLoadingVisible(false)
                target.isUploading = false
                // Only the exact string "success" counts as success, and any other value is shown
                // as a toast. On success an empty path list is posted in a ScreenEntity and the
                // host activity is finished; the safe call does nothing when the fragment is
                // detached.
                if (it == "success") {
                    val uploadPaths: ArrayList<String> = ArrayList()
                    EventBus.getDefault().post(ScreenEntity(uploadPaths,0, true))
                    target.showToast("发布成功")
                    target.activity?.finish()
                } else {
                    target.showToast(it)
                }
            }
            22 -> {
                val fragment = target as DynamicTopicFragment; val it = t as BaseViewModel.UiModel
                fragment.setLoadingVisible(it.loading)
            }
            23 -> {
                val it = t as Boolean
                target as TaskActivity
                // The loading indicator is hidden either way. On true, the task at
                // selectedPosition gets progressStatus 2 and notifyChange; the full
                // notifyDataSetChanged runs even on false.
                target.setLoadingVisible(false)

                if (it) {
                    val task = target.mBinding.rv.bindingAdapter.getModel(target.selectedPosition) as TaskDayResponse
                    task.progressStatus = 2
                    task.notifyChange()
                }
                target.mBinding.rv.bindingAdapter.notifyDataSetChanged()
            }
            24 -> {
                val it = t as String?
                target as BuyCoinActivity;
                // Queued messages with what equal to 1 are removed from countdownHandler before
                // the dialog opens.
                target.countdownHandler.removeMessages(1)
                val content =  TipsDialog(target)
                // The dialog can be dismissed with Back but not by touching outside it.
                content.popupInfo = PopupInfo().apply {
                    isDismissOnBackPressed = true
                    isDismissOnTouchOutside = false
                    isDismissOnTouchOutside = false
                }
                content.show()
                content.tvTitle.text = "提示"
                content.tvDone.text = "确定"
                // A null or empty message falls back to a fixed text, which is why the payload is
                // cast to a nullable String.
                content.setTitle(if (TextUtils.isEmpty(it)) "网络错误" else it)
            }
            25 -> {
                target as FansActivity
                val it = t as WhoHasSeenResponse

                target.mBinding.mRefreshLayout.apply {
                    finishRefresh()
                    finishLoadMore()
                }

                // Page 1 replaces the seen list and later pages append. Both refresh states are
                // closed first, whichever page arrived.
                if (target.page == 1) {
                    target.seenAdapter.setList(it.dataList)
                } else {
                    target.seenAdapter.addData(it.dataList)
                }
                target.seenAdapter.setEmptyView(target.loadedCount())
            }
            26 -> {
                val it = t as Double
                target as MarketActivity
                target.setLoadingVisible(false)
                // userPoints keeps the full Double, while the label uses toInt, which truncates
                // toward zero: 12.9 shows 12, and -1.5 shows -1.
                target.userPoints = it
                // 更新积分UI，向下取整
                target.mBinding.tvIntegral.text = "剩余积分：${it.toInt()}"
            }
            27 -> {
                target as AddTagActivity

                // The payload is ignored. The branch posts MessageEvent 10019 and shows the
                // string_success resource text.
                EventBus.getDefault().post(MessageEvent(10019, ""))
                val string = target.getString(com.obnelix.lib_resource.R.string.string_success)
                target.showToast(string)
            }
            28 -> {
                // The payload is ignored; any emission clears every child view of llQrCode.
                target as EditInfoActivity
                (target.mBinding as ActivityEditInfoBinding).llQrCode.removeAllViews()
            }
            else -> {
                // Any tag without its own branch, including negatives and values above 28, assumes
                // a V2EditActivity target. The payload is ignored, and MessageEvent 10009 is
                // posted with true.
                target as V2EditActivity
                EventBus.getDefault().post(MessageEvent(10009, true))
                target.showToast("修改成功")
            }

        }
    }
}
