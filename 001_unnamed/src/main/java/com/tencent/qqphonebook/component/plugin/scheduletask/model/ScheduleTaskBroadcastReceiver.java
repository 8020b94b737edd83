/*
 * Runs one scheduled task when its broadcast arrives. onReceive accepts the intent's task id only
 * if it matches the id last registered in config, then loads the task and dispatches by type. Type
 * 0 opens a reminder screen, while types 1 and 2 send SMS to the recipients and post a result
 * notification. The outcome is then recorded: a one-off task is marked done or failed, and a
 * repeating task gets a one-off copy dated today. Each return path goes through finishProcess,
 * which schedules the next task and clears the per-broadcast fields.
 */
package com.tencent.qqphonebook.component.plugin.scheduletask.model;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qqphonebook.component.plugin.birthdaynotify.ui.BirthdayContactsActivity;
import com.tencent.qqphonebook.component.plugin.scheduletask.ui.ScheduleNotifyActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DualSimManager;
import unnamed.Contact;
import unnamed.Logger;
import unnamed.ScheduleTaskDao;
import unnamed.ConfigStore;
import unnamed.ScheduleTask;
import unnamed.ConfigManager;
import unnamed.ContactEngine;
import unnamed.DateUtil;
import unnamed.MessageSender;
import unnamed.ScheduleTaskManager;

/**
 * 定时任务广播接收器
 *
 */
public class ScheduleTaskBroadcastReceiver extends BroadcastReceiver {
	
	/**
	 * Both fields are set at the start of onReceive and nulled in finishProcess, so the helper
	 * methods can use them only while a broadcast is being handled.
	 */
	ScheduleTaskDao taskStore;
	
	Context context;

	@Override
	public void onReceive(Context context, Intent extra) {
		long startTime = System.currentTimeMillis();
		taskStore = new ScheduleTaskDao();
		this.context = context;
		// -1 marks an intent with no task id. Such an intent returns here, so the -1 default of
		// the config values below can never match a real id.
		long taskId = extra.getLongExtra("_id", -1l);
		if(taskId == -1l){
			Logger.error("com.tencent.qqphonebook.plugin.scheduletask", 
					new Object[]{"onReceive \u6ca1\u6709\u4f20\u5165\u4efb\u52a1id"});
			finishProcess(startTime);
			return;
		}
		ConfigStore taskConfig = ConfigManager.getInstance().getConfig("com.tencent.qqphonebook.plugin.birthdaynotify");
		long configedTaskId = taskConfig.getLong(
				"LEAST_EXECUTE_TASK_ID", Long.valueOf(-1l));
		long configedTaskTime = taskConfig.getLong(
				"REGIST_EXECUTE_TIME", Long.valueOf(-1l));
		Logger.info("com.tencent.qqphonebook.plugin.scheduletask", 
				"onReceive configId", configedTaskId, " configTime", configedTaskTime);
		// Only the task id registered in config may run. A broadcast for any other id is dropped,
		// but it still leads to rescheduling.
		if(taskId != configedTaskId){
			Logger.error("com.tencent.qqphonebook.plugin.scheduletask", 
					new Object[]{"onReceive \u4efb\u52a1\u548cconfig\u4e0d\u4e00\u81f4"});
			finishProcess(startTime);
			return;
		}
		ScheduleTask task = taskStore.getTask(taskId);
		if(task == null){
			Logger.error("com.tencent.qqphonebook.plugin.scheduletask", 
					new Object[]{"onReceive \u4efb\u52a1\u4e3anull"});
			finishProcess(startTime);
			return;
		}
		// The registered time, not the current time, is passed on, so dispatchTask can tell how
		// late the broadcast arrived.
		boolean success = dispatchTask(task, configedTaskTime);
		updateTaskStatus(task, success);
		
		finishProcess(startTime);
	}
	
	private void finishProcess(long startTime){
		// Called on every return path, including the three early error exits, so the next task is
		// scheduled however this one ended.
		ScheduleTaskManager.scheduleNextTask();
		taskStore = null;
		context = null;
		Logger.info("com.tencent.qqphonebook.plugin.scheduletask", "onReceive process time=", 
				System.currentTimeMillis() - startTime);
	}
	
