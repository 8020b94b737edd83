package unnamed;

import com.tencent.qqphonebook.ui.customcall.InCallScreen;

/**
 * A phone call rings during a VTalk call: the screen asks whether to end the VTalk call.
 */
public class InCallWatcherCallback {
    final InCallScreen screen;

    public InCallWatcherCallback(InCallScreen screen) {
        this.screen = screen;
    }

    public void onPhoneRinging() {
        InCallScreen.invokeConfirmDialog(this.screen);
    }
}
