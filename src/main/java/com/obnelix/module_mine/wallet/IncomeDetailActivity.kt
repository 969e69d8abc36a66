/*
 * Lists one day's income transactions, ten per page, with pull-to-refresh and load-more. initView
 * checks the "time" extra, wires the refresh callbacks and sets up row binding, and initData sends
 * the first request. Both refresh callbacks set `page` and then call fetchIncomeDetails. The
 * observer in initListener stops both refresh animations. It then replaces the rows for page 1,
 * appends them for later pages, or shows an empty or no-more-data state view.
 */
package com.obnelix.module_mine.wallet

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.entity.IncomeDetailItemResponse
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActIncomeDetailLayoutBinding
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class IncomeDetailActivity : BaseActivity<MyWalletViewModel, ActIncomeDetailLayoutBinding>() {

    /**
     * 获取到从上个页面传入当天的时间
     **/
    private var time: String = ""
    var page: Int = 1
    /**
     * Sent unchanged with every request; each page asks for ten rows.
     */
    private var pageSize: Int = 10
    override fun getLayoutResId2() = R.layout.act_income_detail_layout

    override fun initData() {
        fetchIncomeDetails()
    }

    override fun initView() {
        // getStringExtra gives null when the extra is missing, and toString() turns that into the
        // text "null", which is why the check below also compares against "null".
        time = intent.getStringExtra("time").toString()
        if (TextUtils.isEmpty(time) || time == "null") {
            ToastUtils.showShort("时间参数异常")
            finish()
        }
        binding.refreshLayout.setOnRefreshListener { //刷新回调
            page = 1
            fetchIncomeDetails()
        }
        binding.refreshLayout.setOnLoadMoreListener { // 加载回调
            page += 1
            fetchIncomeDetails()
        }
        binding.rv.setup {
            addType<IncomeDetailItemResponse>(R.layout.item_income_detail_layout)
            onBind {
                val item = getModel<IncomeDetailItemResponse>()
                //更新时间
                val time = findView<TextView>(R.id.tv_time)
                val userCode = findView<TextView>(R.id.tv_user_code)
                val income = findView<TextView>(R.id.tv_income)
                time.text = item.createTime
                userCode.text = item.userId
                income.text = item.transactionAmount
                // A transactionType of 1 colours the amount with the first colour; every other
                // value gets the second.
                if (item.transactionType == 1) {
                    income.setTextColor(Color.parseColor("#C12828"))
                } else {
                    income.setTextColor(Color.parseColor("#00653d"))
                }
            }
        }
    }

    override fun initListener() {
        viewModel.incomeDetailList.observe(this) {
            //这里写更新层的加载结果
            viewModel.updateUiState(false)//及时更新ui 恢复默认请求状态
            binding.refreshLayout.finishRefresh(true)
            binding.refreshLayout.finishLoadMore(true)
            if (it.data.isNullOrEmpty()) {
                //列表为空
                if (page != 1) {
                    //不是第一页无数据的情况
                    page -= 1
                    binding.rv.addStateView("没有更多数据了", StateConstant.NO_MORE_DATA) {}//列表底部尾布局
                } else {
                    // Only page 1 shows the empty layout, and its callback re-sends the request
                    // for the same page.
                    binding.rv.addStateView(message = "暂无数据", StateConstant.REQUEST_NO_DATA) {//默认布局
                        fetchIncomeDetails()
                    }
                }
            } else {
                binding.rv.removeStateView(R.id.tag_state_view)//清除此状态布局
                if (page == 1) {
                    // Page 1 replaces all models, so a refresh drops rows from earlier pages.
                    binding.rv.models = it.data
                } else {
                    binding.rv.addModels(it.data)
                }
            }
        }
    }

    /**
     * 获取列表的网络请求
     **/
    fun fetchIncomeDetails() {
        // The same day string is passed as both of the last two arguments.
        viewModel.getIncomeDetailItemList(page, pageSize, time, time)
    }

    companion object {
        const val DEFAULT_ZERO = 0

    }
}