	/**
	 * 按任务类型执行：提醒或发送短信
	 * 超过一小时未执行的短信任务直接通知失败
	 */
	private boolean dispatchTask(ScheduleTask task, long configTime){
		boolean sendSuccess = false;
		if(task == null){
			return false;
		}
		switch(task.type){
		case 0:
			sendSuccess = startNotifyActivity(task);
			break;
		
		case 1:
		case 2:
			// Message tasks whose registered time is more than an hour (3,600,000 ms) in the past
			// are not sent. A failure notification is posted instead and the result stays false.
			// For example, a task registered for 08:00 and received at 09:30 is reported as
			// failed.
			if(configTime < System.currentTimeMillis() - 3600000L){
				ArrayList taskRecipients = splitRecipients(task);
				showNotification(task, false, taskRecipients);
				break;
			}
			sendSuccess = sendTaskMessages(task);
			break;
			
		default:
			Logger.error("com.tencent.qqphonebook.plugin.scheduletask", 
					new Object[]{"onReceive \u672a\u77e5\u5b9a\u65f6\u4efb\u52a1\u7c7b\u578b"});
		}
		return sendSuccess;
	}
	
	private void showNotification(ScheduleTask task,
			boolean success, ArrayList taskRecipients){
		// Nothing is posted when the recipient list is null or empty, so a task whose recipient
		// string fails to split or has no entries gets no notification.
		if(taskRecipients == null || taskRecipients.size() == 0){
			return;
		}
		final NotificationManager notificationManager = (NotificationManager) 
				context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new android.app.Notification();
        notification.icon = 2130838486;
        notification.defaults = Notification.DEFAULT_ALL;
        
        int recipientsCount = taskRecipients.size();
        // Only the first recipient is looked up. Its contact name names the notification, or the
        // raw recipient string is used when no contact matches.
        List contacts = ContactEngine.getInstance()
        	.findContacts((String)taskRecipients.get(0), false);
        String firstName = getFirstContactName(contacts);
        if(firstName == null){
        	firstName = (String)taskRecipients.get(0);
        }
        String contentTitle;
        String tickerText;
        if(success){
        	contentTitle = context.getString(2131167162);
        	// The single-recipient text takes only the name. The plural text also takes the total,
        	// so three recipients give the first name and 3.
        	if(recipientsCount == 1){
        		tickerText = context.getString(2131167164, 
        				firstName);
        	}else{
        		tickerText = context.getString(2131167166, 
        				firstName, recipientsCount);
        	}
        }else{
        	contentTitle = context.getString(2131167163);
        	if(recipientsCount == 1){
        		tickerText = context.getString(2131167165, 
        				firstName);
        	}else{
        		tickerText = context.getString(2131167167, 
        				firstName, recipientsCount);
        	}
        }
        
        notification.tickerText = tickerText;
        
        Intent intent = new Intent(context, BirthdayContactsActivity.class);
        PendingIntent contentIntent =
                PendingIntent.getActivity(context, 0, intent, 0);
        notification.setLatestEventInfo(context, contentTitle, tickerText, 
        		contentIntent);
        // The id is fixed, so each new result notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(19172412, notification);
	}
	
	private String getFirstContactName(List list){
		if(list == null || list.size() == 0 || list.get(0) == null){
			return null;
		}else{
			Contact contact = (Contact)list.get(0);
			return contact.getName();
		}
	}
	
	/**
	 * 提醒
	 */
	private boolean startNotifyActivity(ScheduleTask task){
		Intent nfyIntent = new Intent(context, ScheduleNotifyActivity.class);
		nfyIntent.putExtra("EXTRA_CONTENT_STRING", task.content);
		// A receiver's context has no activity task of its own, so starting an activity from it
		// needs FLAG_ACTIVITY_NEW_TASK.
		nfyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(nfyIntent);
		// Success is reported as soon as the activity is requested.
		return true;
	}
	
