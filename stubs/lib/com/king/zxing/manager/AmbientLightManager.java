// Stand-in for ZXingLite's AmbientLightManager: reads the light sensor and tells when it turns dark or bright.
package com.king.zxing.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class AmbientLightManager implements SensorEventListener {
    /**
     * Both thresholds start at 0 in this stub, unlike ZXingLite, which sets non-zero defaults.
     * With 0 and 0, only a 0 lux reading counts as dark, and any other reading counts as bright.
     */
    public float darkLightLux;
    public float brightLightLux;
    public boolean lightSensorEnabled;
    public OnLightSensorEventListener listener;
    private final SensorManager sensorManager;

    public AmbientLightManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void register() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensorEnabled && sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float lux = event.values[0];
        if (listener == null) return;
        if (lux <= darkLightLux) listener.onSensorChanged(true, lux);
        else if (lux >= brightLightLux) listener.onSensorChanged(false, lux);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnLightSensorEventListener {
        void onSensorChanged(boolean dark, float lightLux);
    }
}
