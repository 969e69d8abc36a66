/*
 * Shows a paged task list in a refreshable list and lets each row's button either start a task or
 * claim its reward. pageNo is shared by initData, pull-to-refresh and load-more: refresh resets it
 * to 1, load-more increments it, and each call sends the current value to viewModel.getData.
 * Results, errors and reward outcomes come back through four LiveData observers registered in
 * startObserve. A tap that starts a task stores the row index in clickedPosition before the view
 * model is called.
 */
package com.obnelix.module_shortvideo.task

import android.view.View
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.openUrl
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.mine.ObserverDispatcher2
import com.obnelix.module_mine.mine.StateObserver
import com.obnelix.module_mine.question.SwitchingObserver2
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.adapter.MyTaskAdapter
import com.obnelix.module_shortvideo.databinding.ActivityMyTaskBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyTaskActivity : BaseActivity<MyTaskViewModel, ActivityMyTaskBinding>(),
    OnRefreshLoadMoreListener, OnItemChildClickListener {


    lateinit var taskAdapter: MyTaskAdapter

    /**
     * The page most recently requested; starts at 1.
     */
    var pageNo = 1

    /**
     * Stays -1 until a row's button is tapped while that row has receiveAgain set.
     */
    var clickedPosition = -1

    override fun getLayoutResId2(): Int {
        return R.layout.activity_my_task
    }

    companion object {
        const val INITIAL_TYPE = 0
    }

    override fun initView() {

        mBinding.layoutToolbar.tvTitle.setText("任务中心")
        mBinding.layoutToolbar.imgBack.onClick {
            finish()
        }

        taskAdapter = MyTaskAdapter()
        mBinding.rv.adapter = taskAdapter

        // This activity receives both the pull-to-refresh callback and the load-more callback.
        mBinding.refresh.setOnRefreshLoadMoreListener(this)

        // Only taps on tv_btn inside a row reach onItemChildClick.
        taskAdapter.addChildClickViewIds(R.id.tv_btn)

    }

    override fun initData() {
        setLoadingVisible(true)
        viewModel.getData(pageNo)
    }

    override fun startObserve() {
        taskAdapter.setOnItemChildClickListener(this)
        viewModel.uiState.observe(this, ObserverDispatcher(this, 21))
        viewModel.apiErrorEvent.observe(this, SwitchingObserver2(this, 12))
        viewModel.rewardResult.observe(this, ObserverDispatcher2(this, 16))
        viewModel.tasks.observe(this, StateObserver(this, 19))
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        viewModel.getData(pageNo)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so after the first page, 1 becomes 2 and page 2 is
        // fetched.
        pageNo++
        viewModel.getData(pageNo)
    }

    override fun onItemChildClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When receiveAgain is true, the task is started; when it is false, the row's reward is
        // claimed through taskReward.
        if (taskAdapter.data[position].receiveAgain) {
            clickedPosition = position
            try {
                // An isJump of 0 opens advertiseUrl, and any other value shows the loading
                // indicator instead; in both cases taskClick is sent afterward.
                if (taskAdapter.data[position].isJump == 0){
                    openUrl(taskAdapter.data[position].advertiseUrl)
                }
                else
                    setLoadingVisible(true)

                viewModel.taskClick(taskAdapter.data[position].taskCode)
            } catch (e: Exception) {
                // If openUrl throws, taskClick is skipped and the toast reports a task address
                // error.
                e.printStackTrace()
                showToast("任务地址错误")
            }
        } else {
            viewModel.taskReward(taskAdapter.data[position].taskCode)
        }
    }

}
