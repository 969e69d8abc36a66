/*
 * Profile edit screen that shows the avatar, the nickname and whether a signature is set, and
 * launches editing for each. A nickname tap opens ChangeNameOrSignActivity with type 1, while the
 * signature (type 2) and the avatar are gated by checkVip. The avatar flow runs popup, permission
 * request, gallery pick (request 1001), crop into a cache file (request 69), then
 * viewModel.doUploadFile on that same file. initView must set userInfo before initData reads it,
 * and onResume republishes the cached user info so observers refresh after an edit screen returns.
 */
package com.obnelix.module_mine.mine

import com.obnelix.lib_common.navigate
import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.ai.teldevo.ObserverDispatcher as FileInfoObserver
import app.ai.teldevo.ObserverDispatcher2 as UpdateResultObserver
import com.obnelix.module_mine.mine.ObserverDispatcher as ProfileObserver
import com.obnelix.module_mine.mine.StateObserver as UiStateObserver
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.checkVip
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.entity.IUserInfo
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.R
import com.obnelix.module_mine.databinding.ActivityV2EditBinding
import com.lxj.xpopup.impl.BottomListPopupView
import com.yalantis.ucrop.UCropActivity
import java.io.File
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnSelectListener

class V2EditActivity : BaseActivity<MineViewModel, ActivityV2EditBinding>() {
    /**
     * Head URL with its host text removed by plain string replacement, so every occurrence of that
     * text in the URL is stripped.
     */
    lateinit var avatarUrl: String
    lateinit var userInfo: IUserInfo
    override fun getLayoutResId2(): Int {
        return R.layout.activity_v2_edit
    }

    override fun initView() {
        // Throws if no user info is cached, and initData depends on this field.
        userInfo = getUserInfo()!!
        binding.toolbarBinding.tvTitle.text = getString(com.obnelix.lib_resource.R.string.string_edit_profile)
        binding.toolbarBinding.imgBack.onClick { finish() }
    }

    override fun initData() {
        avatarUrl = userInfo.headUrl.replace(
            Uri.parse(userInfo.headUrl).host.toString(),
            ""
        )
        binding.avatarImage.loadImage(userInfo.headUrl)
        binding.firstText.text = userInfo.nickName
        // Only presence is shown: 未填写 when the signature is empty or null, otherwise 已填写.
        binding.secondText.text =
            if (TextUtils.isEmpty(userInfo.signature)) "未填写" else "已填写"
    }

    override fun startObserve() {
        with(viewModel) {
            // Inside with(viewModel), userInfo resolves to the view model's LiveData rather than
            // the activity's IUserInfo field. The index argument selects each observer's branch.
            userInfo.observe(this@V2EditActivity, ProfileObserver(this@V2EditActivity, 2))
            fileInfo.observe(this@V2EditActivity, FileInfoObserver(this@V2EditActivity, 27))
            updateUserInfoResult.observe(this@V2EditActivity, UpdateResultObserver(this@V2EditActivity, 29))
            uiState.observe(this@V2EditActivity, UiStateObserver(this@V2EditActivity, 1))
        }
        binding.secondText.onClick {
            // Signature editing requires VIP; the nickname editing below does not.
            if (!checkVip(this, 0, 0)) return@onClick
            navigate("/mine/ChangeNameOrSignActivity") {
                putInt("type", 2)
            }
        }
        binding.firstText.onClick {
            navigate("/mine/ChangeNameOrSignActivity") {
                putInt("type", 1)
            }
        }
        binding.avatarImage.onClick {
            if (checkVip(this, 0, 0)) {
                val config = PopupInfo()
                config.enableDrag = true
                val popupView = BottomListPopupView(this, 0, 0)
                popupView.title = "修改头像"
                popupView.data = arrayOf("选择照片")
                popupView.iconIds = null
                // Single-option list with no preselected item; choosing it requests storage and
                // camera permissions.
                popupView.checkedPosition = -1
                popupView.selectListener = OnSelectListener { position, text ->
                    requestPermissions(this, arrayOf(WRITE_EXTERNAL_STORAGE, CAMERA), {
                        showToast("")
                    }, {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        startActivityForResult(intent, 1001)
                    })
                }
                popupView.popupInfo = config
                popupView.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.userInfo.value = getUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Crop output path; the crop branch (69) later uploads this same cache file, so the two
        // paths must stay in sync.
        val sourceUri = Uri.fromFile(File(cacheDir, "jojo_head.png"))
        // Dispatch is on resultCode first: RESULT_OK routes by request code, 96 reports a crop
        // error, and any other result, such as a cancel, is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                69 -> {
                    val resultUri = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                    // The loading indicator stays visible while the cropped cache file uploads.
                    setLoadingVisible(true)
                    val file = File(cacheDir, "jojo_head.png")
                    viewModel.doUploadFile(file, UploadCallback(this))
                }
                1001 -> {
                    val inputUri = data!!.data
                    // Hand the picked image to the crop screen, cropped image goes to sourceUri
                    val cropIntent = Intent()
                    val bundle = Bundle().apply {
                        putParcelable("com.yalantis.ucrop.InputUri", inputUri!!)
                        putParcelable("com.yalantis.ucrop.OutputUri", sourceUri)
                        // Equal X and Y ratios give a square crop, capped at 1080 by 1080 pixels.
                        putFloat("com.yalantis.ucrop.AspectRatioX", 16f)
                        putFloat("com.yalantis.ucrop.AspectRatioY", 16f)
                        putInt("com.yalantis.ucrop.MaxSizeX", 1080)
                        putInt("com.yalantis.ucrop.MaxSizeY", 1080)
                    }
                    cropIntent.setClass(this, UCropActivity::class.java)
                    cropIntent.putExtras(bundle)
                    // Request code 69 brings the cropped result back into the RESULT_OK branch
                    // above.
                    startActivityForResult(cropIntent, 69)
                }
            }
            96 -> {
                // A missing error extra falls back to the generic 图片裁剪失败 text.
                val throwable = data!!.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
                showToast(throwable?.message ?: "图片裁剪失败")
            }
            else -> {

            }
        }
    }

    companion object {
        /**
         * Type value 0; the navigation calls above pass the literal types 1 and 2.
         */
        const val CHANGE_TYPE_DEFAULT = 0
    }
}
