/*
 * Hosts one of three message lists in R.id.container, chosen by the "type" int extra, and sets a
 * matching toolbar title. The back button finishes the activity.
 */
package com.obnelix.module_im.message

import com.blankj.utilcode.util.FragmentUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.base.CustomViewModel
import com.obnelix.lib_common.onClick
import com.obnelix.module_im.R
import com.obnelix.module_im.databinding.ActivityV2LikeOrCommentOrNoticeBinding

class V2LIkeOrCommentOrNoticeActivity : BaseActivity<CustomViewModel, ActivityV2LikeOrCommentOrNoticeBinding>() {
    override fun initData() {
    }

    override fun initView() {

        // A missing extra defaults to 0, which shows likes, and 1 shows comments. Any other value,
        // such as 2 or -1, falls through to NoticeFragment, so the notice list is the catch-all.
        when (intent.getIntExtra("type", 0)) {
            0 -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    LikeFragment(),
                    R.id.container
                )
                mBinding.toolbarBinding.tvTitle.text = "点赞"
            }
            1 -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    CommentFragment(),
                    R.id.container
                )
                mBinding.toolbarBinding.tvTitle.text = "评论"
            }
            else -> {
                FragmentUtils.add(
                    supportFragmentManager,
                    NoticeFragment(),
                    R.id.container
                )
                mBinding.toolbarBinding.tvTitle.text = "通知"
            }
        }
        mBinding.toolbarBinding.imgBack.onClick {
            finish()
        }
    }

    override fun startObserve() {

    }

    override fun getLayoutResId2(): Int = R.layout.activity_v2_like_or_comment_or_notice
}
