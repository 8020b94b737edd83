/*
 * Runs one scheduled task when its alarm broadcast arrives. onReceive takes the task id from the
 * intent, accepts it only if it equals the id stored in the plugin.birthdaynotify preference
 * store, loads the task and runs it through executeTask if it is still pending. markTaskDone then
 * records the outcome, and finish schedules the next alarm and drops the per-broadcast fields.
 */
package com.tencent.qqphonebook.component.plugin.scheduletask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleNotifyActivity;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ConfigManager;
import unnamed.DateUtil;
import unnamed.EventCenter;
import unnamed.Logger;
import unnamed.ConfigStore;
import unnamed.ReminderNotifier;
import unnamed.ScheduleTask;
import unnamed.ScheduleTaskChecker;
import unnamed.ScheduleTaskDao;
import unnamed.ScheduleTaskManager;
import unnamed.ServiceLocator;

public class ScheduleTaskBroadcastReceiver extends BroadcastReceiver
{

    /**
     * Set at the start of each onReceive and cleared by finish, so both fields are valid only
     * while one broadcast is handled; executeTask and markTaskDone read them.
     */
    ScheduleTaskDao taskDao;
    Context context;

    public ScheduleTaskBroadcastReceiver()
    {
    }

    @Override
    public void onReceive(Context context1, Intent intent)
    {
        long startTime = System.currentTimeMillis();
        if(context1 == null || intent == null)
        {
            return;
        }
        taskDao = new ScheduleTaskDao();
        context = context1;
        // A missing _id extra yields -1, which the next check rejects.
        long taskId = intent.getLongExtra("_id", -1L);
        Logger.debug("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
            "onReceive id", Long.valueOf(taskId)
        });
        if(taskId == -1L)
        {
            Logger.error("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
                "onReceive \u6CA1\u6709\u4F20\u5165\u4EFB\u52A1id"
            });
            // Rejected broadcasts skip markTaskDone but still call finish, so the next alarm is
            // still scheduled.
            finish(startTime);
            return;
        }
        ConfigStore preferences = ConfigManager.getInstance().getPreferences("com.tencent.qqphonebook.plugin.birthdaynotify");
        // Both values default to -1 when absent; a missing REGIST_EXECUTE_TIME therefore makes
        // executeTask treat types 1 and 2 as expired.
        long latestTaskId = preferences.getValue("LEAST_EXECUTE_TASK_ID", Long.valueOf(-1L));
        long registerTime = preferences.getValue("REGIST_EXECUTE_TIME", Long.valueOf(-1L));
        Logger.debug("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
            "onReceive configId", Long.valueOf(latestTaskId), " configTime", Long.valueOf(registerTime)
        });
        // Only the id stored as LEAST_EXECUTE_TASK_ID is run; a broadcast carrying any other id is
        // dropped here without touching the database.
        if(taskId != latestTaskId)
        {
            Logger.error("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
                "onReceive \u4EFB\u52A1\u548Cconfig\u4E0D\u4E00\u81F4"
            });
            finish(startTime);
            return;
        }
        ScheduleTask task = null;
        boolean success = false;
        try
        {
            task = taskDao.queryById(taskId);
            if(task == null)
            {
                Logger.error("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
                    "onReceive \u4EFB\u52A1\u4E3Anull"
                });
                // Returning inside the try still runs the finally block; with task null,
                // markTaskDone does nothing and only finish runs.
                return;
            }
            // Status 0 marks a pending task; markTaskDone writes 1 or 2 to a one-shot task, so a
            // repeated broadcast for it stops here.
            if(task.status != 0)
            {
                Logger.warn("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
                    "onReceive \u4EFB\u52A1\u5DF2\u6807\u8BC6\u4E3A\u6267\u884C\u8FC7\u7684"
                });
                // Clearing task makes markTaskDone skip it, leaving its recorded status as it is.
                task = null;
                return;
            }
            // success stays false when executeTask throws, and the task is then recorded as status 2.
            success = executeTask(task, registerTime);
        }
        catch(Exception exception)
        {
            Logger.error("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
                exception
            });
        }
        finally
        {
            // the task is marked unless already recorded, and the next alarm set up on every path, early returns included
            markTaskDone(task, success);
            // finish must follow markTaskDone because it nulls taskDao, which markTaskDone uses to
            // save a one-shot task.
            finish(startTime);
        }
        Logger.debug("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
            "onReceive task executed"
        });
    }

    private void finish(long startTime)
    {
        ScheduleTaskManager.rescheduleNext();
        taskDao = null;
        context = null;
        Logger.debug("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
            "onReceive process time=", Long.valueOf(System.currentTimeMillis() - startTime)
        });
    }

    /**
     * Dispatches on task.type, then posts topic_schedule to the EventCenter service with 1 or 0
     * for success and the task itself.
     */
    private boolean executeTask(ScheduleTask task, long registerTime)
    {
        boolean success = false;
        if(task != null)
        {
            switch(task.type)
            {
            case 0: // '\0'
                success = showNotifyActivity(task);
                break;

            case 1: // '\001'
            case 2: // '\002'
                ArrayList targets = ScheduleTaskChecker.collectTargets(task);
                // 0x36ee80 is 3,600,000 ms, one hour: with registerTime = now - 5,400,000 the task
                // is not executed and ReminderNotifier is called with false.
                if(registerTime < System.currentTimeMillis() - 0x36ee80L)
                {
                    Logger.debug("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
                        "onReceive\u5B9A\u65F6\u4FE1\u606F\u8FC7\u671F\u8D85\u8FC7TimeThreshold"
                    });
                    ReminderNotifier.notify(context, task, false, targets);
                    success = false;
                } else
                {
                    success = ScheduleTaskChecker.execute(context, task);
                    ReminderNotifier.notify(context, task, success, targets);
                }
                break;

            // Unknown types leave success false but still post the event.
            default:
                Logger.error("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
                    "onReceive \u672A\u77E5\u5B9A\u65F6\u4EFB\u52A1\u7C7B\u578B"
                });
                break;
            }
            ((EventCenter)ServiceLocator.getService("EventCenter")).post("topic_schedule", 0, success ? 1 : 0, 0, task);
        }
        return success;
    }

    private boolean showNotifyActivity(ScheduleTask task)
    {
        // FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an Activity;
        // true is returned once startActivity returns without throwing.
        Intent intent = new Intent(context, ScheduleNotifyActivity.class);
        intent.putExtra("EXTRA_CONTENT_STRING", task.content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Status 1 means success and 2 failure. A repeating task (frequence not 0) is left unchanged;
     * instead a one-shot copy is added, dated today at the task's time of day, e.g. a 07:30:00
     * task gives a copy for today at 07:30:00. A one-shot task is updated in place through
     * taskDao.
     */
    private void markTaskDone(ScheduleTask task, boolean success)
    {
        if(task == null)
        {
            return;
        }
        if(task.frequence != 0)
        {
            ScheduleTask nextTask = new ScheduleTask();
            nextTask.copyFrom(task);
            nextTask.frequence = 0;
            nextTask.status = success ? 1 : 2;
            Date taskTime;
            try
            {
                Date parsed = DateUtil.dateTimeFormat.parse(nextTask.dateTime);
                taskTime = parsed;
            }
            catch(Exception e)
            {
                Logger.warn("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
                    "ScheduleTaskBroadcastReceiver task id=", Long.valueOf(nextTask.taskId), " \u65E5\u671F\u683C\u5F0F\u9519\u8BEF", nextTask.dateTime
                });
                // An unparseable dateTime falls back to the current time, so the copy carries the
                // moment of receipt.
                taskTime = new Date();
            }
            Date date = new Date();
            date.setHours(taskTime.getHours());
            date.setMinutes(taskTime.getMinutes());
            date.setSeconds(taskTime.getSeconds());
            nextTask.dateTime = DateUtil.dateTimeFormat.format(date);
            (new ScheduleTaskManager()).addTask(nextTask);
            return;
        }
        task.status = success ? 1 : 2;
        if(taskDao.update(task))
        {
            Logger.debug("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
                "onReceive task set done"
            });
            return;
        } else
        {
            Logger.error("com.tencent.qqphonebook.plugin.scheduletask", new Object[] {
                "onReceive updateScheduleTask set done failed"
            });
            return;
        }
    }
}
