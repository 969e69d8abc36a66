// Stand-in for the CameraView library's CameraInterface (the device camera).
package com.cjt2325.cameralibrary;

import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import app.callback.ActionListener;

public class CameraInterface {
    private static CameraInterface instance;
    /** Sensor manager, fetched by the caller when first needed. */
    public SensorManager sm;
    /** Selected camera id, display angle and the sensor's device angle. */
    public int SELECTED_CAMERA = Camera.CameraInfo.CAMERA_FACING_BACK, cameraAngle = 90, angle;
    /** Switch and flash views, turned with the device. */
    public ImageView mSwitchView, mFlashLamp;
    ActionListener errorListener;
    Camera camera;

    public final SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
            float x = event.values[0], y = event.values[1];
            if (Math.abs(x) > Math.abs(y)) angle = x > 4 ? 270 : x < -4 ? 90 : 0;
            else angle = y < -7 ? 180 : 0;
            if (mSwitchView != null) mSwitchView.setRotation(angle);
            if (mFlashLamp != null) mFlashLamp.setRotation(angle);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public static synchronized CameraInterface getInstance() {
        if (instance == null) instance = new CameraInterface();
        return instance;
    }

    /**
     * screenProp is ignored here and the camera keeps its default preview size, while the
     * library's CameraInterface uses this height-to-width ratio to choose its preview and picture
     * sizes.
     */
    void doStartPreview(SurfaceHolder holder, float screenProp) {
        try {
            if (camera == null) camera = Camera.open(SELECTED_CAMERA);
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(cameraAngle);
            camera.startPreview();
        } catch (Exception e) {
            doDestroyCamera();
            if (errorListener != null) errorListener.onPlay();
        }
    }

    void doDestroyCamera() {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
