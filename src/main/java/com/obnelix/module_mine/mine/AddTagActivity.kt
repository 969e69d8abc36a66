/*
 * Lets the user pick tags from a paged list of popular labels and save them to the profile. Each
 * popularLabel page is copied into TagBean objects and handed to selectedView, and every selection
 * made there rebuilds the flowChoose layout. Save reads the tag names back out of flowChoose's
 * child views rather than from a list. A true loginCheckResult closes the screen. pageNumber and
 * isLoadingMore are shared between the "more" click and the popularLabel observer, which together
 * keep page requests one at a time.
 */
package com.obnelix.module_mine.mine

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.obnelix.lib_common.base.BaseActivity
import app.ai.teldevo.ObserverDispatcher2
import com.obnelix.lib_common.onClick
import com.obnelix.lib_resource.R as ResR
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityAddTagBinding

class AddTagActivity : BaseActivity<MineViewModel, ActivityAddTagBinding>() {

    //已选中的标签名称集合
    private val selectedTags = ArrayList<String>()

    val pendingTags = ArrayList<String>()
    private var pageNumber = 1
    var isLoadingMore = false

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun initView() {
        mBinding.toolbar.tvTitle.text = getString(ResR.string.string_add_tags)
        mBinding.toolbar.imgBack.onClick {
            finish()
        }
        mBinding.toolbar.tvRight.visibility = View.VISIBLE
        mBinding.toolbar.tvRight.text = getString(ResR.string.text_save)
    }

    override fun initData() {
        mBinding.flowChoose.setChildren(selectedTags.map { tagView(this, it) })
        // Each selection change replaces all of flowChoose's children with one view per selected
        // name, so the layout follows selectedView's latest selection.
        mBinding.selectedView.onSelect = { tags -> mBinding.flowChoose.setChildren(tags.map { tagView(this, it) }) }

        viewModel.getPopularLabel(pageNumber)
    }

    override fun startObserve() {

        mBinding.toolbar.tvRight.onClick {
            // 收集流式布局中当前的标签名称后提交
            val tags = ArrayList<String>()
            // Reads each child's R.id.tv text in layout order; an empty layout submits an empty
            // list.
            for (i in 0 until mBinding.flowChoose.childCount) {
                val view = mBinding.flowChoose.getChildAt(i)
                val tv = view.findViewById<TextView>(R.id.tv)
                tags.add(tv.text.toString())
            }
            viewModel.launch { viewModel.updateUserLabel(tags) }
        }

        mBinding.llMore.onClick {
            // Blocks a second page request while one is pending. The flag clears when any
            // popularLabel value arrives, null included. The counter goes from 1 to 2 on the first
            // click and 3 on the next, and stays advanced when a page comes back null.
            if (isLoadingMore) {
                return@onClick
            }
            isLoadingMore = true
            pageNumber++
            viewModel.getPopularLabel(pageNumber)
        }

        viewModel.uiState.observe(this) {
            mBinding.progressBar.isVisible = it.loading
        }
        viewModel.apiErrorEvent.observe(this) {
        }
        viewModel.popularLabel.observe(this) {
            isLoadingMore = false
            // Maps null to -1 so only a non-null response reaches the ZERO_VALUE branch; null
            // shows the network error tip.
            when (if (it != null) ZERO_VALUE else -1) {
                ZERO_VALUE -> {
                    it.getDataList().apply {
                        // An empty page returns early, leaving the tags already in selectedView as
                        // they were.
                        if (isEmpty()) return@apply
                        val tagList = ArrayList<TagBean>()
                        for (i in indices) {
                            tagList.add(
                                TagBean(
                                    id = this[i].id,
                                    labelName = this[i].labelName,
                                    clickCount = this[i].clickCount
                                )
                            )
                        }
                        mBinding.selectedView.setTagView(tagList)
                        mBinding.selectedView.getSelect()
                    }

                }
                else -> {
                    showTips(ResR.string.error_network)
                }
            }
        }
        // A second observer on the same LiveData, so every popularLabel value also reaches this
        // dispatcher as well as the observer above.
        viewModel.popularLabel.observe(this, app.ai.teldevo.ObserverDispatcher(this, 25))
        viewModel.loginCheckResult.observe(this) {
            // true takes the ZERO_VALUE branch, dispatches the value and then finishes the
            // activity; false shows the network error tip and keeps the screen open.
            when (if (it) ZERO_VALUE else -1) {
                ZERO_VALUE -> {
                    ObserverDispatcher2(this, 27).onChanged(it)
                    finish()
                }
                else -> {
                    showTips(ResR.string.error_network)
                }
            }
        }
    }

    override fun getLayoutResId2() = R.layout.activity_add_tag
}
