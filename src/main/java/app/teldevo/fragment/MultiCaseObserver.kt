/*
 * Routes each value emitted to an androidx.lifecycle Observer to one of many screens, picking the
 * branch by the integer case that was fixed at construction together with the target screen. Each
 * branch casts both the target and the value to the types that case expects. It then does one of a
 * few kinds of work: building tabs and pager adapters, filling paged lists and ending refresh or
 * load-more states, toggling loading indicators, or showing error toasts from an APIException. The
 * caller must pair caseIndex with a matching target and a matching value type, or the casts throw
 * ClassCastException. Any index outside 0 to 28 falls to the last branch, which expects a
 * ShareHistoryActivity.
 */
package app.teldevo.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.a.teldevo.databinding.FgmAiCategoryHomeLayoutBinding
import app.a.teldevo.databinding.FragmentAiClearBinding
import app.feature.module_comic.ArticleActivity
import app.feature.module_comic.ComicActivity
import app.a.module_comic.adapter.ComicHomeVpAdapter
import app.a.module_comic.databinding.FgmComicHomeLayoutBinding
import app.a.module_comic.databinding.FragmentReaderListBinding
import app.a.module_comic.fragment.ComicHomeFragment
import app.a.module_comic.fragment.MyLikeSquareFragment
import app.a.module_comic.fragment.ReaderListFragment
import app.rive.runtime.module_pa.PaFragment
import app.rive.runtime.module_pa.MediaPagerAdapter as PaMediaPagerAdapter
import app.rive.runtime.module_pa.QLChatDetailActivity
import app.rive.runtime.module_pa.QingLouDetailActivity
import app.rive.runtime.module_pa.databinding.FragmentPaBinding
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.adapter.BannerImageVideoDetailAdapter
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.dialog.VersionDialog
import com.obnelix.lib_common.entity.AIFaceFreeTimesResponse
import com.obnelix.lib_common.entity.AiCategoryResponse
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.FreeTimesResponse
import com.obnelix.lib_common.entity.MediaLabelResponse
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.entity.UserChatResponse
import com.obnelix.lib_common.entity.UserExpResponse
import com.obnelix.lib_common.entity.VersionResponse
import com.obnelix.lib_common.entity.WebSocketResponse
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.module_im.chat.ChatNewActivity
import com.obnelix.module_im.chat.ChatRoomActivity
import com.obnelix.module_im.databinding.FragmentLikeBinding
import com.obnelix.module_im.message.LikeFragment
import com.obnelix.module_login.LoginActivity
import com.obnelix.module_main.active.ActiveFragment
import com.obnelix.module_main.databinding.FragmentActiveBinding
import com.obnelix.module_main.databinding.FragmentDynamicTopicBinding
import com.obnelix.module_main.databinding.FragmentSendBaoBinding
import com.obnelix.module_main.report.ReportActivity
import com.obnelix.module_main.send.SendBaoFragment
import com.obnelix.module_main.square.item.DynamicTopicFragment
import com.obnelix.module_mine.black.BlackUserActivity
import com.obnelix.module_mine.databinding.ActivityMyLevelBinding
import com.obnelix.module_mine.databinding.ActivityShareHistoryBinding
import com.obnelix.module_mine.databinding.FragmentBindPhoneBinding
import com.obnelix.module_mine.fans.FansActivity
import com.obnelix.module_mine.level.MyLevelActivity
import com.obnelix.module_mine.pwd.BindAccountFragment
import com.obnelix.module_mine.pwd.BindPhoneFragment
import com.obnelix.module_mine.pwd.FindPhoneFragment
import com.obnelix.module_mine.question.QuestionActivity
import com.obnelix.module_mine.setting.SettingActivity
import com.obnelix.module_mine.setting.VersionConfirmListener
import com.obnelix.module_mine.vip.ShareHistoryActivity
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.google.android.material.tabs.TabLayoutMediator
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.AppConfig

/**
 * Shared observer; [caseIndex] selects which screen's update logic runs for [target].
 */
