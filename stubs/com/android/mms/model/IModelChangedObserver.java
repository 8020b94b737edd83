// Stand-in for the Mms app's com.android.mms.model.IModelChangedObserver: told when a model changes.
package com.android.mms.model;

public interface IModelChangedObserver {
    void onModelChanged(Model model, boolean dataChanged);
}
