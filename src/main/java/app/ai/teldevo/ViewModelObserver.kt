/*
 * Routes values emitted by view-model streams to one of many screens, picking the screen and value
 * type by a fixed integer case chosen at construction. Each branch casts both the target and the
 * emitted value with unchecked `as` casts, so a wrong pairing fails with a ClassCastException on
 * the first emission. Most branches copy the value into the screen's own fields, refresh its views
 * or spinners, or start more loads. The observer keeps no state of its own beyond the target and
 * the case number. Any case number outside 0 to 28 falls through to the profile-photo branch.
 */
package app.ai.teldevo

import com.obnelix.lib_common.entity.BannerBean
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.teldevo.fragment.AiClearFragment
import app.teldevo.fragment.AiDiyFragment
import app.teldevo.fragment.AiVideoPic2Fragment
import app.teldevo.fragment.AiVideoPicFragment
import app.feature.module_comic.ArticleActivity
import app.feature.module_comic.ComicActivity
import app.feature.module_comic.ComicDetailActivity
import app.a.module_comic.fragment.ComicHomeFragment
import app.a.module_comic.fragment.ComicListFragment
import app.a.module_comic.fragment.ReaderListFragment
import app.rive.runtime.module_pa.PaFragment
import app.rive.runtime.module_pa.PaItemFragment
import app.rive.runtime.module_pa.QLChatDetailActivity
import app.rive.runtime.module_pa.QingLouDetailActivity
import app.rive.runtime.module_pa.R
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.formatNumber
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.loadAvatar
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.adapter.BannerImageAdapter
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.dialog.createChooseView
import com.obnelix.lib_common.entity.AIFaceFreeTimesResponse
import com.obnelix.lib_common.entity.AIFreeTimesResponse
import com.obnelix.lib_common.entity.ComicDetailResponse
import com.obnelix.lib_common.entity.ComicResponse
import com.obnelix.lib_common.entity.FileResponse
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.TestPostResponse
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.module_im.chat.ChatRoomActivity
import com.obnelix.module_im.conversation.V2MessageActivity
import com.obnelix.module_im.entity.ChatResponse
import com.obnelix.module_im.message.LikeFragment
import com.obnelix.module_login.LoginActivity
import com.obnelix.module_main.active.ActiveFragment
import com.obnelix.module_main.send.SendBaoFragment
import com.obnelix.module_main.square.item.DynamicTopicFragment
import com.obnelix.module_main.user.V3UserCenterActivity
import com.obnelix.module_mine.TaskActivity
import com.obnelix.module_mine.coin.BuyCoinActivity
import com.obnelix.module_mine.fans.FansActivity
import com.obnelix.module_mine.level.MyLevelActivity
import com.obnelix.module_mine.mine.ChangeNameOrSignActivity
import com.obnelix.module_mine.mine.EditInfoActivity
import com.drake.brv.utils.mutable
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.AppConfig

/**
 * The target and caseId never change after construction, so one instance serves exactly one screen
 * and one stream.
 */
class ViewModelObserver(val target: Any, val caseId: Int) : Observer<Any> {

