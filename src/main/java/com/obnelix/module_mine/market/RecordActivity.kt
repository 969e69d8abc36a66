/*
 * Lists points records or exchange records in pages, chosen by the "type" intent extra: 0 gives
 * the points-record title, and any other value gives the exchange-record title. loadData asks
 * MineViewModel for one page of the chosen type. Refresh resets page to 1, and load-more advances
 * it before calling loadData. Each arrival on integralRecordPage ends both the refresh and
 * load-more states.
 */
package com.obnelix.module_mine.market

import android.widget.TextView
import app.ai.teldevo.LiveDataObserver
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.entity.IntegralAndTaskRecordResponse
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActRecordListLayoutBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.drake.brv.utils.setup

class RecordActivity : BaseActivity<MineViewModel, ActRecordListLayoutBinding>() {

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }

    private var type: Int = DEFAULT_TYPE

    var page: Int = 1

    val pageSize: Int = 10

    override fun getLayoutResId2(): Int {
        return R.layout.act_record_list_layout
    }

    fun loadData() {
        // The type, the page and the fixed pageSize of 10 together pick the slice of records to
        // request.
        viewModel.getIntegralOrTradRecord(type, page, pageSize)
    }

    override fun initView() {
        binding.imgBack.onClick {
            finish()
        }
        // A missing extra falls back to DEFAULT_TYPE, 0; MarketActivity opens this screen with 1.
        type = intent.getIntExtra("type", DEFAULT_TYPE)
        binding.tvTitle.text = if (type == 0) "积分记录" else "兑换记录"
        binding.refresh.onRefresh {
            page = 1
            loadData()
        }
        binding.refresh.onLoadMore {
            page++
            loadData()
        }
        binding.rv.setup {
            addType<IntegralAndTaskRecordResponse>(R.layout.item_record_list_layout)
            onBind {
                val data = getModel<IntegralAndTaskRecordResponse>()
                // Every record is shown with a leading plus sign, whatever its type.
                findView<TextView>(R.id.tv_integral).text = "+${data.tradQuantity}"
                findView<TextView>(R.id.tv_name).text = "${data.goodsName}"
            }
        }

    }

    override fun initData() {
        // loadData here does not show loading itself, so only this first load turns it on.
        setLoadingVisible(true)
        loadData()
    }

    override fun initListener() {
        viewModel.integralRecordPage.observe(this@RecordActivity) {
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
        }
        viewModel.integralRecordPage.observe(this, LiveDataObserver(this, 21))
    }

}
