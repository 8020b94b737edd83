/*
 * Guides the user through drawing and confirming an unlock pattern using a small step machine held
 * in `step`. The steps are initial, recorded, confirm and new-pattern, plus a help step that plays
 * a demonstration. `setStep` is the only place that changes the step, and it reconfigures the tip
 * text, the two buttons and pattern input for each one. Button clicks and back/menu keys move
 * between steps, and the static accessors give outside helpers such as the pattern listener and
 * reset runnable access to the step, the pattern queue and the reset task. Confirming the final
 * pattern saves it to `LockPrefs`, then either starts app-lock monitoring or marks the private
 * space unlocked, and finally shows a completion dialog.
 */
package com.tencent.qqphonebook.ui.lock;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.views.otherview.LockPatternView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.AppConfig;
import unnamed.AppLockManager;
import unnamed.DialogUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.LockPrefs;
import unnamed.PatternListener;
import unnamed.PasswordSettingConfirmListener;
import unnamed.PasswordSettingSkipListener;
import unnamed.PasswordSetupPatternListener;
import unnamed.PasswordSetupResetRunnable;
import unnamed.Cell;
import unnamed.AnswerResult;
import unnamed.PrivateSpaceManager;

public class LockPasswordSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Step codes compared in `setStep`, `onClick` and `onKeyDown`; they are only used as labels
     * and their numeric values carry no meaning beyond being distinct.
     */
    private final int stepInitial = 101;
    private final int stepRecorded = 102;
    private final int stepConfirm = 103;
    private final int stepNewPattern = 104;
    private final int stepHelp = 105;

    /**
     * Current step; only `setStep` writes it, and `rebuildLayout` replays it after a layout
     * rebuild.
     */
    private int step;
    /**
     * This class never reads the queue itself; it is handed out and replaced whole through
     * `getPatternQueue` and `setPatternQueue`.
     */
    private LinkedList patternQueue = new LinkedList();
    private boolean privateSpaceMode = false;
    /**
     * Tip shown in the initial step, chosen once in `onCreate` from whether a lock password is
     * already stored.
     */
    private String promptText;
    TextView helpText;
    public TextView tipText;
    public Button leftButton;
    Button rightButton;
    public LockPatternView patternView;
    /**
     * Defaults to true when the intent lacks the extra; only a false value runs the first-time
     * setup branch in `onClick`.
     */
    private boolean changingPassword;
    /**
     * Set once the pattern is written in `onClick`; together with private-space mode it changes
     * what the back key does in the new-pattern step.
     */
    private boolean patternSaved = false;

    protected PatternListener patternListener = new PasswordSetupPatternListener(this);
    /**
     * Posted with a 2-second delay by `scheduleReset` and cancelled when entering the help step.
     */
    private Runnable resetTask = new PasswordSetupResetRunnable(this);

    // Static accessors for the listener and runnable classes
    public static LinkedList setPatternQueue(LockPasswordSettingActivity activity, LinkedList v) { activity.patternQueue = v; return v; }

    public static void applyButtonsEnabled(LockPasswordSettingActivity activity, boolean left, boolean right) { activity.setButtonsEnabled(left, right); }

    public static boolean isPrivateSpaceMode(LockPasswordSettingActivity activity) { return activity.privateSpaceMode; }

    public static Runnable getResetTask(LockPasswordSettingActivity activity) { return activity.resetTask; }
    public static void scheduleResetFor(LockPasswordSettingActivity activity) { activity.scheduleReset(); }
    public static int getStep(LockPasswordSettingActivity activity) { return activity.step; }
    public static LinkedList getPatternQueue(LockPasswordSettingActivity activity) { return activity.patternQueue; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this) ;
        builder.setContentLayout(R.layout.setting_password);
        builder.setTitleRes(R.string.locked_app_set_password);
        setContentView(builder.build());

        // Both flags come from the launching intent; private-space mode also changes the lifecycle
        // hooks and what happens after saving.
        privateSpaceMode = getIntent().getBooleanExtra("PRIVATE_SPACE_MODE", false);
        changingPassword = getIntent().getBooleanExtra("changePassword", true);

        String oldPassword = LockPrefs.getLockPassword() ;
        // A non-empty stored password means a pattern is being replaced, so the prompt asks for a
        // new one; null or empty gets the first-time prompt.
        if (oldPassword!=null && oldPassword.length()>0) {
            promptText = "绘制新的解锁图案";
        }
        else
            promptText = "绘制解锁图案";

        if (AppConfig.useSmallTipFont) {
            TextView tv = (TextView)findViewById(R.id.tip);
            tv.setTextSize(15) ;
            tv = (TextView)findViewById(R.id.tip1);
            tv.setTextSize(15) ;
        }
        // Views must be bound before `setStep`, because every step branch dereferences
        // `patternView`, `tipText`, `helpText` and the buttons.
        bindViews() ;
        setStep(stepInitial) ;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (privateSpaceMode) PrivateSpaceManager.launchLockIfNeeded(this);
    }

    @Override
    protected void onPause() {
        // In private-space mode the unlock time is refreshed before the activity leaves the
        // foreground.
        if (privateSpaceMode) PrivateSpaceManager.refreshUnlockTime();
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        rebuildLayout();
    }

    /**
     * Rebuilds the content on a configuration change without losing progress. The drawn cells and
     * display mode are captured before `setContentView` discards the old `patternView`; `setStep`
     * reapplies the current step's UI; and the saved pattern is restored last so it overrides
     * whatever `setStep` drew, such as the help animation.
     */
    private void rebuildLayout() {
        List pattern = patternView.getPattern();
        AnswerResult displayMode = patternView.getDisplayMode();

        this.setContentView(new FullScreenDialogBuilder(this)
                .setContentLayout(R.layout.setting_password)
                .setTitleRes(R.string.locked_app_set_password)
                .build());

        bindViews();
        setStep(step);
        patternView.setPattern(displayMode, pattern);
    }

    private void bindViews() {
        patternView = findViewById(R.id.pattern_view);
        patternView.setOnPatternListener(patternListener);

        // The button bar gets full width (-1) and a fixed height equal to the divider drawable's
        // intrinsic height.
        if (AppConfig.useFixedButtonBarHeight) {
            ((LinearLayout)findViewById(R.id.buttons)).setLayoutParams(
                    new android.widget.LinearLayout.LayoutParams(-1,
                            getResources().getDrawable(R.drawable.lock_setting_divider_one_publish).getIntrinsicHeight()));
        }

        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        tipText = findViewById(R.id.tip);
        helpText = findViewById(R.id.help_tip);
        helpText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help_tip:
                setStep(stepHelp);
                break;

            case R.id.left_button:
                // Left button: in the initial or confirm step it cancels the whole activity; in
                // every other step it clears the drawing and restarts from the initial step.
                if (step == stepInitial || step == stepConfirm) {
                    finish();
                } else {
                    patternView.clearPattern();
                    setStep(stepInitial);
                }
                break;

            case R.id.right_button:
                // Right button: from the recorded step it clears the view so the user redraws to
                // confirm; from the help step it returns to the start; from the new-pattern step
                // it saves.
                if (step == stepRecorded) {
                    patternView.clearPattern();
                    setStep(stepConfirm);
                } else if (step == stepHelp) {
                    patternView.clearPattern();
                    setStep(stepInitial);
                } else if (step == stepNewPattern) {
                    // Stores the view's cell ids as the lock pattern before any mode-specific
                    // follow-up runs.
                    LockPrefs.saveLockPattern(patternView.getPatternIds());
                    patternSaved = true;
                    // Outside private-space mode, a first-time setup (not changing the password)
                    // resets protected packages once, guarded by the "firstOpen" flag being "1",
                    // and then sets the lock mode. Monitoring is started whether or not the
                    // password is being changed.
                    if (!privateSpaceMode) {
                        if (!changingPassword) {
                            if (!"1".equals(LockPrefs.getStringPref("firstOpen"))) {
                                LockPrefs.resetProtectedPackages();
                                LockPrefs.setStringPref("firstOpen", "1");
                            }
                            LockPrefs.setStringPref("lockMode", "1");
                        }
                        AppLockManager.getInstance().startMonitor();
                    } else {
                        PrivateSpaceManager.markUnlocked();
                    }
                    showLockSetupDialog();
                }
                break;

            default:
                break;
        }
    }

    private void setButtonsEnabled(boolean left, boolean right) {
        leftButton.setEnabled(left);
        rightButton.setEnabled(right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back is handled (repeat count 0). The help step returns to the
        // start; a saved pattern in private-space mode jumps to the conversation list; anything
        // else falls back to default behaviour. Menu opens help only from the initial step, and
        // handled keys return true.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (step == stepHelp) {
                setStep(stepInitial);
                patternView.clearPattern();
            } else {
                if (step == stepNewPattern && privateSpaceMode && patternSaved) {
                    PrivateSpaceManager.openConversationList(this);
                    finish();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU && step == stepInitial) {
            setStep(stepHelp);
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    /**
     * Records the step first and then configures the screen for it. An unknown value is still
     * stored but leaves the UI untouched.
     */
    public void setStep(int stepIn) {
        this.step = stepIn;
        switch (step) {
            case stepInitial:
                patternView.enableInput();
                tipText.setText(promptText);
                helpText.setEnabled(true);
                leftButton.setText("取消");
                rightButton.setText("下一步");
                leftButton.setEnabled(true);
                rightButton.setEnabled(false);
                rightButton.setVisibility(View.VISIBLE);
                setButtonsEnabled(true, false);
                helpText.setVisibility(View.VISIBLE);
                break;
            case stepRecorded:
                tipText.setText("图案已记录！");
                helpText.setEnabled(false);
                leftButton.setText("重绘");
                rightButton.setText("下一步");
                leftButton.setEnabled(true);
                rightButton.setEnabled(true);
                rightButton.setVisibility(View.VISIBLE);
                // Input is disabled so the recorded pattern stays on screen until the user chooses
                // to redraw or continue.
                patternView.disableInput();
                setButtonsEnabled(true, true);
                helpText.setVisibility(View.INVISIBLE);
                break;
            case stepConfirm:
                leftButton.setText("取消");
                tipText.setText("重新绘制图案以确认：");
                helpText.setEnabled(false);
                leftButton.setText("取消");
                rightButton.setText("确定");
                leftButton.setEnabled(true);
                rightButton.setEnabled(false);
                rightButton.setVisibility(View.VISIBLE);
                patternView.enableInput();
                setButtonsEnabled(true, false);
                helpText.setVisibility(View.INVISIBLE);
                break;
            case stepNewPattern:
                leftButton.setText("取消");
                tipText.setText("您的新解锁图案：");
                helpText.setEnabled(false);
                leftButton.setText("取消");
                rightButton.setText("确定");
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setEnabled(true);
                rightButton.setEnabled(true);
                patternView.disableInput();
                setButtonsEnabled(true, true);
                break;
            case stepHelp:
                // Cancels any pending reset so it cannot clear the demonstration pattern that
                // follows.
                patternView.removeCallbacks(resetTask);
                tipText.setText("如何绘制解锁图案");
                helpText.setEnabled(false);
                leftButton.setText("我知道了");
                leftButton.setEnabled(true);
                rightButton.setVisibility(View.GONE);
                patternView.disableInput();
                setButtonsEnabled(true, true);
                helpText.setVisibility(View.INVISIBLE);

                LinkedList helpPattern = new LinkedList();
                helpPattern.add(Integer.valueOf(0));
                helpPattern.add(Integer.valueOf(1));
                helpPattern.add(Integer.valueOf(4));
                helpPattern.add(Integer.valueOf(7));
                // Demonstration pattern animated in help mode
                List animePoints = new ArrayList();
                animePoints.add(Cell.of(0, 0));
                animePoints.add(Cell.of(0, 1));
                animePoints.add(Cell.of(1, 1));
                animePoints.add(Cell.of(2, 1));
                patternView.setPattern(AnswerResult.Animate, animePoints);
                break;
            default:
                break;
        }
    }

    /**
     * If a safe password is stored, the message substitutes it for "**" and shows a single button
     * handled by `PasswordSettingConfirmListener`. Otherwise a two-button prompt offers to link an
     * account, with the skip action going to `PasswordSettingSkipListener` and 100 dp converted to
     * pixels passed to the dialog.
     */
    private void showLockSetupDialog() {
        String qqKey = LockPrefs.getSafePassword();
        if (qqKey != null && qqKey.length() != 0) {
            String msg = "您已成功设置图形锁。如忘记密码可通过验证关联QQ号 ** 进行重置".replace("**", qqKey);
            DialogUtil.showButtonDialog(this, getString(2131166198), msg, getString(2131166247), null, new PasswordSettingConfirmListener(this));
        } else {
            String msg = "您已成功设置图形锁。建议您关联QQ帐号，以便在忘记密码时凭此进行重置。是否现在设置？";
            DialogUtil.showButtonDialog(this, getString(2131167181), msg, getString(2131166250), getString(2131167155), null, new PasswordSettingSkipListener(this), null, true, null, ActivityLauncher.dpToPx(this, 100.0f));
        }
    }

    /**
     * Removing the callback before posting keeps at most one pending reset, so repeated calls
     * restart the 2000 ms delay instead of stacking resets.
     */
    private void scheduleReset() {
        patternView.removeCallbacks(resetTask);
        patternView.postDelayed(resetTask, 2000L);
    }
}
