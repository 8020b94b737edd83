/*
 * Keeps a static flag that is true only between this service's onCreate and onDestroy, read
 * through isRunning; onBind returns null, so nothing can bind to it.
 */
package com.tencent.qqphonebook;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CoreService extends Service {

	private static boolean running = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		running = false;
	}

	public static boolean isRunning() {
		return running;
	}
}
