/*
 * Activity that passes its create, start, stop and destroy callbacks on to registered
 * ActivityLifecycleListener objects, each after the superclass handling. Listeners are called in
 * the order they were added, and one registered after onCreate never receives onActivityCreated.
 * The loops walk the list directly, so a callback must not add or remove listeners, since
 * ArrayList's iterator fails fast on such a change.
 */
package com.tencent.qqphonebook.views.otherview;

import android.os.Bundle;

import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ActivityLifecycleListener;

public class MonitoredActivity extends BaseActivity {
    private final ArrayList listeners = new ArrayList();

    @SuppressWarnings("unchecked")
    public void addListener(final ActivityLifecycleListener listener) {
        // Duplicates are checked with equals, so adding the same listener twice registers it once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(final ActivityLifecycleListener listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (final Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            final ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            listener.onActivityCreated(this);
        }

    }

    @Override
    protected void onDestroy() {
        // The superclass runs first, so listeners see the activity after its own destroy handling.
        super.onDestroy();
        for (final Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            final ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            listener.onActivityDestroyed(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (final Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            final ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            listener.onActivityStarted(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (final Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            final ActivityLifecycleListener listener = (ActivityLifecycleListener) iterator.next();
            listener.onActivityStopped(this);
        }
    }
}
