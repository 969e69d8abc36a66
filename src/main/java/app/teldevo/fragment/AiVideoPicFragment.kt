/*
 * Lets the user pick an AI template from a paged, refreshable list, attach a face photo and submit
 * it. picType, read from the fragment arguments, sets the template kind. Tapping a template opens
 * AiPicDialog, which drives the flow: onAddImage gets storage and camera permission and opens the
 * gallery, onActivityResult size-checks the picked file and stores picPath, and onSubmit checks
 * the photo, coin balance and uploading flag before calling viewModel.uploadFacePic.
 * handleUploadResult clears the uploading flag that onSubmit sets.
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
import com.obnelix.lib_common.dialog.AiDialog
import com.obnelix.lib_common.dialog.AiPicDialog
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.dialog.NormalDialog
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.preloadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.requestPermissions
import com.chad.library.adapter.base.BaseQuickAdapter
import fileutil.ContentUriResolver
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.core.PopupInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.io.File

class AiVideoPicFragment : BaseFragment<AIViewModel, FragmentAiVideoPicBinding>(), OnRefreshLoadMoreListener,
    OnItemClickListener {

    private val ARG_PARAM1 = "param1"
    private var otherTipText: String =
        "1.照片尽量提供人物正面脸部照片\n2.照片清晰度及光度不能太低\n3.不支持多人照片禁止未成年人照片"
    private var faceTipText: String =
        "1.照片尽量提供人物正面脸部照片\n2.照片清晰度及光度不能太低\n3.不支持多人照片禁止未成年人照片"
    /**
     * Coin cost checked in onSubmit. It starts at 1110 and is replaced on each template tap: by
     * the item's aiVideoPrice for picType 2, otherwise by the stored aipic_price (default 0).
     */
    var videoPrice = 1110
    /**
     * Set by onSubmit just before uploadFacePic and cleared only in handleUploadResult; while it
     * is true, further submits are refused with a toast.
     */
    var uploading = false
    lateinit var configAdapter: AiConfigAdapter
    /**
     * Read from the param1 argument and stays 0 when there are no arguments; 2 selects the video
     * dialog layout, and the value is passed to every list and free-times query.
     */
    var picType = 0
    var pageSize = 10
    /**
     * Page passed to fetchConfigList; reset to 1 on refresh and incremented before each load-more.
     */
    var pageNum = 1
    private var picDialog: AiPicDialog? = null
    /**
     * Stays 1 until the photo guide has been shown once; after that onAddImage goes straight to
     * the permission request.
     */
    var dialogStep = 1
    /**
     * Free uses left; when it is 0, onSubmit requires coinBalance to be at least videoPrice.
     */
    var freeChances = 0
    /**
     * Path of the last accepted photo; while it is empty, onSubmit shows the upload-first prompt
     * instead of uploading.
     */
    private var picPath = ""
    private val bannerList = ArrayList<BannerBean>()
    val banners get() = bannerList
    val adapter get() = configAdapter

    private var pendingCount = 0

    override fun lazyLoad() {
        viewModel.fetchBanner("ai_face")
        viewModel.fetchUserAiFreePicTimes(picType)
    }

    override fun startObserve() {
        // Each LiveData is observed with this fragment as lifecycle owner, so updates are only
        // delivered while the fragment is active; each observer gets the fragment plus a case
        // number.
        viewModel.uiState.observe(this, ObserverDispatcher2(this, 5))
        viewModel.apiErrorEvent.observe(this, ViewModelObserver(this, 5))
        viewModel.faceFreeTimes.observe(this, MultiCaseObserver(this, 4))
        viewModel.submitResult.observe(this, ObserverDispatcher3(this, 6))
        viewModel.uploadResult.observe(this, LiveDataObserver(this, 4))
        viewModel.banners.observe(this, MultiObserver(this, 5))
        viewModel.configList.observe(this, ObserverDispatcher(this, 4))
    }

    override fun getLayoutResId() = R.layout.fragment_ai_video_pic

    override fun initView() {
        // Without arguments this block is skipped, picType stays 0 and the tip text keeps its
        // layout value.
        arguments?.let {
            picType = it.getInt(ARG_PARAM1)
            if (picType == 1) {
                binding.textView.text = otherTipText
            } else {
                binding.textView.text = faceTipText
            }
        }
        picDialog = AiPicDialog(requireContext()).apply {
            setListener(object : AiPicDialog.AiPicListener {
                override fun onAddImage() {
                    // The first tap shows the photo guide dialog before asking for permissions
                    if (dialogStep == 1) {
                        AiDialog(requireContext()).apply {
                            this.popupInfo = PopupInfo()
                            show()
                            tvPost.onClick {
                                dismiss()
                                // Both permissions must be granted before the gallery opens;
                                // request code 1001 is the one onActivityResult handles.
                                requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), onDenied = {
                                        showToast("")
                                    }, onGranted = {
                                        val intent = Intent(Intent.ACTION_PICK)
                                        intent.type = "image/*"
                                        startActivityForResult(intent, 1001)
                                    })
                            }
                            // Incremented as soon as the guide is shown, not when tvPost is
                            // tapped, so even a guide dismissed without tapping is skipped next
                            // time.
                            dialogStep++
                        }

                    } else {
                        requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), onDenied = {
                            showToast("")
                        }, onGranted = {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.type = "image/*"
                            startActivityForResult(intent, 1001)
                        })
                    }
                }

                override fun onSubmit() {
                    // Checked first, so a missing photo shows this prompt before any balance or
                    // upload-state check.
                    if (TextUtils.isEmpty(picPath)) {
                        NormalDialog(requireContext()).apply {
                            this.popupInfo = PopupInfo()
                            show()
                            tv_title.text = "温馨提示"
                            tv_content.text = "先上传人脸照片，才可以使用哦"
                            tv_confirm.text = "确定"
                            tv_confirm.onClick {
                                dismiss()
                            }
                        }
                        return
                    } else {
                        // If getUserInfo returns null, the whole submit does nothing.
                        getUserInfo()?.let {
                            // The balance is only checked when no free use is left. Example:
                            // freeChances 0, coinBalance 1000 and videoPrice 1110 give 1000 <
                            // 1110, so the pay dialog opens and nothing is uploaded; with
                            // freeChances 1 the same user goes on.
                            if (freeChances == 0) {
                                if (it.coinBalance.toInt() < videoPrice) {
                                    showToast("余额不足")
                                    CoinPayDialog(
                                        requireContext()
                                    ).apply {
                                        popupInfo = PopupInfo().apply {
                                            hasShadowBg = false
                                        }
                                        show()
                                        setNotEnoughCoin()
                                    }
                                    return
                                }
                            }

                            if (uploading) {
                                showToast("图片上传中，请稍后")
                                return
                            }
                            // The last checked config item supplies confCode; if no item is
                            // checked, submit returns here before uploading is set.
                            val response = configAdapter.data.findLast { param -> param.check } ?: return
                            // Set before the upload is started, so a second tap during the upload
                            // hits the guard above.
                            uploading = true
                            setLoadingVisible(true)
                            // The listener passed here drops progress values, so only the loading
                            // view shows that the upload is running.
                            viewModel.uploadFacePic(
                                requireContext(),
                                File(picPath),
                                picType,
                                response.confCode,
                                AiVideoPicUploadListener(this@AiVideoPicFragment)
                            )
                        }
                    }

                }

            })
        }
        configAdapter = AiConfigAdapter(picType, activity)
        binding.recyclerView.setHasFixedSize(true)
        // Keeps up to 200 off-screen item views, so scrolling back does not re-bind them.
        binding.recyclerView.setItemViewCacheSize(200)
        binding.recyclerView.adapter = configAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Page size comes from SPUtils preferences and falls back to 10 when unset.
        pageSize = SPUtils.getInstance().getInt("inADNubS", 10)
    }

    override fun initListener() {
        configAdapter.setOnItemClickListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        viewModel.fetchConfigList(pageNum, picType, pageSize)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        pageNum++
        viewModel.fetchConfigList(pageNum, picType, pageSize)
    }

    @SuppressLint("SetTextI18n")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped template's price is taken first; for non-video types it is overwritten below
        // with the stored aipic_price.
        configAdapter.setSelectedIndex(position)
        videoPrice = configAdapter.data[position].aiVideoPrice
        preloadImage(configAdapter.data[position].aiCover)
        // picDialog is created in initView, so an item tap depends on initView having run.
        picDialog!!.run {
            popupInfo = PopupInfo().apply { isDismissOnTouchOutside = true }
            show()
            // Example: with picType 2 the video template is shown with the item's aiVideoPrice;
            // with picType 1 and aipic_price 50, the image template is shown priced at 50.
            if (picType == 2) {
                showVideoTemplate(configAdapter.data[position], freeChances)
            } else {
                val s = SPUtils.getInstance()
                videoPrice = s.getInt("aipic_price", 0)
                showImageTemplate(configAdapter.data[position], videoPrice, freeChances)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 matches the gallery request from onAddImage; any other request code is ignored.
        if (requestCode == 1001) {
            data?.let {

                // A pick returned as clipData is read from its first item, like a single uri.
                (data.data ?: data.clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.uri)?.let {
                    // The uri is turned into a file path so that File.length can read its size.
                    val stringPath = ContentUriResolver.resolve(requireContext(), Uri.parse(it.toString())).toString()
                    val file = File(stringPath)
                    val fileSize = file.length()
                    val maxSize = SPUtils.getInstance().getInt("ai_size", 2)
                    // The limit is ai_size megabytes, default 2: 2 * 1024 * 1024 = 2097152 bytes,
                    // so a 3 MB photo is rejected and picPath keeps its previous value.
                    if (fileSize > maxSize * 1024 * 1024) {
                        showToast("仅支持${maxSize}M以内的图片")
                        return
                    }
                    // The dialog preview and picPath change only after the size check has passed.
                    picDialog?.setHeadImage(stringPath, videoPrice, freeChances)
                    picPath = stringPath
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the Jzvd player along with the fragment, and onResume resumes it, so playback
        // does not go on while the fragment is paused.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    companion object {
        const val INITIAL_PAGE_MODE = 0

        /**
         * Always clears uploading and the loading view, even on failure, so the user can submit
         * again.
         */
        fun handleUploadResult(f: AiVideoPicFragment, success: Boolean) = with(f) {
            uploading = false
            setLoadingVisible(false)
            if (success) {
                // On success the free-use count is fetched again, imageView's click handler runs,
                // and AiListActivity opens with index 1 for picType 2, or 2 for any other type.
                viewModel.fetchUserAiFreePicTimes(picType)
                binding.imageView.performClick()
                showToast("上传成功")
                navigate("/ai/AiListActivity") { putInt("index", if (picType == 2) 1 else 2) }
            }
        }
    }
}
