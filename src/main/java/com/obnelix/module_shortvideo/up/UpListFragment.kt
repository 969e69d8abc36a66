/*
 * Shows one page of the UP list, binding UpInfoResponse items to item_up_list_layout and String
 * items to item_more_layout. The host passes fromType through arguments; initView restores it and
 * sets up the refresh listener and the BRV adapter, while initData attaches observers for the view
 * model's error event and its list LiveData. Loading is started in three places, each showing the
 * loading indicator before calling getUpInfoList: a pull-to-refresh, handleRefresh and every
 * onResume.
 */
package com.obnelix.module_shortvideo.up

import com.obnelix.lib_common.navigate
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.UpInfoResponse
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.loadImage
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.question.SwitchingObserver2
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FgmUpListLayoutBinding
import com.drake.brv.utils.setup

class UpListFragment :
    BaseFragment<UpViewModel, FgmUpListLayoutBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(fromType: Int): Fragment {
            val fragment = UpListFragment()
            val bundle = Bundle()
            // showMore is always written as false, so fromType is the only value a caller chooses.
            bundle.putInt("fromType", fromType)
            bundle.putBoolean("showMore", false)
            fragment.arguments = bundle
            return fragment
        }

        /** A pull on the list reloads it. */
        @JvmStatic
        fun handleRefresh(fragment: UpListFragment, refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
            fragment.setLoadingVisible(true)
            fragment.viewModel.getUpInfoList()
        }
    }

    override fun initData() {
        // Both observers are tied to the fragment's lifecycle, so they detach when it is
        // destroyed.
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher(this, 23))
        viewModel.upInfoList.observe(this, SwitchingObserver2(this, 14))
    }

    var showMore = false
    var fromType = 0
    override fun getLayoutResId(): Int {
        return R.layout.fgm_up_list_layout
    }

    override fun initView() {
        // Without arguments both fields keep their defaults, fromType 0 and showMore false.
        arguments?.let {
            fromType = it.getInt("fromType", 0)
            showMore = it.getBoolean("showMore", false)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            setLoadingVisible(true)
            viewModel.getUpInfoList()
        }
        mBinding.recyclerView.setup {
            addType<UpInfoResponse>(R.layout.item_up_list_layout)
            addType<String>(R.layout.item_more_layout)
            onBind {
                // Only UP rows are configured here; String rows get no binding.
                if (itemViewType == R.layout.item_up_list_layout) {
                    val model = getModel<UpInfoResponse>()
                    val imgHead = findView<ImageView>(R.id.img_head)
                    val imgTop = findView<ImageView>(R.id.img_top)
                    findView<View>(R.id.v_bg)
                    imgHead.loadImage(model.upAvatar.resolveUrl())
                    // Badges appear only on the first tab; on other tabs imgTop keeps whatever the
                    // layout defines.
                    if (fromType == 0) {
                        imgTop.visibility = View.VISIBLE
                        // Rank badge for the first three entries
                        when (layoutPosition) {
                            // Example: a row at layoutPosition 1 shows ic_up_top_2, while position
                            // 5 takes the else branch, where resource 0 clears any badge left on a
                            // recycled view.
                            0 -> imgTop.setImageResource(com.obnelix.lib_resource.R.drawable.ic_up_top_1)
                            1 -> imgTop.setImageResource(com.obnelix.lib_resource.R.drawable.ic_up_top_2)
                            2 -> imgTop.setImageResource(com.obnelix.lib_resource.R.drawable.ic_up_top_3)
                            else -> imgTop.setImageResource(0)
                        }
                    }
                }
            }
            onClick(R.id.tv_focus) {
                val model = getModel<UpInfoResponse>()
                model.focusUpAction(layoutPosition, model.upInfoId, "")
            }
            onClick(R.id.cl_all) {
                val item = getModel<UpInfoResponse>()
                // The whole item is serialised to JSON for the target screen, and its id is also
                // sent as a separate value.
                navigate("/up/UpMainActivity") {
                    putString("upInfo", GsonUtils.toJson(item))
                    putString("upId", item.upInfoId)
                }
            }
            onClick(R.id.tv_all) {
                navigate("/video/UpAllActivity")
            }
        }
    }


    override fun lazyLoad() {

    }

    override fun onResume() {
        super.onResume()
        setLoadingVisible(true)
        // Runs on every resume, including returns from the screens opened above, so the list is
        // fetched again each time the fragment resumes.
        viewModel.getUpInfoList()
    }

    override fun initListener() {
    }
}
