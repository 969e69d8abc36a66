/*
 * Shows the user's invite link as a QR code and as text, lets them copy the link or save a
 * snapshot of the share card, and binds four view-model LiveData streams to observer classes.
 * initView builds shareUrl from the user's share code, renders the QR image and starts the share
 * and available-record loads. startObserve wires the clicks and the observers that react to those
 * loads. shareUrl is shared between initView and the copy handler.
 */
package com.obnelix.module_mine.vip

import android.Manifest
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.BitmapSaver
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.captureView
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.getRoundedCornerBitmap
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.FgmShareVipBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.ShareVipObserver
import com.obnelix.module_mine.mine.ShareVipStatusObserver
import com.obnelix.module_mine.question.ShareVipRecordObserver
import kotlinx.coroutines.AppConfig
import qrcode.QrCodeUtils

class ShareVipFragment : BaseFragment<MineViewModel, FgmShareVipBinding>() {

    override fun getLayoutResId() =
        R.layout.fgm_share_vip

    /**
     * Empty until initView fills it; the copy button copies whatever it holds at tap time.
     */
    private var shareUrl = ""

    /**
     * Lets a host hide the header; it touches mBinding, so call it only after the binding exists.
     */
    fun hideTopView() {
        mBinding.clTop.visibility = View.GONE
    }

    override fun startObserve() {
        mBinding.tvRight.onClick {
            navigate("/mine/ShareProxyHistoryActivity")
        }

        mBinding.tvSave.onClick {
            // Saving runs only once storage permission is granted; the denied callback does
            // nothing.
            requestPermissions(this@ShareVipFragment, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {

            }) {
                // A millisecond timestamp prefix keeps repeated saves from sharing a file name.
                val fileName = System.currentTimeMillis().toString() + "_pic.png"
                // Captures llContainer as currently drawn, including the QR image and invite text.
                BitmapSaver.saveToAlbum(captureView(mBinding.llContainer), requireContext(), fileName)
                ToastUtils.showShort("保存成功")
            }
        }


        mBinding.tvCopy.onClick {
            ClipboardUtils.copyText(shareUrl)
            showToast("复制成功")
        }

        mViewModel.shareRecordData.observe(this, ShareVipRecordObserver(this, 4))

        mViewModel.shareData.observe(this, ShareVipObserver(this, 5))

        mViewModel.shareStatusData.observe(this, ShareVipStatusObserver(this, 10))

        // availableRecordData is filled by loadAvailableRecord, which initView starts.
        mViewModel.availableRecordData.observe(this, ShareVipWithdrawObserver(this, 1))
    }

    override fun initView() {

        // With no user info, the safe call makes string concatenation insert the text "null" into
        // both the link and the invite-code label.
        shareUrl = AppConfig.email + "?inviteCode=" + getUserInfo()?.shareCode
        mBinding.tvWebsite.text = "官网：" + AppConfig.bannerLoopTime
        mBinding.tvInviteCode.text = "推广码：" + getUserInfo()?.shareCode

        // The QR side length is the dp_68 dimension in pixels; its corners are then rounded with a
        // dp_4 radius.
        val bitmap = QrCodeUtils.createQRCode(
            shareUrl,
            resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_68)
        )
        mBinding.imgBack.setImageBitmap(
            getRoundedCornerBitmap(bitmap, resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_4)))

        // Results arrive through the LiveData observers registered in startObserve.
        mViewModel.loadShareData()

        mViewModel.loadAvailableRecord()
    }

    companion object {
        const val defaultTabType = 0
    }
}
