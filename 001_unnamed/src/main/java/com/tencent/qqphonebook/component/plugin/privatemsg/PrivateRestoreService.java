/*
 * Android Service that does nothing on start beyond the base class and returns no binder from
 * onBind.
 */
package com.tencent.qqphonebook.component.plugin.privatemsg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PrivateRestoreService extends Service {
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
