package app.ai.teldevo

import com.obnelix.lib_common.navigate
import android.graphics.Color
import androidx.core.view.isVisible
import app.a.teldevo.adapter.AiVpAdapter
import app.a.teldevo.databinding.ActivityAiClearBinding
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick

class AiClearActivity : BaseActivity<AIViewModel, ActivityAiClearBinding>() {

    val tabTitles = arrayListOf("AI脱衣", "AI视频换脸", "AI照片换脸", "自定义换脸")

    override fun getLayoutResId2(): Int = R.layout.activity_ai_clear

    override fun initView() {
        mBinding.imgBack.onClick { finish() }
        mBinding.tvTitle.text = "星语AI，满足您的性幻想！"
        mBinding.tvRight.text = "记录"
        mBinding.tvRight.isVisible = true
        mBinding.tvRight.onClick {
            navigate("/ai/AiListActivity") {
                putInt("index", mBinding.viewPager.currentItem)
            }
        }

        mBinding.vClear.onClick {
            selectTab(DEFAULT_TAB)
        }

        mBinding.vVideo.onClick {
            selectTab(1)
        }

        mBinding.vPic.onClick {
            selectTab(2)
        }

        mBinding.vDiy.onClick {
            selectTab(3)
        }
    }

    fun selectTab(index: Int) {
        mBinding.vClear.setBackgroundResource(if (index == DEFAULT_TAB) com.obnelix.lib_resource.R.drawable.rec_shpae_ai_pic_bg else com.obnelix.lib_resource.R.drawable.shape_white_5)
        mBinding.vVideo.setBackgroundResource(if (index == 1) com.obnelix.lib_resource.R.drawable.rec_shpae_ai_pic_bg else com.obnelix.lib_resource.R.drawable.shape_white_5)
        mBinding.vPic.setBackgroundResource(if (index == 2) com.obnelix.lib_resource.R.drawable.rec_shpae_ai_pic_bg else com.obnelix.lib_resource.R.drawable.shape_white_5)
        mBinding.vDiy.setBackgroundResource(if (index == 3) com.obnelix.lib_resource.R.drawable.rec_shpae_ai_pic_bg else com.obnelix.lib_resource.R.drawable.shape_white_5)

        mBinding.tvTabClothes.setTextColor(if (index == DEFAULT_TAB) Color.WHITE else Color.parseColor("#00653d"))
        mBinding.tvTabVideo.setTextColor(if (index == 1) Color.WHITE else Color.parseColor("#00653d"))
        mBinding.tvTabPic.setTextColor(if (index == 2) Color.WHITE else Color.parseColor("#00653d"))
        mBinding.tvTabDiy.setTextColor(if (index == 3) Color.WHITE else Color.parseColor("#00653d"))

        mBinding.viewPager.currentItem = index
    }

    override fun initData() {
        mBinding.viewPager.offscreenPageLimit = tabTitles.size
        val adapter = AiVpAdapter(supportFragmentManager, lifecycle)
        mBinding.viewPager.adapter = adapter
        // 禁止左右滑动
        mBinding.viewPager.isUserInputEnabled = false

        selectTab(DEFAULT_TAB)
    }

    override fun initListener() {
        viewModel.uiState.observe(this, AiClearStateObserver(this, 0))
        viewModel.apiErrorEvent.observe(this, AiClearErrorObserver(this, 0))
    }

    companion object {
        private const val DEFAULT_TAB = 0
    }
}
