/*
 * Hands each start request to a SaveStrangerCallHandler on its own background thread. Requests are
 * therefore handled one at a time, in the order they arrive, away from the main thread. onDestroy
 * quits that thread's looper, which drops any requests still waiting.
 */
package com.tencent.qqphonebook.service;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;

import unnamed.Logger;
import unnamed.SaveStrangerCallHandler;

public class SaveStrangerCallService extends Service{
    private SaveStrangerCallHandler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // One background thread per service instance, made in onCreate and quit in onDestroy.
        HandlerThread handlerThread = new HandlerThread("screenDiplay", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new SaveStrangerCallHandler(this, handlerThread.getLooper());
    }
    
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Logger.info("callState", "SaveStrangerCallService onStart");
        Message msg = handler.obtainMessage();
        // arg1 carries the startId and obj the intent, which may be null, for the handler to use.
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
