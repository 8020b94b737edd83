package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Fires onShake when the acceleration change speed reaches the threshold. callback is never set
 * here, so a shake throws until it is.
 */
public class ShakeDetector implements SensorEventListener {

  private ShakeListener callback;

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
    // Samples at most once per 70 ms; the first event compares against zero values and time 0.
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

      // Example: a change of 3 over 100 ms gives 3/100*10000 = 300, far below the 3000 threshold.
      double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / delta * 10000;
      if (speed >= 3000) {
        this.callback.onShake();
      }
    }
  }
}
