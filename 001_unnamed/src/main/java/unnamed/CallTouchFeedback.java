package unnamed;

import android.content.Context;
import android.os.Vibrator;

/**
 * The short buzz when a finger takes the call window's slide handle, while vibration is on.
 */
public class CallTouchFeedback {
    private static final CallTouchFeedback instance = new CallTouchFeedback();

    public static CallTouchFeedback getInstance() {
        return instance;
    }

    public void onTouchDown() {
        if (!VibrateUtil.isVibrateEnabled()) {
            return;
        }
        Vibrator vibrator = (Vibrator) AppContext.context.getSystemService(Context.VIBRATOR_SERVICE);
        VibrateUtil.vibrateWithMode(vibrator, null, -1);
    }
}
