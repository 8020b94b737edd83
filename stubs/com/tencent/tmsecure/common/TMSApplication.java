package com.tencent.tmsecure.common;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for the security SDK's application holder (outside code): gives SDK code the
 * application context of the hosting process.
 */
public final class TMSApplication {

    public static Context getApplicaionContext() {
        return ActivityThread.currentApplication();
    }
}
