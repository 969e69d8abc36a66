/*
 * Pushes values from observed data sources into the screens that watch them, and chooses its
 * behavior from an integer code. The constructor stores the receiving activity or fragment as
 * target and the code as observerType. Each onChanged call casts target and the new value to the
 * pair that code expects, then writes the value into that screen's views, adapters, handlers or
 * pagers. Codes 0 through 28 each serve one screen class, and any other code is handled as the
 * main activity's tab list. Apart from the two constructor values nothing is kept between calls,
 * and a target or value of the wrong type fails in the casts.
 */
package com.obnelix.module_mine.mine

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.rive.runtime.module_pa.PaFragment
import com.obnelix.lib_common.adapter.BannerImageAdapter
import com.obnelix.lib_common.adapter.ViewPagerIndicatorBinder as ViewPager2Helper
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.dialog.TipsDialog
import com.obnelix.lib_common.entity.FragmentEntity
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.BannerBean as FocusVideoResponse
import com.obnelix.lib_common.entity.BannerBean as TopicEntity
import com.obnelix.lib_common.entity.ShortVideoItem as SecondCategoryResponse
import com.obnelix.lib_common.entity.IncomeRecordResponse
import com.obnelix.lib_utils.event.CountryBean
import com.obnelix.lib_common.entity.QuestionDetailResponse
import com.obnelix.lib_common.entity.InviteEarningResponse
import com.obnelix.lib_common.entity.MainTabEntity
import com.obnelix.lib_common.entity.MessageConfigBean
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.module_mine.proxy.ProxyDetailActivity
import com.obnelix.module_mine.pwd.BindPhoneActivity
import com.obnelix.module_mine.pwd.FindAccountFragment
import com.obnelix.module_mine.pwd.ForgetPwdActivity
import com.obnelix.module_mine.question.QuestionActivity
import com.obnelix.module_mine.question.QuestionListDetailActivity
import com.obnelix.module_mine.vip.PayResultActivity
import com.obnelix.module_mine.vip.ShareProxyHistoryActivity
import com.obnelix.module_mine.vip.V3BecomeVipActivity
import com.obnelix.module_mine.wallet.IncomeFragment
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.category.CategoryActivity
import com.obnelix.module_shortvideo.detail.VideoDetailActivity
import com.obnelix.module_shortvideo.home.MainHomeFragment
import com.obnelix.module_shortvideo.home.ShortVideoTopicFragment
import com.obnelix.module_shortvideo.home.V4HomeFragment
import com.obnelix.module_shortvideo.screen.AllScreenActivity
import com.obnelix.module_shortvideo.search.SearchActivity
import com.obnelix.module_shortvideo.search.SearchVideoListItemFragment
import com.obnelix.module_shortvideo.task.MyTaskActivity
import com.obnelix.module_shortvideo.up.UpHomeFocusFragment
import com.obnelix.module_shortvideo.up.UpListFragment
import com.obnelix.module_shortvideo.up.UpVideoFragment
import com.obnelix.module_shortvideo.up.VideoListFragment
import com.obnelix.module_shortvideo.video.VideoCarefullySelectedFragment
import com.obnelix.module_shortvideo.video.item.VideoListItemFragment
import com.cl.module_lottery.LotteryNewActivity
import com.cl.module_lottery.rank.TodayItemRankFragment
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.norbenix.linfder.MainActivity
import com.sf.module_navigation.NavigationFragment
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import java.util.ArrayList
import kotlinx.coroutines.AppConfig
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import com.lxj.xpopup.core.PopupInfo

/**
 * Holds a strong reference to target while it is registered, and observerType stays fixed after
 * construction, so one instance always runs the same branch.
 */