	/**
	 * 发短信，并通知发送结果
	 */
	private boolean sendTaskMessages(ScheduleTask task){
		boolean success = false;
		ArrayList taskRecipients = splitRecipients(task);
		if(taskRecipients == null || taskRecipients.size() == 0){
			return success;
		}
		int dualType = 0;
		// simIndex is one-based and 0 means no card was chosen. A chosen card is matched and sent
		// on with the zero-based index from the dual-SIM manager, so simIndex 2 needs available
		// index 1.
		if(task.simIndex == 0){ //未指定卡，自动发送
			dualType = MessageSender.sendMessage(context, taskRecipients, 
					task.content);
		}else{
			ArrayList simStatus = DualSimManager.getInstance().getAvailableSims();
			if(simStatus == null){
				// With no SIM list at all, a failure notification is posted and the method returns
				// without sending.
				showNotification(task, false, taskRecipients);
				return success;
			}else{
				boolean found = false;
				for(Object sim : simStatus){
					if(((Integer) sim).intValue() == task.simIndex - 1){
						found = true;
						break;
					}
				}
				if(found){ //指定的卡可用，用该卡发送
					dualType = MessageSender.sendMessageBySim(context, 
							task.simIndex - 1, taskRecipients, task.content);
				}else{ //指定的卡不可用，按发送失败处理
					// Any nonzero value is treated as a failed send below.
					dualType = -1000;
				}				
			}
		}
		// A sender result of 0 counts as success, both for the notification and for the returned
		// value.
		showNotification(task, dualType == 0, taskRecipients);
		
		success = (dualType == 0);
		
		return success;
	}
	
	private ArrayList splitRecipients(ScheduleTask task){
		ArrayList taskRecipients = null;
		try{
			// Empty parts are skipped, so "a;;b;" gives [a, b]. If the split throws, for example
			// on a null recipient string, the error is logged and null is returned.
			String[] recipients = task.recipients.split(";");
			taskRecipients = new ArrayList(recipients.length);
			for (String s : recipients) {
				if(!TextUtils.isEmpty(s)){
					taskRecipients.add(s);
				}
			}
		}catch(Exception e){
			Logger.error("com.tencent.qqphonebook.plugin.scheduletask", new Object[]{e});
		}
		return taskRecipients;
	}
	
	private void updateTaskStatus(ScheduleTask task, boolean success){
		// A repeating task itself is left unchanged. Instead, a one-off copy (repeatType 0)
		// carrying this run's status is added through a new manager.
		if (task.repeatType != 0) {
			ScheduleTask newTask = new ScheduleTask();
			newTask.copyFrom(task);
			newTask.repeatType = 0;
			newTask.status = success ? 1 : 2;
			Date oldTime;
			try {
				oldTime = DateUtil.dateTimeFormat
						.parse(newTask.time);
			} catch (Exception e) {
				Logger.warn("com.tencent.qqphonebook.plugin.scheduletask",
						"ScheduleTaskBroadcastReceiver task id=",
						newTask.id, " \u65e5\u671f\u683c\u5f0f\u9519\u8bef", newTask.time);
				// If the stored time does not parse, the current time of day is used instead.
				oldTime = new Date();
			}
			Date newTime = new Date();
			// Only hour, minute and second are copied onto the current date. A copy of a task
			// stored for an earlier day at 08:30:00 is therefore dated today at 08:30:00.
			newTime.setHours(oldTime.getHours());
			newTime.setMinutes(oldTime.getMinutes());
			newTime.setSeconds(oldTime.getSeconds());
			newTask.time = DateUtil.dateTimeFormat.format(newTime);
			new ScheduleTaskManager().addTask(newTask);
		}else{
			// Status 1 marks success and 2 marks failure, the same codes used for the
			// repeating-task copy above.
			task.status = success ? 1 : 2;
			if(!taskStore.updateTask(task)){
				Logger.error("com.tencent.qqphonebook.plugin.scheduletask", 
						new Object[]{"onReceive updateScheduleTask set done failed"});
			}
		}
	}
}
