package com.tencent.qqphonebook.testing;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * A tab screen's getParent() is the tab host, as on a device: Robolectric's ShadowActivity answers
 * only a parent set on the shadow, while LocalActivityManager sets the activity's own mParent.
 */
@Implements(Activity.class)
public class ShadowTabChild extends ShadowActivity {
    @Implementation
    protected Activity getParent() {
        return ReflectionHelpers.getField(realActivity, "mParent");
    }
}
