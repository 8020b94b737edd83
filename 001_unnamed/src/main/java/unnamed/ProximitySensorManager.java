/*
 * Starts and stops the sensor listening that drives a ProximityCallback. start() looks up the
 * default proximity sensor and accelerometer, caps the proximity range and sets the near threshold
 * at half of it. It also records the start time the listener uses to discard early readings. Both
 * methods are synchronized and guarded by idle, so a repeated start or stop does nothing.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ProximitySensorManager {
    private SensorManager sensorManager;
    Sensor proximitySensor;
    ProximityCallback callback;
    private Context context;

    private boolean idle = true;
    float maxRange;
    long startTime = 0;
    SensorEventListener sensorListener = new ProximitySensorListener(this);
    Sensor accelerometer;
    float nearThreshold;

    public ProximitySensorManager(Context context, ProximityCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    public synchronized void start() {
        if (this.idle) {
            this.idle = false;
            // "sensor" is the SENSOR_SERVICE name, and types 8 and 1 are Sensor.TYPE_PROXIMITY and
            // TYPE_ACCELEROMETER; rate 2 below is SENSOR_DELAY_UI.
            this.sensorManager = (SensorManager) this.context.getSystemService("sensor");
            this.proximitySensor = this.sensorManager.getDefaultSensor(8);
            this.accelerometer = this.sensorManager.getDefaultSensor(1);
            // Without a proximity sensor nothing is registered, yet idle stays false, so a later
            // stop() only resets the flag.
            if (this.proximitySensor != null) {
                this.maxRange = this.proximitySensor.getMaximumRange();
                if (this.maxRange > AppConfig.proximityRangeLimit) {
                    this.maxRange = AppConfig.proximityRangeLimit;
                }
                // If the sensor reported 8.0 and the limit were 5.0, maxRange would become 5.0 and
                // nearThreshold 2.5.
                this.nearThreshold = this.maxRange / 2.0f;
                this.startTime = System.currentTimeMillis();
                this.sensorManager.registerListener(this.sensorListener, this.proximitySensor, 2);
                this.sensorManager.registerListener(this.sensorListener, this.accelerometer, 2);
            }
        }
    }

    public synchronized void stop() {
        if (!this.idle) {
            this.idle = true;
            if (this.proximitySensor != null) {
                // With no sensor argument, this removes the listener from both sensors at once.
                this.sensorManager.unregisterListener(this.sensorListener);
                this.proximitySensor = null;
            }
        }
    }
}
