/*
 * Started service with no binding. For the id in the NOTIFYID extra, it enters the foreground with
 * an empty notification under that id, leaves the foreground with its notification removed, and
 * then stops itself.
 */
package com.tencent.qqphonebook.common.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.Logger;

public class RemoveNotificationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.e("RemoveNotificationService",
				"RemoveNotificationService onCreate");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Integer.MAX_VALUE is the id when the intent is null or has no NOTIFYID extra.
		int notifyid = Integer.MAX_VALUE;
		if (intent != null) {
			notifyid = intent.getIntExtra("NOTIFYID", Integer.MAX_VALUE);
		}
		Logger.e("RemoveNotificationService",
				"RemoveNotificationService onStart notifyid", notifyid,
				"startid", startId);
		try {
			Notification notification = new Notification ();
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
			notification.setLatestEventInfo(this, null, null, pendingIntent);
			// startForeground posts the notification under notifyid, taking the place of any
			// notification this app shows with that id. stopForeground(true) then removes it. Any
			// exception is logged so that stopSelf still runs.
			startForeground(notifyid, notification);
			stopForeground(true);
		} catch (Exception e) {
			Logger.logException("RemoveNotificationService",
					"RemoveNotificationService onStart", e);
		}
		stopSelf();
	}
}
