/*
 * Switches the birthday plugin on and off. Attach creates, registers and starts a
 * BirthdayNotifierImpl, then creates and registers a ScheduleTaskManager and restarts its
 * schedule. Detach reverses both, unregistering each name before stopping that service, and also
 * deletes all scheduled tasks. Start and stop are both logged at error level.
 */
package com.tencent.qqphonebook.component.plugin.birthdaynotify;

import unnamed.BirthdayNotifierImpl;
import unnamed.BirthdayNotifier;
import unnamed.ScheduleTaskManager;
import unnamed.TrackerListener;
import unnamed.ComponentContext;
import unnamed.Logger;

/**
 * 生日提醒插件启动器，等于“插件开关”
 */
public class BirthdayNotifyManagerActivator implements TrackerListener {
	private BirthdayNotifier birthdayNotifier;
	private ScheduleTaskManager scheduleTask;
	
	@Override
	public void onAttached(ComponentContext componentcontext) {
		birthdayNotifier = new BirthdayNotifierImpl();
		componentcontext.registerService("com.tencent.qqphonebook.plugin.birthdaynotify", birthdayNotifier);
		birthdayNotifier.start();
		
		this.scheduleTask = new ScheduleTaskManager();
		componentcontext.registerService("com.tencent.qqphonebook.plugin.scheduletask", this.scheduleTask);
		// Registered before the schedule restarts, so the service can be looked up as soon as
		// scheduling begins.
		this.scheduleTask.restartSchedule();
		
	    Logger.e("com.tencent.qqphonebook.plugin.birthdaynotify", this.getClass().getSimpleName(), "start()");
	}

	@Override
	public void onDetached(ComponentContext componentcontext) {
		componentcontext.unregisterService("com.tencent.qqphonebook.plugin.birthdaynotify");
		birthdayNotifier.stop();
		birthdayNotifier = null;
		
		componentcontext.unregisterService("com.tencent.qqphonebook.plugin.scheduletask");
		// The schedule is stopped before its tasks are deleted, and the field is then cleared, so
		// detach must follow an attach.
		this.scheduleTask.stopSchedule();
		this.scheduleTask.deleteAllTasks();
		this.scheduleTask = null;
		
		Logger.e("com.tencent.qqphonebook.plugin.birthdaynotify", this.getClass().getSimpleName(), "stop()");
	}
}
