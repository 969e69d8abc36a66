/*
 * Shows a paged list of AI records for one AI type, and lets the user save an item's generated
 * pictures to the album or retry it. The type is read from the arguments in initView and sent with
 * pageNo on each fetchData call from lazyLoad, refresh and load-more. List pages, UI state and API
 * errors come back through three AIViewModel LiveData streams observed in initData. initView must
 * run before any item click, since the click handler reads the lateinit adapter.
 */
package app.ai.teldevo

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import android.view.View
import app.a.teldevo.adapter.AiListAdapter
import app.a.teldevo.databinding.FragmentAiListItemBinding
import com.obnelix.lib_common.BitmapSaver
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.AiResponse
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.PageData
import com.obnelix.lib_common.loadBitmap
import com.obnelix.lib_common.resolveUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class AiListItemFragment :
    BaseFragment<AIViewModel, FragmentAiListItemBinding>(),
    OnRefreshLoadMoreListener, OnItemChildClickListener {

    lateinit var adapter: AiListAdapter
    private val argKey: String get() = "param1"
    /**
     * Refresh resets this to 1 and each load-more raises it before fetching, so after two
     * load-mores the request asks for page 3.
     */
    var pageNo = 1
    private var aiType = 0

    override fun initData() {
        viewModel.uiState.observe(this, this::updateUiState)
        viewModel.apiErrorEvent.observe(this, this::dispatchingToken)
        viewModel.aiList.observe(this, this::dispatchingLiveBus)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        viewModel.fetchData(pageNo, aiType)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_ai_list_item
    }

    override fun initView() {
        arguments?.let {
            aiType = it.getInt(argKey)
        }
        adapter = AiListAdapter()
        binding.recyclerView.adapter = adapter
        // Only these registered ids reach onItemChildClick, and they match its branches.
        adapter.addChildClickViewIds(R.id.tv_type1)
        adapter.addChildClickViewIds(R.id.tv_type2)
        adapter.addChildClickViewIds(R.id.img_retry)
        adapter.setOnItemChildClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        when (view.id) {
            R.id.tv_type2, R.id.tv_type1 -> {
                setLoadingVisible(true)
                // generateImg holds comma-separated URLs, so "a,b" starts two downloads, and each
                // one ends with its own toast and hides the loading view.
                val split = item.generateImg.split(",")
                // The index in the file name keeps names distinct within one click, for example
                // 1234_0_pic.png and 1234_1_pic.png in the same millisecond.
                split.forEachIndexed { index, it ->
                    val fileName = "${System.currentTimeMillis()}_$index" + "_pic.png"
                    it.resolveUrl().loadBitmap(this@AiListItemFragment.requireContext(), onError = {
                        this@AiListItemFragment.showToast("下载失败")
                        setLoadingVisible(false)
                    }) {
                        BitmapSaver.saveToAlbum(it, this@AiListItemFragment.requireContext(), fileName)
                        this@AiListItemFragment.showToast("下载成功")
                        setLoadingVisible(false)
                    }
                }
            }

            R.id.img_retry -> {
                // Status 1 is set and only that row is redrawn before the retry is sent for its
                // recordCode.
                this@AiListItemFragment.adapter.data[position].setAiStatus(1)
                this@AiListItemFragment.adapter.notifyItemChanged(position)
                viewModel.aiRetry(item.recordCode)
            }
        }
    }

    override fun lazyLoad() {
        setLoadingVisible(true)
        viewModel.fetchData(pageNo, aiType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNo++
        viewModel.fetchData(pageNo, aiType)
    }

    override fun initListener() {
    }

    val ARG_KEY: String get() = argKey

    /**
     * Each of these calls builds a new observer from this fragment and a fixed int, then passes
     * the value on.
     */
    fun updateUiState(model: BaseViewModel.UiModel) = LiveDataObserver(this, 0).onChanged(model)

    fun dispatchingToken(e: APIException) = ObserverDispatcher3(this, 1).onChanged(e)

    fun dispatchingLiveBus(page: PageData<AiResponse>) = MultiObserver(this, 1).onChanged(page)
}
