package app.ai.teldevo

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.a.teldevo.databinding.ActivityAiListBinding
import app.teldevo.fragment.AiListFragment
import app.teldevo.fragment.AiListVideoPicFragment
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.onClick
import com.google.android.material.tabs.TabLayoutMediator

class AiListActivity : BaseActivity<AIViewModel, ActivityAiListBinding>() {

    val tabTitles = arrayListOf("AI脱衣", "AI视频换脸", "AI照片换脸")

    override fun getLayoutResId2(): Int = R.layout.activity_ai_list

    override fun initView() {
        mBinding.toolbar.imgBack.onClick {
            finish()
        }

        mBinding.toolbar.tvRight.text = "生成记录"
        mBinding.viewPager.isUserInputEnabled = false
    }

    override fun initData() {
        mBinding.viewPager.offscreenPageLimit = tabTitles.size
        mBinding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> AiListFragment()
                    1 -> AiListVideoPicFragment().apply {
                        arguments = Bundle().apply { putInt(positionArgKey, 2) }
                    }
                    else -> AiListVideoPicFragment().apply {
                        arguments = Bundle().apply { putInt(positionArgKey, 1) }
                    }
                }
            }
        }

        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, AiTabConfigurator(this)).attach()

        val index = intent.getIntExtra("index", DEFAULT_TAB)
        mBinding.viewPager.setCurrentItem(index, false)
    }

    override fun initListener() {
        viewModel.uiState.observe(this, AiListStateObserver(this, 0))
        viewModel.apiErrorEvent.observe(this, AiListErrorObserver(this, 0))
    }

    companion object {
        private const val DEFAULT_TAB = 0
    }
}
