/*
 * Shows search results for a keyword passed in the intent, records it in search history and
 * presents two tabbed result pages in a pager. searchKeyword is filled in initView and read by the
 * pager adapter in initData, so that order matters.
 */
package com.obnelix.module_shortvideo.search

import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.getSearchHistory
import com.obnelix.lib_common.saveSearchHistory
import com.obnelix.lib_common.onClick
import com.obnelix.lib_utils.event.SearchEvent
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_mine.question.SwitchingObserver2
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.ActivitySearchResultBinding
import com.google.android.material.tabs.TabLayoutMediator

class SearchResultActivity :
    BaseActivity<SearchViewModel, ActivitySearchResultBinding>() {
    var searchKeyword: String = ""


    override fun getLayoutResId2() = R.layout.activity_search_result


    override fun initView() {
        searchKeyword = intent.getStringExtra("searchData").toString()
        mBinding.etSearch.setText(searchKeyword)
        val searchList = getSearchHistory()
        // A new, non-empty keyword goes to the front of the history. A repeated keyword keeps its
        // old position, and the list is saved either way.
        if (!TextUtils.isEmpty(searchKeyword) && !searchList.contains(searchKeyword)) {
            // 将新的搜索记录添加到最前面
            searchList.add(0, searchKeyword)
        }
        saveSearchHistory(searchList)
    }

    override fun initData() {
        viewModel.reportPage("search_result")
        // Swiping is off, so pages change only through the tabs. The start page comes from the
        // "index" extra, or 0 if it is absent.
        mBinding.vp.setUserInputEnabled(false)
        val titleList = arrayListOf("影片", "短视频")
        mBinding.vp.adapter = SearchVpAdapter(searchKeyword, supportFragmentManager, lifecycle)
        TabLayoutMediator(
            mBinding.tab, mBinding.vp
        ) { tab, position -> tab.text = titleList[position] }.attach()

        val index = intent.getIntExtra("index",0)
        mBinding.vp.setCurrentItem(index,false)
    }

    override fun startObserve() {
        viewModel.accountStatus.observe(this, SwitchingObserver2(this, 10))
        // Posts the current keyword as a SearchEvent, then closes this screen with no transition
        // animation.
        mBinding.llSearch.onClick {
            EventBus.getDefault().post(SearchEvent(searchKeyword))
            finish()
            overridePendingTransition(0, 0)
        }
        mBinding.imgBack.onClick { onBackPressed() }
        viewModel.memberStatus.observe(this, ObserverDispatcher2(this, 14))
    }


    companion object{
        const val defaultIndex = 0
    }
}
