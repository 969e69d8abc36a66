/*
 * Runs the launch screen: initView shows a line-selection dialog, initData sends line, version,
 * preview-time and login requests to the view model, and results come back through LiveData
 * observers and EventBus subscribers. onSplashAdReady takes a success flag; on success it shows a
 * cached splash banner in rotation or requests new banners, and either way it closes the line
 * dialog. Showing a cached banner also starts a five-second countdown driven by a main-looper
 * Handler. The skip button acts only once that countdown reaches zero. A version response either
 * opens a download dialog or, when versions match, prompts removal of older installed packages one
 * at a time.
 */
package com.norbenix.linfder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.obnelix.lib_common.parseList
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.dialog.CdnLineDialog
import com.obnelix.lib_common.dialog.NormalDialog
import com.obnelix.lib_common.dialog.SeekVerifyDialog
import com.obnelix.lib_common.dialog.VersionDialog
import com.obnelix.lib_common.entity.BannerBean
import com.obnelix.lib_common.entity.RefreshBaseUrl
import com.obnelix.lib_common.entity.VersionEvent
import com.obnelix.lib_common.entity.VersionResponse
import com.obnelix.lib_common.getToken
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.bannerClick
import com.obnelix.lib_common.onClick
import com.obnelix.module_mine.mine.MineChatUserObserver
import com.obnelix.module_mine.question.SwitchingObserver
import com.obnelix.module_mine.vip.ChangeObserver
import com.obnelix.module_mine.vip.DispatchObserver
import com.norbenix.linfder.databinding.ActivitySplashBinding
import com.lxj.xpopup.core.PopupInfo

