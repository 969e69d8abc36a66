/*
 * Shows a category screen for one AI type: setup reads aiType from the arguments and asks
 * AIViewModel for that type's category list, which startObserve watches through MultiCaseObserver.
 * Two toggle labels restyle each other and broadcast an AiThirdTypeEvent on the default EventBus.
 * Pages for the categories come from CategoryPagerAdapter, built by AiCategoryPagerAdapter with
 * this fragment as its source of aiType.
 */
package app.teldevo.fragment

import android.graphics.Color
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.ai.teldevo.AIViewModel
import com.obnelix.lib_common.entity.AiCategoryResponse
import app.ai.teldevo.R
import app.a.teldevo.databinding.FgmAiCategoryHomeLayoutBinding
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.onClick
import com.obnelix.lib_utils.event.AiThirdTypeEvent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus

class AiCategoryFragment : BaseFragment<AIViewModel, FgmAiCategoryHomeLayoutBinding>() {
    var commonNavigator: CommonNavigator? = null

    override fun getLayoutResId(): Int {
        return R.layout.fgm_ai_category_home_layout
    }

    override fun startObserve() {
        viewModel.categoryList.observe(this, MultiCaseObserver(this, 0))
    }

    /**
     * Defaults to 1 when there are no arguments or the key is absent. CategoryPagerAdapter reads
     * it each time it creates a page, so a later change reaches pages built afterwards.
     */
    var aiType: Int = 1

    /**
     * The adapter holds this fragment, not a copy of aiType.
     */
    fun AiCategoryPagerAdapter(list: ArrayList<AiCategoryResponse>, fm: FragmentManager, lifecycle: Lifecycle) =
        CategoryPagerAdapter(list, this, fm, lifecycle)

    override fun initView() {
        // Loading is shown first. When arguments are null, no fetch starts and aiType stays 1.
        showLoading(true)
        arguments?.let {
            aiType = it.getInt("aiType", 1)
            viewModel.fetchAiCategoryList(aiType)
        }
        commonNavigator = CommonNavigator(requireContext())

    }

    companion object {
        @JvmField
        val AI_TYPE_KEY = 0
    }

    override fun initData() {
        // The tapped label turns solid green with white text and dims the other to a translucent
        // tint of the same green. tvHot then posts code 4 and tvNew posts code 8.
        mBinding.tvHot.onClick {
            mBinding.tvHot.setBackgroundColor(Color.parseColor("#00653d"))
            mBinding.tvHot.setTextColor(Color.WHITE)
            mBinding.tvNew.setBackgroundColor(Color.parseColor("#3300653D"))
            mBinding.tvNew.setTextColor(Color.parseColor("#00653d"))
            EventBus.getDefault().post(AiThirdTypeEvent(4))
        }
        mBinding.tvNew.onClick {
            mBinding.tvNew.setBackgroundColor(Color.parseColor("#00653d"))
            mBinding.tvNew.setTextColor(Color.WHITE)
            mBinding.tvHot.setBackgroundColor(Color.parseColor("#3300653D"))
            mBinding.tvHot.setTextColor(Color.parseColor("#00653d"))
            EventBus.getDefault().post(AiThirdTypeEvent(8))
        }

    }
}
