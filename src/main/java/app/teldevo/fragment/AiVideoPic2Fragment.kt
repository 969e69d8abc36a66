/*
 * Shows a paged, selectable list of AI face templates and uploads a gallery photo against the
 * checked template. Each config request sends page, type, pageSize, categoryName and the shared
 * sortType to the AIViewModel. Refresh, load-more and the hot/new EventBus event reset or advance
 * page before they request. A row click sets price and opens the reused AiPicDialog, whose
 * add-image path launches the picker with request code 1001. The picked file becomes picPath,
 * which onSubmit needs along with enough coins and a clear uploading flag before it calls
 * uploadFacePic.
 */
package app.teldevo.fragment

import com.obnelix.lib_common.navigate
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import app.ai.teldevo.AIViewModel
import app.ai.teldevo.LiveDataObserver
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ObserverDispatcher3
import app.ai.teldevo.ViewModelObserver
import app.ai.teldevo.R
import app.a.teldevo.adapter.AiConfigAdapter
import app.a.teldevo.databinding.FragmentAiVideoPicBinding

import cn.jzvd.Jzvd

import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.base.UiChange
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.dialog.AiDialog
import com.obnelix.lib_common.dialog.AiPicDialog
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.dialog.NormalDialog
import com.obnelix.lib_common.entity.AiConfigResponse
import com.obnelix.lib_common.entity.AiTimeResponse
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.MessageList
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.net.HttpResponseException
import com.obnelix.lib_common.preloadImage
import com.obnelix.lib_utils.event.AiThirdTypeEvent
import com.chad.library.adapter.base.BaseQuickAdapter

import java.io.File

import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lxj.xpopup.core.PopupInfo
import util.UriUtils

class AiVideoPic2Fragment : BaseFragment<AIViewModel, FragmentAiVideoPicBinding>(), OnRefreshLoadMoreListener, OnItemClickListener {
    /**
     * Argument key that initView reads into type; type then goes to every config fetch, the
     * adapter, the upload and the item-click branch.
     */
    val typeArgKey = "param1"

    var type = 0

    lateinit var adapter: AiConfigAdapter
    var page = 1
    var pageSize = 10
    /**
     * Coin cost that onSubmit compares with coinBalance; each item click overwrites it with that
     * item's aiVideoPrice.
     */
    var price = 1110
    /**
     * Stays empty until the picker returns a file within the size limit, and onSubmit refuses to
     * upload while it is empty.
     */
    private var picPath = ""
    /**
     * Starts at 1 so that only the first add-image tap shows the explanation dialog; after that it
     * is 2 and taps go straight to the permission request.
     */
    private var faceStep = 1
    private var categoryName: String = ""
    /**
     * sortType lives in the companion, so every instance of this fragment shares it;
     * handleUploadResult lets outside code reach the private onUploadResultChange.
     */
    companion object { private var sortType = 4
        fun handleUploadResult(f: AiVideoPic2Fragment, ok: Boolean) = f.onUploadResultChange(ok) }

    override fun getLayoutResId(): Int = R.layout.fragment_ai_video_pic
    override fun startObserve() {
        viewModel.uiState.observe(this, ObserverDispatcher2(this, 4))
        viewModel.apiErrorEvent.observe(this, ViewModelObserver(this, 4))
        viewModel.faceFreeTimes.observe(this, MultiCaseObserver(this, 3))
        viewModel.submitResult.observe(this, ObserverDispatcher3(this, 5))
        viewModel.uploadResult.observe(this, LiveDataObserver(this, 3))
        viewModel.banners.observe(this, MultiObserver(this, 4))
        viewModel.configList.observe(this, ObserverDispatcher(this, 3))
    }

    private fun onBannersChange(banners: MutableList<BannerBean>?) {
        // The !! throws NullPointerException if a null list is delivered.
        this.banners.addAll(banners!!)
    }