class ObserverDispatcher(
    val target: Any,
    val observerType: Int
) : Observer<Any?> {
    /**
     * Only observerType chooses the branch, and the value is cast without a type check. Every
     * branch except 12 and 15 casts to a non-null type, so a null emission fails there.
     */
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> {
                val activity = target as CountryActivity
                val list: MutableList<CountryBean> = value as MutableList<CountryBean>
                // The country list replaces the adapter's whole contents on each emission.
                activity.adapter.setList(list)
            }
            1 -> {
                val fragment = target as MineFragment
                val bean: MessageConfigBean = value as MessageConfigBean
                // Any emission of the config only triggers the fragment's own updateMessageState.
                fragment.updateMessageState()
            }
            2 -> {
                val activity = target as V2EditActivity
                val userInfo: IUserInfo = value as IUserInfo
                activity.mBinding.avatarImage.loadImage(userInfo.headUrl)
                activity.mBinding.firstText.text = userInfo.nickName
                // A null or empty signature shows the first fixed label and anything else shows
                // the second, so the signature text itself is never displayed here.
                activity.mBinding.secondText.text = if (TextUtils.isEmpty(userInfo.signature)) "未填写" else "已填写"
            }
            3 -> {
                val fragment = target as V2MineFragment
                val uiModel: BaseViewModel.UiModel = value as BaseViewModel.UiModel
                // Shows or hides the fragment's loading state from the UiModel's loading flag.
                fragment.showLoading(uiModel.loading)
            }
            4 -> {
                val activity = target as ProxyDetailActivity
                val inviteEarningResponse:InviteEarningResponse = value as InviteEarningResponse
                // Each null income field falls back to the text "0". All four views are therefore
                // written on every emission, so an earlier figure is never left behind.
                activity.mBinding.tvYesterdayIncome.text = inviteEarningResponse.yesterdayIncome ?: "0"
                activity.mBinding.tvTodayIncome.text = inviteEarningResponse.todayIncome ?: "0"
                activity.mBinding.tvAllIncome.text = inviteEarningResponse.allIncome ?: "0"
                activity.mBinding.tvAllMember.text = inviteEarningResponse.allMember ?: "0"
                // shareUrl is set straight from currentRate, with no fallback like the four texts
                // above.
                activity.shareUrl = inviteEarningResponse.currentRate
            }
            5 -> {
                val activity = target as BindPhoneActivity
                val bool: Boolean = value as Boolean
                // The Boolean is not examined, so true and false both post a message with what = 1
                // to countdownHandler.
                activity.countdownHandler.sendEmptyMessage(1)
            }
            6 -> {
                val fragment = target as FindAccountFragment
                val apiException: APIException = value as APIException
                // Shows the error's msg as a toast and changes nothing else.
                fragment.showToast(apiException.msg)
            }
            7 -> {
                val activity = target as ForgetPwdActivity
                val bool: Boolean = value as Boolean
                // Works like the bind-phone case: any emission posts what = 1 to timerHandler,
                // whatever the Boolean holds.
                activity.timerHandler.sendEmptyMessage(1)
            }
            8 -> {
                val activity = target as QuestionActivity
                val bean: MessageConfigBean = value as MessageConfigBean
                // The question layout is visible only when question is true and isRefresh is 0. A
                // question flag of true with isRefresh 1, or a false flag, hides it.
                if (bean.question) {
                    if (activity.isRefresh == 0) {
                        activity.mBinding.layoutQuestion.visibility = View.VISIBLE
                    } else {
                        activity.mBinding.layoutQuestion.visibility = View.GONE
                    }
                } else {
                    activity.mBinding.layoutQuestion.visibility = View.GONE
                }
            }
            9 -> {
                val activity = target as QuestionListDetailActivity
                val questionResponse: MutableList<QuestionDetailResponse> = value as MutableList<QuestionDetailResponse>
                // The empty view is installed before the list arrives. Both refresh and load-more
                // indicators are stopped because this one callback answers either request, and
                // setList replaces the list instead of appending to it.
                activity.adapter.setEmptyView(activity.createEmptyView())
                activity.mBinding.refreshLayout.finishRefresh()
                activity.mBinding.refreshLayout.finishLoadMore()
                activity.adapter.setList(questionResponse)
            }
            10 -> {
                val activity = target as PayResultActivity
                val apiException: APIException = value as APIException
                activity.showToast(apiException.msg)
                // After the error toast the confirm button is clickable again.
                activity.mBinding.btnConfirm.isClickable = true
            }
            11 -> {
                val activity = target as ShareProxyHistoryActivity
                val apiException: APIException = value as APIException
                activity.showToast(apiException.msg)
                activity.mBinding.refreshLayout.finishRefresh()
                activity.mBinding.refreshLayout.finishLoadMore()
                // On error the refresh and load-more indicators stop and the empty view is
                // installed, and the adapter's current items are left untouched.
                activity.adapter.setEmptyView(activity.createEmptyView())
            }
            12 -> {
                val activity = target as V3BecomeVipActivity
                // The message may be null, and it is cast to a nullable String for that reason.
                val msg: String? = value as String?
                activity.countdownHandler.removeMessages(1)//移除消息

                val dialog = TipsDialog(activity)
                val popupConfig = PopupInfo()
                // The popup is destroyed on dismiss and ignores back presses and outside touches.
                popupConfig.isDestroyOnDismiss = true
                popupConfig.isDismissOnBackPressed = false
                popupConfig.isDismissOnTouchOutside = false
                dialog.popupInfo = popupConfig
                dialog.show()
                dialog.tvTitle.text = "提示"
                dialog.tvDone.text = "确定"
                // A null or empty msg falls back to a fixed network-error text, since
                // TextUtils.isEmpty is true for null. The !! is reached only when isEmpty is
                // false, so msg is non-null there.
                dialog.setTitle(
                    if (TextUtils.isEmpty(msg)) {
                        "网络错误"
                    } else {
                        msg!!
                    },
                )
            }
            13 -> {
                val fragment = target as IncomeFragment
                val data: PageData<IncomeRecordResponse> = value as PageData<IncomeRecordResponse>
                // The loading state is hidden and both indicators stop before the page is applied.
                fragment.showLoading(false)
                fragment.mBinding.refreshLayout.finishRefresh()
                fragment.mBinding.refreshLayout.finishLoadMore()
                // A page of fewer than 10 records marks the end. With 7 records noMoreData becomes
                // true, and with exactly 10 loading more stays enabled.
                fragment.mBinding.refreshLayout.setNoMoreData(data.dataList.size < 10)
                // Page 1 replaces the models and any later page appends to them.
                if (fragment.page == 1) {
                    fragment.mBinding.rv.models = data.dataList
                } else {
                    fragment.mBinding.rv.addModels(data.dataList)
                }
                // Emptiness is judged by the adapter's total modelCount after the update, not by
                // this page. An empty page 3 after earlier data therefore keeps the list visible
                // and the empty view hidden.
                if (fragment.mBinding.rv.bindingAdapter.modelCount < 1) {
                    fragment.mBinding.icEmpty.visibility = View.VISIBLE
                    fragment.mBinding.rv.visibility = View.GONE
                } else {
                    fragment.mBinding.icEmpty.visibility = View.GONE
                    fragment.mBinding.rv.visibility = View.VISIBLE
                }
            }
            14 -> {
                val activity = target as CategoryActivity
                val apiException: APIException = value as APIException
                // Shows the error's msg as a toast and changes nothing else.
                activity.showToast(apiException.msg)
            }
            15->{
                val activity = target as VideoDetailActivity
                // The page may be null, so the cast is to a nullable type.
                val data: PageData<ShortVideoItem>? = value as PageData<ShortVideoItem>?
                activity.showLoading(false)
                // For a null page or an empty dataList only the loading state is hidden. The
                // refresh layout and the adapter are left as they were.
                if (data != null && data.dataList.isNotEmpty()) {
                    activity.mBinding.refresh.finishRefresh()
                    // Passes 0, true and whether fewer than 10 items came back. A page of 6 items
                    // makes the last argument true.
                    activity.mBinding.refresh.finishLoadMore(0, true, data.dataList.size < 10)
                    // Page 1 replaces the adapter's data and any later page appends to it.
                    if (activity.page == 1) {
                        activity.adapter.setList(data.dataList)
                    } else {
                        activity.adapter.addData(data.dataList)
                    }
                    if (activity.adapter.data.isEmpty()) {
                        activity.adapter.setEmptyView(activity.createEmptyView())
                    }
                }
            }
            16->{
                val fragment = target as ShortVideoTopicFragment
                val list = value as MutableList<TopicEntity>
                // topicList is cleared and refilled on every emission, so it always mirrors the
                // latest list.
                fragment.topicList.clear()
                fragment.topicList.addAll(value as MutableList<TopicEntity>)
                // Both views are looked up in headerView on each call, so the header must already
                // be inflated and hold both ids.
                val banner = fragment.headerView.findViewById<View>(R.id.banner) as com.youth.banner.Banner<*, *>
                val constraintLayout = fragment.headerView.findViewById<ConstraintLayout>(R.id.constraint) as ViewGroup
                // A non-empty list sets the constraint layout's start, end and top margins to the
                // 16dp dimension and shows the banner. An empty list only hides the banner and
                // leaves the margins as they were.
                if (list.size > 0) {
                    val constraintLayoutParams = constraintLayout.layoutParams as ViewGroup.MarginLayoutParams
                    constraintLayoutParams.marginStart = fragment.requireContext().resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_16)
                    constraintLayoutParams.marginEnd = fragment.requireContext().resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_16)
                    constraintLayoutParams.topMargin = fragment.requireContext().resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_16)
                    // The banner is configured only when the fragment's context is non-null.
                    fragment.context?.let {
                        banner.visibility = android.view.View.VISIBLE
                        // Ties the banner to the fragment's lifecycle, adds a circle indicator and
                        // sets an image adapter over the topic list with AppConfig's loop time.
                        // The adapter is null when the fragment has no activity.
                        banner.addBannerLifecycleObserver(fragment).setIndicator(CircleIndicator(it)).setAdapter(fragment.activity?.let { ite->BannerImageAdapter(ite, list) }).setLoopTime(AppConfig.bannerLoopTime)
                    }
                } else {
                    banner.visibility = android.view.View.GONE
                }
            }
            17->{
                val home = target as V4HomeFragment
                val uiModel: BaseViewModel.UiModel = value as BaseViewModel.UiModel
                // Shows or hides the fragment's loading state from the UiModel's loading flag.
                home.showLoading(uiModel.loading)
            }
            18->{
                val all = target as AllScreenActivity
                val uiModel: BaseViewModel.UiModel = value as BaseViewModel.UiModel
                // Shows or hides the activity's loading state from the UiModel's loading flag.
                all.showLoading(uiModel.loading)
            }
            19->{
                val search = target as SearchActivity
                val uiModel: BaseViewModel.UiModel = value as BaseViewModel.UiModel
                // Shows or hides the activity's loading state from the UiModel's loading flag.
                search.showLoading(uiModel.loading)
            }
            20->{
                val fragment = target as SearchVideoListItemFragment
                val uiModel: BaseViewModel.UiModel = value as BaseViewModel.UiModel
                // Shows or hides the fragment's loading state from the UiModel's loading flag.
                fragment.showLoading(uiModel.loading)
            }
            21->{
                val activity = target as MyTaskActivity
                val uiModel: BaseViewModel.UiModel = value as BaseViewModel.UiModel
                activity.showLoading(uiModel.loading)
                // Unlike the other UiModel branches, this one also shows showMsg as a toast on
                // every emission.
                activity.showToast(uiModel.showMsg)
            }
            22->{
                val fragment = target as UpHomeFocusFragment
                val listBean = value as List<UpInfoResponse>
                // Loading is hidden first, even when the list is empty.
                fragment.showLoading(false)
                // When the list is empty nothing else changes: the recycler view, pager and
                // navigator keep their previous state.
                if (listBean.isNotEmpty()) {
                    // With more than 4 entries, the first 4 are set as the list. The rest are
                    // appended as one item, the list itself (the "see more" cell); for example, 7
                    // entries gives 4 set and one cell of 3. With 1 to 4 entries all of them are
                    // set as the list.
                    if (listBean.size > 4) {
                        val tempList1 = ArrayList<UpInfoResponse>()
                        tempList1.addAll(listBean.subList(0, 4))
                        fragment.mBinding.recyclerView.models = tempList1
                        val tempList2 = ArrayList<Any>()
                        val tempList3 = ArrayList<UpInfoResponse>()
                        tempList3.addAll(listBean.subList(4, listBean.size))
                        tempList2.addAll(listOf(tempList3))
                        fragment.mBinding.recyclerView.addModels(tempList2)
                    } else {
                        fragment.mBinding.recyclerView.models = listBean
                    }
                    // Two UpVideoFragment pages share the selected up id and fromType 0 and differ
                    // only in the mediaType code. They are stored on the fragment so the pager
                    // adapter hands out these exact instances.
                    val longVideoFragment = UpVideoFragment()
                    longVideoFragment.arguments = Bundle().apply {
                        putInt("mediaType", MediaType.UP_VIDEO.code.toInt())
                        putString("upInfoId", fragment.selectedUpId)
                        putInt("fromType", 0)
                    }
                    fragment.videoFragment = longVideoFragment
                    val shortVideoFragment = UpVideoFragment()
                    shortVideoFragment.arguments = Bundle().apply {
                        putInt("mediaType", MediaType.UP_SHORT_VIDEO.code.toInt())
                        putString("upInfoId", fragment.selectedUpId)
                        putInt("fromType", 0)
                    }
                    fragment.shortFragment = shortVideoFragment
                    // The two titles, in order, label position 0 as long video and position 1 as
                    // short video, matching createFragment below.
                    val list = arrayListOf(*arrayOf(
                        "长视频",
                        "短视频"
                    ))
                    // The offscreen limit equals the page count of 2, so both pages stay created
                    // once the pager has built them.
                    fragment.mBinding.viewPager.offscreenPageLimit = list.size
                    //设置viewPager的适配器
                    fragment.mBinding.viewPager.adapter = object :
                        FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
                        override fun getItemCount(): Int {
                            return list.size
                        }

                        override fun createFragment(position: Int): Fragment {
                            // Position 0 returns the long video page and every other position
                            // returns the short video page.
                            return if (position == 0) fragment.videoFragment else fragment.shortFragment
                        }
                    }
                    // With adjust mode off, titles keep their own width and are not stretched
                    // across the navigator.
                    fragment.commonNavigator.isAdjustMode = false
                    fragment.commonNavigator.adapter = object : CommonNavigatorAdapter() {
                        override fun getCount(): Int {
                            return list.size
                        }

                        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                            val clipPagerTitleView = ClipPagerTitleView(context)
                            clipPagerTitleView.text = list[index]
                            // textColor is the normal title color and clipColor is the color of
                            // the selected part of the title.
                            clipPagerTitleView.textColor = context.getColor(com.obnelix.lib_resource.R.color.color_666666)
                            clipPagerTitleView.clipColor = context.getColor(com.obnelix.lib_resource.R.color.pa_v2_text_color)
                            // The 14dp dimension is converted to whole pixels and passed as a
                            // float size.
                            clipPagerTitleView.textSize = context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_14).toFloat()
                            clipPagerTitleView.setOnClickListener {
                                // Tapping a title jumps straight to its page with no scroll
                                // animation.
                                fragment.mBinding.viewPager.setCurrentItem(index, false)
                            }
                            return clipPagerTitleView
                        }

                        override fun getIndicator(context: Context): IPagerIndicator? {
                            // Returning null means no indicator is drawn under the titles.
                            return null
                        }
                    }
                    fragment.mBinding.magicIndicator.navigator = fragment.commonNavigator
                    // Binds the indicator to the pager so that scrolling and selection stay in
                    // step both ways.
                    ViewPager2Helper.bind(fragment.mBinding.magicIndicator, fragment.mBinding.viewPager)
                    // Always starts on the long video page after a new list arrives.
                    fragment.mBinding.viewPager.currentItem = 0
                }
            }
            23->{
                val fragment = target as UpListFragment
                val apiException = value as APIException
                fragment.showLoading(false)
                fragment.mBinding.refreshLayout.finishRefresh()
                fragment.mBinding.refreshLayout.finishLoadMore()
                // On error the loading state and both indicators stop. noMoreData is set to true,
                // so further load-more requests are turned off until it is reset.
                fragment.mBinding.refreshLayout.setNoMoreData(true)
            }
            24->{
                val fragment = target as UpVideoFragment
                val apiException = value as APIException
                // The error only hides the loading state.
                fragment.showLoading(false)
            }
            25->{
                val fragment = target as VideoListFragment
                val list = value as MutableList<FocusVideoResponse>
                // The banners are cleared on every emission and refilled only for a non-empty
                // list, so an empty result leaves no banners.
                fragment.banners.clear()
                if (list.size > 0) {
                    fragment.banners.addAll(value as MutableList<FocusVideoResponse>)
                }
                // Whether or not banners came back, the next request loads the media videos with
                // the current page number, category and mediaType converted to Int.
                fragment.bannerTop.getMediaVideos(fragment.pageNum, fragment.categoryId, fragment.mediaType.toInt())
            }
            26->{
                val fragment = target as VideoListItemFragment
                val data = value as PageData<SecondCategoryResponse>
                // Both indicators are stopped before the data is applied.
                fragment.mBinding.refreshLayout.finishLoadMore()
                fragment.mBinding.refreshLayout.finishRefresh()
                // Page 1 replaces the list and scrolls back to the top, and later pages append to
                // it.
                if (fragment.page == 1) {
                    fragment.adapter.setList(data.dataList)
                    fragment.mBinding.recyclerView.scrollToPosition(0)
                } else {
                    fragment.adapter.addData(data.dataList)
                }
                // Rebinds the item at firstVisiblePosition after every update.
                fragment.adapter.notifyItemChanged(fragment.firstVisiblePosition)
            }
            27->{
                val fragment = target as LotteryNewActivity
                val data = value as PageData<OpenPrizeResponse>
                // Builds one line from every winner: nickname, a fixed label, prize name, then a
                // block of spaces before the next entry. Two winners give a single string with
                // both entries in turn.
                val stringBuffer = StringBuffer()
                for (item in data.dataList) {
                    stringBuffer.append(item.nickname+"  获得"+item.prizeName+"         ")
                }
                fragment.mBinding.tvWinnerNotice.text = stringBuffer.toString()
                // On Android a marquee scrolls only on a single-line TextView that is selected, so
                // all of these are set together.
                fragment.mBinding.tvWinnerNotice.ellipsize = android.text.TextUtils.TruncateAt.MARQUEE
                fragment.mBinding.tvWinnerNotice.isSingleLine = true
                fragment.mBinding.tvWinnerNotice.isSelected = true
                fragment.mBinding.tvWinnerNotice.isFocusable = true
                fragment.mBinding.tvWinnerNotice.isFocusableInTouchMode = true
            }
            28->{
                val fragment = target as TodayItemRankFragment
                val bean = value as BaseViewModel.UiModel
                // Shows or hides the fragment's loading state from the UiModel's loading flag.
                fragment.showLoading(bean.loading)
            }
            else->{
                // Any code other than 0 to 28 lands here and treats the value as the main tab
                // list.
                val fragment = target as MainActivity
                val tabList = value as MutableList<MainTabEntity>
                fragment.tabAdapter.setList(tabList)
                // Uses one grid column per tab so all tabs share a single row, for example 5 tabs
                // give 5 columns. An empty list gives a span count of 0, which GridLayoutManager
                // rejects with an exception.
                fragment.mBinding.rvTab.layoutManager = GridLayoutManager(fragment, tabList.size)
                val fragmentList1 = mutableListOf<FragmentEntity>()
                // A page is added only for the six expand values handled below. Page positions
                // line up with tab positions only when every tab's expand is one of them.
                for (tab in tabList) {
                    when (tab.expand) {
                        "/product" -> {
                            // The tab's firstCategoryId is stored on AppConfig before its fragment
                            // is created. The same happens in each branch below, each with its own
                            // slot.
                            AppConfig.productCategoryId = tab.firstCategoryId
                            fragmentList1.add(FragmentEntity(NavigationFragment(), tab.expand))
                        }

                        "/mine" -> {
                            // The mine tab is the only handled tab that stores no category id on
                            // AppConfig.
                            fragmentList1.add(FragmentEntity(MineFragment(), tab.expand))
                        }

                        "/movie" -> {
                            AppConfig.movieCategoryId = tab.firstCategoryId
                            fragmentList1.add(
                                FragmentEntity(
                                    com.obnelix.module_shortvideo.video.VideoListFragment(),
                                    tab.expand
                                )
                            )
                        }
                        "/video" -> {
                            AppConfig.videoCategoryId = tab.firstCategoryId
                            fragmentList1.add(FragmentEntity(MainHomeFragment(), tab.expand))
                        }
                        "/ground" -> {
                            AppConfig.groundCategoryId = tab.firstCategoryId
                            fragmentList1.add(
                                FragmentEntity(
                                    VideoCarefullySelectedFragment(),
                                    tab.expand
                                )
                            )
                        }
                        "/nudeChat" -> {
                            AppConfig.nudeChatCategoryId = tab.firstCategoryId
                            val pa = PaFragment()
                            fragmentList1.add(
                                FragmentEntity(
                                    pa,
                                    tab.expand
                                )
                            )
                        }
                    }
                }
                // The pager adapter is hosted by the activity itself, so its pages live in the
                // activity's fragment manager.
                fragment.mBinding.viewPager.adapter = object : FragmentStateAdapter(fragment) {
                    override fun createFragment(position: Int): Fragment {
                        // The adapter reads fragmentList1 by reference, so entries replaced later
                        // are what it returns. A page it destroyed and wants again gets a new
                        // fragment of the entry's kind, into which it restores the page's state.
                        return fragmentList1[position].fragment.javaClass.getDeclaredConstructor().newInstance()
                    }

                    override fun getItemCount(): Int {
                        // The page count follows fragmentList1's current size, not the tab count.
                        return fragmentList1.size
                    }
                }
                // first tab whose tag is "/product", or null if there is none
                val position = fragmentList1.indices.firstOrNull { fragmentList1[it].tag == "/product" }
                // When a product tab exists, both the tab highlight and the pager move to it.
                // Otherwise tab 0 is highlighted and the pager stays on its first page.
                if (position != null) {
                    fragment.tabAdapter.setSelectedPosition(position)
                    fragment.mBinding.viewPager.setCurrentItem(position, false)
                }else{
                    fragment.tabAdapter.setSelectedPosition(0)
                }

                // Index i from the tab adapter is also used to index fragmentList1 and the pager.
                fragment.tabAdapter.setOnItemClickListener { _, _, i ->
                    if (fragmentList1[i].tag == "/nudeChat"){

                        // Choosing the nudeChat tab swaps in a fresh PaFragment entry under the
                        // same tag each time it is tapped.
                        fragmentList1[i] = FragmentEntity(
                            PaFragment(),
                            fragmentList1[i].tag
                        )
                        // Clearing the adapter first detaches the old one. The new adapter then
                        // makes the pager rebuild its pages, including a new PaFragment on that
                        // tab.
                        fragment.mBinding.viewPager.adapter = null
                        fragment.mBinding.viewPager.adapter = object : FragmentStateAdapter(fragment) {
                            override fun createFragment(position: Int): Fragment {
                                // Creates a new instance of the entry's fragment class for the
                                // rebuilt pager, the same way as the first adapter.
                                return fragmentList1[position].fragment.javaClass.getDeclaredConstructor().newInstance()
                            }

                            override fun getItemCount(): Int {
                                return fragmentList1.size
                            }
                        }
                    }
                    // The highlight moves first and the pager then jumps to the same index without
                    // animation.
                    fragment.tabAdapter.setSelectedPosition(i)
                    fragment.mBinding.viewPager.setCurrentItem(i, false)
                }
            }
        }
    }
}
