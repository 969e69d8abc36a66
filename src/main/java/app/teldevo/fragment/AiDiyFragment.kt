/*
 * Lets the user pick a template image and a face image from the gallery, previews both, and on
 * confirm uploads the template through the view model. Each tap sets pickIndex before opening the
 * picker, so onActivityResult knows whether the chosen image fills modelPath or facePath. The
 * confirm handler checks, in order, that a template is chosen, that a face is chosen, the coin
 * balance and the isUploading flag. The observers wired in startObserve and the companion's
 * onUploadResult handle results, which reset the flag and the screen.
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
import app.ai.teldevo.R
import app.ai.teldevo.ViewModelObserver
import app.a.teldevo.databinding.FgmDiyFaceLayoutBinding
import app.crypto.SelectionListener
import util.UriPathHelper
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.dialog.AiDialog
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.dialog.NormalDialog
import com.lxj.xpopup.core.PopupInfo
import java.io.File

/**
 * Holds the two image paths and the picker state shared by the click handlers, onActivityResult
 * and the companion helper.
 */
class AiDiyFragment : BaseFragment<AIViewModel, FgmDiyFaceLayoutBinding>() {
    //0模版  1人脸
    private var pickIndex = 0

    /**
     * Set just before the upload starts and cleared in onUploadResult on success or failure; while
     * it is true, confirm only shows a toast.
     */
    var isUploading = false

    //0代币模式
    var coinMode = 0

    //1模版介绍 2选择图片
    private var stage = 1

    /**
     * An empty string means no template is chosen; confirm refuses to go on while it is empty.
     */
    private var modelPath = ""

    /**
     * An empty string means no face image is chosen; it is cleared by the face delete button and
     * after a successful upload.
     */
    var facePath = ""

    /**
     * In coin mode 0 a balance below this blocks the upload; for example, a balance of 1000 is
     * below 1110, so a toast and the pay dialog appear and nothing is uploaded.
     */
    var requiredCoins = 1110

