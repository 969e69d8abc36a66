/*
 * Hosts the media pager and its filter dialog. startObserve hooks the view model's ui state, media
 * labels and filter labels, and lazyLoad starts two view model requests. Filter labels are cached
 * in labelList so the dialog opened from tvRight can show them. Confirming the dialog gathers the
 * codes of every checked item and posts them as a SearchPaEvent. The fragment stays registered on
 * EventBus from initView until onDestroy.
 */
package app.rive.runtime.module_pa

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.rive.runtime.module_pa.databinding.FragmentPaBinding
import app.rive.runtime.module_pa.dialog.PaScreenDialog

import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.entity.PaLabelResponse
import com.obnelix.lib_common.onClick
import com.obnelix.lib_utils.event.PaItemScrollTopEvent
import com.obnelix.lib_utils.event.PaScrollTopEvent
import com.lxj.xpopup.core.BasePopupView

import com.lxj.xpopup.core.PopupInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ai.teldevo.ViewModelObserver
import app.teldevo.fragment.MultiCaseObserver

class PaFragment() : BaseFragment<PaViewModel, FragmentPaBinding>() {

    var labelList: List<PaLabelResponse>? = null
    lateinit var paScreenDialog: PaScreenDialog

    override fun startObserve() {
        viewModel.uiState.observe(this, ViewModelObserver(this, 12))

        viewModel.mediaLabels.observe(this) {
            MultiCaseObserver(this, 10).onChanged(it)
        }

        // Kept instead of shown, so the dialog gets the latest labels each time it opens. It stays
        // null until the first emission.
        viewModel.paLabels.observe(this) { labelList = it }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_pa

    override fun lazyLoad() {
        viewModel.specialArea()
        viewModel.nudeListAllType()

    }

    override fun initView() {
        paScreenDialog = PaScreenDialog(requireContext())
        mBinding.tvRight.visibility = View.VISIBLE
        EventBus.getDefault().register(this)
        // Swiping is disabled, so pages change only from code. The first child of ViewPager2 is
        // its internal RecyclerView, and its over-scroll glow is switched off.
        mBinding.viewPager.isUserInputEnabled = false
        val child = mBinding.viewPager.getChildAt(0)
        if (child is RecyclerView) {
            child.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun initData() {
        mBinding.tvRight.onClick {
            requireContext()
            // 弹出筛选弹窗
            val config = PopupInfo()
            val popupView: BasePopupView = paScreenDialog
            popupView.popupInfo = config
            popupView.show()
            paScreenDialog.setData(labelList)

            // Each press recomputes the codes. Labels with nothing checked are dropped before
            // flattening, and a null labelList posts an empty list.
            paScreenDialog.tv_done.onClick {
                // 收集所有选中标签的 code
                val codes = labelList?.map { data -> data.itemList.filter { it.check }.map { it.code } }
                  ?.filter { it.isNotEmpty() }
                  ?.flatten()

                paScreenDialog.dismiss()
                EventBus.getDefault().post(SearchPaEvent(codes.orEmpty().toMutableList()))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun scrollTo(data: PaScrollTopEvent) {
        // Forwards the scroll request with the index of the page currently shown.
        EventBus.getDefault().post(PaItemScrollTopEvent(mBinding.viewPager.currentItem))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
