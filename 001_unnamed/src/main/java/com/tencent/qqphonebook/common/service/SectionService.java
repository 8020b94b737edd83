/*
 * Started service that keeps one pending delayed message to SectionHandler for each kind of start:
 * what 0 for default starts and what 1 when the "sync" extra is true. Each start resets that
 * kind's counter and reschedules its message, so the message fires 60 s after the last start of
 * that kind. The static accessors let the handler read and increment the counters, check whether a
 * gallery is in front, and reach the handler.
 */
package com.tencent.qqphonebook.common.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.List;

import unnamed.Logger;
import unnamed.SectionHandler;
import unnamed.AppRuntime;

public class SectionService extends Service {
	
	/**
	 * Created when the service object is constructed, so AppRuntime.getApplication() must already
	 * return the application. The handler uses the main looper, the same thread that runs onStart,
	 * so counter updates from both stay on one thread.
	 */
	private Handler	handler	= new SectionHandler(this, AppRuntime.getApplication().getMainLooper());
	private int		defaultCount;
	private int		syncCount;
	
	/**
	 * Post-increment: it returns the old value. A counter at 0 returns 0 and is left at 1.
	 */
	public static int nextDefaultCount(SectionService object) {
		return object.defaultCount++;
	}
	
	public static int getDefaultCount(SectionService object) {
		return object.defaultCount;
	}
	
	public static int nextSyncCount(SectionService object) {
		return object.syncCount++;
	}
	
	public static int getSyncCount(SectionService object) {
		return object.syncCount;
	}

    public static boolean isGalleryActive(SectionService service) {
        return service.isGalleryForeground();
    }
    
    public static Handler getHandler(SectionService service) {
        return service.handler;
    }

	/**
	 * Inspects only the top running task (getRunningTasks(1)). It returns true when the package
	 * name contains "gallery" (case-sensitive) or the lowercased class name does. A missing task,
	 * component or name, or a logged SecurityException, gives false.
	 */
	private boolean isGalleryForeground() {
		boolean ret = false;
		ActivityManager am = null;
		try {
			am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningTaskInfo> tasks = am.getRunningTasks(1);
			if (tasks != null && tasks.size() > 0) {
				ComponentName topActivity = tasks.get(0).topActivity;
				if (topActivity != null) {
					String packageName = topActivity.getPackageName();
					String topActivityClassName = topActivity.getClassName();
					if (packageName != null && topActivityClassName != null) {
						ret = (packageName.indexOf("gallery") > -1)
								|| (topActivityClassName.toLowerCase().indexOf(
										"gallery") > -1);
					}
				}
			}
		} catch (SecurityException e) {
			Logger.log("SectionService", new Object[] { e });
		}
		return ret;
	}
	
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A null intent or a missing or false "sync" extra counts as a default start. Removing
        // before sending keeps one pending message per kind: starts at t = 0 s and t = 30 s give a
        // single message at t = 90 s.
        if ((intent == null) || !intent.getBooleanExtra("sync", false)) {
            defaultCount = 0;
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 60000L);
        } else {
        	syncCount = 0;
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 60000L);
       }
    }
    
    @Override
    public IBinder onBind(Intent intent) {
		return null;
	}

}
