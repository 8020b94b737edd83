package com.tencent.mm.jni.platformcomm;

import android.content.Context;
import android.os.Handler;

/**
 * Holds the context and handler the native network layer reaches the platform through.
 */
public class PlatformComm {
    public static Context context;
    public static Handler handler;

    public static void init(Context ctx, Handler h) {
        context = ctx;
        handler = h;
    }
}
