/*
 * Bindable service that does no work: binding always returns null.
 */
package com.tencent.qqphonebook.component.remote;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HeadlessSmsSendService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
