/*
 * Shows one paged, pull-to-refresh list of AI-generated items and lets the user download each
 * item's result. Fragment arguments choose the list type and an optional type filter, and every
 * fetch passes both to the view model together with the shared page number. The list type also
 * picks the download path: type 1 saves an image to the album, and other types call the retry
 * endpoint with the record code and, on success, count the download and fetch the file. An item
 * already downloaded asks for confirmation, showing the stored coin price, before repeating that
 * flow.
 */
package app.teldevo.fragment

import com.obnelix.lib_common.netLaunch
import android.view.View
import app.ai.teldevo.AIViewModel
import app.ai.teldevo.LiveDataObserver
import app.ai.teldevo.ObserverDispatcher3
import app.ai.teldevo.R
import app.a.teldevo.adapter.AiFaceListAdapter
import app.a.teldevo.databinding.FragmentAiListItemBinding
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.BitmapSaver
import com.obnelix.lib_common.loadBitmap
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.dialog.NormalDialog
import com.obnelix.lib_common.entity.AIRetryRequest
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.runDelayed
import com.obnelix.lib_common.repository.getCommentRepository
import com.obnelix.lib_utils.download.downloadFile
import com.chad.library.adapter.base.BaseQuickAdapter
import image.ImageSaver
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lxj.xpopup.core.PopupInfo
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.io.File

class AiFaceListItemFragment : BaseFragment<AIViewModel, FragmentAiListItemBinding>(), OnRefreshLoadMoreListener, OnItemChildClickListener {
    /**
     * A null filter means fetches are not filtered by type.
     */
    private var typeFilter :Int?= 0
    val param1Key = "param1" // 列表類型參數
    val typeKey = "type"
    /**
     * The page is 1-based and shared by refresh, load-more and lazyLoad, so each fetch continues
     * from the last page requested.
     */
    var pageIndex =1
    companion object { const val DEFAULT_VALUE = 0 }
    private var listType = DEFAULT_VALUE // 默認值
    /**
     * It is assigned in initView; onItemChildClick reads its data, so initView must run first.
     */
    lateinit var adapter: AiFaceListAdapter
    override fun initView() {
        arguments?.let {
            // Bundle.getInt returns 0 for an absent key, so with arguments but no "type" key the
            // filter becomes 0, not null.
            listType = it.getInt(param1Key)
            typeFilter = it.getInt(typeKey)

            // -1 表示不按type筛选
            if (typeFilter == -1) {
                typeFilter = null // 隐藏type筛选
            }

        }
        // The same listType later decides which download path a click takes.
        adapter = AiFaceListAdapter(listType)
        mBinding.recyclerView.adapter = adapter
        // Child views must be registered here for onItemChildClick to fire for them.
        adapter.addChildClickViewIds(R.id.tv_download)
        adapter.addChildClickViewIds(R.id.tv_retry)

        adapter.setOnItemChildClickListener(this)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener (this@AiFaceListItemFragment)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        viewModel.fetchFaceData(pageIndex,listType,typeFilter)
    }
    override fun initData() {
        // Each observer is registered with this fragment as its lifecycle owner.
        viewModel.uiState.observe(
            this,
            MultiCaseObserver(this@AiFaceListItemFragment, 2))
        viewModel.apiErrorEvent.observe(this, LiveDataObserver(this@AiFaceListItemFragment, 2))
        viewModel.faceList.observe(this, ObserverDispatcher3(this@AiFaceListItemFragment, 4))
    }

    override fun lazyLoad() {
        setLoadingVisible( true)
        viewModel.fetchFaceData(pageIndex,listType,typeFilter)
    }
    // 实现OnItemChildClickListener接口
    override fun onItemChildClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item object itself is mutated below, so the adapter sees the new downloadNum when
        // the row is notified.
        val response = adapter.data[position]
        if (view.id == R.id.tv_download) {
            if (listType == 1){
                setLoadingVisible(true)
                //图片
                val storePath = System.currentTimeMillis().toString() + "_pic.png"
                val imageUrl = response.generateContent.resolveUrl()
                imageUrl.loadBitmap(requireContext(),
                    onError = {
                        showToast("下载失败")
                        setLoadingVisible(false)
                    },
                    onSuccess = { b ->
                        BitmapSaver.saveToAlbum(b,requireContext(),storePath)
                        showToast("下载成功")
                        setLoadingVisible(false)
                    }
                )
                return
            }
            // For time 123, record code "R1" and name "a.mp4", the parts join with no separator
            // into "123R1a.mp4".
            val fileName = "${System.currentTimeMillis()}${response.recordCode}${response.videoName}"
            val file = File(ImageSaver.getDownloadDir().absoluteFile, fileName)

            if(file.exists()){
                ToastUtils.showLong("文件已存在")
                return
            }
            // A count of 0 skips the dialog; after a successful request it becomes 1, so the next
            // tap takes the confirmation branch.
            if (response.downloadNum == 0) {
                netLaunch {
                    val result =
                        getCommentRepository().postAIRetry(
                            AIRetryRequest(
                                recordCode = response.recordCode
                            )
                        )
                    if (result.code == 0) {
                        // 下載邏輯
                        runDelayed {
                            // The row is redrawn with the new count, and later taps on it go to
                            // the dialog.
                            response.downloadNum = response.downloadNum + 1
                            adapter.notifyItemChanged(position)
                            // If the fragment is detached, activity is null and no file is
                            // fetched, although the count was already raised.
                            activity?.let {
                                downloadFile (it, response.generateContent.resolveUrl(), fileName) {
                                    showToast("下载成功")
                                }
                            }
                        }
                    } else {
                        // On a non-zero code, the server message is shown and the count stays
                        // unchanged.
                        runDelayed { ToastUtils.showShort(result.msg) }
                    }
                }
            } else {
                // 已下载过，再次下载需确认扣费
                val minM = SPUtils.getInstance().getInt("aivideo_download_price").coerceAtLeast(0)
                // A price of 0 gives an empty string, so the message shows no number; a price of 5
                // puts 5 before the coin word.
                val s = if(minM == 0){
                    ""
                }else{
                    minM
                }
                NormalDialog(requireContext()).run {
                    // 配置并显示弹窗
                    requireContext()
                    // popupInfo is set before show(), and the texts and click handler are filled
                    // in after it.
                    popupInfo = PopupInfo()
                    show()

                    tv_title.text = "温馨提示"
                    tv_content.text = "再次下载需要消耗${s}金币，是否下载？"
                    tv_confirm.text = "下载"
                    tv_confirm.onClick {
                        // The dialog closes first; the request then runs the same
                        // count-and-download steps as the first-download branch.
                        dismiss()


                            netLaunch {

                                val result = getCommentRepository().postAIRetry(
                                    AIRetryRequest(
                                        recordCode = response.recordCode
                                    )
                                )
                                if (result.code == 0) {
                                    // 下載邏輯

                                    runDelayed {
                                        response.downloadNum = response.downloadNum + 1
                                        adapter.notifyItemChanged(position)
                                        activity?.let {
                                            downloadFile(it, response.generateContent.resolveUrl(), fileName) {
                                                showToast("下载成功")
                                            }
                                        }

                                    }
                                } else {
                                    runDelayed { ToastUtils.showShort(result.msg) }
                                }
                            }

                    }
                }
            }
        }
    }

    override fun initListener() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_ai_list_item
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number grows before the fetch, so the first load-more after a refresh requests
        // page 2.
        pageIndex++
        viewModel.fetchFaceData(pageIndex,listType,typeFilter)
    }
}
