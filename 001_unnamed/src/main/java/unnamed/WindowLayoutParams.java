package unnamed;

import android.view.WindowManager;
import android.graphics.PixelFormat;
import android.view.Gravity;

/**
 * Shared window parameter presets for overlay windows; every field is a single static instance, so
 * callers that change one change it for all users.
 */
public class WindowLayoutParams {
    public static final WindowManager.LayoutParams basicParams = new WindowManager.LayoutParams();
    public static final WindowManager.LayoutParams transparentParams;
    public static final WindowManager.LayoutParams floatingParams;
    public static final WindowManager.LayoutParams fullScreenParams;
    public static final WindowManager.LayoutParams centeredParams;

    static {
        // The x and y offsets count from the top-left corner.
        WindowLayoutParams.basicParams.gravity = Gravity.TOP | Gravity.LEFT;
        // An overlay window above other apps.
        WindowLayoutParams.basicParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        WindowLayoutParams.basicParams.format = PixelFormat.RGBA_8888;
        // With FLAG_NOT_FOCUSABLE, key input keeps going to the window underneath.
        WindowLayoutParams.basicParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        WindowLayoutParams.basicParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        WindowLayoutParams.basicParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        transparentParams = new WindowManager.LayoutParams();
        // copyFrom must run before alpha is set, or the copied basic values would overwrite it.
        WindowLayoutParams.transparentParams.copyFrom(WindowLayoutParams.basicParams);
        WindowLayoutParams.transparentParams.alpha = 0.8f;
        floatingParams = new WindowManager.LayoutParams();
        WindowLayoutParams.floatingParams.copyFrom(WindowLayoutParams.basicParams);
        fullScreenParams = new WindowManager.LayoutParams();
        WindowLayoutParams.fullScreenParams.copyFrom(WindowLayoutParams.basicParams);
        // The window type depends on the device.
        if(DeviceCompat.usePhoneWindowType) {
            WindowLayoutParams.fullScreenParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        else {
            WindowLayoutParams.fullScreenParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }

        // MATCH_PARENT and CENTER gravity make this window cover the screen.
        WindowLayoutParams.fullScreenParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowLayoutParams.fullScreenParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        WindowLayoutParams.fullScreenParams.gravity = Gravity.CENTER;
        // Built field by field with the same values as basicParams, then given CENTER gravity
        // in place of top-left.
        centeredParams = new WindowManager.LayoutParams();
        WindowLayoutParams.centeredParams.gravity = Gravity.TOP | Gravity.LEFT;
        WindowLayoutParams.centeredParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        WindowLayoutParams.centeredParams.format = PixelFormat.RGBA_8888;
        WindowLayoutParams.centeredParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        WindowLayoutParams.centeredParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        WindowLayoutParams.centeredParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        WindowLayoutParams.centeredParams.gravity = Gravity.CENTER;
    }
}
