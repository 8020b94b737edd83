package com.tencent.qqphonebook.ui.sync;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqpim.sdk.accesslayer.def.PMessage;
import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncProcessorObsv;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppLockManager;
import unnamed.OpenSyncSettingsClickListener;
import unnamed.SyncActivityHandler;
import unnamed.SyncLogLoaderThread;
import unnamed.SyncResult;
import unnamed.SyncNotifier;
import unnamed.SyncProgressDialog;
import unnamed.SyncTank;
import unnamed.DialogUtil;
import unnamed.SyncTaskConfig;
import unnamed.SyncParamToggled;
import unnamed.SyncSourceDialogListener;
import unnamed.SyncDialogClickListener;
import unnamed.SyncRetryDialogListener;
import unnamed.ToastUtils;

/**
 * 云同步：把联系人备份到云端或从云端恢复。The tool list, the tips bar and the sync notifications open
 * it; their extras (extra_sync_type, from_status_bar) only tell where it was opened from. The contacts
 * tab's import opens it to begin downloading the contacts (a confirm first), and the failure
 * notification's resync alert offers the failed sync again.
 */
public class SyncActivity extends BaseActivity implements View.OnClickListener, ISyncProcessorObsv {
    /** Set when the screen is opened from a search result rather than from a list. */
    public static final String EXTRA_FROM_SEARCH_RESULT = "from_search_result";

