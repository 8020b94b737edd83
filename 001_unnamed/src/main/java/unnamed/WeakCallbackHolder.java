/*
 * Holds a BaseItem weakly, so the item can still be collected. callTarget marks it selected if it
 * still exists, and isTargetReady returns its dirty flag, or true once it is gone.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackHolder {
    private WeakReference target;

    public WeakCallbackHolder(BaseItem ref) {
        target = new WeakReference(ref);
    }

    public void callTarget() {
        if (target != null) {
            BaseItem callAdapter = (BaseItem) target.get();
            if (callAdapter != null) callAdapter.markSelected();
        }
    }

    public boolean isTargetReady() {
        if (target != null) {
            BaseItem call = (BaseItem) target.get();
            if (call != null) return call.isDirty();
        }
        return true;
    }
}
