/*
 * When its broadcast arrives, and at most once per calendar day, posts a notification about
 * contacts whose birthday is today or in three days. It publishes their combined count as the
 * tools-tab pending count and as a read-status event, and posts a holiday reminder unless that
 * pref is off. onReceive keeps the Context and a fresh BirthdayNotifyPrefs in fields for its
 * helpers and clears them in finishReceive, so the helpers only work inside one onReceive call.
 * The run date is saved before any notification work, so a second broadcast on the same day skips
 * it.
 */
package com.tencent.qqphonebook.component.plugin.birthdaynotify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.contact.birthday.BirthdayContactsActivity;
import com.tencent.qqphonebook.ui.msg.CloudSmsCategorySelectActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.BirthdayCalculator;
import unnamed.BirthdayNotifyPrefs;
import unnamed.BirthdayReminderInfo;
import unnamed.BirthdayReminderSource;
import unnamed.ContactEngine;
import unnamed.DateUtil;
import unnamed.EventCenter;
import unnamed.Logger;
import unnamed.MenuGroups;
import unnamed.ServiceLocator;
import unnamed.ToolsTabTipsManager;

public class BirthdayAlarmBroadcastReceiver extends BroadcastReceiver
{
    /**
     * Set at the start of onReceive and cleared in finishReceive; the notification helpers read it
     * for getSystemService, so they must run only inside onReceive.
     */
    Context context;
    /**
     * Created fresh for each broadcast and read by collectBirthdays, so it is valid only during
     * onReceive.
     */
    BirthdayNotifyPrefs birthdayPrefs;

    /**
     * 给生日通知插件用的广播接收器
     * 可以用广播的方式触发这个代码更新
     * 
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Logger.d("com.tencent.qqphonebook.plugin.birthdaynotify", "BirthdayAlarmBroadcastReceiver onReceive");
        // A null context skips everything, including the elapsed-time log.
        if (context != null) {
            long beginTime = System.currentTimeMillis();
            this.context = context;
            birthdayPrefs = new BirthdayNotifyPrefs();

            // 今天是否已经执行过了，判断一下
            boolean shouldExecuteNow = true;
            Date now = new Date();
            // An empty stored date, or one that fails to parse, counts as not yet run today; a
            // parse failure is logged and execution goes on.
            String lastViewDate = birthdayPrefs.getViewBirthdayDate();
            if (!TextUtils.isEmpty(lastViewDate)) {
                try {
                    Date lastViewDay = DateUtil.dateFormat.parse(lastViewDate); 

                    // Compares day of month, month and year in the default time zone, so a run
                    // just before midnight and another just after count as different days.
                    if (now.getDate() == lastViewDay.getDate()
                            && now.getMonth() == lastViewDay.getMonth()
                            && now.getYear() == lastViewDay.getYear()) {
                        shouldExecuteNow = false;
		                    Logger.d("com.tencent.qqphonebook.plugin.birthdaynotify", "今天已经执行过生日提醒了，不再执行");
                    }
                } catch (Exception e) {
                    Logger.logException("com.tencent.qqphonebook.plugin.birthdaynotify", e);
                }
            }

            if (shouldExecuteNow) {
                // 设置执行标志
                birthdayPrefs.setViewBirthdayDate(now);

                // 显示联系人生日提醒相关通知
	            MenuGroups reminders = collectBirthdays(ContactEngine.getInstance().getBirthdayContacts(true));
	            showContactsNotification(context, reminders);
	            // The two groups are merged only to be counted: two today plus one in three days
	            // gives 3.
	            ArrayList<BirthdayContact> list = new ArrayList<BirthdayContact>();
	            if (reminders.items != null) {
	                list.addAll(reminders.items);
	            }
	            if (reminders.pending != null) {
                    list.addAll(reminders.pending);
	            }

	            updateReadStatus(list.size());

	            // 未关闭节日提醒时，显示节日提醒
	            if (!birthdayPrefs.isCloseHolidayNotify()) {
	                showBirthdayReminder(context);
	            }
	        }
        	// Runs whenever the context is non-null, whether or not today's work was skipped.
        	finishReceive(beginTime);
        }
    }

    private void finishReceive(long beginTime)
    {
        context = null;
        birthdayPrefs = null;
        long endTime = System.currentTimeMillis();
        Logger.d("com.tencent.qqphonebook.plugin.birthdaynotify", "onReceive process time=" + (endTime - beginTime));
    }

    /**
     * The same count goes to the tools-tab tips and is posted as the "globalevent_read_status"
     * event.
     */
    private void updateReadStatus(int pendingCount)
    {
    	ToolsTabTipsManager.getInstance().setPendingCount(pendingCount);
        EventCenter center = (EventCenter) ServiceLocator.getService("EventCenter");
        center.post("globalevent_read_status", 26, pendingCount, 0, null);
    }