class MultiCaseObserver(
    val target: Any,
    val caseIndex: Int
) : Observer<Any?> {

    /**
     * The suppression covers casts such as PageData<AiCategoryResponse> and List<Nothing>, where
     * only the raw type is checked at runtime, so a wrong element type shows up later when
     * elements are read rather than at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Every branch casts target before touching any view, so a mismatched target throws before
        // any UI changes; negative or unknown indexes land in the else branch.
        when (caseIndex) {
            0 -> {
                val target2 = target as AiCategoryFragment
                val data = value as PageData<AiCategoryResponse>
                target2.setLoadingVisible(false)
                //放入全部分类
                val aiCategoryList = ArrayList<AiCategoryResponse>()
                // The extra "全部" entry is placed at index 0 ahead of the server categories, so
                // five server categories become six pages.
                aiCategoryList.add(
                    AiCategoryResponse("", "", target2.aiType, "全部", null, null, 0, 0, "", "", "", "", null)
                )
                aiCategoryList.addAll(data.dataList)
                val binding = target2.mBinding as FgmAiCategoryHomeLayoutBinding
                // The page limit is the full page count (six in the example), so every category
                // page stays alive once it has been created.
                binding.viewPager.offscreenPageLimit = aiCategoryList.size
                binding.viewPager.adapter = target2.AiCategoryPagerAdapter(
                    aiCategoryList,
                    target2.childFragmentManager, target2.lifecycle
                )
                // The navigator is nullable here, and the setting is skipped when it is null.
                target2.commonNavigator?.isAdjustMode = false
                // TabLayoutMediator.attach requires the ViewPager2 adapter to be set already, so
                // this line must stay after the adapter assignment.
                TabLayoutMediator(binding.tabLayout, binding.viewPager, AiTabConfigurator(aiCategoryList, 0)).attach()
                // Page 0 is the prepended "全部" entry, and it is selected without a scroll
                // animation.
                binding.viewPager.setCurrentItem(0, false)
            }
            1 -> {
                val target2 = target as AiClearFragment
                val data = value as List<BannerBean>
                val binding = target2.mBinding as FragmentAiClearBinding
                when {
                    // A non-empty list shows and configures the banner, and an empty list only
                    // hides it, leaving any earlier adapter in place.
                    data.size > 0 -> {
                        binding.banner.visibility = View.VISIBLE
                        // The banner is tied to the fragment's lifecycle; requireContext and
                        // requireActivity throw if the fragment is no longer attached when the
                        // value arrives.
                        binding.banner.addBannerLifecycleObserver(target2)
                            .setIndicator(CircleIndicator(target2.requireContext()))
                            .setAdapter(BannerImageVideoDetailAdapter(target2.requireActivity(), data))
                            .setLoopTime(AppConfig.bannerLoopTime)
                    }
                    else -> {
                        binding.banner.visibility = View.GONE
                    }
                }
            }
            2 -> {
                val target2 = target as AiFaceListItemFragment
                val data = value as BaseViewModel.UiModel
                // Only the loading flag of the UiModel is used; any message it carries is ignored
                // here.
                target2.setLoadingVisible(data.loading)
            }
            3 -> {
                val target2 = target as AiVideoPic2Fragment
                val data = value as AIFaceFreeTimesResponse
                // The free-time count and coin price are stored on the fragment for later use and
                // trigger no request.
                target2.payType = data.freeTime
                target2.price = data.coin
            }
            4 -> {
                val target2 = target as AiVideoPicFragment
                val data = value as AIFaceFreeTimesResponse
                target2.freeChances = data.freeTime
                target2.videoPrice = data.coin
                // The config request starts only after the free-times response has been stored,
                // and it uses the fragment's current pageNum, picType and pageSize.
                target2.viewModel
                    .fetchAiFaceConfig(target2.pageNum, target2.picType, target2.pageSize)
            }
            5 -> {
                val target2 = target as ArticleActivity
                val data = value as ShortVideoItem
                target2.bindArticle(data)
            }
            6 -> {
                val target2 = target as ComicActivity
                val data = value as Int?
                //收藏
                if (data != null && data == 0) {
                    target2.comic!!.hasFavor = !target2.comic!!.hasFavor
                    target2.refreshFavor()
                }
            }
            7 -> {
                val target2 = target as ComicHomeFragment
                val data = value as List<MediaLabelResponse>
                // Categories whose names appear in hiddenCategoryNames are dropped before they
                // count toward tabs or pages.
                val tabList = data.filter { !target2.hiddenCategoryNames.contains(it.thirdCategoryName) }
                // tabNames is appended to, not replaced, so a second emission adds its names after
                // those from the first.
                target2.tabNames.addAll(tabList.map { it.thirdCategoryName })
                when {
                    // An empty filtered list leaves the pager and tabs untouched.
                    tabList.isNotEmpty() -> {
                        val binding = target2.mBinding as FgmComicHomeLayoutBinding
                        //设置TabLayout
                        binding.viewPager.offscreenPageLimit = tabList.size
                        binding.viewPager.adapter = ComicHomeVpAdapter(
                            tabList, target2.childFragmentManager, target2.lifecycle,
                            0, target2.comicType
                        )
                        //tabLayout和viewpager的联动
                        TabLayoutMediator(binding.tabLayout, binding.viewPager, ComicTabConfigurator(tabList, 2)).attach()
                        when {
                            // With a single category the tab strip is hidden, because there is
                            // nothing to switch between.
                            tabList.size == 1 -> binding.tabLayout.visibility = View.GONE
                            else -> binding.tabLayout.visibility = View.VISIBLE
                        }
                    }
                    else -> {}
                }
            }
            8 -> {
                val target2 = target as MyLikeSquareFragment
                val data = value as BaseViewModel.UiModel
                target2.setLoadingVisible(data.loading)
            }
            9 -> {
                val target2 = target as ReaderListFragment
                val data = value as PageData<ShortVideoItem>
                // The list-block size is read from SPUtils under "inADNub" and defaults to 10 when
                // the key is missing.
                val limit = SPUtils.getInstance().getInt("inADNub", 10)
                val binding = target2.mBinding as FragmentReaderListBinding
                // listOffset counts inserted banners, so it is taken off modelCount before the
                // comparison with total. For example, total 40, modelCount 33, listOffset 3 and limit
                // 10 give 33 - 3 + 10 = 40, and 40 <= 40 marks no more data.
                val noMoreData = data.total <= (if (target2.page == 1) 0 else binding.rv.bindingAdapter.modelCount - target2.listOffset) + limit
                // Both load-more and refresh are ended on every page, so whichever gesture started
                // the request stops its animation.
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.setNoMoreData(noMoreData)
                binding.refreshLayout.finishRefresh()
                // Page 1 replaces all models, which also drops any banners from earlier pages;
                // later pages append.
                if (target2.page == 1) {
                    binding.rv.models = data.dataList
                } else {
                    binding.rv.addModels(data.dataList)
                }

                // Visibility follows the whole adapter contents after the merge, not just this
                // page, so an empty later page keeps the list visible.
                if (binding.rv.mutable.size == 0) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.rv.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.rv.visibility = View.VISIBLE
                }
                // Banners are interleaved only when bannerList has at least one entry.
                if (target2.bannerList.size >= 1) {
                    // one banner item after every `limit` list items
                    val adCount = limit + 1
                    // Starting from listOffset skips slots that earlier pages already filled. For
                    // example, with listOffset 0, limit 10 and 20 models, a banner goes in at 10
                    // (21 models), then at 21 (22 models), and the next slot, 32, stops the loop.
                    var i = target2.listOffset
                    while (true) {
                        val insertIndex = adCount * (i + 1) - 1
                        // The loop stops once the next slot lies beyond modelCount, so a short list
                        // gets no banner.
                        if (insertIndex > binding.rv.bindingAdapter.modelCount) break
                        // lastItemId wraps to 0, so banners cycle in order; three banners give 0,
                        // 1, 2, 0.
                        if (target2.lastItemId >= target2.bannerList.size) {
                            target2.lastItemId = 0
                        }
                        val bannerBean = target2.bannerList[target2.lastItemId]
                        // The banner is wrapped in a ShortVideoItem with an empty tagList, so it
                        // lives in the same model list as the articles.
                        val shortVideoItem = ShortVideoItem(bannerBean = bannerBean, tagList = ArrayList())
                        val result = arrayListOf(shortVideoItem)
                        binding.rv.addModels(result, index = insertIndex)
                        // listOffset and lastItemId stay on the fragment across emissions, which
                        // carries the placement and the banner rotation over to the next page.
                        target2.listOffset++
                        target2.lastItemId++
                        i++
                    }
                }
            }
            10 -> {
                val target2 = target as PaFragment
                // A copy of the emitted list is changed. "我喜欢的" is appended last, so it becomes the
                // final tab and the size is at least 1.
                val data = (value as List<MediaLabelResponse>).toMutableList()
                // 动态添加"我喜欢的"Tab
                data.add(MediaLabelResponse(
                    thirdCategoryId = "",
                    thirdCategoryName = "我喜欢的"))
                val binding = target2.mBinding as FragmentPaBinding
                when {
                    // The page limit equals the total tab count, including the appended entry, so
                    // every page is kept alive.
                    data.size > 0 -> binding.viewPager.offscreenPageLimit = data.size
                }
                binding.viewPager.adapter = PaMediaPagerAdapter(
                    data,
                    target2.childFragmentManager, target2.lifecycle
                )
                // The configurator receives the same list as the adapter, so tab titles line up
                // with pages, including the final appended one.
                TabLayoutMediator(binding.tabLayout, binding.viewPager, PaTabConfigurator(data, 2)).attach()
            }
            11 -> {
                val target2 = target as QLChatDetailActivity
                val data = value as FreeTimesResponse
                // Only the quantity is stored; nothing is redrawn here.
                target2.freeCount = data.quantity
            }
            12 -> {
                val target2 = target as QingLouDetailActivity
                val data = value as ShortVideoItem
                target2.bindDetail(data)
            }
            13 -> {
                val target2 = target as ChatNewActivity
                val data = value as WebSocketResponse.Data.SentMemberInfo
                // The member info is set on both the activity and its adapter before messages are
                // requested, so it is in place when the loaded messages are bound.
                target2.sentMemberInfo = data
                // 更新适配器中的 sentMember 字段
                target2.adapter.sentMember = data
                // 加载消息
                target2.chatViewModel()
                    .loadMessages(target2.dialogueId, target2.chatId, target2.chatType, target2.page)
            }
            14 -> {
                val target2 = target as ChatRoomActivity
                val data = value as UserChatResponse
                // All handling of the chat response is left to the activity.
                target2.onUserChatUpdated(data)
            }
            15 -> {
                val target2 = target as LikeFragment
                val data = value as APIException
                // An API error shows its message, stops both refresh animations and falls back to
                // the empty view, whatever data is already shown.
                target2.showToast(data.msg)
                val binding = target2.mBinding as FragmentLikeBinding
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                target2.adapter.setEmptyView(target2.emptyViews)
            }
            16 -> {
                val target2 = target as LoginActivity
                val data = value as APIException
                target2.showToast(data.msg)
            }
            17 -> {
                val target2 = target as ActiveFragment
                // List<Nothing> only checks that the value is a List; the adapter accepts its
                // elements unchecked.
                val data = value as List<Nothing>
                val binding = target2.mBinding as FragmentActiveBinding
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                when (target2.pageNum) {
                    1 -> {
                        // pageNum 1 goes through setList and scrolls to the top, and later pages go
                        // through addData.
                        target2.adapter.setList(data)
                        binding.recyclerView.scrollToPosition(0)
                    }
                    else -> {
                        target2.adapter.addData(data)
                    }
                }
                // The empty view is set after every emission, on the first page and on later ones.
                target2.adapter.setEmptyView(target2.emptyViews)
            }
            18 -> {
                val target2 = target as ReportActivity
                val data = value as BaseViewModel.UiModel
                // Only the loading flag is used here; case 21 also shows the message.
                target2.setLoadingVisible(data.loading)
            }
            19 -> {
                val target2 = target as SendBaoFragment
                val data = value as APIException
                target2.showToast(data.msg)
                // Clearing isUploading and making the submit text clickable again lets the user
                // retry after a failed upload.
                target2.isUploading = false
                (target2.mBinding as FragmentSendBaoBinding).submitText.isClickable = true
            }
            20 -> {
                val target2 = target as DynamicTopicFragment
                val data = value as List<Nothing>
                val binding = target2.mBinding as FragmentDynamicTopicBinding
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                // This list always replaces its contents with setList; there is no separate path
                // for later pages.
                target2.adapter.setList(data)
            }
            21 -> {
                val target2 = target as BlackUserActivity
                val data = value as BaseViewModel.UiModel
                target2.setLoadingVisible(data.loading)
                // Unlike case 18, this case shows the UiModel's message as well as toggling the
                // loading state.
                target2.showToast(data.showMsg)
            }
            22 -> {
                val target2 = target as FansActivity
                // The emitted value is ignored; the row to update comes from clickedPosition and
                // pendingFollow, which must be set before the emission. getItem returning null
                // makes `!!` throw.
                when (target2.fansType) {
                    // fansType 3 uses seenAdapter and its isFollow field; every other type uses
                    // adapter and followFlag.
                    3 -> {
                        target2.seenAdapter.getItem(target2.clickedPosition)!!.isFollow = target2.pendingFollow
                        target2.seenAdapter.notifyItemChanged(target2.clickedPosition)
                    }
                    else -> {
                        target2.adapter.getItem(target2.clickedPosition)!!.followFlag = target2.pendingFollow
                        target2.adapter.notifyItemChanged(target2.clickedPosition)
                    }
                }
            }
            23 -> {
                val target2 = target as MyLevelActivity
                val data = value as UserExpResponse
                val binding = target2.mBinding as ActivityMyLevelBinding
                // The bar's maximum is end + 1 and its progress is at least 1. For example, end 99
                // and currentExp 0 give max 100 and progress 1.
                binding.progressBar.max = data.end + 1
                binding.progressBar.progress = if (data.currentExp < 1) 1 else data.currentExp
                binding.currentLevel.text = "v${data.level}"
                binding.nextLevel.text = "v${data.level + 1}"
                // The remaining points are max minus currentExp, so with end 99 and currentExp 40
                // the tip shows 60 points to level+1.
                binding.tips.text = "距离${data.level + 1}级还差${binding.progressBar.max - data.currentExp}点"
            }
            24 -> {
                val target2 = target as BindAccountFragment
                val data = value as APIException
                target2.showToast(data.msg)
            }
            25 -> {
                val target2 = target as BindPhoneFragment
                val data = value as APIException
                target2.showToast(data.msg)
                (target2.mBinding as FragmentBindPhoneBinding).tvSmsTime.isClickable = true
            }
            26 -> {
                val target2 = target as FindPhoneFragment
                // The emitted value is ignored; message code 1 is posted to the fragment's
                // countdown handler.
                target2.countdownHandler.sendEmptyMessage(1)
            }
            27 -> {
                val target2 = target as QuestionActivity
                val data = value as APIException
                target2.showToast(data.msg)
            }
            28 -> {
                val target2 = target as SettingActivity
                val data = value as VersionResponse
                // An empty version string shows the up-to-date toast and returns from onChanged
                // before any comparison.
                val version = when {
                    !TextUtils.isEmpty(data.version) -> data.version

                    else -> {
                        target2.showToast("当前已是最新版本")
                        return
                    }
                }
                val currentVersion = AppUtils.getAppVersionName()
                when {
                    // Versions are compared only by string inequality with the installed version
                    // name, so any server string that differs from it opens the dialog.
                    currentVersion != version -> {
                        val downloadUrl = when {
                            !TextUtils.isEmpty(data.downloadUrl) -> data.downloadUrl
                            else -> {
                                // A differing version without a download URL is reported as up to
                                // date, and the method returns without showing a dialog.
                                target2.showToast("当前已是最新版本")
                                return
                            }
                        }
                        val dialog = VersionDialog(target2)
                        // The dialog is shown first; its activity, title, download flag and
                        // confirm callback are set afterwards on the visible dialog.
                        dialog.show()
                        dialog.activity = target2
                        dialog.setDialogTitle("版本号：$version\n${data.versionNotes}")
                        dialog.downloading = false
                        // The confirm listener receives both the dialog and the checked download
                        // URL.
                        dialog.setCallback(VersionConfirmListener(dialog, downloadUrl))
                    }
                    else -> {
                        target2.showToast("当前已是最新版本")
                    }
                }
            }
            else -> {
                val target2 = target as ShareHistoryActivity
                val data = value as APIException
                // Mirrors case 15: toast the error message, end both refresh states and show the
                // empty view.
                target2.showToast(data.msg)
                val binding = target2.mBinding as ActivityShareHistoryBinding
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                target2.adapter.setEmptyView(target2.emptyViews)
            }
        }
    }
}
