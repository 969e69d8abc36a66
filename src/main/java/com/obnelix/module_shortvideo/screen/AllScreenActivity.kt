/*
 * Shows every category in a list. initData asks the view model for the screen data. The screenList
 * observer fills the adapter. Tapping a category opens the per-category item page for that label.
 * The adapter is lateinit and is created in initView, so initView must run before initListener
 * attaches the click and list observers.
 */
package com.obnelix.module_shortvideo.screen

import com.obnelix.lib_common.navigate
import androidx.lifecycle.Observer

import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.entity.AllScreenResponse
import com.obnelix.lib_common.onClick
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.ActivityAllScreenBinding
import com.obnelix.module_shortvideo.video.item.VideoListItemViewModel

class AllScreenActivity : BaseActivity<VideoListItemViewModel, ActivityAllScreenBinding>(){
    lateinit var adapter: AllScreenAdapter

    companion object{
        val defaultType = 0
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_all_screen;    }

    override fun initView() {
        adapter = AllScreenAdapter()
        mBinding.toolBar.tvTitle.text = "全部分类"
        mBinding.recyclerView.adapter = adapter
        adapter.setEmptyView(getEmptyViews())
    }

    override fun initData() {
        viewModel.getScreenData()
    }

    override fun initListener() {
        viewModel.uiState.observe(this, Observer {
        })
        mBinding.toolBar.imgBack.onClick{finish()}

        adapter.setOnItemClickListener { adapter, view, position ->
            var bean = adapter.getItem(position) as AllScreenResponse
            navigate("/video/AllScreenItemActivity") {
                // The same labelName is sent as both topicId and title; the item page uses topicId
                // as its video-list query key.
                putString("topicId", bean.labelName)
                putString("title", bean.labelName)
            }
        }
        viewModel.screenList.observe(this, Observer {
            // setList replaces the whole list each time new data is emitted.
            adapter.setList(it)
        })
    }
}
