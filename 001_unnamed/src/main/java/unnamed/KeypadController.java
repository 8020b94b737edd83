package unnamed;

import android.view.View;

import com.tencent.qqphonebook.views.otherview.InputPadView;
import com.tencent.qqphonebook.views.otherview.InputPadViewFull;

/**
 * The recipient search's two keypads: mode 0 the number pad, 1 the full keypad. While enabled
 * the pad of the current mode shows and the other hides; disabled, both hide. Both pads send
 * their keys to the dial pad callback; the confirm callback hears whether a pad shows after each
 * change.
 */
public class KeypadController {
    private final InputPadView pad;
    private final InputPadViewFull fullPad;
    private BooleanResultCallback confirmCallback;
    private int mode;
    private boolean enabled;

    public KeypadController(InputPadView pad, InputPadViewFull fullPad) {
        this.pad = pad;
        this.fullPad = fullPad;
    }

    public void setDialPadCallback(DialPadCallback callback) {
        pad.setmDialPadViewCallback(callback);
        fullPad.setmDialPadViewCallback(callback);
    }

    public void setConfirmCallback(BooleanResultCallback callback) {
        confirmCallback = callback;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        update();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        update();
    }

    public boolean isShown() {
        return enabled && (mode == 1 ? fullPad : pad).getVisibility() == View.VISIBLE;
    }

    private void update() {
        pad.setVisibility(enabled && mode != 1 ? View.VISIBLE : View.GONE);
        fullPad.setVisibility(enabled && mode == 1 ? View.VISIBLE : View.GONE);
        if (confirmCallback != null) {
            confirmCallback.onResult(enabled);
        }
    }
}
