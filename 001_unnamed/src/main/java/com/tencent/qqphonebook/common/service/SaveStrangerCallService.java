/*
 * Queues every start request to a CallServiceHandler on a background-priority HandlerThread, so
 * the work runs off the main thread one message at a time, in arrival order. The thread is started
 * in onCreate and its looper quit in onDestroy.
 */
package com.tencent.qqphonebook.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;

import unnamed.CallServiceHandler;
import unnamed.Logger;

public class SaveStrangerCallService extends Service {
	private CallServiceHandler handler;
	private HandlerThread thread;

	@Override
	public void onCreate() {
		super.onCreate();
		thread = new HandlerThread("screenDiplay",
				Process.THREAD_PRIORITY_BACKGROUND);
		thread.start();
		handler = new CallServiceHandler(this, thread.getLooper());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Quitting the looper ends the thread, and messages still waiting in its queue are
		// discarded.
		thread.getLooper().quit();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		Logger.d("callState", "SaveStrangerCallService onStart");
		Message msg = handler.obtainMessage();
		// The handler gets the start id in arg1 and the intent in obj. The intent may be null when
		// the system restarts the service.
		msg.arg1 = startId;
		msg.obj = intent;
		handler.sendMessage(msg);
	}
}
