/*
 * Shows a list of daily tasks, each with a claim button, and lets the user reload the list.
 * refreshData shows the loading indicator and asks the view model for the remaining points and the
 * task list. initData calls it once, then installs a pull-to-refresh listener that calls it again.
 * Tapping a claim button stores that row's position in selectedPosition and asks the view model to
 * claim the task. View model results reach the screen through the observers registered in
 * initListener.
 */
package com.obnelix.module_mine

import com.obnelix.lib_common.navigate
import android.widget.TextView
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ViewModelObserver
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.entity.TaskDayResponse
import com.obnelix.module_mine.databinding.ActTaskLayoutBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.drake.brv.utils.setup
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

class TaskActivity : BaseActivity<MineViewModel, ActTaskLayoutBinding>() {

    /**
     * Starts at -1 and is set to the tapped row's adapter position when a claim is sent.
     */
    var selectedPosition = -1
    override fun getLayoutResId2() = R.layout.act_task_layout

    /**
     * Public so that TaskRefreshListener can call it. One loading indicator is shown, then both
     * requests are made.
     */
    fun refreshData() {
        setLoadingVisible(true)
        viewModel.getUserRemainIntegral()
        viewModel.getTaskDayList()
    }

    override fun initView() {
        statusBar {
            fitWindow = true
        }
        val margin = mBinding.clTop
        margin.addStatusBarTopPadding()
        val rv = mBinding.rv
        rv.setup {
            addType<TaskDayResponse>(R.layout.item_task_layout)
            onBind {
                val model = getModel<TaskDayResponse>()
                val name = findView<TextView>(R.id.tv_name)
                // For example, a task at progress 3 with condition 5 reads "name (3/5)".
                name.text = model.taskName + " (" + model.currentProgress + "/" + model.taskCondition + ")"
            }
            R.id.tv_get.onClick {
                val model = getModel<TaskDayResponse>()
                // A row with progressStatus 2 ignores the tap: no loading indicator is shown and
                // no request is sent.
                if (model.progressStatus == 2) return@onClick
                setLoadingVisible(true)
                // Recorded before the claim request is made.
                selectedPosition = layoutPosition
                // 每日登录任务按任务 ID 领取，其它任务按进度 ID 领取
                if (model.taskType == "day_login") viewModel.receiveTask(
                    taskId = model.taskId,
                    taskType = model.taskType
                )
                else {
                    viewModel.receiveTask(
                        model.progressId
                    )
                }
            }
        }
        val tvRecord = mBinding.tvRecord
        tvRecord.onClick {
            navigate("/mine/RecordActivity") {
                putInt("type", 0)
            }
        }

        val imgBack = mBinding.imgBack
        imgBack.onClick { finish() }
    }

    override fun initData() {
        refreshData()
        // Each pull reruns refreshData on this activity through the listener.
        mBinding.refresh.setOnRefreshListener(TaskRefreshListener(this))
    }

    override fun initListener() {
        // Each observer is bound to this activity as lifecycle owner, so it stops getting updates
        // once the activity is destroyed.
        viewModel.taskDays.observe(this, ObserverDispatcher(this, 21))
        viewModel.receiveFlag.observe(this, ObserverDispatcher2(this, 23))
        viewModel.remainIntegral.observe(this, ViewModelObserver(this, 24))
        viewModel.apiErrorEvent.observe(this, MultiObserver(this, 24))
    }
}
