/*
 * Shows the user's level and experience progress. initData fetches the experience record from the
 * mine repository inside the view model and stores it in expData. The expData observer then fills
 * the level labels, progress bar and tips text. The loading state is turned on before the fetch
 * and off once the value is set, and each uiState change is handed to a ViewModelObserver.
 */
package com.obnelix.module_mine.level

import android.annotation.SuppressLint
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityMyLevelBinding
import app.ai.teldevo.ViewModelObserver

class MyLevelActivity : BaseActivity<MyLevelViewModel, ActivityMyLevelBinding>() {

    override fun getLayoutResId2() = layoutResId
    private val layoutResId: Int
        get() = R.layout.activity_my_level

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding.toolbar.imgBack.setImageResource(com.obnelix.lib_resource.R.drawable.ic_iconbackarrow_white)
        binding.toolbar.imgBack.onClick {
            finish()
        }
        binding.toolbar.tvTitle.text = "我的等级"
        binding.toolbar.tvTitle.setTextColor(resources.getColor(com.obnelix.lib_resource.R.color.white))

        // Swallow all touch events on the content view
        binding.content.setOnTouchListener { _, _ -> true }

        // vipEnd appears only when vipFlag is true; a null user, or a false or null flag, gives an
        // empty text.
        binding.vipEnd.text = if (getUserInfo()?.vipFlag == true) getUserInfo()?.vipEnd else ""
    }

    override fun initData() {
        viewModel.updateUiState(showLoading = true)
        viewModel.launch {
            val result = getMineRepository().userExp()
            viewModel.expData.value = result
            viewModel.updateUiState(showLoading = false)
        }
    }

    override fun initListener() {
        viewModel.uiState.observe(this) {
            ViewModelObserver(this, 27).onChanged(it)
        }

        viewModel.expData.observe(this) {
            // For level 3 this shows LV3 and LV4. With currentExp 40 and end 100, the bar fills 40
            // of 100 and the tips read 40/100.
            binding.currentLevel.text = "LV${it.level}"
            binding.nextLevel.text = "LV${it.level + 1}"
            binding.progressBar.max = it.end
            binding.progressBar.progress = it.currentExp
            binding.tips.text = "${it.currentExp}/${it.end}"
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
