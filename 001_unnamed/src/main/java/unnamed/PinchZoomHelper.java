package unnamed;

import android.content.pm.PackageManager;
import android.view.MotionEvent;

/**
 * Two-finger zoom of the message list: whether the device tracks several fingers, and the
 * distance between the first two.
 */
public final class PinchZoomHelper {

    private static final PinchZoomHelper instance = new PinchZoomHelper();

    private Boolean multiTouch;

    private PinchZoomHelper() {
    }

    public static PinchZoomHelper getInstance() {
        return instance;
    }

    /** True when the touch screen reports more than one finger, so a pinch can be seen. */
    public boolean isZoomEnabled() {
        if (multiTouch == null) {
            PackageManager pm = AppContext.appContext != null ? AppContext.appContext.getPackageManager() : null;
            multiTouch = Boolean.valueOf(pm != null
                    && pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH));
        }
        return multiTouch.booleanValue();
    }

    /** Distance in pixels between the first two fingers of the event; 0 with fewer fingers. */
    public float getFingerDistance(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0F;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
