/*
 * An unbound service that passes each start request to a ScreenDisplayHandler running on its own
 * HandlerThread. The thread is created in onCreate and its looper is quit in onDestroy. Intents
 * are therefore handled one at a time, in arrival order, off the main thread.
 */
package com.tencent.qqphonebook.component.msg.screendisplay;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import unnamed.ScreenDisplayHandler;

public class ScreenDisplayService extends Service
{

    private Looper looper;
    private ScreenDisplayHandler displayHandler;

    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public void onCreate()
    {
        super.onCreate();
        HandlerThread handlerThread = new HandlerThread("screenDiplay", 10);
        handlerThread.start();
        looper = handlerThread.getLooper();
        displayHandler = new ScreenDisplayHandler(this, looper);
    }

    public void onDestroy()
    {
        super.onDestroy();
        // Quitting the looper ends the worker thread, and any messages still queued are dropped.
        looper.quit();
    }

    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);
        Message msg = displayHandler.obtainMessage();
        // The start id travels with the intent in arg1 for the handler to use.
        msg.arg1 = startId;
        msg.obj = intent;
        displayHandler.sendMessage(msg);
    }
}
