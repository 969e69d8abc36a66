/*
 * Shows one detail item and its paged comment list. initView reads the item id from the launching
 * intent and wires the comment adapter, the refresh layout and reply clicks. initData then asks
 * the view model for the banner, the detail and the first page of comments. Refresh and load-more
 * share pageNumber: refresh resets it to 1 and load-more advances it before each request.
 * onCompare posts a reply through the comment repository, then inserts it locally at the head of
 * the parent comment's children and refreshes that row and the count label.
 */
package app.rive.runtime.module_pa

import com.obnelix.lib_common.launchRequest
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.rive.runtime.module_pa.databinding.ActivityPaDetailBinding

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.adapter.CommentAdapter
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.entity.CommentResponse
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.setupView
import com.chad.library.adapter.base.BaseQuickAdapter

import com.chad.library.adapter.base.listener.OnItemChildClickListener

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import com.scwang.smart.refresh.layout.api.RefreshLayout

class PaDetailActivity : BaseActivity<PaViewModel, ActivityPaDetailBinding>(),
    OnItemChildClickListener,
    OnRefreshLoadMoreListener {

    lateinit var adapter: CommentAdapter
    var detailId = ""
    var commentCount = 0

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.backImage)

        mBinding.view.setupView()

        mBinding.backImage.onClick { finish() }

        // If the intent has no "id" extra, toString turns the null into the text "null", and
        // detailId holds that text instead of staying empty.
        detailId = intent.getStringExtra("id").toString()


        adapter = CommentAdapter()
        mBinding.rv.adapter = adapter

        getEmptyViews().findViewById<TextView>(com.obnelix.lib_common.R.id.tv_content).text = "暂时还没有评论哦～"
        getEmptyViews().findViewById<ImageView>(com.obnelix.lib_common.R.id.iv_icon)
          .setImageResource(com.obnelix.lib_resource.R.drawable.ic_empty_comment)

        // Registering tv_reply as a child click view is what sends taps on it to onItemChildClick
        // below.
        adapter.addChildClickViewIds(com.obnelix.lib_common.R.id.tv_reply)
        adapter.setOnItemChildClickListener(this)

        mBinding.refresh.setOnRefreshLoadMoreListener(this)
    }

    override fun initData() {
        viewModel.getBanner("Beauty_Details")
        viewModel.getDetail(detailId, 4)
        // pageNumber is already 1 here, because its initializer runs when the activity is
        // constructed, before initData.
        viewModel.getComment(pageNumber, detailId, 4)
    }

    override fun getViewDataBinding(): Int = R.layout.activity_pa_detail

    var pageNumber = 1
    /**
     * Pull-to-refresh also reloads the detail. It restarts paging at 1, so the next load-more asks
     * for page 2.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        viewModel.getDetail(detailId, 4)
        viewModel.getComment(pageNumber, detailId, 4)
    }

    override fun initListener() {
    }

    /**
     * Reads the tapped comment from the activity's own adapter field, not the adapters parameter.
     * It then only shows a toast saying contact details must be unlocked before commenting.
     */
    override fun onItemChildClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val user = adapter.data[position]

        showToast("解锁联系方式后，才可评论")
    }

    /**
     * it is the reply text, item the comment being answered and position its row. The reply is
     * posted against item.commentId under item.rootCommentId.
     */
    private fun onCompare(
        it: String, item: CommentResponse, position: Int
    ) {
        launchRequest({
            getCommentRepository().postComment(
              detailId, it, item.commentId, item.rootCommentId, 4
            )
            val userInfo = getUserInfo()
            // The local copy is added only when user info is present. Apart from the text, account
            // and current timestamp, it is filled with empty strings and an empty child list.
            userInfo?.let { info ->
                // 本地插入一条刚发布的评论
                item.child.add(
                  0, CommentResponse(
                    "",
                    "",
                    it,
                    getUserInfo()?.userAcct.toString(),
                    TimeUtils.millis2String(System.currentTimeMillis()),
                    "",
                    "",
                    arrayListOf(),
                    info,
                  )
                )
            }

            // commentCount changes only here. Starting from 0, the first successful reply sets it
            // to 1, and the label shows formatCount of 1 followed by the comments suffix.
            runDelayed {
                commentCount++
                adapter.notifyItemChanged(position)
                mBinding.tvTalkNum.text = "${commentCount.formatCount()}条评论"
            }
        }, {
            // If postComment fails, the error's msg is shown as a short toast and nothing is
            // inserted locally.
            ToastUtils.showShort(it.msg)
        }, {})
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The pre-increment makes pageNumber hold the page being requested. After a refresh, the
        // first load-more requests page 2.
        viewModel.getComment(++pageNumber, detailId, 4)
    }
}
