/*
 * Runs phone-number activation, or a QQ login when asked, then sends the user to the next screen.
 * onCreate either starts a LoginThread from intent extras or shows the agreement dialog.
 * checkNetworkAndRegister chooses the SMS way or a SIM slot, and startRegister launches the worker
 * threads. onActivateResult turns results into messages on a RegisterHandler2, and finishRegister
 * ends the flow with RESULT_OK and finish. The public static accessors at the end expose its
 * private state and steps to the listeners, threads and handler built with this activity.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;

import com.tencent.qqphonebook.R;

import java.util.ArrayList;
import java.util.Date;

import unnamed.DialogUtil;
import unnamed.AccountUtil;
import unnamed.Logger;
import unnamed.NextActivityHolder;
import unnamed.ToastUtils;
import unnamed.CoreContext;
import unnamed.ActivityTracker;
import unnamed.ConfigStorage;
import unnamed.NetworkStateUtil;
import unnamed.ConfigKey;
import unnamed.StatReporter;
import unnamed.RegisterResult;
import unnamed.StatKey;
import unnamed.ServiceManager;
import unnamed.SimInfo;
import unnamed.RegisterHandler2;
import unnamed.LoginThread;
import unnamed.AgreeClickListener;
import unnamed.SmsCallback;
import unnamed.SmsCancelCallback;
import unnamed.TipDialogCallback;
import unnamed.RegisterRunnable;
import unnamed.RegisterThread;
import unnamed.RegisterHelper;

/**
 * 自动激活界面
 */
public class AutoRegisterActivity extends BaseActivity {

    /**
     * 当前激活流程所用的实例
     */
    private static RegisterHelper sRegisterHelper = null;

