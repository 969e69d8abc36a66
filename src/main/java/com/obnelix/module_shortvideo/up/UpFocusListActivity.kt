/*
 * Shows a list of followed up-hosts in a recycler with a status-bar-aware toolbar and a back
 * button. Each row binds one UpInfoResponse to avatar, intro and fan-count views; its follow
 * button calls focusUpAction and a tap on the row opens the up-host's main page. initData asks the
 * view model for the first page and initListener feeds upInfoPage to a SwitchingObserver.
 */
package com.obnelix.module_shortvideo.up

import com.obnelix.lib_common.navigate
import android.annotation.SuppressLint
import android.widget.TextView
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.widget.HeadView
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.ActUpFocusListLayoutBinding
import com.drake.brv.utils.setup
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

class UpFocusListActivity : BaseActivity<UpViewModel, ActUpFocusListLayoutBinding>() {

    /**
     * Starts at 1 and goes to getFocusUps as the page number with a page size of 10; nothing here
     * changes it, so only the first page is requested.
     */
    var page = 1

    override fun getLayoutResId2(): Int = R.layout.act_up_focus_list_layout

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The layout is not fitted to the window, so the next line pads the toolbar by the
        // status-bar height to keep it below the bar.
        statusBar {
            fitWindow = false
            light = true
        }
        mBinding.rlToolbar.addStatusBarTopPadding()
        mBinding.imgBack.onClick {
            finish()
        }
        mBinding.rv.setup {
            addType<UpInfoResponse>(R.layout.item_up_focus_layout)
            // Runs on each row bind, so views are looked up and filled from that row's model every
            // time a row is reused.
            onBind {
                val user = getModel<UpInfoResponse>()
                val ivAll = findView<HeadView>(R.id.ic_up_user)
                val tvLevel = findView<TextView>(R.id.tv_count)
                val tvLetter = findView<TextView>(R.id.tv_letter)
                ivAll.setAvatar(user.upAvatar, false)
                tvLetter.text = "简介: ${user.upCredential}"
                // The fan count goes through formatCount before the suffix is added.
                tvLevel.text = "${user.fans.formatCount()}粉丝"
            }
            // Registered by view id once for the whole list; getModel inside resolves to the model
            // of the row that was clicked.
            R.id.tv_focus.onClick {
                val user = getModel<UpInfoResponse>()
                user.focusUpAction(layoutPosition, user.upInfoId, "")
            }
            R.id.cl_all.onClick {
                val user = getModel<UpInfoResponse>()
                // upInfo is sent as an empty string, so only upId identifies the up-host to open.
                navigate("/up/UpMainActivity") {
                    putString("upInfo", "")
                    putString("upId", user.upInfoId)
                }
            }
        }
    }

    override fun initData() {
        mViewModel.getFocusUps(page, 10)
    }

    override fun initListener() {
        mViewModel.upInfoPage.observe(this, SwitchingObserver(this, 14))
    }

}