    private SyncTank syncTank;
    private static int syncMode;
    private boolean dialogShowing;
    /** The SMS threads the next SMS backup takes; null for all of them. */
    private String[] smsThreads;
    public final SyncActivityHandler handler = new SyncActivityHandler(this);
    /** Set when a sync ends well; message 102 shows the last log once and clears it. */
    public boolean needShowResult;
    private SyncLogEntity lastSyncLog;
    private boolean pendingMerge;
    private ArrayList mergeResult;
    private boolean syncing;
    private int lastResultCode;
    private boolean negativeButtonHidden;
    private static boolean resultDialogDisabled;
    /** The last run's button and SMS threads, which a retry runs again. */
    private static int lastAction;
    private static String[] lastThreads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_activity);
        findViewById(R.id.id_7f0b03ce).setOnClickListener(this);
        findViewById(R.id.id_7f0b03cf).setOnClickListener(this);
        findViewById(R.id.sync_sms_backup).setOnClickListener(this);
        findViewById(R.id.sync_sms_restore).setOnClickListener(this);
        // the settings button: the sync settings hub
        findViewById(R.id.id_7f0b02d6).setOnClickListener(new OpenSyncSettingsClickListener(this));
        syncTank = SyncTank.getInstance(this);
        syncTank.init(this, this);
        if (getIntent().getBooleanExtra("com.tencent.qqphonebook.begin_to_download_contact", false)) {
            DialogUtil.showMessageDialog(this, 2131166198, R.string.sync_dialog_content_info, R.string.ok,
                    R.string.cancel, new SyncDialogClickListener(this));
        }
        Bundle alert = getIntent().getBundleExtra("extra_bundle");
        if (alert != null && alert.getBoolean("com.tencent.qqphonebook.resync_alert") && lastAction != 0) {
            DialogUtil.showMessageDialog(this, getString(2131166198), syncTank.getActionName() + "失败",
                    new SyncRetryDialogListener(this));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A screen in the lock scope asks for the pattern when it comes in front.
        AppLockManager.getInstance().checkActivityLock(this);
    }

    /** The contacts tab's download: the contacts restored from the cloud. */
    public void startDataSync() {
        run(findViewById(R.id.id_7f0b03cf), null);
    }

    /** The retry: the failed run again. */
    public void onConfirm() {
        run(findViewById(lastAction), lastThreads);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sync_sms_backup) {
            // all the messages, or the threads picked in SyncSmsBatchActivity
            DialogUtil.showListDialog(this, getString(R.string.select_sms_plan), new String[] {
                    getString(R.string.sync_sms_source_all), getString(R.string.reselect_sms_backups) },
                    new SyncSourceDialogListener(this));
            return;
        }
        run(v, null);
    }

    /** The threads picked (request 2, result 1) go to the SMS backup. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(this, requestCode, resultCode, data);
    }

    public static void handleActivityResult(SyncActivity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == 1 && data != null) {
            startSync(activity, data.getStringArrayExtra("sync_sms_threadid_list"));
            startSmsSync(activity);
        }
    }

    public static void setDialogShowing(SyncActivity activity, boolean showing) {
        activity.dialogShowing = showing;
    }

    public static void setSyncMode(int mode) {
        syncMode = mode;
    }

    /** Sets the SMS threads the next SMS backup takes (null: all). */
    public static void startSync(SyncActivity activity, String[] threads) {
        activity.smsThreads = threads;
    }

    public static void startSmsSync(SyncActivity activity) {
        activity.run(activity.findViewById(R.id.sync_sms_backup), activity.smsThreads);
    }

    private void run(View v, String[] threads) {
        SyncTaskConfig config = new SyncTaskConfig();
        if (threads != null) {
            SyncParamToggled param = new SyncParamToggled();
            param.setItems(threads);
            param.setEnabled(true);
            config.setTask(param);
        }
        // SyncTank's action codes: 202 backs up, 204 restores; data type 1 is the contacts, 4 the SMS.
        config.setTaskStatus(v.getId() == R.id.id_7f0b03ce || v.getId() == R.id.sync_sms_backup ? 202 : 204);
        config.setTaskIndex(v.getId() == R.id.sync_sms_backup || v.getId() == R.id.sync_sms_restore ? 4 : 1);
        if (!syncTank.isFinished()) {
            return;
        }
        // A fresh processor for each run: it queues only this run's task, under the current login.
        syncTank.init(this, this);
        lastAction = v.getId();
        lastThreads = threads;
        setSyncing(this, true);
        syncTank.startSync(this, config);
        showSyncProgress(this);
    }

    public static void showSyncProgress(SyncActivity activity) {
        DialogUtil.showProgressDialog(activity, activity.syncTank.getActionName(), activity.getString(R.string.please_wait));
    }

    /** Runs on the sync thread: the message goes to the handler (222), which owns the views. */
    @Override
    public void onSyncStateChanged(final PMessage message) {
        handler.obtainMessage(222, message).sendToTarget();
    }

    /**
     * 8195 carries the progress (done in arg2 of arg3), 8214 ends a sync with its SyncResult list in
     * obj1; result 0 is success, whose log SyncLogLoaderThread reads for message 102.
     */
    public static void handlePMessage(SyncActivity activity, PMessage message) {
        if (message.msgId == 8195 && message.arg3 > 0 && DialogUtil.currentDialog() instanceof SyncProgressDialog) {
            ((SyncProgressDialog) DialogUtil.currentDialog()).setProgressValue(message.arg2 * 100 / message.arg3);
        } else if (message.msgId == 8214) {
            List results = (List) message.obj1;
            SyncResult result = results == null || results.isEmpty() ? null : (SyncResult) results.get(0);
            activity.setSyncing(activity, false);
            if (result == null || result.getResult() != 0) {
                activity.lastResultCode = result == null ? -1 : result.getResult();
                onSyncFailed(activity);
                return;
            }
            SyncNotifier.notifySyncSuccess();
            activity.needShowResult = true;
            new SyncLogLoaderThread(activity).start();
        }
    }

    /** The failure toast and its notification. */
    public static void onSyncFailed(SyncActivity activity) {
        DialogUtil.dismissDialog();
        ToastUtils.showToast(activity.syncTank.getActionName() + "失败");
        SyncNotifier.notifyManualSyncFail(activity.lastResultCode == 1 ? 0 : 1);
    }

    public static void onSyncCancelled(SyncActivity activity) {
        DialogUtil.dismissDialog();
    }

    public static void cancelSync(SyncActivity activity) {
        activity.syncTank.stopSync();
    }

    public static void resetSyncState(SyncActivity activity) {
        activity.syncTank.setFinished(true);
    }

    public static void setSyncing(SyncActivity activity, boolean syncing) {
        activity.syncing = syncing;
    }

    public static SyncTank getSyncManager(SyncActivity activity) {
        return activity.syncTank;
    }

    public static int getSyncMode(SyncActivity activity) {
        return syncMode;
    }

    public static SyncLogEntity getLastSyncLog(SyncActivity activity) {
        return activity.lastSyncLog;
    }

    public static void setLastSyncLog(SyncActivity activity, SyncLogEntity log) {
        activity.lastSyncLog = log;
    }

    public static boolean hasPendingMerge(SyncActivity activity) {
        return activity.pendingMerge;
    }

    public static void setPendingMerge(SyncActivity activity, boolean pending) {
        activity.pendingMerge = pending;
    }

    /** The duplicate groups a restore left (ContactMerger's groups). */
    public static void setMergeResult(SyncActivity activity, ArrayList groups) {
        activity.mergeResult = groups;
    }

    public static boolean isNegativeButtonHidden(SyncActivity activity) {
        return activity.negativeButtonHidden;
    }

    public static boolean isResultDialogDisabled() {
        return resultDialogDisabled;
    }

    /** Nothing here shows the merge groups or the account yet: the four buttons keep no state to redraw. */
    public void refreshUi() {
    }

    public static void updateMergeView(SyncActivity activity) {
    }

    public static void onPrepared(SyncActivity activity) {
        activity.refreshUi();
    }

    public void dismissCurrentDialog() {
        DialogUtil.dismissDialog();
    }

    @Override
    public byte[] onPostSyncData(String type, byte[] inData, AtomicInteger result) {
        return null;
    }
}