    private void showBirthdayReminder(Context context) {
        // A null reminder means there is nothing to show.
        BirthdayReminderInfo info = BirthdayReminderSource.getReminder();

        if (info != null) {

            // Uses the field rather than the parameter; both hold the receiving context during
            // onReceive.
            NotificationManager notificationManager = (NotificationManager) this.context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification();
            notification.icon = R.drawable.appicon;
            notification.defaults = Notification.DEFAULT_ALL;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            Intent contentIntent = new Intent(context, CloudSmsCategorySelectActivity.class);
            contentIntent.putExtra("Jump2NewMsg", true);
            PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 0, contentIntent, PendingIntent.FLAG_IMMUTABLE);
            notification.tickerText = context.getString(R.string.notify_tip_holiday, info.name);
            notification.setLatestEventInfo(context,
                    context.getString(R.string.app_name),
                    notification.tickerText, contentPendingIntent);

            // A fixed id, so a new holiday reminder replaces the previous one instead of stacking;
            // it differs from the birthday notification's id, so both can be shown.
            notificationManager.notify(19172414, notification);
        }
    }

    private void showContactsNotification(Context context, MenuGroups reminders) {
		
		if(reminders!=null){
				// items holds today's birthdays and pending holds those three days ahead, as
				// filled by collectBirthdays.
				int countToday = reminders.items.size();
		        int countThreeDays = reminders.pending.size();
		        
		        // With nothing to announce, no notification is posted.
		        if(countToday==0 && countThreeDays==0){
		        	return;
		        }
		        
                 NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                 Notification notification = new Notification();
                 notification.icon = R.drawable.appicon;
                 notification.defaults = Notification.DEFAULT_ALL;
                 notification.flags |= Notification.FLAG_AUTO_CANCEL;

                 Intent contentIntent = new Intent(context, BirthdayContactsActivity.class);
                 contentIntent.putExtra("EXTRA_COME_FROM_NOTIFICATION_BAR", true);
                 contentIntent.putExtra("EXTRA_BIRTHDAY_MODE", true);
                 contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 0, contentIntent, PendingIntent.FLAG_IMMUTABLE);
                 String notifyText = null;
                 // The text depends on the counts: one today names that contact; one in three days
                 // names that one; several today, or several in three days, gives the first name
                 // and the count. Any mix falls to the last branch; for example, 1 today and 2 in
                 // three days shows the first name from today with a total of 3.
                 if ((countToday == 1) && (countThreeDays==0)) {
                        notifyText = context.getString(R.string.notify_tip_one_for_today, ((BirthdayContact) reminders.items.get(0)).displayName);
                 } else if((countToday == 0) && (countThreeDays==1)) {
                	 notifyText = context.getString(R.string.notify_tip_one_for_three_days, ((BirthdayContact) reminders.pending.get(0)).displayName);
                 } else if((countToday > 1) && (countThreeDays==0)){
                	 notifyText = context.getString(R.string.notify_tip_more_for_today,  
                     ((BirthdayContact) reminders.items.get(0)).displayName, countToday);
                 }else if((countToday == 0) && (countThreeDays>1)){
                	 notifyText = context.getString(R.string.notify_tip_more_for_three_days,  
                             ((BirthdayContact) reminders.pending.get(0)).displayName, countThreeDays);
                 }else{
                     // Reached only when both groups are non-empty, so items.get(0) exists.
                     notifyText = context.getString(R.string.notify_tip_more_for_all,  
                    ((BirthdayContact) reminders.items.get(0)).displayName, countToday+countThreeDays);
                 }
                 notification.tickerText = notifyText;
                 notification.setLatestEventInfo(context,
                 context.getString(R.string.birthday_contact_notification_title),
                 notifyText, contentPendingIntent);
                 // A fixed id, so each day's birthday notification replaces the previous one.
                 notificationManager.notify(19172411, notification);

		}
	}  
    
    
    /**
     * 把生日在今天或三天后的联系人分别放到MenuGroups中
     */
	private MenuGroups collectBirthdays(ArrayList<BirthdayContact> contacts) {
		
        // A MenuGroups is returned on every path, including null or empty input.
        MenuGroups reminders = new MenuGroups();
        if (contacts == null || contacts.size() == 0) {
            return reminders;
        }
        
        // Both prefs are read once, before the loop.
        boolean closeTodayNotify = birthdayPrefs.isCloseTodayNotify();
        boolean closeThreeDayNotify=birthdayPrefs.isCloseThreeDaysNotify();
        Calendar now = BirthdayCalculator.getToday();
        for (BirthdayContact contact : contacts) {
            if (contact.birthday!=null) {
                // Contacts without a birthday are skipped. A delta of 0 goes to items unless
                // today's reminder is off, and a delta of 3 goes to pending unless the three-day
                // reminder is off. Any other delta, such as 1, 2 or 4, is ignored.
                int delta = BirthdayCalculator.daysUntil(now, contact.birthday);
                if(delta == 0&&!closeTodayNotify){
                    reminders.items.add(contact);
                }else if(delta==3&&!closeThreeDayNotify){
                    reminders.pending.add(contact);
                }
                
            }
        }
        return reminders;
	}
	 
}
