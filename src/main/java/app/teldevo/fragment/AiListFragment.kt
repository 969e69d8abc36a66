/*
 * A screen of six labelled tabs sitting over a ViewPager2 whose pages change only through code,
 * because swiping is turned off. Each page is an AiListItemFragment that receives its tab index as
 * an argument. A tab adapter shows the same titles with the first one selected, and clicks go to
 * AiListTabClickListener, which gets both the adapter and this fragment. Set-up is split: initView
 * locks the pager, and initData builds the pages and tabs.
 */
package app.teldevo.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ai.teldevo.AIViewModel
import app.ai.teldevo.AiListItemFragment
import app.ai.teldevo.R
import app.a.teldevo.adapter.AiTabAdapter
import app.a.teldevo.adapter.AiTabResponse
import app.a.teldevo.databinding.FragmentAiListBinding
import com.obnelix.lib_common.base.BaseFragment

class AiListFragment : BaseFragment<AIViewModel, FragmentAiListBinding>() {

    companion object {
        /**
         * Tab marked selected at start, matching the pager's default current item of 0.
         */
        const val INITIAL_TAB_INDEX = 0
    }

    override fun getLayoutResId(): Int = R.layout.fragment_ai_list

    override fun initView() {

        // 禁用ViewPager2的手动滑动(只能Tab切换)
        binding.viewPager.isUserInputEnabled = false
    }

    override fun initData() {

        val titles = arrayListOf("全部","排队中", "生成成功", "生成失败", "生成异常", "图片违规")

        // With a limit equal to the title count (6), every page stays alive once created, so
        // switching tabs does not rebuild a page's list.
        binding.viewPager.offscreenPageLimit = titles.size

        // 先设置 ViewPager2 的适配器
        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {

            override fun getItemCount(): Int = titles.size

            // The page index is the only argument, so 0 is "全部" and 5 is "图片违规"; the title order
            // therefore fixes what each page receives.
            override fun createFragment(position: Int): Fragment {
                val fragment = AiListItemFragment()
                val bundle = Bundle()
                bundle.putInt(fragment.ARG_KEY, position)
                fragment.arguments = bundle
                return fragment
            }
        }

        // 再设置 RecyclerView 的 Adapter
        val recyclerViewAdapter = AiTabAdapter()
        binding.recyclerView.adapter = recyclerViewAdapter

        // 设置 RecyclerView 内容
        val tabResponses = titles.map { AiTabResponse(it, isSelected = false) }
        recyclerViewAdapter.submitList(tabResponses)
        recyclerViewAdapter.setSelectedPosition(INITIAL_TAB_INDEX)

        // 设置 RecyclerView 的点击事件
        recyclerViewAdapter.setOnItemClickListener(AiListTabClickListener(recyclerViewAdapter,this))

    }

    override fun initListener() {

    }

}
