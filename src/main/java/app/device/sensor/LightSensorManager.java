/*
 * Watches the device's ambient light sensor and reports readings to one listener, accepting at
 * most one reading per 200 ms. register and unregister attach this object to the SensorManager and
 * detach it, and do nothing when the device has no light sensor. Each accepted reading goes to
 * onLuxChanged. It then also goes to onThresholdCrossed when it is at or below the dark threshold
 * (45) or at or above the bright threshold (100). Readings between the two get only onLuxChanged.
 */
package app.device.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class LightSensorManager implements SensorEventListener {
    public float darkThreshold;
    public float brightThreshold;
    public SensorManager sensorManager;
    public Sensor lightSensor;
    public LightSensorListener listener;
    public long lastEventTime;
    public boolean enabled;

    public LightSensorManager(Context context) {
        darkThreshold = 45f;
        brightThreshold = 100f;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        enabled = true;
    }

    public void register() {
        if (sensorManager != null && lightSensor != null) {
            sensorManager.registerListener(this, lightSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregister() {
        if (sensorManager != null && lightSensor != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void setOnLightSensorEventListener(LightSensorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!enabled) {
            return;
        }

        long curTime = System.currentTimeMillis();
        // 两次环境光更新间隔大于200ms
        if (curTime - lastEventTime < 200) {
            return;
        }
        // The timestamp is updated even when no listener is set, so throttling applies either way.
        lastEventTime = curTime;

        if (listener != null) {
            float lux = event.values[0];
            listener.onLuxChanged(lux);
            // A reading of 70 lux falls between the thresholds and reports no crossing; 40 reports
            // dark and 120 reports bright.
            if (lux <= darkThreshold) {
                listener.onThresholdCrossed(true, lux);
            } else if (lux >= brightThreshold) {
                listener.onThresholdCrossed(false, lux);
            }
        }
    }

    public interface LightSensorListener {
        void onLuxChanged(float lux);

        void onThresholdCrossed(boolean isDark, float lux);
    }
}
