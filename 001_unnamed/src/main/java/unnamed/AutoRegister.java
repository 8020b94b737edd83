/*
 * Drives automatic registration. startRegister checks the network and SIM state and may ask the
 * user to pick a SIM. startRegisterThreads then shows a progress dialog and starts CountdownTask,
 * which posts timer ticks, and RegisterThread, which performs the activation request. Results come
 * back through onActivateSmsResult, which posts a code to RegisterHandler on the main thread. The
 * handler ends in onRegisterFinished, which opens the verification-code screen on failure, or
 * stores the country code and dispatches a success event. registerFinished is shared by all
 * threads and stops reports once the flow has ended.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;
import com.tencent.qqphonebook.ui.profile.QQLoginActivity;
import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;
import com.tencent.qqphonebook.ui.sync.SyncMainSettingActivity;

import java.util.ArrayList;
import java.util.Date;

public class AutoRegister {

    /**
     * Called once with onLogin when RegisterHandler handles success, then dropped.
     */
    LoginCallback callback;
    /**
     * Overwritten by RegisterThread. When false, a successful finish opens the personal card
     * editor instead of any pending contact.
     */
    boolean skipProfileEdit = true;
    Handler handler;
    
    Context context;
    /**
     * RegisterHandler switches on the same literal numbers, and CountdownTask posts 5 directly, so
     * a value changed here must also be changed there.
     */
    private final int MSG_ACTIVE_SUCCESS = 2;
    private final int MSG_NETWORK_PROBLEM = 3;
    private final int MSG_FAIL = 4;
    private final int MSG_TIMER = 5;
    private final int MSG_FINISH_SUCCESS = 7;
    private final int MSG_UNUSED = 8;
    private final int MSG_NEED_RELOGIN = 9;
    private final int TIMER_INTERVAL_MS = 5000;
    /**
     * Starts true. CountdownTask sets it to false when it begins, and onRegisterFinished and
     * RegisterHandler's error branches set it back to true.
     */
    boolean registerFinished = true;
    boolean activeSuccess = false;
    long uin;
    int sendSeqNo;

    private boolean sendSmsMode = true;

    /**
     * When set, the next startRegisterThreads consumes it and fails at once instead of starting
     * threads.
     */
    public static boolean sRetryPending = false;

    public AutoRegister(Context context) {
        handler = new RegisterHandler(this);
        this.context = context;
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        this.callback = null;
    }

    public void startRegister(boolean toRegister) {
        // With no network the user gets a toast, any dialog is dismissed, and no threads start.
        if (!NetworkStateUtil.isNetworkConnected2()) {
            ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
            DialogUtil.dismissDialog();
            return;
        }

        boolean multiSim = DualSimManager.getInstance().hasMultipleSims();

        int targetSimSlot = -1;
        // With more than one SIM but no multiple-SIM choice, the first entry of the SIM info list
        // becomes the slot. A null or empty list leaves -1.
        if (DualSimManager.getInstance().getSimCount() > 1
            && !multiSim) {
            ArrayList<Integer> list = DualSimManager.getInstance().getSimInfoList();
            if (list != null) {
                if (list.size() == 0) {
                    targetSimSlot = -1;
                } else {
                    targetSimSlot = list.get(0);
                }
            }
        }
        boolean bStart = MicroMsgEngine.getInstance().isOnline();

        // Fails immediately only when no slot was picked, the engine is offline, and either the
        // subscriber for slot -1 is empty or the device id is the fifteen-zero fallback. Otherwise
        // a multi-SIM device asks the user first, and all other cases start the threads with the
        // slot, which may still be -1.
        if ((targetSimSlot == -1) &&
            (TextUtils.isEmpty(DualSimManager.getInstance().getSimSubscriber(targetSimSlot))
                || "000000000000000".equals(PhoneFormatter.getDeviceId(this.context)))
            && !bStart) {
            onRegisterFinished(false);
        } else {
            if (multiSim) {
                chooseSimAndRegister(toRegister);
                return;
            }
            startRegisterThreads(targetSimSlot, toRegister);
        }
    }

    private void chooseSimAndRegister(boolean toRegister) {
        DialogUtil.showNetworkSelectDialog(this.context, new AutoRegisterSimCancelListener(this),
                new NetworkTypeClickListener(this, toRegister));
    }

    private void registerWithSim(int titleResId, int messageResId) {
        DialogUtil.showProgressDialog(this.context, titleResId, messageResId, false,
                new AutoRegisterProgressCancelListener(this));
    }

    void startRegisterThreads(final int simSlot, final boolean toRegister) {
        if (sRetryPending) {
            sRetryPending = false;
            onRegisterFinished(false);
            return;
        }

        // Remembered so that a failure can pass it to the verification screen as
        // extra_to_register.
        sendSmsMode = toRegister;
        if (toRegister) {
            registerWithSim(2131166635,
                    2131166816);
        } else {
            registerWithSim(2131166638,
                    2131166817);
        }
        // CountdownTask clears registerFinished when it runs; onActivateSmsResult posts results
        // only while it is false.
        new Thread(new CountdownTask(this),
                "AutoRegisterActivity::startRegisterThread").start();
        new RegisterThread(this, "RegisterThread", simSlot, toRegister).start();
    }

    /**
     * Called on the main thread by RegisterHandler and directly by startRegister. It always
     * dismisses the dialog and marks the flow finished. On failure it records an event; if the
     * network is down it shows only a toast. Otherwise it opens the verification-code screen,
     * using startActivityForResult with request code 9 when the context is one of the two listed
     * activities.
     */
    final void onRegisterFinished(boolean success) {
        DialogUtil.dismissDialog();
        registerFinished = true;
        Logger.e("MicroMsg", "AutoRegister:registerFinish==activeSuccess==" + success);
        if (!success) {
            ReportSettings.getInstance().recordEvent(10772, ReportKey.Register_Auto_Fail_Total, 1, new Date()
                    .getTime(), false);
            if (!NetworkStateUtil.isNetworkConnected2()) {
                ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
                return;
            } else {
                MicroMsgEngine.getInstance().isFinished();
                Intent startIntent = new Intent(context, RegisterForVCodeActivity.class);
                ToastUtils.showToastWithDuration(context.getString(2131166650), Toast.LENGTH_SHORT);
                startIntent.putExtra("extra_to_register", sendSmsMode);
                if (context instanceof QQLoginActivity || context instanceof SyncMainSettingActivity) {
                    ((Activity) context).startActivityForResult(startIntent, 9);
                } else {
                    context.startActivity(startIntent);
                }
            }
        } else {
            // Persists the current country code before routing onward.
            ConfigManager.getInstance().getPreferences().putString("COUNTRY_CODE",
                    CountryCodeManager.getInstance().getCountryInfo().getCountryCode());
            if (!skipProfileEdit) {
                openPersonalCardEdit();
            } else if (StartupRouter.targetActivity != null) {
                StartupRouter.launchPendingContact(context);
            }
            ((EventCenter) ServiceLocator.getService("EventCenter")).dispatch("globalevent_qxin", 5, 0, 0, null);
            Logger.d("MSG_QXIN_STATE", "registerFinish dispatch QXIN_REGISTER_SUCCESS time="
                    + System.currentTimeMillis() / 1000L);
        }
    }

    private void openPersonalCardEdit() {
        Intent editIntent = new Intent(context, PersonalCardEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("FromRegist", true);
        editIntent.putExtras(bundle);
        context.startActivity(editIntent);
    }

    /**
     * Runs on RegisterThread and is ignored once registerFinished is true, for example after a
     * timeout. It turns each SendResult into a handler message.
     */
    public void onActivateSmsResult(final SendResult sendResult, final String errorMessage) {
        Logger.e("MicroMsg", "onActivateBySendSmsDone: " + sendResult);
        if (!registerFinished) {
            Message msg = handler.obtainMessage();
            if (sendResult == SendResult.FAIL || sendResult == SendResult.SMS_ERROR) {
                msg.what = MSG_FAIL;
                msg.obj = errorMessage;
                // Returns without posting when offline, so this attempt then ends only through the
                // countdown's last tick.
                if (!NetworkStateUtil.isNetworkConnected2()) {
                    ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
                    return;
                } else {
                    MicroMsgEngine.getInstance().isFinished();
                }
                // FAIL and SMS_ERROR are recorded under different event keys but post the same
                // failure code.
                if (sendResult == SendResult.FAIL) {
                    ReportSettings.getInstance().recordEvent(10038, ReportKey.Register_Get_SMSNumber_Fail, 1, new Date()
                            .getTime(), false);
                } else {
                    ReportSettings.getInstance().recordEvent(10039, ReportKey.Register_Send_SMS_Fail, 1, new Date()
                            .getTime(), false);
                }
            } else if (sendResult == SendResult.NETWORK_PROBLEM) {
                msg.what = MSG_NETWORK_PROBLEM;
                // An empty message is replaced by a default string resource for the
                // network-problem dialog.
                if (TextUtils.isEmpty(errorMessage)) {
                    msg.obj = context.getString(2131166623);
                } else {
                    msg.obj = errorMessage;
                }
                MicroMsgEngine.getInstance().retry();
                ReportSettings.getInstance().recordEvent(10036, ReportKey.Register_NetworkProblem, 1, new Date()
                        .getTime(), false);
            } else if (sendResult == SendResult.NEED_RELOGIN) {
                msg.what = MSG_NEED_RELOGIN;
                msg.obj = errorMessage;
                MicroMsgEngine.getInstance().retry();
            } else {
                // Every other result, SUCCEED included, is posted as success.
                msg.what = MSG_ACTIVE_SUCCESS;
            }
            handler.sendMessage(msg);
        }
    }

}
