/*
 * Schedules delayed work on a SectionHandler that runs on the main looper. A start with the "sync"
 * extra set to true resets syncCounter and reschedules message 1; any other start, including one
 * with a null intent, resets checkCounter and reschedules message 0. isGalleryForeground checks
 * whether the top task looks like a gallery app.
 */
package com.tencent.qqphonebook.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.List;

import unnamed.Logger;
import unnamed.SectionHandler;
import unnamed.TaskExecutor;

public class SectionService extends Service {

    private int syncCounter;
    private int checkCounter;
                
    private Handler handler = new SectionHandler(this, TaskExecutor.getContext().getMainLooper());
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        if(intent != null && intent.getBooleanExtra("sync", false)){
            syncCounter = 0;
            // Removing the pending message first means repeated starts push the 60,000 ms delay
            // back instead of stacking copies; three starts 10 s apart give one message, 60 s
            // after the last.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 60000L);
        }else{
            checkCounter = 0;
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 60000L);
        }
    }
    
    private boolean isGalleryForeground(){
        ActivityManager am = (ActivityManager) getSystemService("activity");
        try{
            // getRunningTasks(1) returns at most the top task; a SecurityException from it is
            // logged and the method reports false.
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            if(taskList != null && taskList.size() > 0){
                ComponentName component = taskList.get(0).topActivity;
                if(component != null){
                    String packageName = component.getPackageName();
                    String className = component.getClassName();
                    if(packageName != null && className != null){
                        // The package check is case-sensitive but the class check lowercases:
                        // "com.x.GalleryActivity" matches through its class name.
                        if(packageName.indexOf("gallery") > -1 
                                || className.toLowerCase().indexOf("gallery") > -1){
                            return true;
                        }
                    }
                }
            }
        }catch(SecurityException ex){
            Logger.error("SectionService", ex);
        }
        return false;
    }
}
