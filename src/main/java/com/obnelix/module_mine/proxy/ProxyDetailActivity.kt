/*
 * Promotion earnings detail page. initData sets up navigation for the list and history rows and
 * starts the inviteEarning request with the loading indicator shown. initListener ties uiState to
 * the loading indicator and fills the earnings figures from inviteEarningResult. It also keeps
 * shareUrl from shareInfo, and the list row forwards that value under "invEarnPro".
 */
package com.obnelix.module_mine.proxy

import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityProxyDetailBinding
import com.obnelix.module_mine.mine.ObserverDispatcher

class ProxyDetailActivity : BaseActivity<ProxyViewModel, ActivityProxyDetailBinding>() {

    /**
     * Empty until shareInfo emits. A tap on the list row before that sends an empty string.
     */
    var shareUrl = ""

    override fun getLayoutResId2() = R.layout.activity_proxy_detail

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }

    override fun initView() {
        binding.toolbar.tvTitle.text = "推广收益"
        binding.toolbar.imgBack.onClick {
            finish()
        }
    }

    override fun initData() {
        binding.llList.onClick {
            navigate("/mine/ShareHistoryActivity") {
                putString(
                    "invEarnPro",
                    shareUrl
                )
            }
        }

        binding.llHistory.onClick {
            navigate("/mine/ShareProxyHistoryActivity")
        }

        // The loading indicator is turned on before the request, and the uiState observer later
        // turns it off.
        viewModel.showLoading(true)
        viewModel.inviteEarning()
    }

    override fun initListener() {
        viewModel.uiState.observe(this) { showLoading(it.loading) }
        viewModel.inviteEarningResult.observe(this) {
            binding.tvName.text = it.nickName
            // Current-month earnings get a ¥ prefix, and last month's figure is labelled on the
            // line below.
            binding.tvMoney.text = "¥${it.monthEarnings}"
            binding.tvName2.text = "上月收益：¥${it.lastMonthEarnings}"

            binding.tvMoney2.text = it.inviteAmountTotal
            binding.tvMoney3.text = it.inviteYesMount
            binding.tvMoney4.text = it.inviteTomorowMount
            binding.tvMoney5.text = it.inviteSettledMount
            binding.tvMoney6.text = it.inviteMonthMount
        }

        viewModel.shareInfo.observe(this) {
            // A null invite URL is stored as an empty string.
            shareUrl = it.inviteUrl?:""
        }
        // A second observer on the same LiveData, so each earnings result reaches both this one
        // and the text-filling observer above.
        viewModel.inviteEarningResult.observe(this, ObserverDispatcher(this, 4))
    }
}
