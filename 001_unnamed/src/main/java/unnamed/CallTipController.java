package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Feeds the desktop-call window its sensors while its dial is up: shakes (the window slides the
 * dial to the other edge) and the proximity distance (touch is locked while the phone is at the
 * ear during a call).
 */
public class CallTipController {
	private final SensorManager sensorManager;
	private final ShakeDetector shakeDetector;
	private final SensorEventListener proximityListener;
	private boolean started;

	public CallTipController(Context context, final DesktopCallWindow window) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		shakeDetector = new ShakeDetector(window);
		proximityListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				window.onProximity(event.values[0]);
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
	}

	public synchronized void start() {
		if (started || sensorManager == null) {
			return;
		}
		started = true;
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI);
		}
		Sensor proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		if (proximity != null) {
			sensorManager.registerListener(proximityListener, proximity, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public synchronized void stop() {
		if (!started) {
			return;
		}
		started = false;
		sensorManager.unregisterListener(shakeDetector);
		sensorManager.unregisterListener(proximityListener);
	}
}