/**
 * Splash screen that also acts as SeekVerifyDialog's success listener; retryLogin is its override
 * of that listener.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<MainViewModel, ActivitySplashBinding>(), SeekVerifyDialog.OnSuccessListener {

    /**
     * Created in initView and reused by handleVersionResponse, so only one version dialog exists
     * per activity.
     */
    lateinit var versionDialog: VersionDialog
    /**
     * Set only inside getChannelCode, and only when the manifest meta-data supplied a non-empty
     * code.
     */
    private var isFromManifest = false

    /**
     * Shown in initView and on each RefreshBaseUrl event, and dismissed at the end of
     * onSplashAdReady whatever its result.
     */
    lateinit var cdnLineDialog: CdnLineDialog
    /**
     * Banner opened by an ad click; stays null until a cached banner is shown, so earlier clicks
     * do nothing.
     */
    private var currentBanner: BannerBean? = null
    /**
     * addAll appends, so each call to onSplashAdReady with cached data adds the whole parsed list
     * again.
     */
    private val bannerList = ArrayList<BannerBean>()
    /**
     * Seconds left before skip works; zero (DEFAULT_FLAG) is the value the skip handler waits for.
     */
    private var countdown = 5
    private val lastAppNameList = arrayListOf(
        "com.ewgweg.rfvdfghtn",
        "com.reruis.idnkcg",
        "com.usscx.ssac",
        "com.sbncx.ssf0dddf2",
        "com.sbnsssscx.ssf0dddddddddf2",
        "com.eett4ty.frgtbh",
        "com.slkiogxi.yddokmjs"
    )
    /**
     * Position in lastAppNameList reached by uninstallLastApp; the dialog's confirm handler reads
     * it to continue with the next entry.
     */
    private var currentIndex = DEFAULT_FLAG

    private val handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each what == 1 message takes one second off. Starting from 5, messages show "4 s",
            // "3 s", "2 s" and "1 s" and each re-posts itself; the fifth reaches 0, stops posting
            // and shows the enter label.
            if (msg.what == 1) {
                if (--countdown > 0) {
                    binding.tvSkip.text = "$countdown s"
                    sendEmptyMessageDelayed(1, 1000)
                } else {
                    removeMessages(1)
                    binding.tvSkip.text = "进入"
                }
            }
        }
    }

    override fun initView() {
        // Must run before any RefreshBaseUrl or VersionEvent is posted, or the subscribers below
        // never receive it.
        EventBus.getDefault().register(this)
        versionDialog = VersionDialog(this@SplashActivity)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvSkip)
        cdnLineDialog = CdnLineDialog(this)
        if (!cdnLineDialog.isShowing) {
            cdnLineDialog.show()
        }
        // Shows the starting value only; nothing counts down until onSplashAdReady posts the first
        // message.
        binding.tvSkip.text = "$countdown s"
        binding.tvVersion.text = "version:${AppUtils.getAppVersionName(AppUtils.getAppPackageName())}"
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Also called again from refreshBaseUrl, so every one of these requests is re-sent after a
        // base-URL change.
        viewModel.getLine()

        viewModel.getVersion()

        viewModel.getVideoPreviewTime()

        // Kotlin evaluates arguments left to right, so getChannelCode runs first and
        // isFromManifest already reflects this call.
        viewModel.login(getChannelCode(), isFromManifest)

    }

    override fun initListener() {
        viewModel.version.observe(this, DispatchObserver(this@SplashActivity, 22))
        viewModel.lineAvailable.observe(this@SplashActivity, SwitchingObserver(this@SplashActivity, 24))
        viewModel.uiState.observe(this@SplashActivity, ChangeObserver(this@SplashActivity, 17))
        binding.imgAd.onClick {
            currentBanner?.let { bannerClick(this, it) }
        }
        viewModel.apiErrorEvent.observe(this, ErrorAndScanObserver(this@SplashActivity, 0))
        viewModel.banners.observe(this@SplashActivity, SplashDataObserver(this@SplashActivity, 1))
        viewModel.userInfo.observe(this@SplashActivity, MineChatUserObserver.INSTANCE)
        viewModel.loginSuccess.observe(this@SplashActivity, MultiStateObserver(this@SplashActivity, 1))
        binding.tvSkip.onClick {
            // With a token, the click is disabled first so repeated taps cannot open the main
            // screen twice; without one, loginToMain is asked to log in.
            if (countdown == DEFAULT_FLAG) {
                if (!TextUtils.isEmpty(getToken())) {
                    it.isClickable = false
                    navigate("/main/MainActivity")
                    finish()
                } else {
                    viewModel.loginToMain(getChannelCode())
                }
            }
        }
    }

    /**
     * 渠道号依次取自清单、本地缓存、剪贴板
     */
    fun getChannelCode(): String? {
        // Tries the manifest's APP_CHANNEL meta-data first, then the saved "channelCode"
        // preference, then the clipboard text.
        var channelCode: String? = ""
        try {
            val appInfo = packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val metaData: Bundle = appInfo.metaData
            channelCode = metaData.getString("APP_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(channelCode)) {
            var savedCode = SPUtils.getInstance().getString("channelCode", "")

            if (TextUtils.isEmpty(savedCode)) {
                savedCode = ClipboardUtils.getText().toString()
                // Clipboard text is used only when non-empty and at most 12 characters; otherwise
                // the manifest value is returned, which can be null or empty.
                if (TextUtils.isEmpty(savedCode) || savedCode.length >= 13) {
                    return channelCode
                }
            }
            channelCode = savedCode
        } else {
            // Only a code from the manifest sets this flag; saved and clipboard codes leave it as
            // it was.
            isFromManifest = true
        }
        return channelCode
    }

    override fun retryLogin() {
        // Skip is disabled and the loading view shown while the login request runs again with a
        // freshly read channel code.
        binding.tvSkip.isClickable = false
        setLoadingVisible(true)
        viewModel.login(getChannelCode(), isFromManifest)
    }

    /**
     * 旧包提醒
     */
    fun uninstallLastApp(index: Int) {
        // Stored before the bounds check so the confirm handler's currentIndex + 1 moves past this
        // entry. For example, with entry 0 missing and entry 1 installed, the walk skips 0, stops
        // on 1's dialog, and continues at 2 after confirm.
        currentIndex = index
        if (index >= lastAppNameList.size || lastAppNameList.isEmpty()) {
            return
        }
        val lastPackageName = lastAppNameList[index]
        if (AppUtils.isAppInstalled(lastPackageName)) {
            NormalDialog(this).apply {
                popupInfo = PopupInfo().apply { isDarkTheme = true }
                show()
                tv_title.text = "温馨提示"
                tv_content.text = "检测到:${AppUtils.getAppName(lastPackageName)}\n" +
                        "版本:${AppUtils.getAppVersionName(lastPackageName)}" +
                        "，请删除老包避免影响新包使用"
                tv_confirm.text = "确定"
                tv_confirm.onClick {
                    dismiss()
                    AppUtils.uninstallApp(lastPackageName)
                    uninstallLastApp(currentIndex + 1)
                }
            }
        } else uninstallLastApp(currentIndex + 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView; the queued countdown message is removed so it
        // cannot touch the views after destroy.
        EventBus.getDefault().unregister(this)
        handler.removeMessages(1)
    }

    @Subscribe
    fun refreshBaseUrl(data: RefreshBaseUrl) {
        if (!cdnLineDialog.isShowing) {
            cdnLineDialog.show()
        }
        // Re-runs every startup request against the new base URL while the line dialog is showing
        // again.
        initData()
    }

    @Subscribe
    fun version(data: VersionEvent) {
        if (getChannelCode() != null) {
            // Writing the code to preferences and the clipboard makes it available to later
            // getChannelCode fallbacks; each call re-reads all the sources.
            SPUtils.getInstance().put("channelCode", getChannelCode())
            ClipboardUtils.copyText(getChannelCode())
        }
        viewModel.version.value = data.url
    }

    override fun getLayoutResId2() = R.layout.activity_splash

    /**
     * 每次启动先检查服务器版本
     */
    fun handleVersionResponse(response: VersionResponse?) {
        // A missing response or empty version string skips both the update and old-package checks.
        if (response == null || response.version.isNullOrEmpty()) {
            return
        }

        // 当前版本与最新版本不一致，弹出下载框
        if (AppUtils.getAppVersionName() != response.version) {
            val downloadUrl = response.downloadUrl
            if (!TextUtils.isEmpty(downloadUrl)) {
                if (!this::versionDialog.isInitialized || !versionDialog.isShowing) {
                    if (!versionDialog.isShowing) {
                        versionDialog.show()
                        versionDialog.activity = this
                        versionDialog.setDialogTitle("版本号：${response.version}\n${response.versionNotes}")
                        // The dialog's downloading flag is true only when forceUpdate equals 0.
                        versionDialog.downloading = response.forceUpdate == DEFAULT_FLAG
                        versionDialog.setCallback(
                            SplashSearchDialogListener(
                                downloadUrl,
                                this@SplashActivity
                            )
                        )
                    }
                }

            }
        } else {
            // 旧包校验
            /**
             * 当前包名与服务器包名不一致时,提示旧包卸载
             */
            if (response.appName != AppUtils.getAppPackageName()) {
                // 服务器包名和应用包名不一致时，检查是否安装了旧包
                if (AppUtils.isAppInstalled(response.appName)) {
                    // 安装了旧包，执行卸载逻辑
                    NormalDialog(this).apply {
                        popupInfo = PopupInfo().apply { isDarkTheme = true }
                        show()
                        tv_title.text = "温馨提示"
                        tv_content.text = "检测到旧包存在，请删除老包避免影响新包使用"
                        tv_confirm.text = "确定"
                        tv_confirm.onClick {
                            dismiss()
                            AppUtils.uninstallApp(response.appName)
                        }
                    }
                }
            } else {
                // Only when both version and package name match the server does the walk through
                // lastAppNameList start at index 0.
                uninstallLastApp(DEFAULT_FLAG)
            }
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0

        /**
         * Plain static entry point whose JVM name is onSplashAdReadyFor; it delegates to the
         * extension below.
         */
        @JvmStatic
        @JvmName("onSplashAdReadyFor")
        fun onSplashAdReady(activity: SplashActivity, success: Boolean) = activity.onSplashAdReady(success)

        // 线路可用时展示缓存的开屏广告，否则提示无可用线路
        @JvmStatic
        fun SplashActivity.onSplashAdReady(success: Boolean) {
            if (success) {
                val splashAdData = SPUtils.getInstance().getString("splash_ad_data", "")
                // With no cached list, banners for "loading_page" are requested instead and no
                // countdown is started here.
                if (TextUtils.isEmpty(splashAdData)) {
                    viewModel.getBannerSplash("loading_page")
                } else {
                    val currentIndex = SPUtils.getInstance().getInt("splash_index", DEFAULT_FLAG)
                    val sourceBeans = splashAdData.parseList(BannerBean::class.java)
                    bannerList.addAll(sourceBeans)
                    binding.imgAd.loadImage(sourceBeans[currentIndex].bannerImageUrl)
                    currentBanner = sourceBeans[currentIndex]
                    // The saved index moves one step per launch. With 3 banners, index 2 is shown,
                    // then the index resets to 0 and the cache is cleared, so the next launch
                    // requests a fresh list.
                    if (currentIndex < sourceBeans.size - 1) {
                        SPUtils.getInstance().put("splash_index", currentIndex + 1)
                    } else {
                        SPUtils.getInstance().put("splash_index", DEFAULT_FLAG)
                        SPUtils.getInstance().put("splash_ad_data", "")
                    }
                    // Clearing pending messages before resetting to 5 keeps two countdown chains
                    // from running at once.
                    handler.removeMessages(1)
                    countdown = 5
                    binding.tvSkip.text = "$countdown s"
                    handler.sendEmptyMessageDelayed(1, 1000)
                    binding.tvSkip.visibility = View.VISIBLE
                    binding.imgAd.visibility = View.VISIBLE
                }
            } else {
                showToast("暂无可用线路，请稍后重试")
            }
            cdnLineDialog.dismiss()
        }

    }

}
