/*
 * Queues every start request, as a message carrying the startId in arg1 and the intent in obj, to
 * a ScreenDisplayHandler on a background thread. Requests are handled one at a time, in arrival
 * order. onDestroy quits the looper and drops whatever is still queued.
 */
package com.tencent.qqphonebook.service;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;

import unnamed.ScreenDisplayHandler;

public class ScreenDisplayService extends Service{
    private ScreenDisplayHandler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // The looper lives for the whole service; it is quit in onDestroy.
        HandlerThread handlerThread = new HandlerThread("screenDiplay", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new ScreenDisplayHandler(this, handlerThread.getLooper());
    }
    
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        handler.sendMessage(msg);
    }
    
    @Override
    public void onDestroy() {
        handler.getLooper().quit();
        super.onDestroy();
    }
    
}
