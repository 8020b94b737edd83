/*
 * Binds a ScheduleTaskManager to the component lifecycle: onAttached registers it as the
 * schedule-task service and then calls restartSchedule, and onDetached unregisters it, stops the
 * schedule, deletes all tasks and drops the instance.
 */
package com.tencent.qqphonebook.component.plugin.scheduletask;

import unnamed.ComponentContext;
import unnamed.Logger;
import unnamed.ScheduleTaskManager;
import unnamed.TrackerListener;

public class ScheduleTaskManagerActivator implements TrackerListener
{

    private ScheduleTaskManager scheduler;

    public ScheduleTaskManagerActivator()
    {
    }

    @Override
    public void onAttached(ComponentContext componentcontext)
    {
        scheduler = new ScheduleTaskManager();
        componentcontext.registerService("com.tencent.qqphonebook.plugin.scheduletask", scheduler);
        scheduler.restartSchedule();
        Logger.info("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
            getClass().getSimpleName(), "start()"
        });
    }

    @Override
    public void onDetached(ComponentContext componentcontext)
    {
        componentcontext.unregisterService("com.tencent.qqphonebook.plugin.scheduletask");
        // onDetached needs a prior onAttached: scheduler is null before the first attach and after
        // each detach.
        scheduler.stopSchedule();
        scheduler.deleteAllTasks();
        scheduler = null;
        Logger.info("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
            getClass().getSimpleName(), "stop()"
        });
    }
}