    private fun onConfigListChange(list: MutableList<AiConfigResponse>?) {

        // Page 1 replaces the adapter data and restarts totalCount; later pages append and add to
        // it, and a null later page is ignored.
        if (page == 1) {
            adapter.setList(list!!)
            totalCount = list.size
        } else {
            list?.let {
                adapter.addData(it)
                totalCount += it.size
            }

        }
        binding.refreshLayout.finishRefresh()
        setLoadingVisible(false)
        // Example: a first page of 10 gives totalCount 10, so the list ends here; on page 3, with
        // totalCount 30 after 10 new items, loading continues, while 7 new items end it.
        if (totalCount <= 20) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else if (list?.size!! < 10) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.finishLoadMore()
        }

    }

    /**
     * Running count of items loaded since the last page-1 response; onConfigListChange uses it to
     * decide whether more pages are offered.
     */
    var totalCount = 0

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page to 1 makes the response replace the list instead of appending to it.
        page = 1
        viewModel.fetchAiFaceConfig(page, type, pageSize,categoryName,sortType)
    }


    private fun onHttpErrorChange(it: HttpResponseException?) {
        showToast(it!!.message)
        setLoadingVisible(false)
        // Passing false marks both the refresh and the load-more as failed in SmartRefreshLayout.
        binding.refreshLayout.finishRefresh(false)
        binding.refreshLayout.finishLoadMore(false)
    }


    private fun onHttpUiChange(ui: UiChange?) {
        // This only shows the loader; the list, error and upload handlers hide it.
        if (ui?.isLoading()!!) {
            setLoadingVisible(true)
        }
    }

    /**
     * Created once in initView and reused by every item click.
     */
    private var picDialog: AiPicDialog? = null

    /**
     * Only payType 0 makes onSubmit check the coin balance; the value is also passed to the
     * dialog.
     */
    var payType = 0 //0币支付
    val banners = ArrayList<BannerBean>()
    override fun initView() {
        arguments?.let {
            type = it.getInt(typeArgKey)
            categoryName=it.getString("categoryName","")
            val index=it.getInt("index",0)
            // An index of 0 clears categoryName, so that fetch asks for no category filter.
            if(index == 0){
                categoryName = ""
            }
        }

        // Needed for the @Subscribe handler below; onDestroy unregisters it.
        EventBus.getDefault().register(this)


        picDialog = AiPicDialog(requireContext())
        picDialog?.setListener(object : AiPicDialog.AiPicListener {
            override fun onAddImage() {
                //首次添加先弹出说明弹窗
                if(faceStep == 1){
                    // The picker is launched only after tvPost is clicked in this dialog and the
                    // permissions are handled.
                    val dialog = AiDialog(requireContext())
                    dialog.popupInfo = PopupInfo()
                    dialog.show()
                    dialog.tvPost.onClick {
                        dialog.dismiss()
                        requestPermissions(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA),
                            {
                                showToast("")
                            }
                        
                        ) {

                            val intent = Intent(Intent.ACTION_PICK) //使用系统带的相册
                            intent.type = "image/*" //查看类型
                            startActivityForResult(intent, 1001)
                        }
                    }
                    // This runs right after show, so the dialog is skipped on later taps even if
                    // it was dismissed without tvPost.
                    faceStep++
                }else{
                    requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA),
                        {
                            showToast("")
                        }
                    
                    ) {

                        val intent = Intent(Intent.ACTION_PICK) //使用系统带的相册
                        intent.type = "image/*" //查看类型
                        startActivityForResult(intent, 1001)
                    }
                }

            }

            @SuppressLint("SetTextI18n")
            override fun onSubmit() {
                // Order of checks: a photo must be chosen, then the balance is checked, then the
                // uploading flag; with no user info, nothing happens.
                if (TextUtils.isEmpty(picPath)) {
                    val dialog = NormalDialog(requireContext())
                    dialog.popupInfo = PopupInfo()
                    dialog.show()
                    dialog.tv_title.text = "温馨提示"
                    dialog.tv_content.text = "先上传人脸照片，才可以使用哦"
                    dialog.tv_confirm.text = "确定"
                    dialog.tv_confirm.onClick {
                        dialog.dismiss()
                    }
                } else {
                    if (getUserInfo() != null) {
                        if (payType == 0) {
                            // parseInt throws NumberFormatException if coinBalance is not numeric.
                            // Example: balance "1000" with price 1110 shows the recharge dialog
                            // and returns.
                            if (Integer.parseInt(
                                    getUserInfo()!!.coinBalance
                                ) < price
                            ) {
                                showToast("余额不足")
                                val dialog = CoinPayDialog(requireContext())
                                dialog.popupInfo =
                                    PopupInfo().apply { isDismissOnTouchOutside = false }
                                dialog.show()
                                dialog.setNotEnoughCoin()
                                return
                            }
                        }

                        // The flag blocks a second upload until onUploadResultChange clears it.
                        if (!uploading) {
                            // If no config is checked, the method returns before setting uploading
                            // or showing the loader.
                            val config = adapter.data.findLast {
                                it.check
                            }
                            config ?: return
                            uploading = true
                            setLoadingVisible(true)
                            viewModel.uploadFacePic(
                                requireContext(),
                                File(picPath),
                                type,
                                config.confCode,
                                AiVideoPic2UploadListener(this@AiVideoPic2Fragment)
                            )
                        } else {
                            showToast("图片上传中，请稍后")
                        }
                    }
                }
            }
        })
        // adapter is lateinit, so any use of it before this line throws
        // UninitializedPropertyAccessException.
        adapter = AiConfigAdapter(type, activity)
        binding.recyclerView.setHasFixedSize(true)
        // Keeps up to 200 off-screen item views, so scrolling back does not rebind them.
        binding.recyclerView.setItemViewCacheSize(200)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        // Page size comes from stored preferences, defaulting to 10.
        pageSize=SPUtils.getInstance().getInt("inADNubS",10)
    }

    @SuppressLint("SetTextI18n")
    override fun onItemClick(adapters: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Selection is marked first, and price is taken before the dialog is filled, because the
        // dialog gets that price.
        this.adapter.setSelectedIndex(position)
        price = this.adapter.data[position].aiVideoPrice
        preloadImage(this.adapter.data[position].aiCover)
        picDialog!!.apply {
            popupInfo = PopupInfo().apply {
                hasShadowBg = true
            }
            show()
        }
        if (type == 2) {
            picDialog?.showVideoTemplate(this@AiVideoPic2Fragment.adapter.data[position], payType)
        } else {
            // Only non-video types fall back to the stored aipic_price: an aiVideoPrice of 0 with
            // aipic_price 50 gives 50, while type 2 keeps 0.
            price=if(price==0){
                SPUtils.getInstance().getInt("aipic_price", 0)
            }else{
                price
            }
            picDialog?.showImageTemplate(this@AiVideoPic2Fragment.adapter.data[position], price, payType)
        }
    }

    override fun initListener() {
        adapter.setOnItemClickListener(this)
        // The initial fetches use page 1, so the first config response replaces the list.
        viewModel.fetchUserAiFreePicTimes(type)
        viewModel.fetchAiFaceConfig(page, type, pageSize,categoryName,sortType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is advanced before the request, so onConfigListChange sees a page above 1 and
        // appends.
        page++
        viewModel.fetchAiFaceConfig(page, type, pageSize,categoryName,sortType)
    }

    var uploading = false
    @Suppress("UNUSED_PARAMETER")
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            // A null data intent ends handling with no change.
            if (data == null) {
                return
            }

            // A pick returned as clipData is read from its first item, like a single uri.
            (data.data ?: data.clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.uri)?.let {
                // The content URI is turned into a file path, so that File can measure its length
                // and build the upload.
                val iAlbum =
                    UriUtils.getFilePath(
                        requireContext(), Uri.parse(it.toString())
                    )
                val s = iAlbum.toString()
                val length = File(s).length()
                val maxSize = SPUtils.getInstance().getInt("ai_size", 2)
                // The limit is in megabytes: the default 2 gives 2 * 1024 * 1024 = 2097152 bytes,
                // so a 3000000-byte image is rejected and picPath keeps its old value.
                if (length > maxSize * 1024 * 1024) {
                    showToast("仅支持${maxSize}M以内的图片")
                    return
                } else {
                    picDialog?.setHeadImage(s, price, payType)

                    // picPath is set only after the image is accepted and shown in the dialog.
                    picPath = s
                }
            }
        }
    }

    private fun onUploadResultChange(it: Boolean?) {
        // The flag and loader are cleared even on failure, so the user can submit again; the !!
        // below throws on a null result.
        uploading = false
        setLoadingVisible(false)
        if (it!!) {
            viewModel.fetchUserAiFreePicTimes(type)
            showToast("上传成功")
            // The list screen opens on index 1 for type 2 and on index 2 for any other type.
            navigate("/ai/AiListActivity") {
                putInt("index", if (type == 2) 1 else 2)
            }

        }
    }


    private fun onFreeTimesChange(it: MutableList<AiTimeResponse>?) {
    }

    private fun onSubmitResultChange(it: MessageList?) {

    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the event bus no longer delivers events to
        // this destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun lazyLoad() {
    }


    override fun onPause() {
        super.onPause()
        // Pauses the current Jzvd player with the fragment; onResume resumes it.
        Jzvd.goOnPlayOnPause()

    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }


    @Subscribe
    fun refreshBySwitchHotOrNew(searchType: AiThirdTypeEvent) {
        setLoadingVisible(true)
        page = 1
        sortType = searchType.sortType
        viewModel.fetchAiFaceConfig(page, type, pageSize,categoryName,sortType)
    }


}
