/*
 * Routes a fixed set of alarm actions to registered listeners. scheduleAlarm sets a one-shot
 * RTC_WAKEUP alarm that broadcasts an action string, and the system delivers that broadcast to
 * onReceive. onReceive hands it to notifyListeners, which calls every listener added with
 * addListener for that action. The receiver registers itself once, on the constructor's context,
 * while the alarms use AppContext.context.
 */
package com.tencent.qqphonebook.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.AdRequestor;
import unnamed.AlarmCenterCreator;
import unnamed.AlarmCenterProvider;
import unnamed.AppContext;
import unnamed.AdEventListener;
import unnamed.Logger;

public class AlarmCenter extends BroadcastReceiver implements AdRequestor {

	private final String tag = "AlarmCenter";
	private final Context context;
	/**
	 * Only these four actions pass the receiver's filter. An alarm for any other action still
	 * fires but never reaches onReceive, and removeListener searches only these keys.
	 */
	private final String[] actions = {
			"ACTION_SMART_ROUTER_ALARM",
			"ACTION_MSG_RETRY",
			"ACTION_NETWORK_NOT_CONNECTED_NOTIFY",
			"ACTION_CHECK_SMS_QUEE"
			};
	/**
	 * Maps each action string to a List of AdEventListener. The map itself is the lock for every
	 * read and write of it and of its lists.
	 */
	private HashMap listeners;
	/**
	 * Checked and set inside the synchronized registerReceiver, so context.registerReceiver runs
	 * at most once per instance.
	 */
	private boolean registered = false;

	/**
	 * The creator argument is not used; construction depends only on the context.
	 */
	public AlarmCenter(Context context, AlarmCenterCreator creator) {
		this(context);
	}

	private AlarmCenter(Context context) {
		assert (context != null);
		this.context = context;
		initListeners();
		registerReceiver();
	}

	public static AdRequestor getInstance() {
		return AlarmCenterProvider.getAlarmCenter();
	}

	private void initListeners() {
		listeners = new HashMap();
	}

	public synchronized void registerReceiver() {
		if (!registered) {
			registered = true;
			IntentFilter filter = new IntentFilter();
			for (int i = 0; i < actions.length; i++) {
				filter.addAction(actions[i]);
			}
			Logger.d(tag, "register alarm receiver");
			context.registerReceiver(this, filter);
		}
	}

	/**
	 * A null action or listener is ignored. Duplicates are found by identity, so the same listener
	 * added twice for one action is stored once, although it may sit under several actions.
	 */
	@Override
	public void addListener(String action, AdEventListener listener) {
		if (action == null || listener == null)
			return;

		synchronized (listeners) {
			List lns = (List) listeners.get(action);
			if (lns == null) {
				lns = new ArrayList();
				listeners.put(action, lns);
			}

			for (Iterator i = lns.iterator(); i.hasNext();) {
				AdEventListener l = (AdEventListener) i.next();
				if (l == listener)
					return;
			}

			lns.add(listener);
		}
	}

	@Override
	public void removeListener(AdEventListener listener) {
		if (listener == null)
			return;

		synchronized (listeners) {
			// Scans the list of every known action and removes the listener wherever it is found.
			// Because addListener stores a listener at most once per action, each list holds at
			// most one match.
			for (int i = 0; i < actions.length; i++) {
				String action = actions[i];
				List lns = (List) listeners.get(action);
				if (lns != null)
					for (int j = 0; j < lns.size(); j++) {
						if (lns.get(j) == listener)
							lns.remove(j);
					}

			}

		}
	}

	@Override
	public void scheduleAlarm(String action, int type, int milliseconds) {
		Logger.d(tag, "setAlarm", action, type, milliseconds);
		Intent intent = new Intent(action);
		// Request code 0 and an Intent carrying only the action, so a later alarm for the same
		// action replaces the earlier one and cancelAlarm can cancel it.
		PendingIntent pendInt = PendingIntent.getBroadcast(AppContext.context, 0, intent, 0);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(type, milliseconds);

		AlarmManager alarm = (AlarmManager) AppContext.context.getSystemService("alarm");
		alarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendInt);
	}

	@Override
	public void cancelAlarm(String action) {
		Logger.d(tag, "cancelAlarm", action);
		Intent intent = new Intent(action);
		PendingIntent pendInt = PendingIntent.getBroadcast(AppContext.context, 0, intent, 0);

		AlarmManager alarm = (AlarmManager) AppContext.context.getSystemService("alarm");
		alarm.cancel(pendInt);
	}

	private void notifyListeners(String action, int arg1, int arg2, Object obj) {
		Logger.d(tag, "notifyListener", action);
		List lns;
		// Copies the list under the lock and calls the listeners outside it. A callback can then
		// add or remove listeners without changing the list being iterated, and slow listeners do
		// not block registration.
		synchronized (listeners) {
			lns = (List) listeners.get(action);
			if (lns != null)
				lns = new ArrayList(lns);
		}
		if (lns != null)
			for (Iterator i = lns.iterator(); i.hasNext(); ((AdEventListener) i.next()).onAdEvent(action, arg1, arg2, obj))
				;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			Logger.d(tag, "onReceive", action);
			notifyListeners(action, 0, 0, null);
		}
	}
}
