/*
 * Combines proximity and accelerometer readings for a ProximitySensorManager. Accelerometer events
 * record when the device last moved noticeably, and proximity events report to the owner's
 * callback. A near reading is passed on only if such movement happened within the last 500 ms,
 * while a far reading is always passed on. Readings in the first 100 ms after start() are dropped.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class ProximitySensorListener implements SensorEventListener {
    final ProximitySensorManager owner;
    /**
     * Last accelerometer sample for each axis, compared with every new sample to detect movement.
     */
    float prevX;
    float prevY;
    float prevZ;
    private float curX;
    private float curY;
    private float curZ;
    private byte spareByte1;
    private byte spareByte2;
    private byte spareByte3;
    /**
     * Set at construction and whenever two or more axes jump, so a near reading within 500 ms of
     * creation is reported even without movement.
     */
    private long lastMotionTime;

    ProximitySensorListener(ProximitySensorManager manager) {
        this.owner = manager;
        this.prevX = 0.0f;
        this.prevY = 0.0f;
        this.prevZ = 0.0f;
        this.curX = 0.0f;
        this.curY = 0.0f;
        this.curZ = 0.0f;
        this.spareByte1 = (byte) 0;
        this.spareByte2 = (byte) 0;
        this.spareByte3 = (byte) 0;
        this.lastMotionTime = System.currentTimeMillis();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void onProximityEvent(SensorEvent e) {
        // Despite the name, this is the proximity distance, values[0] of a proximity event.
        float x_acceleration = e.values[0];
        Logger.debug("onProximityChanged", "event.values[0]: ", Float.valueOf(x_acceleration), "farValue: ", Float.valueOf(this.owner.maxRange), "midValue:", Float.valueOf(this.owner.nearThreshold));
        if (System.currentTimeMillis() - this.owner.startTime < 100) {
            Logger.debug("onProximityChanged", "dirty data, filtered");
            return;
        }

        // With a range of 5.0 the threshold is 2.5, so a reading of 0.0 counts as near and 5.0 as
        // far.
        if (x_acceleration < this.owner.nearThreshold) {
            if (System.currentTimeMillis() - this.lastMotionTime < 500) {
                this.owner.callback.onNearChanged(true);
            }
        } else {
            this.owner.callback.onNearChanged(false);
        }
    }

    private void onAccelerometerEvent(SensorEvent e) {
        Logger.debug("onAccelerometerChanged", "event.values[0]", Float.valueOf(e.values[0]), "event.values[1]", Float.valueOf(e.values[1]), "event.values[2]", Float.valueOf(e.values[2]));
        this.curX = e.values[0];
        this.curY = e.values[1];
        this.curZ = e.values[2];

        // Counts the axes whose change exceeds 2.0. A move from (0,0,9.8) to (3,3,9.8) changes two
        // axes and counts as motion; a change on one axis alone does not.
        int count = 0;
        if (Math.abs(this.prevX - this.curX) > 2.0f) {
            count = 0 + 1;
        }
        if (Math.abs(this.prevY - this.curY) > 2.0f) {
            count++;
        }
        if (Math.abs(this.prevZ - this.curZ) > 2.0f) {
            count++;
        }
        if (count >= 2) {
            this.lastMotionTime = System.currentTimeMillis();
            Logger.debug("onAccelerometerChanged", "CHANGED!!!");
        }

        // Updated on every event, so motion is judged between consecutive samples, not against a
        // fixed rest position.
        this.prevX = this.curX;
        this.prevY = this.curY;
        this.prevZ = this.curZ;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events are matched by sensor identity; events from any other sensor are ignored.
        if (event.sensor == this.owner.proximitySensor) {
            onProximityEvent(event);
        } else if (event.sensor == this.owner.accelerometer) {
            onAccelerometerEvent(event);
        }
    }
}
