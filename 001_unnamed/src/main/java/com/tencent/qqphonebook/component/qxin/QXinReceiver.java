/*
 * Forwards every received broadcast to QXinService, adding the broadcast's result code as the
 * "result" extra, and keeps the device awake until the service stops. One shared wake lock,
 * guarded by lock, is made on first use and is not reference counted, so any number of acquires is
 * undone by one release.
 */
package com.tencent.qqphonebook.component.qxin;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import unnamed.Logger;

public class QXinReceiver extends BroadcastReceiver {
	
    @Override
    public void onReceive(Context context, Intent intent) {
        handleReceive(context, intent, false);
    }

    protected void handleReceive(Context context, Intent intent, boolean shouldAnswer) {
        intent.setClass(context, QXinService.class);
        intent.putExtra("result", getResultCode());
        startServiceWithWakeLock(context, intent);
    }
    
    static final Object lock = new Object();
    
    static PowerManager.WakeLock wakeLock;
    public static void startServiceWithWakeLock(Context context, Intent intent){
		synchronized (lock)
		  {
		    if (wakeLock == null)
		    {
		    	wakeLock = ((PowerManager)context.getSystemService("power")).newWakeLock(1, "StartingAlertService");
		      wakeLock.setReferenceCounted(false);
		    }
		    wakeLock.acquire();
		    Logger.debug("dev","beginStartingService");
		    context.startService(intent);
		    return;
		  }
    }
    
	public static void stopServiceWithWakeLock(Service service, int startId){
    	synchronized (lock)
    	{
    		// stopSelfResult is false while a newer start id is pending, so the lock stays held
    		// until the last queued start is stopped.
    		if ((wakeLock != null) && (service.stopSelfResult(startId)))
    			wakeLock.release();
    	      return;
    	}
    }     
}
