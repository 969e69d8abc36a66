/*
 * Lists the user's submitted questions page by page through MineViewModel. initData shows loading
 * and asks for page 1. A pull resets pageNum to 1, while a load-more raises it by one; either way
 * getQuestionList is called with the current value. The ui state, question pages and API errors
 * are each observed through an observer built with this activity and an integer. onItemClick opens
 * QuestionListDetailActivity with the tapped item's parentId as the "id" extra.
 */
package com.obnelix.module_mine.question

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.obnelix.module_im.conversation.MessageItemClickListener
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityQuestionListBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.StateObserver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The questions the user has sent, page by page; a tap opens the exchange of one.
 */
class QuestionListActivity : BaseActivity<MineViewModel, ActivityQuestionListBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * The page most recently requested, starting from 1.
     */
    var pageNum = 1
    val adapter = QuestionListAdapter()
    /**
     * Each read creates a new view.
     */
    val emptyView: View get() = createEmptyView()

    override fun getLayoutResId2() = R.layout.activity_question_list

    override fun initView() {
        mBinding.toolbarBinding.tvTitle.text = "问题记录"
        mBinding.toolbarBinding.imgBack.onClick { finish() }
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(MessageItemClickListener(this, 1))
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initData() {
        // The first page request runs with loading visible.
        setLoadingVisible(true)
        viewModel.getQuestionList(pageNum)
    }

    override fun startObserve() {
        viewModel.uiState.observe(this, SwitchingObserver2(this, 0))
        viewModel.questionPage.observe(this, StateObserver(this, 7))
        viewModel.apiErrorEvent.observe(this, QuestionListErrorObserver(this))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        viewModel.getQuestionList(pageNum)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, for example from 1 to 2. Only onRefresh sets it
        // back to 1.
        pageNum++
        viewModel.getQuestionList(pageNum)
    }

    companion object {
        fun onItemClick(activity: QuestionListActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The item is read from the activity's own adapter, not from the adapter argument.
            val item = activity.adapter.getItem(position)
            activity.startActivity(
                Intent(activity, QuestionListDetailActivity::class.java).putExtra("id", item.parentId)
            )
        }
    }
}
