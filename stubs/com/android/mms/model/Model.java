// Stand-in for the Mms app's com.android.mms.model.Model: the observable base of the slideshow models.
package com.android.mms.model;

import java.util.ArrayList;
import java.util.List;

public class Model {
    private final List<IModelChangedObserver> observers = new ArrayList<IModelChangedObserver>();

    public void registerModelChangedObserver(IModelChangedObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterModelChangedObserver(IModelChangedObserver observer) {
        observers.remove(observer);
    }

    protected void notifyModelChanged(boolean dataChanged) {
        for (IModelChangedObserver observer : new ArrayList<IModelChangedObserver>(observers)) {
            observer.onModelChanged(this, dataChanged);
        }
    }
}
