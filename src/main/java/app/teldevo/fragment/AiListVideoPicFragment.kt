package app.teldevo.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ai.teldevo.AIViewModel
import app.ai.teldevo.R
import app.a.teldevo.adapter.AiTabAdapter
import app.a.teldevo.adapter.AiTabResponse
import app.a.teldevo.databinding.FragmentAiListVideoPicBinding
import com.obnelix.lib_common.base.BaseFragment

class AiListVideoPicFragment : BaseFragment<AIViewModel, FragmentAiListVideoPicBinding>() {

    companion object {
        const val INITIAL_PAGE_INDEX = 0
    }

    /**
     * Whoever creates this fragment must put an int under this key. If the key is missing, getInt
     * yields 0, and if no arguments bundle was set, requireArguments throws.
     */
    val positionArgKey = "param1"
    var position = 0

    override fun getLayoutResId(): Int = R.layout.fragment_ai_list_video_pic

    override fun initView() {

        // Read before the pager adapter is built, because createFragment copies this value into
        // every page.
        position = requireArguments().getInt(positionArgKey)

        binding.viewPager.isUserInputEnabled = false

        val titles =
            arrayListOf("全部","排队中", "处理中", "生成成功", "生成失败", "生成异常", "图片违规")

        // Seven pages are kept alive once created, so tab switches reuse them.
        binding.viewPager.offscreenPageLimit = titles.size

        // 先设置 ViewPager2 的适配器
        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {

            override fun getItemCount(): Int = titles.size

            override fun createFragment(index: Int): Fragment {
                val pagePosition = position
                // 第一页(全部)传 -1，其余页依次从 0 开始
                val type = if (index == 0) -1 else index - 1
                val fragment = AiFaceListItemFragment()
                val bundle = Bundle()
                bundle.putInt(fragment.param1Key, pagePosition)
                bundle.putInt(fragment.typeKey, type)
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
        // Selects "全部", the tab for the pager's default first page.
        recyclerViewAdapter.setSelectedPosition(INITIAL_PAGE_INDEX)

        // 设置 RecyclerView 的点击事件
        recyclerViewAdapter.setOnItemClickListener(AiListVideoPicTabClickListener(recyclerViewAdapter,this))
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
