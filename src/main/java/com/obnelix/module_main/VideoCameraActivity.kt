/*
 * Records video in a full-screen, portrait JCameraView. onCreate fixes the save folder, the
 * recording limits and the listeners. onResume restarts the preview and hooks the shared
 * CameraInterface singleton to the accelerometer and to the view's switch and flash buttons, and
 * onPause stops recording and removes that sensor listener, so the two must stay paired. The
 * singleton's SensorManager field is filled lazily by whichever of onPause or onResume finds it
 * null. ImageSaver.basePath is global, so a path set earlier by other code is reused here
 * unchanged.
 */
package com.obnelix.module_main

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.cjt2325.cameralibrary.CameraInterface
import com.cjt2325.cameralibrary.JCameraView
import app.camera.ViewActionDispatcher
import image.CameraOrientationHelper
import image.ImageSaver
import java.io.File
import record.VideoRecordStateListener

class VideoCameraActivity : AppCompatActivity() {

    lateinit var cameraView: JCameraView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_camera)
        cameraView = findViewById(R.id.mJCameraView)

        // 全屏 + 竖屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        /* ---------- 3. 保存路径 ---------- */
        if (ImageSaver.basePath.isEmpty()) {
            // Set only when no path exists yet; mkdir creates just the last folder, which works
            // because filesDir already exists.
            ImageSaver.basePath = filesDir.toString() + "/videos/"
            val f = File(ImageSaver.basePath)
            if (!f.exists()) f.mkdir()
        }

        /* ---------- 4. 相机配置 ---------- */
        cameraView.apply {
            setSaveVideoPath(ImageSaver.basePath)
            setMinDuration(1000)
            // 1000 * 60 * 3 = 180000, in the same unit as the 1000 passed to setMinDuration.
            setDuration(1000 * 60 * 3)
            setFeatures(0x00000100 or 0x00000002)
            setTip(getString(com.obnelix.lib_resource.R.string.string_video_camera_tips))
            setRecordShortTip(getString(com.obnelix.lib_resource.R.string.string_video_camera_tips2))
            setMediaQuality(1600000)

            /* ---------- 5. 回调 ---------- */
            setErrorLisenter(RecordPermissionCallback(this@VideoCameraActivity))
            setJCameraLisenter(CameraCoverCallback(this@VideoCameraActivity))

            /* 左右按钮 */
            setLeftClickListener(ViewActionDispatcher(this@VideoCameraActivity, 2))
            setRightClickListener(androidx.core.view.inputmethod.CameraAndPlayerCallbacks(this@VideoCameraActivity, 1))

            /* 录制状态监听 */
            setRecordStateListener(VideoRecordStateListener())
        }
    }


    override fun onPause() {
        super.onPause()
        cameraView.apply {
            stopVideo()
            // Resets the view after the stop so that onResume can restart the preview from a known
            // state.
            resetState(1)
            // 注销方向传感器监听
            val cameraInterface = CameraInterface.getInstance()
            // The singleton may not hold a SensorManager yet if onResume has not run, so it is
            // fetched from the view's context before unregistering.
            if (cameraInterface.sm == null) {
                cameraInterface.sm = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }
            // This undoes the accelerometer registration made in onResume; leaving it out would
            // keep the sensor running while paused.
            cameraInterface.sm.unregisterListener(cameraInterface.sensorEventListener)
        }
    }

    override fun onResume() {
        super.onResume()
        cameraView.apply {
            resetState(4)
            // 注册方向传感器监听
            val cameraInterface = CameraInterface.getInstance()
            if (cameraInterface.sm == null) {
                cameraInterface.sm = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }
            val sensorManager = cameraInterface.sm
            // The shared sensorEventListener receives accelerometer updates at normal rate until
            // onPause unregisters it.
            sensorManager.registerListener(cameraInterface.sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)

            val switchView = mSwitchCamera
            val flashView = mFlashLamp
            // The singleton is given the view's switch and flash widgets on every resume, so it
            // works with the current view instance.
            cameraInterface.mSwitchView = switchView
            cameraInterface.mFlashLamp = flashView
            if (switchView != null) {
                // 根据摄像头朝向与屏幕旋转计算相机显示角度
                CameraOrientationHelper.getInstance()
                val context = switchView.context
                val cameraId = cameraInterface.SELECTED_CAMERA
                val info = Camera.CameraInfo()
                Camera.getCameraInfo(cameraId, info)
                // rotation holds the display's Surface.ROTATION_* constant (0 to 3), which the
                // when below turns into degrees.
                val rotation =
                    (context.getSystemService("window") as WindowManager).defaultDisplay.rotation
                val degrees = when (rotation) {
                    1 -> 90
                    2 -> 180
                    3 -> 270
                    else -> 0
                }
                // Front lenses are mirrored, so the sum is inverted. Example: front lens at 270
                // with rotation 1 (90) gives (360 - 0) % 360 = 0; back lens at 90 with rotation 0
                // gives (90 - 0 + 360) % 360 = 90.
                cameraInterface.cameraAngle = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    (360 - (info.orientation + degrees) % 360) % 360
                } else {
                    (info.orientation - degrees + 360) % 360
                }
            }

            /* 预览 */
            machine.state.start(mVideoView.holder, screenProp)
        }
    }

    override fun onStart() {
        // The flags are set in onStart so the immersive, hidden-navigation mode comes back each
        // time the screen becomes visible again.
        super.onStart()
        /* 沉浸式全屏 */
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

}
