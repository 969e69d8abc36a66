/*
 * Shows a paged list of goods that can be bought with points, loads the user's remaining points
 * and the goods page from MineViewModel, and lets the user exchange an item through a confirmation
 * dialog. loadData starts both requests. Pull-to-refresh and load-more change page before calling
 * it, and initData also calls it once. Results come back through the LiveData observers set in
 * initListener: a goods page ends the refresh and load-more states, the remaining points fill
 * userPoints for the dialog check, and a finished exchange reloads the current page.
 */
package com.obnelix.module_mine.market

import com.obnelix.lib_common.navigate
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher2
import android.widget.TextView
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.dialog.NormalDialog
import com.obnelix.lib_common.entity.IntegralItemResponse
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActMarksListLayoutBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.PopupInfo
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

class MarketActivity : BaseActivity<MineViewModel, ActMarksListLayoutBinding>() {

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }

    /**
     * Starts at 0 and is replaced only when remainIntegral emits, so a tap before that result
     * arrives takes the insufficient-points branch for any item costing more than 0.
     */
    var userPoints: Double = DEFAULT_TYPE.toDouble()

    /**
     * Refresh resets this to 1 and load-more adds 1 before each request; an exchange reloads
     * whichever page it holds at that moment.
     */
    var page = 1

    private var pageSize = 10

    /**
     * Shows the loading state, then requests both the point balance and the goods list for the
     * current page and pageSize.
     */
    fun loadData() {
        setLoadingVisible(true)
        viewModel.getUserRemainIntegral()
        viewModel.getIntegralList(page, pageSize)
    }

    override fun getLayoutResId2(): Int {
        return R.layout.act_marks_list_layout
    }

    override fun initView() {
        statusBar {
            light = false
        }
        binding.clTop.addStatusBarTopPadding()
        binding.rv.setup {
            addType<IntegralItemResponse>(R.layout.item_integral_layout)
            onBind {
                val integralItemResponse = getModel<IntegralItemResponse>()
                findView<TextView>(R.id.tv_integral).text =
                    "${integralItemResponse.goodsPoints}积分可兑换"
            }
            // Builds and shows a new NormalDialog on each tap; its texts and confirm action are
            // set after show() and depend on whether the balance covers the item.
            R.id.tv_exchange.onClick {
                val itemResponse = getModel<IntegralItemResponse>()
                val normalDialog = NormalDialog(this@MarketActivity)
                normalDialog.popupInfo = PopupInfo()
                normalDialog.show()
                normalDialog.tv_title.text = "提示"
                normalDialog.tv_cancel.text = "取消"
                // For example, userPoints 100 with goodsPoints 120 gives -20, the shortage branch;
                // goodsPoints 100 gives 0, which still allows the exchange.
                val integralBalance = userPoints - itemResponse.goodsPoints
                // Not enough points for this item
                if (integralBalance < 0) {
                    normalDialog.tv_content.text = "积分不足\n完成每日任务领取积分"
                    normalDialog.tv_confirm.text = "查看任务"
                    normalDialog.tv_confirm.onClick {
                        normalDialog.dismiss()
                    }
                } else {
                    normalDialog.tv_content.text = "是否使用${itemResponse.goodsPoints}积分\n兑换${itemResponse.goodsName}"
                    normalDialog.tv_confirm.text = "立即兑换"
                    // Confirming closes the dialog, shows loading and sends the goods id; the
                    // exchangeResult observer then requests the list again.
                    normalDialog.tv_confirm.onClick {
                        normalDialog.dismiss()
                        setLoadingVisible(true)
                        viewModel.getExchangeIntegral(itemResponse.goodsId)
                    }
                }
            }
        }

        binding.tvRecord.onClick {
            navigate("/mine/RecordActivity") {
                putInt("type", 1)
            }
        }

        binding.imgBack.onClick {
            finish()
        }

    }

    override fun initData() {
        binding.refreshLayout.onRefresh {
            page = 1
            loadData()
        }
        binding.refreshLayout.onLoadMore {
            page++
            loadData()
        }
        loadData()
    }

    override fun initListener() {
        // Both refresh and load-more are finished whenever a goods page arrives, since either
        // action may have started the request.
        viewModel.integralItemPage.observe(this@MarketActivity) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Reuses the current page and pageSize, so the list shows the same page again after an
        // exchange.
        viewModel.exchangeResult.observe(this@MarketActivity) {
            viewModel.getIntegralList(page, pageSize)
        }

        viewModel.remainIntegral.observe(this@MarketActivity) {
            userPoints = it.total_points
        }
        viewModel.integralItemPage.observe(this, MultiObserver(this, 28))
        viewModel.exchangeResult.observe(this, ObserverDispatcher(this, 24))
        viewModel.remainIntegral.observe(this, ObserverDispatcher2(this, 26))
    }

}
