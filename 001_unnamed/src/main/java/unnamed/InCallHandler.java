package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.qqphonebook.ui.customcall.InCallScreen;

/**
 * The in-call screen's messages: 10001 hides the signal panel given as obj; 10002 redraws the
 * screen for a call state (obj, or the call's own state when obj is null), with the caller's name
 * looked up again, and runs the talk timer while talking.
 */
public class InCallHandler extends Handler {
    final InCallScreen screen;

    public InCallHandler(InCallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                ((View) msg.obj).setVisibility(View.INVISIBLE);
                break;
            case 10002:
                CallState state = msg.obj != null ? (CallState) msg.obj : this.screen.mCallInfo.getState();
                this.screen.mState = state;
                InCallScreen.reloadContactInfo(this.screen);
                InCallScreen.updateCallState(this.screen, state, InCallScreen.getContactName(this.screen));
                if (state == CallState.TALKING) {
                    InCallScreen.scheduleSignalHide(this.screen, 1000L);
                }
                break;
            default:
                break;
        }
    }
}
