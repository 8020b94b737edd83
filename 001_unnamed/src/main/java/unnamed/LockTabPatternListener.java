/*
 * Checks each pattern drawn on a tab's lock screen. A match against the tab's password shows the
 * correct state, stops the app-lock monitor, exits to the parent and stamps
 * AppLockManager.unlockTime. A mismatch shows the wrong state, schedules the pattern to clear,
 * sets the hint text and hands off to the tab's wrong-attempt handling.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.lock.LockForTab;

import java.util.List;

public class LockTabPatternListener implements LockPatternViewListener {
    final LockForTab tab;

    public LockTabPatternListener(LockForTab tab) {
        this.tab = tab;
    }

    @Override
    public void onStart() {
        // Drops any pending post of the tab's clear runnable from the pattern view, as onFinish
        // also does.
        tab.patternView.removeCallbacks(LockForTab.getClearRunnable(tab));
    }

    @Override
    public void onFinish() {
        tab.patternView.removeCallbacks(LockForTab.getClearRunnable(tab));
    }

    @Override
    public void onLoaded(List list) {
    }

    @Override
    public void onChanged(List list) {
        if (tab.patternView.checkPattern(tab.password)) {
            tab.patternView.setDisplayMode(AnswerResult.Correct);
            AppLockManager.getInstance().stopMonitor();
            LockForTab.exitToParentFor(tab);
            AppLockManager.unlockTime = System.currentTimeMillis();
            return;
        }
        tab.patternView.setDisplayMode(AnswerResult.Wrong);
        LockForTab.scheduleClearFor(tab);
        LockForTab.getHintView(tab).setText("\u62b1\u6b49\uff0c\u8bf7\u91cd\u8bd5");
        String safePassword = LockPrefs.getSafePassword();
        // The forget view is shown only when LockPrefs holds a non-empty safe password.
        if (safePassword != null && safePassword.length() > 0) {
            LockForTab.getForgetView(tab).setVisibility(View.VISIBLE);
        }
        LockForTab.handleWrongAttemptFor(tab);
    }
}