    private final int stepStart = 2;
    private final int stepSms = 3;
    private final int stepVerify = 4;
    private final int stepRegistered = 5;
    private final int stepFail = 7;
    private final int stepTimeout = 8;
    private final int maxRetry = 8;
    private final int timeoutMs = 5000;
    //激活流程是否已结束
    private boolean finished = true;
    private boolean registering = false;
    private long startTime;
    /**
     * Built with this activity; onActivateResult posts its result codes through it.
     */
    private Handler handler = new RegisterHandler2(this);
    /**
     * 激活成功后是否跳转到原来的界面，为false时打开个人卡片编辑
     */
    private boolean showPersonalCard = true;
    /**
     * 分别存储激活和登录流程的提示语
     */
    private String[] registerTips;
    private String[] loginTips;
    /**
     * Id of a ServiceManager request still outstanding. onDestroy cancels it only when it is above
     * 0, so 0 means none.
     */
    private int pendingRequestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerTips = getResources().getStringArray(R.array.register_tips);
        loginTips = getResources().getStringArray(R.array.str_qq_login_tips);
        Intent intent = getIntent();
        // need_login picks the login path, reading the account, password and code from extras.
        // Otherwise activation starts from the agreement dialog. ActivityTracker registration
        // follows either path.
        if (intent.getBooleanExtra("need_login", false)) {
            loginWithIntent(intent);
        } else {
            showAgreement();
        }
        ActivityTracker.register(this);
    }

    private void loginWithIntent(Intent intent) {
        // finished goes false before the thread starts, so the back key is blocked and
        // onActivateResult no longer drops results.
        finished = false;
        String str = getString(R.string.str_qq_login_process);
        showProgress(str);
        String qqAccount = intent.getStringExtra("qq_accout");
        String qqPwd = intent.getStringExtra("qq_pwd");
        String vcode = intent.getStringExtra("vcode");
        new LoginThread(this, vcode, qqAccount, qqPwd).start();
    }

    private void showAgreement() {
        final String show_agree = CoreContext.getInstance().isForeign() ? getString(R.string.agreement_foreign) : getString(R.string.agreement);
        final String agreement = getResources().getString(R.string.str_qq_about);

        int posEnd = agreement.length();
        // The link and colour spans run from the first 《 to the end of the text. indexOf gives -1
        // when the character is absent, so the string resource must contain it for setSpan to
        // accept the range.
        int posStart = agreement.indexOf("《");
        SpannableString spanbule = new SpannableString(agreement);
        spanbule.setSpan(new URLSpan("http://terms.example/license/"), posStart, posEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanbule.setSpan(new ForegroundColorSpan(0xff61beee), posStart, posEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String title = getString(R.string.str_btn_start_register);
        int agreeResId = R.string.str_btn_agree;
        int cancleResId = R.string.cancel;
        DialogUtil.showAgreementDialog(this, title, show_agree, agreeResId, cancleResId, new AgreeClickListener(this), null, false, true, true, spanbule);
    }

    /**
     * 检查网络，准备激活
     */
    private void checkNetworkAndRegister() {
        // Without a network the activity shows a toast, dismisses any dialog and finishes without
        // setting a result.
        if (!NetworkStateUtil.isNetworkConnected2()) {
            ToastUtils.showToastResWithDuration(R.string.str_check_network_setting, 0);
            DialogUtil.dismissDialog();
            finish();
        } else {
            // 根据双卡的状态选择卡槽
            boolean smsWay = SimInfo.getInstance().useSmsWay();
            int sim = -1;
            // A slot is chosen only on multi-SIM devices not using the SMS way, and it is the
            // first entry of the SIM list. In every other case sim stays -1.
            if (SimInfo.getInstance().getSimCount() > 1 && !smsWay) {
                // 获得双卡信息
                ArrayList<Integer> simList = SimInfo.getInstance().getSimList();
                if (simList != null && simList.size() != 0) {
                    sim = simList.get(0);
                }
            }

            // With no slot chosen, activation fails at once when the SIM id for -1 is empty or the
            // device id equals the rejected value. Otherwise it goes to the SMS dialog or to
            // startRegister.
            if (sim == -1 && (TextUtils.isEmpty(AccountUtil.getSimId(sim, this)) || "000000000000000".equals(AccountUtil.getDeviceId(this)))) {
                finishRegister(false);
            } else {
                if (smsWay) {
                    showSmsDialog();
                } else {
                    startRegister(sim);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        Logger.info("dbg", "onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Logger.info("dbg", "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.info("dbg", "onDestroy");
        // Marking the flow finished makes late callbacks return early in onActivateResult. The
        // shared static helper is also dropped with the activity.
        finished = true;
        sRegisterHelper = null;
        if (pendingRequestId > 0) {
            ServiceManager.getInstance().cancelRequest(pendingRequestId);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the default back handling, so the activity
        // cannot be closed while the flow runs.
        if (!finished && keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showSmsDialog() {
        DialogUtil.showSmsDialog(this, new SmsCallback(this), new SmsCancelCallback(this));
    }

    /**
     * 提示弹出框
     */
    private void showTipDialog(int title, int tip) {
        DialogUtil.showTextDialog(this, title, tip, true, new TipDialogCallback(this));
    }

    /**
     * 显示进度提示
     */
    private void showProgress(String tip) {
        DialogUtil.setProgress(tip);
    }

    private void startRegister(final int simCardID) {
        // The tip dialog is shown first. Then two threads start: a RegisterRunnable and a
        // RegisterThread given the slot, which is -1 when none was chosen.
        showTipDialog(R.string.str_tip_open_register, R.string.str_qq_login_suc_to_qqhone);
        new Thread(new RegisterRunnable(this), "AutoRegisterActivity::startRegisterThread").start();
        new RegisterThread(this, "RegisterThread", simCardID).start();
    }

    /**
     * 激活完成
     *
     * @param activeSuccess 是否成功
     */
    private void finishRegister(boolean activeSuccess) {
        DialogUtil.dismissDialog();
        finished = true;
        Logger.debug("MicroMSG", "AutoRegister:registerFinish==activeSuccess==" + activeSuccess);
        // On failure, foreign users go to RegisterForeignActivity and others to RegisterActivity
        // in mode 1 with a failure flag. On success the country code is saved, then either the
        // personal card editor or the activity held in NextActivityHolder opens. Both outcomes end
        // with RESULT_OK and finish.
        if (!activeSuccess) {
            //如果激活失败，跳到激活头界面，弹出提示（出错了）
            Intent registerList;
            if (CoreContext.getInstance().isForeign()) {
                registerList = new Intent(this, RegisterForeignActivity.class);
            } else {
                registerList = new Intent(this, RegisterActivity.class);
                registerList.putExtra("EXTRA_MODE", 1);
                registerList.putExtra("EXTRA_FAIL", true);
            }
            ToastUtils.showToastWithDuration(getString(R.string.str_register_tip3), 0);
            startActivity(registerList);
        } else {
            ConfigStorage.getInstance().setValue(ConfigKey.COUNTRY_CODE, CoreContext.getInstance().getCountry().getCode());
            if (!showPersonalCard) {
                openPersonalCard();
            } else { //激活后需要跳转到原来的界面
                if (NextActivityHolder.nextActivity != null) {
                    startActivity(new Intent(this, NextActivityHolder.nextActivity));
                    // Cleared after use so a later activation does not reopen the same screen.
                    NextActivityHolder.nextActivity = null;
                }
            }
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 激活成功，查看个人卡片
     */
    private void openPersonalCard() {
        Intent intent = new Intent(this, PersonalCardEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("FromRegist", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * 短信激活发送完成时的回调
     */
    public void onActivateResult(RegisterResult result, String msg) {

        Logger.debug("MicroMSG", "onActivateBySendSmsDone: " + result);
        // Results that arrive after the flow ended, or after onDestroy, are dropped.
        if (finished) {
            return;
        }

        Message message = handler.obtainMessage();
        // FAIL and SMS_ERROR post code 4 with the server message and stop registration.
        // NETWORK_PROBLEM posts 3, with a default text when msg is empty. Any other result posts
        // 2. Each failure is also reported once to StatReporter, stamped with the current time.
        if (result == RegisterResult.FAIL || result == RegisterResult.SMS_ERROR) {
            message.what = 4;
            message.obj = msg;
            ServiceManager.getInstance().stopRegister();
            if (result == RegisterResult.FAIL) {
                /**获取SMS失败*/
                StatReporter.getInstance().report(StatKey.Register_Get_SMSNumber_Fail,
                    1, new Date().getTime());
            } else {
                /**发送SMS失败*/
                StatReporter.getInstance().report(StatKey.Register_Send_SMS_Fail,
                    1, new Date().getTime());
            }
        } else if (result == RegisterResult.NETWORK_PROBLEM) {
            message.what = 3;
            if (TextUtils.isEmpty(msg)) {
                message.obj = getString(R.string.network_problem);
            } else {
                message.obj = msg;
            }
            ServiceManager.getInstance().stopRegister();
            StatReporter.getInstance().report(StatKey.Register_NetworkProblem,
                1, new Date().getTime());
        } else {
            message.what = 2;
        }
        handler.sendMessage(message);
    }


    /**
     * The setters below store the value in the given activity and return that same value. The
     * remaining methods read the activity's fields or call its private steps.
     */
    public static long setStartTime(AutoRegisterActivity activity, long startTime) {
        activity.startTime = startTime;
        return startTime;
    }

    public static RegisterHelper getRegisterHelper() {
        return sRegisterHelper;
    }

    public static void startRegisterStatic(AutoRegisterActivity activity, int value) {
        activity.startRegister(value);
    }

    public static void showProgressStatic(AutoRegisterActivity activity, String string) {
        activity.showProgress(string);
    }

    public static void finishRegisterStatic(AutoRegisterActivity activity, boolean value) {
        activity.finishRegister(value);
    }

    public static boolean isFinished(AutoRegisterActivity activity) {
        return activity.finished;
    }

    public static int setPendingRequestId(AutoRegisterActivity activity, int requestId) {
        activity.pendingRequestId = requestId;
        return requestId;
    }

    /**
     * Replaces the one RegisterHelper shared by every instance; onDestroy resets it to null.
     */
    public static RegisterHelper assignRegisterHelper(RegisterHelper helper) {
        sRegisterHelper = helper;
        return helper;
    }

    public static boolean isRegistering(AutoRegisterActivity activity) {
        return activity.registering;
    }

    public static boolean setRegistering(AutoRegisterActivity activity, boolean b) {
        activity.registering = b;
        return b;
    }

    public static void checkNetworkStatic(AutoRegisterActivity autoRegisterActivity) {
        autoRegisterActivity.checkNetworkAndRegister();
    }

    public static boolean setFinished(AutoRegisterActivity activity, boolean value) {
        activity.finished = value;
        return value;
    }

    public static Handler getHandler(AutoRegisterActivity activity) {
        return activity.handler;
    }

    public static boolean setShowPersonalCard(AutoRegisterActivity activity, boolean show) {
        activity.showPersonalCard = show;
        return show;
    }

    /**
     * @return the pendingRequestId
     */
    public static int getPendingRequestId(AutoRegisterActivity activity) {
        return activity.pendingRequestId;
    }

    public static void setRegisterHelper(RegisterHelper value) {
        sRegisterHelper = value;
    }

}
