// Stand-in for the CameraView library's CameraInterface (the device camera), under the name its callers use.
package com.cjt2325.cameralibrary;

import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import app.callback.ActionListener;

public class OOOO {
    private static OOOO instance;
    /** Sensor manager, fetched by the caller when first needed. */
    public SensorManager O00O;
    /** Selected camera id, display angle and the sensor's device angle. */
    public int OOO0 = Camera.CameraInfo.CAMERA_FACING_BACK, O0OO = 90, angle;
    /** Switch and flash views, turned with the device. */
    public ImageView Oooo, Ooo0;
    ActionListener errorListener;
    Camera camera;

    public final SensorEventListener O00o = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
            float x = event.values[0], y = event.values[1];
            if (Math.abs(x) > Math.abs(y)) angle = x > 4 ? 270 : x < -4 ? 90 : 0;
            else angle = y < -7 ? 180 : 0;
            if (Oooo != null) Oooo.setRotation(angle);
            if (Ooo0 != null) Ooo0.setRotation(angle);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public static synchronized OOOO OOO0() {
        if (instance == null) instance = new OOOO();
        return instance;
    }

    void doStartPreview(SurfaceHolder holder, float screenProp) {
        try {
            if (camera == null) camera = Camera.open(OOO0);
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(O0OO);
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
