package com.tencent.qqphonebook.ui.sync;

import android.os.Bundle;
import android.view.View;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqpim.sdk.accesslayer.def.PMessage;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncProcessorObsv;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.SyncResult;
import unnamed.SyncNotifier;
import unnamed.SyncProgressDialog;
import unnamed.SyncTank;
import unnamed.DialogUtil;
import unnamed.SyncTaskConfig;
import unnamed.ToastUtils;

/**
 * 云同步：把联系人备份到云端或从云端恢复。The tool list, the tips bar and the sync notifications open
 * it; their extras (extra_sync_type, from_status_bar) only tell where it was opened from.
 */
public class SyncActivity extends BaseActivity implements View.OnClickListener, ISyncProcessorObsv {
    /** Set when the screen is opened from a search result rather than from a list. */
    public static final String EXTRA_FROM_SEARCH_RESULT = "from_search_result";

    private SyncTank syncTank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_activity);
        findViewById(R.id.id_7f0b03ce).setOnClickListener(this);
        findViewById(R.id.id_7f0b03cf).setOnClickListener(this);
        findViewById(R.id.sync_sms_backup).setOnClickListener(this);
        findViewById(R.id.sync_sms_restore).setOnClickListener(this);
        syncTank = SyncTank.getInstance(this);
        syncTank.init(this, this);
    }

    @Override
    public void onClick(View v) {
        SyncTaskConfig config = new SyncTaskConfig();
        // SyncTank's action codes: 202 backs up, 204 restores; data type 1 is the contacts, 4 the SMS.
        config.setTaskStatus(v.getId() == R.id.id_7f0b03ce || v.getId() == R.id.sync_sms_backup ? 202 : 204);
        config.setTaskIndex(v.getId() == R.id.sync_sms_backup || v.getId() == R.id.sync_sms_restore ? 4 : 1);
        if (!syncTank.isFinished()) {
            return;
        }
        // A fresh processor for each run: it queues only this run's task, under the current login.
        syncTank.init(this, this);
        syncTank.startSync(this, config);
        DialogUtil.showProgressDialog(this, syncTank.getActionName(), getString(R.string.please_wait));
    }

    /**
     * Runs on the sync thread: 8195 carries the progress (done in arg2 of arg3), 8214 ends a sync
     * with its SyncResult list in obj1; result 0 is success.
     */
    @Override
    public void onSyncStateChanged(final PMessage message) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (message.msgId == 8195 && message.arg3 > 0 && DialogUtil.currentDialog() instanceof SyncProgressDialog) {
                    ((SyncProgressDialog) DialogUtil.currentDialog()).setProgressValue(message.arg2 * 100 / message.arg3);
                } else if (message.msgId == 8214) {
                    showResult((List) message.obj1);
                }
            }
        });
    }

    /** The outcome dialog (added, changed and deleted counts) and its notification. */
    private void showResult(List results) {
        SyncResult result = results == null || results.isEmpty() ? null : (SyncResult) results.get(0);
        DialogUtil.dismissDialog();
        if (result == null || result.getResult() != 0) {
            ToastUtils.showToast(syncTank.getActionName() + "失败");
            SyncNotifier.notifyManualSyncFail(result != null && result.getResult() == 1 ? 0 : 1);
            return;
        }
        boolean backup = result.getSyncType() == 202 || result.getSyncType() == 203 || result.getSyncType() == 215;
        String detail = backup
                ? getString(R.string.sync_result_counts, result.getServerAdd(), result.getServerModify(), result.getServerDel())
                : getString(R.string.sync_result_counts, result.getClientAdd(), result.getClientModify(), result.getClientDel());
        DialogUtil.showMessageDialog(this, syncTank.getActionName() + "成功", detail, R.string.ok, null);
        SyncNotifier.notifySyncSuccess();
    }

    @Override
    public byte[] onPostSyncData(String type, byte[] inData, AtomicInteger result) {
        return null;
    }
}
