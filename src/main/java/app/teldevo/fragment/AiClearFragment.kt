package app.teldevo.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.View
import app.ai.teldevo.AIViewModel
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher
import app.ai.teldevo.ObserverDispatcher2
import app.ai.teldevo.ObserverDispatcher3
import app.ai.teldevo.R
import app.ai.teldevo.ViewModelObserver
import app.a.teldevo.databinding.FragmentAiClearBinding
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.requestPermissions
import com.lxj.xpopup.core.PopupInfo
import util.UriPathHelper
import java.io.File

/**
 * AI undress: pick one picture, upload it, then submit it; the record opens in the list screen.
 */
class AiClearFragment : BaseFragment<AIViewModel, FragmentAiClearBinding>() {
    val STATE_IDLE = 0
    val STATE_READY = 1
    val STATE_DONE = 2

    var state = STATE_IDLE
    var isUploading = false
    var freeCount = 0
    var coinCost = 0
    var uploadInterval = 60
    private var picPath = ""

    override fun getLayoutResId(): Int = R.layout.fragment_ai_clear

    override fun initView() {
        updateState(STATE_IDLE)
    }

    override fun initListener() {
        binding.imgAdd.onClick { pickFromGallery() }
        binding.imgDelete.onClick {
            picPath = ""
            updateState(STATE_IDLE)
        }
        binding.tvRight.onClick { navigate("/ai/AiListActivity") }
        binding.tvBecomeVip.onClick { navigate("/mine/BecomeVipActivity") }
        binding.rlAiConfirm.onClick { submit() }
    }

    override fun startObserve() {
        viewModel.uiState.observe(this, ObserverDispatcher3(this, 2))
        viewModel.apiErrorEvent.observe(this, ObserverDispatcher(this, 1))
        viewModel.freeTimes.observe(this, ViewModelObserver(this, 2))
        viewModel.banners.observe(this, MultiCaseObserver(this, 1))
        viewModel.uploadResult.observe(this, ObserverDispatcher2(this, 2))
        viewModel.submitResult.observe(this, MultiObserver(this, 2))
    }

    override fun initData() {
        viewModel.fetchBanner("ai_face")
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchUserAiFreeTimes()
    }

    /**
     * Draws the picture slot, the three steps and the confirm button for [newState]; while
     * isUploading the button shows its progress instead.
     */
    fun updateState(newState: Int) {
        state = newState
        val b = binding
        val picked = newState == STATE_READY
        b.imgAdd.visibility = if (picked) View.GONE else View.VISIBLE
        b.roundedImage.visibility = if (picked) View.VISIBLE else View.GONE
        b.imgDelete.visibility = if (picked && !isUploading) View.VISIBLE else View.GONE
        if (!picked) b.roundedImage.setImageDrawable(null)
        val on = Color.parseColor("#00653d")
        val off = Color.parseColor("#3300653D")
        b.viewPoi2.setBackgroundColor(if (picked || newState == STATE_DONE) on else off)
        b.viewPro2.setBackgroundColor(if (picked || newState == STATE_DONE) on else off)
        b.viewPoi3.setBackgroundColor(if (isUploading || newState == STATE_DONE) on else off)
        b.viewPro3.setBackgroundColor(if (isUploading || newState == STATE_DONE) on else off)
        b.proAiConfirm.visibility = if (isUploading) View.VISIBLE else View.GONE
        if (!isUploading) b.proUpload.progress = 0
        b.rlAiConfirm.isEnabled = picked && !isUploading
        b.tvAiConfirm.text = when {
            isUploading -> "制作中..."
            picked -> "开始制作"
            else -> "请先上传图片"
        }
    }

    private fun submit() {
        if (state != STATE_READY || picPath.isEmpty()) {
            showToast("请先上传图片")
            return
        }
        if (isUploading) {
            showToast("图片上传中，请稍后")
            return
        }
        // Free times first; without them the coin balance must cover one job.
        if (freeCount <= 0) {
            val balance = getUserInfo()?.coinBalance?.toDoubleOrNull() ?: 0.0
            if (balance < coinCost) {
                showToast("余额不足")
                val dialog = CoinPayDialog(requireContext())
                dialog.popupInfo = PopupInfo().apply { isDismissOnTouchOutside = false }
                dialog.show()
                dialog.setNotEnoughCoin()
                return
            }
        }
        val last = SPUtils.getInstance().getLong("upload_time", 0L)
        val wait = uploadInterval - (System.currentTimeMillis() - last) / 1000
        if (wait > 0) {
            showToast("请${wait}秒后再上传")
            return
        }
        isUploading = true
        updateState(STATE_READY)
        viewModel.doUploadFile(File(picPath), AiClearUploadProgressListener(this))
    }

    private fun pickFromGallery() {
        requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            onDenied = { showToast("") },
            onGranted = {
                val intent = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
                startActivityForResult(intent, 1001)
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != 1001 || uri == null) return
        val path = UriPathHelper.getRealPath(requireContext(), uri) ?: return
        val maxSize = SPUtils.getInstance().getInt("ai_size", 2)
        if (File(path).length() > maxSize * 1024 * 1024) {
            showToast("仅支持${maxSize}M以内的图片")
            return
        }
        picPath = path
        updateState(STATE_READY)
        binding.roundedImage.loadImage(picPath)
    }
}
