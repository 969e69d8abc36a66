/*
 * Shows the user's invite page. It builds a share URL from the configured address and the user's
 * share code, renders that URL as a rounded QR code, and shows the website and the code. Toolbar
 * and button clicks open the promotion history, copy the URL, or save a capture of contentLayout
 * to the album once storage permission is granted. initData requests the available record and the
 * invite config. After a receive finishes, the available record is requested again, so
 * ChangeObserver gets the updated value.
 */
package com.obnelix.module_mine.vip

import android.Manifest
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.BitmapSaver
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.captureView
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.getRoundedCornerBitmap
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityShareVipBinding
import com.obnelix.module_mine.mine.MineViewModel
import com.obnelix.module_mine.mine.StateObserver
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.mine.getAvailableRecord
import com.obnelix.module_mine.mine.getUserInviteConfig
import kotlinx.coroutines.AppConfig
import app.util3.QrCodeEncoder

/**
 * 我的邀请
 */
class ShareVipActivity : BaseActivity<MineViewModel, ActivityShareVipBinding>() {

    /**
     * This stays empty until initData fills it, and copyText copies whatever it holds at click
     * time.
     */
    private var shareUrl = ""

    override fun initView() {
        mBinding.apply {
            toolbarBinding.imgBack.onClick {
                finish()
            }
            toolbarBinding.tvTitle.text = getString(com.obnelix.lib_resource.R.string.string_share_title)

            toolbarBinding.tvRight.visibility = View.VISIBLE
            toolbarBinding.tvRight.text = "推广记录"

        }
    }

    override fun initData() {
        // A shareCode of "ABC" gives shareAddress + "?inviteCode=ABC". When getUserInfo() is null,
        // the string template inserts "null".
        shareUrl =
            AppConfig.shareAddress + "?inviteCode=${getUserInfo()?.shareCode}"
        mBinding.websiteText.text = "官网：${AppConfig.website}"
        mBinding.inviteCodeText.text = "推广码：${getUserInfo()?.shareCode}"
        // The QR bitmap is dp_68 wide in pixels, and its corners are then rounded with a dp_4
        // radius.
        val bitmap =
            QrCodeEncoder.createQRCode(
                shareUrl,
                resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_68)
            )
        mBinding.qrCodeImage.setImageBitmap(
            getRoundedCornerBitmap(bitmap, resources.getDimension(com.obnelix.lib_resource.R.dimen.dp_4))
        )

        viewModel.getAvailableRecord()
        viewModel.getUserInviteConfig()
    }

    override fun startObserve() {
        mBinding.apply {
            toolbarBinding.tvRight.onClick {
                navigate("/mine/ShareProxyHistoryActivity")

            }

            saveText.onClick {
                // 请求写入 SD卡权限
                requestPermissions(
                    this@ShareVipActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    onDenied = {

                    },
                    onGranted = {
                        val picName = System.currentTimeMillis().toString() + "_pic.png"
                        val contentImage = captureView(mBinding.contentLayout)
                        BitmapSaver.saveToAlbum(contentImage, this@ShareVipActivity, picName)
                        ToastUtils.showShort("保存成功")
                    }
                
                )
            }
            copyText.onClick {
                ClipboardUtils.copyText(shareUrl)
                showToast("复制成功")
            }
        }


        viewModel.uiState.observe(this@ShareVipActivity, StateObserver(this@ShareVipActivity, 10))
        viewModel.inviteConfig.observe(this@ShareVipActivity) {
            // Pending binding changes are flushed before DispatchObserver handles the config, and
            // a null config reaches it as an empty value through orEmpty().
            mBinding.executePendingBindings()
            DispatchObserver(this, 0).onChanged(it.orEmpty())
        }
        // Two observers are registered on receiveRightNowState, so both run on every emission. The
        // second one hides the loading view and requests the available record again.
        viewModel.receiveRightNowState.observe(this, SwitchingObserver(this, 2))
        viewModel.receiveRightNowState.observe(this@ShareVipActivity) {
            setLoadingVisible(false)
            viewModel.getAvailableRecord()
        }

        // ChangeObserver receives each available record, including the one fetched again after a
        // receive.
        viewModel.availableRecord.observe(this, ChangeObserver(this, 0))
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_share_vip
    }


}
