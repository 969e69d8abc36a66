/*
 * Shows the detail screen for one ShortVideoItem, taken either from a JSON "data" extra or fetched
 * by an "id" extra through the view model. All rendering flows through viewModel.detail: initView
 * seeds it, the companion helper can push into it, and the observer in startObserve fills the
 * texts, images and action button. The button calls playVideo when canWatchVideo allows it, and
 * otherwise branches on payType to show a CoinPayDialog. The coin branch buys through the video
 * repository and then requests the detail again, so the observer redraws with the new unlock
 * state.
 */
package com.sf.module_navigation.detail

import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.enums.MediaType
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.visibleOrGone
import com.obnelix.lib_common.canWatchVideo
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.productClick as playVideo
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.highlightMatch
import com.obnelix.lib_common.getUserInfo as userInfo
import com.obnelix.lib_common.repository.getVideoRepository
import com.sf.module_navigation.NavigationViewModel
import com.sf.module_navigation.R
import com.sf.module_navigation.databinding.ActivityNavigationDetailBinding
import com.lxj.xpopup.core.PopupInfo

class NavigationDetailActivity : BaseActivity<NavigationViewModel, ActivityNavigationDetailBinding>() {

    /**
     * Set only when the item arrives as a JSON extra; stays null when the screen is opened by id.
     */
    private var currentItem: ShortVideoItem? = null

    companion object {
        /** 交给详情页显示，与 detail 到达时相同 */
        fun bindShortVideoItem(activity: NavigationDetailActivity, item: ShortVideoItem) {
            // Goes through the same LiveData as a fetched detail, so the observer renders the item
            // the same way.
            activity.viewModel.detail.value = item
        }
    }

    override fun initView() {
        mBinding.view.visibleOrGone(false)
        mBinding.imgBack.onClick { finish() }
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.imgBack)

        // The "data" extra wins; isEmpty is true for null, so only a missing or empty extra falls
        // back to "id", and with neither extra nothing is loaded.
        val data = intent.getStringExtra("data")
        if (!TextUtils.isEmpty(data)) {
            currentItem = GsonUtils.fromJson(data, ShortVideoItem::class.java)
            viewModel.detail.value = currentItem
        } else {
            intent.getStringExtra("id")?.apply { viewModel.getDetail(this) }
        }
    }

    override fun getLayoutResId2() = R.layout.activity_navigation_detail

    override fun startObserve() {
        viewModel.uiState.observe(this) { setLoadingVisible(it.loading) }

        viewModel.apiErrorEvent.observe(this) { ToastUtils.showShort(it.msg) }

        // Runs for every new detail value, including the reload after a coin purchase; an item
        // whose product is null leaves the views as they were.
        viewModel.detail.observe(this) {

            val data = it
            if (data.product != null) {
                // For example, viewCount 120 and fakeViewCount 30 give 150, which is formatted and
                // highlighted in the accent colour inside the label.
                val totalCount = data.viewCount + data.fakeViewCount

                highlightMatch(mBinding.tvDownloadNum, 
                    totalCount.formatCount(),
                    "下载次数：${totalCount.formatCount()}",
                    resources.getColor(com.obnelix.lib_resource.R.color.colorAccent)
                )

                mBinding.tvName.text = data.product?.productName
                mBinding.tvDesc.text = data.product?.productDetail
                mBinding.imgLogo.loadImage(data.product?.productIcon)
                mBinding.img.loadImage(data.product?.productIcon)

                // Locked-state label; for example payType 2 with goldPayUnit 50 gives "50金币解锁",
                // and an unknown payType gives empty text.
                val text = when (data.payType) {
                    1 -> "免费下载"
                    2 -> "${data.goldPayUnit}金币解锁"
                    3 -> "用户等级Lv${data.userLevel}可解锁"
                    4 -> "VIP可解锁"
                    else -> ""
                }

                // Once canWatchVideo passes, the button reads "下载" whatever the payType is.
                mBinding.tvDo.text = if (canWatchVideo(data)) "下载" else text

                mBinding.tvDo.onClick {
                    if (canWatchVideo(data)) {
                        playVideo(this, data)
                        return@onClick
                    }

                    // A new dialog is built on each click, though payType 1 never shows it.
                    val coinPayDialog = CoinPayDialog(this)

                    when (data.payType) {
                        1 -> {
                            playVideo(this, data)
                        }

                        2 -> {

                            // The id is captured here so the purchase and the reload both use the
                            // item bound in this render.
                            val mediaId = data.mediaId
                            val dialog = coinPayDialog
                            dialog.popupInfo = PopupInfo()
                            dialog.show()
                            dialog.setVip2(
                                "温馨提示",
                                "${data.goldPayUnit}" + "金币",
                                "畅玩更多独家游戏"
                            )
                            dialog.tv_become_vip.onClick {
                                // Pay with coins, then reload the detail to refresh the unlock state
                                launchRequest({
                                    runDelayed { setLoadingVisible(true) }
                                    getVideoRepository().buyVideo(mediaId, MediaType.APP.code, this@NavigationDetailActivity)
                                    // Reached only if buyVideo returns without throwing; a failure
                                    // goes to catchBlock, which hides the loading view and shows
                                    // the error message.
                                    runDelayed { viewModel.getDetail(mediaId) }
                                }, catchBlock = {
                                    runDelayed {
                                        setLoadingVisible(false)
                                        ToastUtils.showShort(it.msg)
                                    }
                                }, finallyBlock = {
                                    runDelayed {
                                        // Runs after success or failure, so the dialog closes
                                        // either way.
                                        setLoadingVisible(false)
                                        dialog.dismiss()
                                    }
                                }, handleCancellationExceptionManually = true)
                            }
                        }

                        3 -> {
                            // Missing user info counts as level 0; if the level is already high
                            // enough, the click does nothing more.
                            if ((userInfo()?.expLevel ?: 0) < data.userLevel) {
                                val dialog = coinPayDialog
                                dialog.popupInfo = PopupInfo()
                                dialog.show()
                                dialog.setVip(
                                    "升级用户等级${data.userLevel}可解锁",
                                    "充值VIP"
                                )
                            }
                        }

                        else -> {
                            // Covers payType 4 and any other value; the dialog appears only when
                            // vipFlag is explicitly false, so null user info shows nothing.
                            if (userInfo()?.vipFlag == false) {
                                val dialog = coinPayDialog
                                dialog.popupInfo = PopupInfo()
                                dialog.show()
                                dialog.setVip(
                                    "充值VIP即可解锁",
                                    "成为VIP"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
    }
}
