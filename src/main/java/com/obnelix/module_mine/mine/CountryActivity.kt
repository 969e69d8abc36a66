/*
 * Shows a vertical list of countries from the view model and hands the tapped one to other
 * screens. initData requests the list and the countryList observer fills the adapter. onItemClick
 * posts the chosen CountryBean on the default EventBus and then closes the screen.
 */
package com.obnelix.module_mine.mine

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.lib_resource.R as ResR
import com.obnelix.lib_utils.event.CountryBean
import com.obnelix.lib_utils.event.MessageEvent
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityCountryBinding
import com.obnelix.module_mine.mine.adapter.CountryAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class CountryActivity : BaseActivity<MineViewModel, ActivityCountryBinding>(), OnItemClickListener {

    /**
     * Assigned in initView; onItemClick reads its data, so it has to be set before any row can be
     * tapped.
     */
    lateinit var adapter: CountryAdapter

    companion object {
        const val ZERO_CODE = 0
    }

    override fun initView() {
        mBinding.toolbar.tvTitle.text = getString(ResR.string.string_country)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerView.layoutManager = linearLayoutManager
        adapter = CountryAdapter()
        adapter.setOnItemClickListener(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.toolbar.imgBack.onClick {
            finish()
        }
    }

    override fun initData() {
        viewModel.postCountryList()
    }

    override fun startObserve() {
        viewModel.uiState.observe(this) {
        }
        viewModel.countryList.observe(this) {
            // A null list maps to -1 and shows the network error tip, leaving the adapter's
            // current rows in place.
            when (if (it != null) ZERO_CODE else -1) {
                ZERO_CODE -> {
                    adapter.setList(it)
                }
                else -> {
                    showTips(ResR.string.error_network)
                }
            }
        }
    }

    override fun getLayoutResId2() = R.layout.activity_country

    override fun onItemClick(adapters: BaseQuickAdapter<*, *>, view: View, i: Int) {
        //发送消息 通知当前选择的地点
        val item = adapter.data[i] as CountryBean
        EventBus.getDefault().post(MessageEvent(10006, item))
        finish()
    }
}
