/*
 * Declares a service that only supports being started: binding returns null, and a start is passed
 * straight to the base class with nothing else done.
 */
package com.tencent.qqphonebook.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PrivateRestoreService extends Service{

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }
}
