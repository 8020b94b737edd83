/*
 * Drives pattern entry in LockPasswordSettingActivity by checking each finished pattern against
 * the activity's step value. At step 101 it stores a pattern of at least four points and moves to
 * 102. At 103 it compares a new pattern with the stored one and moves to 104 on a match. A
 * rejected pattern shows the wrong state and schedules a reset; starting or clearing a pattern
 * cancels any pending reset.
 */
package unnamed;

import com.tencent.qqphonebook.ui.lock.LockPasswordSettingActivity;

import java.util.LinkedList;
import java.util.List;

public class PasswordSetupPatternListener implements PatternListener {
    final LockPasswordSettingActivity activity;

    public PasswordSetupPatternListener(LockPasswordSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStart() {
        this.activity.patternView.removeCallbacks(LockPasswordSettingActivity.getResetTask(this.activity));
        this.activity.tipText.setText("\u5b8c\u6210\u540e\u8bf7\u677e\u5f00\u624b\u6307");
        // Both buttons are disabled while drawing; the error branches below pass true, false to
        // enable only the first again.
        LockPasswordSettingActivity.applyButtonsEnabled(this.activity, false, false);
    }

    @Override
    public void onPatternCleared() {
        this.activity.patternView.removeCallbacks(LockPasswordSettingActivity.getResetTask(this.activity));
    }

    @Override
    public void onPatternCellAdded(List list) {
    }

    @Override
    public void onPatternDetected(List list) {
        LinkedList pattern = this.activity.patternView.getPatternIds();
        // Length is checked before the step, so a three-point pattern is rejected at every step;
        // for example, at 103 it never reaches the comparison.
        if (pattern.size() < 4) {
            this.activity.tipText.setText("\u8bf7\u81f3\u5c11\u8f93\u5165\u56db\u4e2a\u70b9");
            this.activity.leftButton.setText("\u53d6\u6d88");
            LockPasswordSettingActivity.applyButtonsEnabled(this.activity, true, false);
            this.activity.patternView.setDisplayMode(AnswerResult.Wrong);
            LockPasswordSettingActivity.scheduleResetFor(this.activity);
        } else if (LockPasswordSettingActivity.getStep(this.activity) == 101) {
            // The previously stored list is emptied before the new pattern takes its place.
            LockPasswordSettingActivity.getPatternQueue(this.activity).clear();
            LockPasswordSettingActivity.setPatternQueue(this.activity, pattern);
            this.activity.patternView.setDisplayMode(AnswerResult.Correct);
            this.activity.setStep(102);
        } else if (LockPasswordSettingActivity.getStep(this.activity) != 103) {
        } else {
            // Only step 103 gets here; other steps such as 102 fall into the empty branch and
            // ignore the pattern. A mismatch leaves the step at 103, so the user can draw again.
            if (this.activity.patternView.matchesPattern(LockPasswordSettingActivity.getPatternQueue(this.activity))) {
                this.activity.setStep(104);
                this.activity.patternView.setDisplayMode(AnswerResult.Correct);
                return;
            }
            this.activity.tipText.setText("\u5f88\u62b1\u6b49\uff0c\u8bf7\u91cd\u8bd5");
            LockPasswordSettingActivity.applyButtonsEnabled(this.activity, true, false);
            this.activity.patternView.setDisplayMode(AnswerResult.Wrong);
            LockPasswordSettingActivity.scheduleResetFor(this.activity);
        }
    }
}
