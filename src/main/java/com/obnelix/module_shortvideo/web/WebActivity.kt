/*
 * Hosts a web page in an AgentWeb view, loading the URL and title passed as Intent extras. It
 * exposes a JavaScript object named "android" that lets the page close the screen, preview an
 * image or open the system image picker. A picked image returns through onActivityResult with
 * request code 1001, where its path is resolved, an upload runs in the view model and the result
 * goes to uploadResult. The observers registered in initListener react to the view model's
 * uiState, apiErrorEvent and uploadResult. agentWeb is a lateinit assigned in initData, so the key
 * and lifecycle callbacks that use it need initData to have run first.
 */
package com.obnelix.module_shortvideo.web

import image.ImageHelper
import jsbridge.JsWeb

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout

import androidx.annotation.Keep

import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.setGlobalFlag
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.repository.fileRepository
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.vip.ChangeObserver
import com.obnelix.module_mine.vip.DispatchObserver
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.ActivityWebBinding
import com.just.agentweb.AgentWeb
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

import java.io.File

import kotlinx.coroutines.AppConfig

class WebActivity : BaseActivity<WebViewModel, ActivityWebBinding>() {
    lateinit var agentWeb: AgentWeb
    lateinit var androidInterface: AndroidInterface
    /**
     * Built lazily on first access, so agentWeb must already be assigned or the lateinit read
     * throws.
     */
    val agentWeb2 by lazy { JsWeb(agentWeb.webCreator.webView) }

    companion object {
        private const val RESULT_NONE: Int = 0
    }

    override fun getLayoutResId2() = R.layout.activity_web
    override fun initView() {
        mBinding.toolbar.imgBack.onClick {
            finish()
        }
    }

    override fun initData() {
        // url may be null; comparing the contains result with true treats a null url as no match.
        val url = intent.getStringExtra("url")
        if (url?.contains("room") == true) {
            setGlobalFlag(false)
        }


        val title = intent.getStringExtra("title")
        // Defaults to true, so the title bar stays hidden unless the caller passes false.
        val isHideTitle = intent.getBooleanExtra("isHideTitle", true)
        if (isHideTitle) {
            mBinding.toolbar.clTitleBar.visibility = View.GONE
        }
        mBinding.toolbar.tvTitle.text = title
        // The -1, -1 layout params are MATCH_PARENT, so the web view fills the container.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.container, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
        // Turns off file access and file-URL cross access for the page, while network images still
        // load.
        agentWeb.agentWebSettings.webSettings.apply {
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            blockNetworkImage = false
        }

        // The page reaches this object through the JavaScript name "android".
        androidInterface = AndroidInterface(agentWeb, this)
        agentWeb.jsInterfaceHolder.addJavaObject(
            "android",
            androidInterface
        )
    }

    override fun initListener() {
        viewModel.uiState.observe(this, DispatchObserver(this, 17))
        viewModel.apiErrorEvent.observe(this, SwitchingObserver(this, 20))
        viewModel.uploadResult.observe(this, ChangeObserver(this, 16))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code that openAlbum uses when it starts the picker.
        if (requestCode == 1001) {
            data ?: return
            // A multi-select result arrives in clipData, and a single selection arrives in
            // data.data.
            if (data.clipData != null) {
                // 获取选取的多张图片
                val clipData = data.clipData
                for (i in 0 until clipData!!.itemCount) {
                    // 获取每张图片的 ImageUri
                    val imageUri = clipData.getItemAt(i).uri
                }
            } else {
                data.data?.apply {
                    this.toString().apply {
                        // The callback receives a list of resolved paths; only the first entry is
                        // uploaded, and an empty list does nothing.
                        ImageHelper.getImage(this@WebActivity, arrayListOf(this)) {
                            it.apply {
                                if (this.size > 0) {
                                    viewModel.run {
                                        val file = File(it[0])
                                        // The upload is bracketed by updateUiState(true) before
                                        // the coroutine starts and updateUiState(false) after it
                                        // finishes.
                                        updateUiState(true)
                                        launch {
                                            // 上传凭证以 Base64 形式放在基础地址的 token 参数里
                                            Uri.parse(AppConfig.csUrl)
                                                .getQueryParameter("token")
                                                ?.apply {
                                                    // Flag 0 is Base64.DEFAULT. If the token parameter
                                                    // is absent, the apply block is skipped, no upload
                                                    // happens and uploadResult is left unchanged, but
                                                    // updateUiState(false) still runs.
                                                    val token = String(Base64.decode(this, 0))
                                                    uploadResult.value =
                                                        fileRepository.uploadChatFile(
                                                            file,
                                                            token
                                                        )
                                                }
                                            updateUiState(false)
                                        }
                                    }

                                }
                            }

                        }
                    }
                }


                // 获取选取的单张图片
            }
        }

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // AgentWeb gets the key first, for example to step back in page history; only keys it does
        // not consume reach the activity.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        // Forwards the resume to the web view before the activity's own resume.
        agentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }


    override fun onDestroy() {
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    @Keep
    class AndroidInterface(val agentWeb: AgentWeb, val context: Activity) {

        /**
         * Holds the id passed to the last openAlbum call; the no-argument overload stores an empty
         * string.
         */
        var id: String = ""

        @JavascriptInterface
        fun closeActivity() {
            context.finish()
        }

        @JavascriptInterface
        fun openPic(url: String) {
            // Null or empty URLs are ignored, so no viewer opens.
            if (TextUtils.isEmpty(url)) return
            // Opens a viewer for the single URL on a dark background, with the save button hidden
            // and the popup kept after dismiss.
            XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .asImageViewer(
                    null,
                    0,
                    arrayListOf(url),
                    false,
                    true,
                    -1,
                    -1,
                    -1,
                    true,
                    Color.rgb(32, 36, 46),
                    { popupView, position -> },
                    SmartGlideImageLoader(),
                    null
                )
                .isShowSaveButton(false)
                .show()
        }

        @JavascriptInterface
        fun openAlbum() {
            openAlbum("")
        }

        @JavascriptInterface
        fun openAlbum(id: String) {
            this.id = id
            // Asks for storage and camera permissions. When they are granted, it starts an
            // ACTION_PICK for image types with request code 1001, which onActivityResult handles.
            // A denial does nothing.
            requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                onDenied = { },
                onGranted = {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    context.startActivityForResult(intent, 1001)
                })

        }
    }


}
