package unnamed;

import android.text.format.DateUtils;

import com.tencent.qqphonebook.ui.customcall.InCallScreen;

/**
 * The talk timer: while the call is talking, shows the talk time and runs again a second later.
 */
public class InCallTimerTask implements Runnable {
    final InCallScreen screen;

    public InCallTimerTask(InCallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (this.screen.mState == CallState.TALKING) {
            InCallScreen.getStateText(this.screen).setText(
                    DateUtils.formatElapsedTime(this.screen.mCallInfo.getTalkTime()));
            InCallScreen.scheduleSignalHide(this.screen, 1000L);
        }
    }
}