    var pendingText = ""


    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        // Each observer is built with this fragment, so reacting to view model output happens
        // inside those observer classes, not in this method.
        viewModel.uiState.observe(this, LiveDataObserver(this, 1))
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher3(this, 3))
        viewModel.modelUploadResult.observe(this, MultiObserver(this, 3))
        viewModel.uploadResult.observe(this, ObserverDispatcher(this, 2))
        viewModel.submitResult.observe(this, ObserverDispatcher2(this, 3))
        viewModel.faceFreeTimes.observe(this, ViewModelObserver(this, 3))
    }


    /**
     * With true, the upload prompt, preview and example image are shown and the face thumbnail and
     * its delete button are hidden; with false, the reverse.
     */
    private fun setEditingMode(isEditing: Boolean) {
        if (isEditing) {
            binding.layoutUpload.visibility = View.VISIBLE
            binding.layoutPreview.visibility = View.VISIBLE
            binding.imgExample.visibility = View.VISIBLE
            binding.imgHead.visibility = View.GONE
            binding.imgDelete2.visibility = View.GONE
        } else {
            binding.layoutUpload.visibility = View.GONE
            binding.layoutPreview.visibility = View.GONE
            binding.imgExample.visibility = View.GONE
            binding.imgHead.visibility = View.VISIBLE
            binding.imgDelete2.visibility = View.VISIBLE
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fgm_diy_face_layout
    }

    override fun lazyLoad() {
        // Loads the free picture count when the fragment is first shown.
        viewModel.fetchUserAiFreePicTimes(1)
    }

    override fun initListeners() {
        setEditingMode(true)
        // The background tap picks the template slot; during stage 1 it first shows the intro
        // dialog, and the gallery opens only from its post button.
        binding.vBg.onClick {
            pickIndex = defaultIndex
            if (stage == 1) {
                val dialog = AiDialog(requireContext())
                dialog.popupInfo = PopupInfo()
                dialog.show()
                dialog.tvPost.onClick {
                    dialog.dismiss()
                    pickFromGallery()
                }
                // The stage moves on as soon as the dialog is shown, even if it is closed without
                // posting, so later taps open the gallery directly.
                stage++
            } else {
                pickFromGallery()
            }
        }
        // Clears the template and hides its preview; onUploadResult triggers this same handler
        // through performClick.
        binding.imgDeleteModel.onClick {
            modelPath = ""
            binding.imgDeleteModel.visibility = View.GONE
            binding.imgModel.setImageResource(0)
            binding.imgModel.visibility = View.GONE
        }
        // Same flow as the background tap, but for the face slot; stage is shared, so the intro
        // dialog appears once across both slots.
        binding.imgExample.onClick {
            pickIndex = 1
            if (stage == 1) {
                val dialog = AiDialog(requireContext())
                dialog.popupInfo = PopupInfo()
                dialog.show()
                dialog.tvPost.onClick {
                    dialog.dismiss()
                    pickFromGallery()
                }
                stage++
            } else {
                pickFromGallery()
            }
        }
        binding.imgDelete2.onClick {
            facePath = ""
            setEditingMode(true)
        }
        binding.tvConfirm.onClick {
            // The template is checked before the face, so with both missing only the template
            // prompt is shown.
            if (TextUtils.isEmpty(modelPath)) {
                val dialog = NormalDialog(requireContext())
                dialog.popupInfo = PopupInfo()
                dialog.show()
                dialog.tv_title.text = "温馨提示"
                dialog.tv_content.text = "先上传模版，才可以使用哦"
                dialog.tv_confirm.text = "确定"
                dialog.tv_confirm.onClick {
                    dialog.dismiss()
                }
                return@onClick
            }
            if (TextUtils.isEmpty(facePath)) {
                val dialog = NormalDialog(requireContext())
                dialog.popupInfo = PopupInfo()
                dialog.show()
                dialog.tv_title.text = "温馨提示"
                dialog.tv_content.text = "先上传人脸照片，才可以使用哦"
                dialog.tv_confirm.text = "确定"
                dialog.tv_confirm.onClick {
                    dialog.dismiss()
                }
                return@onClick
            }
            if (coinMode == 0) {
                // The not-null assertion throws if no user info is stored.
                val coinBalance = getUserInfo()!!.coinBalance
                if (coinBalance.toInt() < requiredCoins) {
                    showToast("余额不足")
                    val payDialog = CoinPayDialog(requireContext())
                    payDialog.popupInfo = PopupInfo().apply { isDismissOnTouchOutside = false }
                    payDialog.show()
                    payDialog.setNotEnoughCoin()
                    return@onClick
                }
            }
            if (isUploading) {
                showToast("图片上传中，请稍后")
                return@onClick
            }
            // The flag is set before the call, so a second tap during the upload is turned away;
            // only the template file is uploaded here, and the progress callback rewrites the
            // loading title.
            isUploading = true
            loadingDialog?.setTitle("模版上传中")
            viewModel.uploadModelPic(requireContext(), File(modelPath), 1, "", object : SelectionListener {
                override fun onSelected(progress: Int) {
                    loadingDialog?.setTitle("模版上传中${progress}...")
                }
            })
        }
    }

    override fun initListener() {
    }

    private fun pickFromGallery() {
        // The picker is launched only after the permissions are granted, and code 1001 ties its
        // result to onActivityResult.
        requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            onDenied = {
                showToast("")
            },
            onGranted = {
                val intent = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
                startActivityForResult(intent, 1001)
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes, or with no intent, are ignored.
        if (requestCode == 1001) {
            data ?: return
            val clipData = data.clipData
            if (clipData != null && clipData.itemCount > 1) {
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    val itemUri = item.uri
                }
            } else {
                // Uses the single data URI, or else the first clip item when only clip data is
                // present.
                val itemUri = data.data ?: clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.uri
                if (itemUri != null) {
                    val imgPath: String = UriPathHelper.getRealPath(requireContext(), Uri.parse(itemUri.toString())).toString()
                    val file = File(imgPath)
                    val length = file.length()
                    // The limit comes from the stored "ai_size" value in megabytes, with 2 as the
                    // default; for example, 2 * 1024 * 1024 = 2097152 bytes, so a 3 MB image is
                    // rejected with a toast.
                    val maxSize = SPUtils.getInstance().getInt("ai_size", 2)
                    val maxLimit = maxSize * 1024 * 1024
                    if (length > maxLimit) {
                        showToast("仅支持${maxSize}M以内的图片")
                        return
                    } else {
                        // The pickIndex set by the last tap decides which slot the image fills;
                        // showing the face also switches the layout out of editing mode.
                        if (pickIndex == 0) {
                            modelPath = imgPath
                            binding.imgModel.visibility = View.VISIBLE
                            binding.imgDeleteModel.visibility = View.VISIBLE
                            binding.imgModel.loadImage(modelPath)
                        } else {
                            facePath = imgPath
                            setEditingMode(false)
                            binding.imgHead.loadImage(facePath)
                        }
                    }
                }
            }
        }
    }

    /**
     * These extension properties give binding views a second name used elsewhere in the class.
     */
    val FgmDiyFaceLayoutBinding.layoutUpload: View get() = tvAddFace
    val FgmDiyFaceLayoutBinding.layoutPreview: View get() = tvExample
    val FgmDiyFaceLayoutBinding.refreshLayout get() = refresh
    val FgmDiyFaceLayoutBinding.tvCost get() = tvPrice

    companion object {
        private const val defaultIndex = 0

        /**
         * Called with the fragment and the upload outcome; on success it refreshes the free count,
         * clears both images, restores editing mode and opens the list screen with index 2.
         */
        fun onUploadResult(f: AiDiyFragment, ok: Boolean) = with(f) {
            // Cleared on both success and failure, so confirm can be pressed again.
            isUploading = false
            showLoading(false)
            loadingDialog?.setTitle("")
            if (ok) {
                viewModel.fetchUserAiFreePicTimes(1)
                binding.imgDeleteModel.performClick()
                facePath = ""
                setEditingMode(true)
                showToast("上传成功")
                navigate("/ai/AiListActivity") {
                    putInt("index", 2)
                }
            }
        }
    }
}
