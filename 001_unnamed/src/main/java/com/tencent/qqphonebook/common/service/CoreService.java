package com.tencent.qqphonebook.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.tmsecure.utils.Log;

public class CoreService extends Service {
	/**
	 * Reflects only whether this service instance is between onCreate and onDestroy.
	 */
	private static boolean running = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		Log.i("CoreService", "started");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		running = false;
		Log.i("CoreService", "stopped");
	}

	public static boolean isRunning() {
		return running;
	}
}
