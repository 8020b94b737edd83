/*
 * Handles a broadcast by finding contacts whose birthday is today or three days away and posting
 * one notification that opens the birthday contacts list. The context and a new BirthdayStore sit
 * in fields only while onReceive runs, because collectBirthdays and showNotification read them,
 * and both are cleared before returning. collectBirthdays also replaces the stored set of notified
 * contact IDs. It counts how many contacts in the seven-day window were absent from the previous
 * set.
 */
package com.tencent.qqphonebook.component.plugin.birthdaynotify.model;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.plugin.birthdaynotify.ui.BirthdayContactsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import unnamed.BirthdayContact;
import unnamed.BirthdayResult;
import unnamed.BirthdayStore;
import unnamed.ContactRepository;
import unnamed.DateUtils;
import unnamed.EventCenter;
import unnamed.ServiceLocator;

public class BirthdayAlarmBroadcastReceiver extends BroadcastReceiver {
	Context context;
	BirthdayStore birthdayStore;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("com.tencent.qqphonebook.plugin.birthdaynotify", "BirthdayAlarmBroadcastReceiver onReceive");
		long processStartTime = System.currentTimeMillis();
		this.context = context;
		
		birthdayStore = new BirthdayStore();
		
		ContactRepository contactRepository = ContactRepository.getInstance();
		ArrayList<BirthdayContact> birthdayContacts = contactRepository.getBirthdayContacts();
		
		BirthdayResult result = collectBirthdays(birthdayContacts);
		// Today's birthdays come first, then those three days away. This order decides which name
		// the single-contact notification text shows.
		ArrayList<BirthdayContact> allNewBirthdays = new ArrayList<BirthdayContact>();
		if (result.todayBirthdays != null) {
			allNewBirthdays.addAll(result.todayBirthdays);
		}
		if (result.upcomingBirthdays != null) {
			allNewBirthdays.addAll(result.upcomingBirthdays);
		}
		
		showNotification(context, allNewBirthdays);
		reportEvent(result.newCount);
		
		this.context = null;
		birthdayStore = null;
		
		long processEndTime = System.currentTimeMillis();
		Log.i("com.tencent.qqphonebook.plugin.birthdaynotify", "onReceive process time=" + (processEndTime - processStartTime));
	}
	
	private void reportEvent(int newCount) {
		EventCenter eventCenter = (EventCenter) ServiceLocator.get("EventCenter");
	}
	
	private void showNotification(Context context, ArrayList<BirthdayContact> allNewBirthdays) {
		// Nothing is posted and the last-notify time is not stored when no birthday falls on today
		// or day three.
		if (allNewBirthdays == null || allNewBirthdays.size() == 0) {
			return;
		}
		
		NotificationManager mNotificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE); 

		Notification mNotification = new Notification();  
		mNotification.icon = R.drawable.ic_launcher; 
		mNotification.tickerText = "联系人生日提醒";
		mNotification.defaults = Notification.DEFAULT_ALL;

		Intent intent = new Intent(context, BirthdayContactsActivity.class); 
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
		// For more than one contact the text gives the count, for example "你有2个…" for two, and
		// otherwise the single contact's name.
		mNotification.setLatestEventInfo(context, "联系人生日提醒", allNewBirthdays.size() > 1 ? "你有" + allNewBirthdays.size() + "个联系人即将过生日，快送上祝福吧" : allNewBirthdays.get(0).name+ " 即将过生日，快送上祝福吧", contentIntent);

		// Fixed notification ID 1, so each new notification replaces the previous one rather than
		// piling up.
		mNotificationManager.notify(1, mNotification);
		
		birthdayStore.setLastNotifyTime(new Date());
	}

	/**
	 * 筛选可通知的生日数据
	 */
	private BirthdayResult collectBirthdays(ArrayList<BirthdayContact> birthdayContacts) {
		BirthdayResult result = new BirthdayResult();
		
		if (birthdayContacts == null || birthdayContacts.size() == 0) {
			return result;
		}
		
		HashSet<Integer> oldNotifiedContactIdSet = birthdayStore.getNotifiedIds();
		HashSet<Integer> newNotifiedContactIdSet = new HashSet<Integer>();
		
		Calendar today = DateUtils.toCalendar(new Date());
		
		for (BirthdayContact contact : birthdayContacts) {
			// Contacts with no birthday are skipped entirely, so they never enter the notified
			// set.
			if (contact.birthday == null) {
				continue;
			}
			int days = DateUtils.daysBetween(today, contact.birthday);
			if (days == 0) {
				result.todayBirthdays.add(contact);
			} else if (days == 3) {
				result.upcomingBirthdays.add(contact);
			}
			
			// Every contact with a day value of 7 or less is recorded, not only those notified
			// today or at three days. The recorded set replaces the old one, so a contact who
			// leaves the window is dropped and will count as new again later.
			if (days > 7) {
				continue;
			}
			
			newNotifiedContactIdSet.add(contact.contactId);
			
			// With no previous set, every contact in the window counts as new.
			if (oldNotifiedContactIdSet == null || !oldNotifiedContactIdSet.contains(contact.contactId)) {
				result.newCount++;
			}
		}
		
		birthdayStore.saveNotifiedIds(newNotifiedContactIdSet);
		
		return result;
	}
}