    /**
     * `t` is typed as non-null Any, and every branch casts it to the type that its case expects.
     */
    override fun onChanged(t: Any) {
        when (caseId) {
            0->{
                with(target as AiListActivity){
                    val it = t as APIException
                    showToast(it.msg)
                }
            }
            1->{
                val it = t as AIFaceFreeTimesResponse
                with(target as AiUpActivity){
                    // freeTime goes into pickerState and coin into requestCode. Both fields are
                    // updated whatever the template, but the price label is rewritten only when
                    // templateType is 1.
                    pickerState=it.freeTime
                    requestCode=it.coin
                    if (templateType==1){
                        // Both numbers are widened to Double before formatNumber, so an Int coin
                        // of 5 and a free count of 3 are formatted as 5.0 and 3.0.
                        mBinding.tvPrice.text="${requestCode.toDouble().formatNumber()}金币/张   免费次数：${pickerState.toDouble().formatNumber()}"
                    }

                }
            }
            2->{
                val it = t as AIFreeTimesResponse
                with(target as AiClearFragment){
                        freeCount=it.freeTimes
                        coinCost=it.coin
                        // This label shows the raw coin value, without formatNumber, unlike the
                        // labels in cases 1 and 3.
                        mBinding.tvFree.text="${it.coin}金币一次"

                        // A null user info counts as non-VIP, because the test is `== true`. In
                        // both branches a photo count of 0 hides the queue tips.
                        if (getUserInfo()?.vipFlag==true){
                            if (it.photo==0){
                                mBinding.llNoVipTips.visibility=View.GONE
                            }else{
                                mBinding.llNoVipTips.visibility=View.VISIBLE
                                // INVISIBLE hides the become-VIP button but keeps its layout
                                // space, whereas the non-VIP branch shows it.
                                mBinding.tvBecomeVip.visibility=View.INVISIBLE
                                mBinding.tvVipTips.text="您的图片正在加速处理中"
                            }
                        }else{
                            if (it.photo==0){
                                mBinding.llNoVipTips.visibility=View.GONE
                            }else{
                                mBinding.llNoVipTips.visibility=View.VISIBLE
                                mBinding.tvVipTips.text="您上传的${it.photo}张照片处于队列中，充值会员可加速处理"
                                mBinding.tvBecomeVip.visibility=View.VISIBLE
                            }
                        }
                            // The stored values are used when present; otherwise the defaults are
                            // 2 MB and 60 seconds. uploadInterval is kept on the fragment, while
                            // the size is used only for this text.
                            val aiMB = SPUtils.getInstance().getInt("ai_size", 2)
                            uploadInterval = SPUtils.getInstance().getInt("aiupload_time", 60)
                            val rawText = "图片大小 < <font color=\"#FF375F\">${aiMB}M</font> 上传时间间隔 <font color=\"#FF375F\">$uploadInterval</font> 秒  您有免费次数 <font color=\"#FF375F\">${freeCount}</font> 次"

                            // The single-argument Html.fromHtml turns the font tags into coloured
                            // spans around the size, interval and free-count numbers.
                            val htmlText = Html.fromHtml(rawText)
                            mBinding.tvTips.text = htmlText

                }
            }
            3->{
                val it = t as AIFaceFreeTimesResponse
                with(target as AiDiyFragment){
                    // freeTime is stored in coinMode and coin in requiredCoins, and both are then
                    // shown as the cost and free-count numbers.
                    coinMode=it.freeTime
                    requiredCoins=it.coin
                    val rawText = """ 消耗金币: <font color="#FF375F">${requiredCoins.toDouble().formatNumber()}</font>    免费次数: <font color="#FF375F">${coinMode.toDouble().formatNumber()}</font>""".trimIndent()
                    val htmlText = Html.fromHtml(rawText)
                    mBinding.tvCost.text = htmlText
                }

            }
            4->{

                // Error path: both refresh and load-more spinners are stopped and uploading is
                // cleared, so a new upload can start after the failure.
                val it = t as APIException
                with(target as AiVideoPic2Fragment){
                    showToast(it.msg)
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    uploading=false
                    setLoadingVisible(false)
                }
            }

            5->{
                // Same error handling as case 4, for a different fragment type.
                val it = t as APIException
                with(target as AiVideoPicFragment){
                    showToast(it.msg)
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    uploading=false
                    setLoadingVisible(false)
                }
            }
            6->{
                val it = t as APIException
                with(target as ArticleActivity){
                    showToast(it.msg)
                }
            }
            7->{
                // The comic is stored on the activity before initChapters and updateViews run, so
                // they can read it.
                val it = t as ComicResponse.Comic
                with(target as ComicActivity){
                    comicBean=it
                    showLoading(true)
                    initChapters()
                    mBinding.img.loadImage(it.comicVo?.comicCover)
                    updateViews()
                    mBinding.tvTitle.text=it.comicVo?.comicName
                    // tagList is force-unwrapped and throws if null. An empty list skips this
                    // block and leaves any chips already in the flow layout.
                    if (it.tagList!!.isNotEmpty()){
                        mBinding.flow.removeAllViews()
                        mBinding.flow.setChildren(it.tagList!!.indices.map { index ->
                            val button= createChooseView(this, it.tagList!![index].tagName)
                            button
                        })
                    }

                }
            }
            8->{
                val it = t as ComicDetailResponse
                ComicDetailActivity.bindComicDetail(target as ComicDetailActivity, it)
            }
            9->{
                // Only the loading flag of the UI model is used here.
                val it = t as BaseViewModel.UiModel
                with(target as ComicHomeFragment){
                    setLoadingVisible(it.loading)
                }
            }
            10->{
                val it = t as PageData<ShortVideoItem>
                with(target as ComicListFragment){
                    // The page size comes from the stored value, with 20 as the default. A page
                    // shorter than this marks the list as having no more data; for example, 12
                    // items under 20 ends paging.
                    val adNum=SPUtils.getInstance().getInt("inADNub",20)
                    mBinding.refreshLayout.finishLoadMore(0, true,it.dataList.size<adNum)
                    mBinding.refreshLayout.setNoMoreData( it.dataList.size<adNum )
                    mBinding.refreshLayout.finishRefresh()
                    // Page 1 replaces the list and later pages append to it. The empty view then
                    // follows the total model count, not the size of this page.
                    if (page == 1) {
                        mBinding.rv.models = it.dataList
                    } else {
                        mBinding.rv.addModels(it.dataList)
                    }
                    val cycle = mBinding.rv.mutable
                    if (cycle.size == 0) {
                        mBinding.emptyView.visibility = View.VISIBLE
                    } else {
                        mBinding.emptyView.visibility = View.GONE
                    }

                    // Without ads the method returns here, after the list and empty view are
                    // already updated.
                    if (adList.size < 1) return
                    // 每隔 adNum 条数据插入一条广告，广告轮流使用 adList 中的内容
                    val size = adNum.plus(1)
                    // adInsertCount persists across pages, so slots already filled by earlier
                    // pages are skipped and numbering resumes from the next slot.
                    var i = adInsertCount
                    while (true) {
                        val i1 = ((i + 1) * size) - 1
                        // Insertion stops only once the slot is past the end, so a slot equal to
                        // modelCount appends at the end. For example, 40 models and count 0 give
                        // inserts at 20 and 41, then slot 62 is past 42 and the loop ends.
                        if (i1 > mBinding.rv.bindingAdapter.modelCount) return
                        // adIndex wraps to 0, so ads cycle through adList in order.
                        if (adIndex >= adList.size) adIndex = 0
                        mBinding.rv.addModels(
                            mutableListOf(
                                MediaLabelResponse(
                                    adList[adIndex]
                                )
                            ), index = i1
                        )

                        // Each insert also shifts later models by one, which the stride already
                        // includes as the extra 1.
                        adInsertCount++
                        i = adInsertCount
                        adIndex++

                    }
                }
            }
            11->{
                val it = t as List<BannerBean>
                with(target as ReaderListFragment){
                    // The banners are replaced, and getData runs even when the new list is empty.
                    bannerList.clear()
                    if (it.size > 0) {
                        bannerList.addAll(it)
                    }
                    getData()
                }
            }
            12->{
                val it = t as BaseViewModel.UiModel
                with(target as PaFragment){
                    setLoadingVisible(it.loading)
                }
            }
            13->{
                val it = t as List<BannerBean>
                with(target as PaItemFragment){
                    // The list is replaced whether or not it is empty, but the banner view is set
                    // up only when there are items and the fragment still has a context.
                    banners.clear()
                    banners.addAll(it)
                    if (it.size > 0) {
                        context?.let { context ->
                            headBanner.findViewById<Banner<*, *>>(R.id.banner)
                                .run { // 获取布局参数
                                    (this.layoutParams as ViewGroup.MarginLayoutParams).run {
                                        // Both side margins are set to the same dp_4 dimension.
                                        marginStart = requireContext().resources.getDimensionPixelOffset(
                                                com.obnelix.lib_resource.R.dimen.dp_4
                                            )
                                        marginEnd = requireContext().resources.getDimensionPixelOffset(
                                                com.obnelix.lib_resource.R.dimen.dp_4
                                            )
                                    }
                                    // The banner is tied to this fragment's lifecycle. The adapter
                                    // is null when the fragment has no activity.
                                    this.addBannerLifecycleObserver(this@with)
                                        .setIndicator(CircleIndicator(context))
                                        .setLoopTime(AppConfig.bannerLoopTime)
                                        .setAdapter(this@with.activity?.let { fragmentActivity ->
                                            BannerImageAdapter(fragmentActivity, it)
                                        })
                                }
                        }
                    }
                }
            }
            14->{
                // Binding of the detail item is left to the activity's own companion method.
                QLChatDetailActivity.bindDetail(target as QLChatDetailActivity, t as ShortVideoItem)
            }
            15->{
                // Only true triggers the toast and the reload of both detail and video list for
                // detailId with type 4; false is ignored.
                val it = t as Boolean
                with(target as QingLouDetailActivity){
                    if (it) {
                        showToast("解锁成功")
                        viewModel.loadDetail("actor", detailId, 4)
                        viewModel.loadVideoList(detailId, 4)
                    }
                }
            }
            16->{
                val it = t as ChatResponse
                // Opening the chat from the response is handled by the activity's own companion
                // method.
                ChatRoomActivity.openChatFromMessage(target as ChatRoomActivity, it)
            }
            17->{
                val it = t as BaseViewModel.UiModel
                with(target as V2MessageActivity){
                    showLoading(it.loading)
                }
            }
            18->{
                val it = t as BaseViewModel.UiModel
                with(target as LikeFragment){
                    setLoadingVisible(it.loading)
                }
            }
            19->{
                val it = t as BaseViewModel.UiModel
                with(target as LoginActivity){
                    showLoading(it.loading)
                    // showMsg is passed through on every emission, including loading-only ones.
                    showToast(it.showMsg)
                    // A successful login closes the activity after the message is shown.
                    if (it.success) finish() //登陆成功，直接关闭
                }
            }
            20->{
                val it = t as BaseViewModel.UiModel
                with(target as ActiveFragment){
                    setLoadingVisible(it.loading)
                }
            }
            21->{
                val it = t as BaseViewModel.UiModel
                with(target as SendBaoFragment){
                    // On success the host activity is finished. isUploading is cleared for every
                    // result, so a failed send can be retried.
                    if (it.success) {
                        ToastUtils.showShort("发布成功")
                        activity?.finish()
                    }
                    isUploading = false
                    showToast(it.showMsg)
                    setLoadingVisible(it.loading)
                }
            }
            22->{
                val it = t as APIException
                with(target as DynamicTopicFragment){
                    showToast(it.msg)
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    // The empty view is attached on failure, so the topic list shows it when no
                    // items are loaded.
                    topicAdapter.setEmptyView(this@with.createEmptyView())
                }
            }
            23 -> {
                val it = t as BaseViewModel.UiModel
                with(target as V3UserCenterActivity){
                    showLoading(it.loading)
                    showToast(it.showMsg)
                }
            }
            24 -> {
                // The Double is truncated, not rounded: 12.9 shows as 12.
                val it = t as Double
                with(target as TaskActivity){
                    // Any emission ends the loading state, since the score arrives only after the
                    // request is done.
                    showLoading(false)
                    mBinding.tvIntegral.text = "剩余积分：${it.toInt()}"
                }
            }
            25->{
                val it = t as TestPostResponse
                BuyCoinActivity.navigateToPayResult(target as BuyCoinActivity, it)
            }
            26 -> {
                val it = t as PageData<IUserInfo>
                with(target as FansActivity){
                    mBinding.mRefreshLayout.finishRefresh()
                    mBinding.mRefreshLayout.finishLoadMore()
                    // Page 1 replaces the adapter data and later pages append to it. The empty
                    // view is then set again on every response.
                    if (page == 1) {
                        adapter.setNewInstance(it.dataList as MutableList<IUserInfo>)
                    } else {
                        adapter.addData(it.dataList)
                    }
                    adapter.setEmptyView(createEmptyView())
                }
            }
            27 -> {
                val it = t as BaseViewModel.UiModel
                with(target as MyLevelActivity){
                    showLoading(it.loading)
                }
            }
            28 -> {
                val it = t as BaseViewModel.UiModel
                with(target as ChangeNameOrSignActivity){
                    showLoading(it.loading)
                }
            }
            else->{
                // Fallback for every case number not listed above. The uploaded file's url is
                // written to both userId and the user's headUrl before the avatar is reloaded and
                // loading is hidden.
                val it = t as FileResponse
                with(target as EditInfoActivity){
                    userId = it.url
                    userInfo.headUrl = it.url
                    mBinding.ivHead.loadAvatar(userInfo.headUrl)
                    showLoading(false)
                }
            }
        }

    }
}
