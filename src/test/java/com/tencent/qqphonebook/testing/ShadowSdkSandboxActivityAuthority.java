package com.tencent.qqphonebook.testing;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host setup for the tab screens (robolectric.properties): on SDK 35 the activity thread asks
 * whether a LocalActivityManager's activity belongs to the SDK sandbox, which Robolectric's thread
 * can't answer; no activity of this app does.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
