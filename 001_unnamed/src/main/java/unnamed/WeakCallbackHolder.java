package unnamed;

import java.lang.ref.WeakReference;

/**
 * Holds its callback target weakly; a collected target makes callTarget do nothing.
 */
public final class WeakCallbackHolder {
    private WeakReference target;

    public WeakCallbackHolder(CallbackTarget ref) {
        target = new WeakReference(ref);
    }

    public void callTarget() {
        if (target != null) {
            CallbackTarget callAdapter = (CallbackTarget) target.get();
            if (callAdapter != null) callAdapter.onCallback();
        }
    }

    /**
     * A missing or collected target counts as ready, so callers are never blocked by it.
     */
    public boolean isTargetReady() {
        if (target != null) {
            CallbackTarget call = (CallbackTarget) target.get();
            if (call != null) return call.isReady();
        }
        return true;
    }
}
