package app.ai.teldevo

import com.obnelix.lib_common.navigate
import app.a.teldevo.adapter.AiVpAdapter
import app.a.teldevo.databinding.FragmentAiBinding
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.base.CustomViewModel
import com.obnelix.lib_common.onClick
import com.google.android.material.tabs.TabLayoutMediator

class AiFragment : BaseFragment<CustomViewModel, FragmentAiBinding>() {
    val tabTitles = arrayListOf("AI脱衣", "AI视频换脸", "AI照片换脸")

    override fun getLayoutResId(): Int = R.layout.fragment_ai

    override fun initView() {
        mBinding.tvRight.onClick {
            navigate("/ai/AiListActivity") {
                putInt("index", mBinding.viewPager.currentItem)
            }
        }
    }

    override fun initListener() {
        mBinding.viewPager.offscreenPageLimit = tabTitles.size
        val adapter = AiVpAdapter(childFragmentManager, lifecycle)
        mBinding.viewPager.adapter = adapter

        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun initData() {

    }
}
