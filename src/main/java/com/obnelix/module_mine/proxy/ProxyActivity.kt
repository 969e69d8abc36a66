/*
 * Share and promotion page that shows commission rules and amounts. initView places the toolbar,
 * builds shareUrl and sizes the two images. initData links the top image to the detail page.
 * initListener wires up the copy and share buttons and observes the view model. Every onResume
 * asks the view model for the earning settings again, and the result observer rewrites every
 * figure on the page.
 */
package com.obnelix.module_mine.proxy

import android.annotation.SuppressLint
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.setScaledLayout
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import app.ai.teldevo.LiveDataObserver
import com.obnelix.module_mine.databinding.ActivityProxyBinding
import kotlinx.coroutines.AppConfig
import com.lxj.xpopup.core.PopupInfo

/*
    分享推广
 */
class ProxyActivity : BaseActivity<ProxyViewModel, ActivityProxyBinding>() {

    /**
     * Built once in initView from the share address and the user's share code. The copy button
     * reads it.
     */
    private var shareUrl = ""

    override fun getLayoutResId2() = R.layout.activity_proxy

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }

    override fun initView() {
        // Adds a top margin equal to the status bar height, so the toolbar is not drawn under the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar.root)
        binding.toolbar.tvTitle.text = ""
        binding.toolbar.imgBack.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconbackarrow_white)
        binding.toolbar.imgBack.onClick {
            finish()
        }
        shareUrl = "${AppConfig.shareAddress}?inviteCode=${getUserInfo()?.shareCode}"

        setScaledLayout(binding.imgBg, 375, 1241, 0, 0, 0, 0)
        setScaledLayout(binding.imgTop, 190, 58, 0, 392, 0, 0)
    }

    override fun initData() {
        binding.imgTop.onClick {
            navigate("/mine/ProxyDetailActivity")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        binding.tvCopy.onClick {
            ClipboardUtils.copyText(shareUrl)
            showToast("复制成功")
        }
        binding.tvSave.onClick {
            // The popup info is set before show() so the dialog opens with a shadowed background.
            val popup = ShareVipDialog(this).apply {
                popupInfo = PopupInfo().apply {
                    hasShadowBg = true
                }
            }
            popup.show()
        }
        // This observer and the one below watch two different LiveData objects in the view model.
        viewModel.earningSettingLiveData.observe(this, LiveDataObserver(this, 26))
        // Each new result overwrites all rule and amount texts, so the page shows the latest
        // settings.
        viewModel.earningSettingResult.observe(this) {
            binding.tvDay.text = it.tomorrowSettlement

            binding.tvDlRule.text = it.dlRule
            binding.tvZgRule.text = it.zgRule
            binding.tvVipRule.text = it.vipRule
            binding.tvSmRule.text = it.smRule
            binding.tvSettlementTime.text = it.settlementTime
            binding.tvYzMoney.text = it.yzXzCommissionPrice
            binding.tvOtoMoney.text = it.oto
            binding.tvVipMoney.text = it.vipCommission
            binding.tvExchangeCriteria.text = it.exchangeCriteria
        }
    }

    /**
     * Fetching in onResume refreshes the figures each time the page returns to the front, for
     * example after leaving the detail page.
     */
    override fun onResume() {
        super.onResume()
        viewModel.earningSetting()
    }
}
