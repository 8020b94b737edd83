package unnamed;

import android.view.View;

/** Told when a popup-menu button leaves its window, before the framework detach. */
public interface OnDetachedListener {
    void onDetached(View view);
}
