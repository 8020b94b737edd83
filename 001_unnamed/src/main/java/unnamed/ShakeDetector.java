/*
 * Samples at most once per 70 ms and compares each sample with the previous one. It calls onShake
 * when the distance moved per millisecond, scaled by 10 000, is at least 3000.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Fires onShake on its callback when the acceleration change speed reaches the threshold.
 */
public class ShakeDetector implements SensorEventListener {

  private ShakeListener callback;

  public ShakeDetector(ShakeListener callback) {
    this.callback = callback;
  }

  private long lastTime;
  private float lastX;
  private float lastY;
  private float lastZ;

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    long current = System.currentTimeMillis();
    long delta = current - lastTime;
    if (delta >= 70) {
      lastTime = current;
      float x = event.values[SensorManager.DATA_X];
      float y = event.values[SensorManager.DATA_Y];
      float z = event.values[SensorManager.DATA_Z];

      float deltaX = x - lastX;
      float deltaY = y - lastY;
      float deltaZ = z - lastZ;

      lastX = x;
      lastY = y;
      lastZ = z;

      // Example: a combined change of 21 over 70 ms gives 21 / 70 * 10000 = 3000, which fires. The
      // first sample is measured against zeros with lastTime still 0, so its huge delta makes the
      // speed tiny.
      double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / delta * 10000;
      if (speed >= 3000) {
        this.callback.onShake();
      }
    }
  }
}
