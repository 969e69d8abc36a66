/*
 * Shows one question's exchange with the service in a list refreshed by pull. The question id
 * arrives as the int extra "id" and is stored in questionId. The first load, every pull and the
 * continue button all use that id. The button routes to "/mine/QuestionActivity" with the same id.
 */
package com.obnelix.module_mine.question

import app.ai.teldevo.ObserverDispatcher3
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityQuestionListDetailBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * One question's exchange with the service, opened from the question list with its "id";
 * the button continues the question in the feedback screen.
 */
class QuestionListDetailActivity : BaseActivity<MineViewModel, ActivityQuestionListDetailBinding>(),
    OnRefreshListener {

    private var questionId = 0
    val adapter = QuestionDetailAdapter()

    override fun getLayoutResId2() = R.layout.activity_question_list_detail

    override fun initView() {
        // A missing extra gives 0, which is then requested as it is.
        questionId = intent.getIntExtra("id", 0)
        mBinding.toolbarBinding.tvTitle.text = "问题详情"
        mBinding.toolbarBinding.imgBack.onClick { finish() }
        mBinding.rv.adapter = adapter
        // Load-more is turned off, so the layout offers only pull to refresh.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.tvSubmit.text = "继续反馈"
        mBinding.tvSubmit.onClick {
            navigate("/mine/QuestionActivity") { putInt("id", questionId) }
        }
    }

    override fun initData() {
        // Loading is shown before the first detail request.
        setLoadingVisible(true)
        viewModel.getQuestionDetail(questionId)
    }

    override fun startObserve() {
        viewModel.uiState.observe(this, SwitchingObserver(this, 0))
        viewModel.questionDetails.observe(this, ObserverDispatcher(this, 9))
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher3(this, 27))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull requests the same question again.
        viewModel.getQuestionDetail(questionId)
    }
}
