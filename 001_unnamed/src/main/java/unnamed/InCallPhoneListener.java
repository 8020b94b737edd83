package unnamed;

import com.tencent.qqphonebook.ui.customcall.InCallScreen;

/**
 * Hands each state change of the call to the in-call screen's handler, which redraws the screen.
 */
public class InCallPhoneListener implements PhoneListener {
    final InCallScreen screen;

    public InCallPhoneListener(InCallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCallStateChanged(CallState state) {
        InCallScreen.getMessageHandler(this.screen).obtainMessage(10002, state).sendToTarget();
    }
}
