/*
 * Runs an authorization-code screen inside a full-screen dialog. A tap on the send button greys
 * and disables it, clears the tip, status and result text, submits a SecurityQueryRunnable to the
 * executor from AppRuntime.getCoreConfig(), and starts a Timer that runs VerifyCountdownTask at
 * once and then every second. The account data for the query is built once in onCreate into an
 * AccInfoObject, next to an ISecurityProtectProcessor. Public static accessors expose the private
 * views, countdown, timer, handler and account objects to other classes, and each helper is
 * constructed with this activity.
 */
package com.tencent.qqphonebook.ui.sync;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;
import com.tencent.qqpim.sdk.accesslayer.SecurityProtectFactory;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISecurityProtectProcessor;
import com.tencent.qqpim.sdk.accesslayer.object.AccInfoObject;

import java.util.Timer;

import unnamed.AccountInfo;
import unnamed.AppServerConfig;
import unnamed.AppRuntime;
import unnamed.AuthorizationHandler;
import unnamed.SyncAuthorizationCancelListener;
import unnamed.FullScreenDialogBuilder;
import unnamed.AuthorizationSubmitListener;
import unnamed.SecurityQueryRunnable;
import unnamed.VerifyCountdownTask;

public class SyncAuthorizationActivity extends BaseActivity implements View.OnClickListener {
    private TextView tipView;
    private TextView statusView;
    private TextView resultView;
    private Button submitButton;
    private EditText codeInput;

    private Timer countdownTimer;
    /**
     * Seconds left in the countdown, starting at 60. Outside this class it is read and changed
     * only through getCountdown, setCountdown and getAndDecrementCountdown.
     */
    private int countdown = 60;

    public String[] values = new String[2];
    private ISecurityProtectProcessor securityProcessor;
    private AccInfoObject accInfo;

    /**
     * Built with this activity while the object is constructed, so it exists before onCreate and
     * before any countdown task is scheduled.
     */
    private Handler timerHandler = new AuthorizationHandler(this);

    public static int setCountdown(SyncAuthorizationActivity activity, int countdown) {
        activity.countdown = countdown;
        return countdown;
    }

    public static AccInfoObject getAccInfo(SyncAuthorizationActivity activity) {
        return activity.accInfo;
    }

    public static Timer setCountdownTimer(SyncAuthorizationActivity activity, Timer countdownTimer) {
        activity.countdownTimer = countdownTimer;
        return countdownTimer;
    }

    public static ISecurityProtectProcessor getSecurityProcessor(SyncAuthorizationActivity activity) {
        return activity.securityProcessor;
    }

    public static Handler getTimerHandler(SyncAuthorizationActivity activity) {
        return activity.timerHandler;
    }

    // 返回递减前的倒计时值
    public static int getAndDecrementCountdown(SyncAuthorizationActivity activity) {
        // Example: with countdown at 60 the call returns 60 and leaves 59, so the sixtieth call
        // from 60 returns 1 and leaves 0.
        return activity.countdown--;
    }

    public static int getCountdown(SyncAuthorizationActivity activity) {
        return activity.countdown;
    }

    public static Button getSubmitButton(SyncAuthorizationActivity activity) {
        return activity.submitButton;
    }

    public static Timer getCountdownTimer(SyncAuthorizationActivity activity) {
        return activity.countdownTimer;
    }

    public static TextView getStatusView(SyncAuthorizationActivity activity) {
        return activity.statusView;
    }

    public static TextView getResultView(SyncAuthorizationActivity activity) {
        return activity.resultView;
    }

    public static TextView getTipView(SyncAuthorizationActivity activity) {
        return activity.tipView;
    }

    public static EditText getCodeInput(SyncAuthorizationActivity activity) {
        return activity.codeInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // positiveListener and negativeListener are field initializers, so they are already built
        // when onCreate hands them to the builder.
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.header_btn);
        builder.setTitleRes(R.string.privacy_manager);
        builder.setBottomButton(true, getText(R.string.ok), positiveListener);
        builder.setNeutralButton(true, getText(R.string.cancel), negativeListener);

        View contentView = builder.build();
        setContentView(contentView);

        // initViews must come before the lines below, which use tipView and submitButton.
        // initAccount fills accInfo and securityProcessor before the user can tap the button.
        initViews();
        initAccount();

        tipView.setVisibility(View.INVISIBLE);
        // 设置下按钮字串。
        submitButton.setText(getString(R.string.empty_detect_btn_txt));
    }

    private void initViews() {
        tipView = (TextView) findViewById(R.id.authorization_tip);
        statusView = (TextView) findViewById(R.id.authorization_status);
        resultView = (TextView) findViewById(R.id.authorization_result);
        submitButton = (Button) findViewById(R.id.send_forbidden_auth_code);
        codeInput = (EditText) findViewById(R.id.input_authorization_code);
        submitButton.setOnClickListener(this);
    }

    private void startCountdown() {
        // Clickability doubles as the running flag. The first tap clears it, so later taps during
        // the countdown start no second Timer or query.
        if (submitButton.isClickable()) {
            submitButton.setTextColor(Color.parseColor("#AFAFAF"));

            submitButton.setClickable(false);
            tipView.setVisibility(View.INVISIBLE);
            statusView.setText("");
            resultView.setText("");

            AppRuntime.getCoreConfig().execute(new SecurityQueryRunnable(this));

            // Each start creates a new Timer. With delay 0 and period 1000 ms the first
            // VerifyCountdownTask run is immediate and later runs come one second apart.
            countdownTimer = new Timer();
            countdownTimer.schedule(new VerifyCountdownTask(this), 0,
                    1000);
        }
    }

    private void initAccount() {
        // accInfo takes its access key from AppServerConfig, its alias from AccountInfo and its
        // login key from AccountInfoFactory.
        securityProcessor = SecurityProtectFactory
                .getSecurityProtectProcessor(this);
        accInfo = new AccInfoObject();
        accInfo.setAccType(1);
        accInfo.setLcString(AppServerConfig.getAccessKey());
        accInfo.setLoginedAccount(AccountInfo.getInstance().getDisplayAlias());
        accInfo.setLoginKey(AccountInfoFactory.getAccountInfo().getLoginKey());
    }

    private View.OnClickListener positiveListener = new AuthorizationSubmitListener(this);
    private View.OnClickListener negativeListener = new SyncAuthorizationCancelListener(this);

    /**
     * Only submitButton registers this activity as its click listener, so every click here starts
     * the countdown.
     */
    @Override
    public void onClick(View v) {
        startCountdown();
    }
}
