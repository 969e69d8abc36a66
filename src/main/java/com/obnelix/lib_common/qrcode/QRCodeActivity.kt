/*
 * A QR-code login screen built on the zxing CaptureActivity. initCameraScan sets up
 * DefaultCameraScan with a QR-only decoder, zoom, beep, an ambient-light flashlight control, and
 * the back and album buttons. A scanned or picked code goes to takeScanData. It pauses analysis,
 * submits the code through onlyLogin, and on success clears every activity and reopens the splash
 * screen. On failure it shows the error and resumes analysis, so the analyzeImage flag is the
 * state shared between scanning and submitting. Album images arrive in onActivityResult and are
 * decoded on a separate thread.
 */
package com.obnelix.lib_common.qrcode

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.text.TextUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.barcode.BarcodeDecoder
import app.camera.FrameTaskRunner
import app.camera2.TargetSizeCameraBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.launchRequest
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_common.runDelayed
import com.king.zxing.CaptureActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import java.io.IOException
import com.google.zxing.Result

class QRCodeActivity : CaptureActivity() {
    override fun getLayoutId(): Int {
        // These flags let the layout draw behind the status and navigation bars, which is why the
        // back button's top margin is set to the status bar height below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        return R.layout.activity_qrcode
    }

    override fun initCameraScan() {
        // Every later cast of mCameraScan to DefaultCameraScan in this class relies on the
        // instance created here.
        mCameraScan = com.king.zxing.DefaultCameraScan(
            this,
            previewView,
        )
        (mCameraScan as com.king.zxing.DefaultCameraScan).onScanResultCallback = this
        val ivFlashlight = findViewById<ImageView>(R.id.ivFlashlight)

        findViewById<ImageView>(R.id.img_back).run {
            setOnClickListener(
                BackClickListener(this@QRCodeActivity, 0)
            )
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = BarUtils.getStatusBarHeight()
        }
        findViewById<TextView>(R.id.tv_album).setOnClickListener(
            OnClickDispatcher(
                this,
                0
            )
        )

        // Only QR formats are tried, and inverted-luminance decoding lets light-on-dark codes
        // read. With fullAreaScan off, analysis is limited to the region set by areaRectRatio 0.8
        // instead of the whole frame.
        val decodeConfig = DecodeConfig().apply {
            hints = DecodeFormatManager.QR_CODE_HINTS
            supportVerticalCode = false
            supportLuminanceInvert = true
            areaRectRatio = 0.8f
            fullAreaScan = false
        }

        (mCameraScan as com.king.zxing.DefaultCameraScan).run {
            beepManager?.let {
                it.playBeep = true
                it.vibrate = true
            }
            cameraConfig = TargetSizeCameraBuilder(this@QRCodeActivity)

            needAutoZoom = true
            needTouchZoom = true

            // Lux thresholds that the ambient light manager compares light-sensor readings against
            // when driving the flashlight view.
            ambientLightManager?.let {
                it.darkLightLux = 45f
                it.brightLightLux = 100f
            }
            flashlightView = ivFlashlight
            // The light sensor is enabled only when a flashlight view was found in the layout.
            ambientLightManager?.lightSensorEnabled = flashlightView != null
            onScanResultCallback = this@QRCodeActivity
            analyzer = BarcodeDecoder(decodeConfig)
            // Analysis starts on; takeScanData turns it off during a submission and back on after
            // a failure.
            analyzeImage = true

        }
    }

    override fun onScanResultCallback(result: Result): Boolean {
        // Results with empty text are dropped here, and takeScanData checks again because it is
        // public.
        if (!TextUtils.isEmpty(result.text)) {
            takeScanData(result.text)
        }
        return false
    }

    fun takeScanData(code: String) {
        if (TextUtils.isEmpty(code)) return
        // Pause analysis while the scanned code is being submitted
        (mCameraScan as com.king.zxing.DefaultCameraScan).analyzeImage = false
        // If onlyLogin throws, catchBlock runs instead of the navigation, so the user stays on
        // this screen and can scan again.
        launchRequest(
            tryBlock = {
                getMineRepository().onlyLogin(code)
                runDelayed {
                    // Finishing all activities first leaves the splash screen as the only screen
                    // on the back stack.
                    ActivityUtils.finishAllActivities()
                    navigate(
                        "/main/SplashActivity",
                    )
                }
            },
            catchBlock = { e ->
                ToastUtils.showShort(e.msg)
                (mCameraScan as com.king.zxing.DefaultCameraScan).analyzeImage = true
            },
            finallyBlock = {},
            handleCancellationExceptionManually = true,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data are ignored, as is any request code other than
        // 2.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == 2) {
                try {
                    // getBitmap reads the image through the content resolver; an IOException is
                    // caught below and only printed, so the user gets no feedback.
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, data.data)
                    // Decoding runs on a new thread so the main thread is not blocked.
                    val thread = Thread(FrameTaskRunner(bitmap, this, 1))
                    thread.start()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        const val INIT_VALUE = 0
    }
}
