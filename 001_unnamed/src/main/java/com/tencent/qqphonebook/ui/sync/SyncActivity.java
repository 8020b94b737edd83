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
import unnamed.SyncTank;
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
        syncTank = SyncTank.getInstance(this);
        syncTank.init(this, this);
    }

    @Override
    public void onClick(View v) {
        SyncTaskConfig config = new SyncTaskConfig();
        // SyncTank's action codes: 202 backs the contacts up, 204 restores them.
        config.setTaskStatus(v.getId() == R.id.id_7f0b03ce ? 202 : 204);
        config.setTaskIndex(1);
        syncTank.startSync(this, config);
    }

    /** 8214 ends a sync with its SyncResult list in obj1; result 0 is success. */
    @Override
    public void onSyncStateChanged(PMessage message) {
        if (message.msgId == 8214) {
            List results = (List) message.obj1;
            boolean ok = results != null && !results.isEmpty() && results.get(0) != null
                    && ((SyncResult) results.get(0)).getResult() == 0;
            ToastUtils.showToast(syncTank.getActionName() + (ok ? "成功" : "失败"));
        }
    }

    @Override
    public byte[] onPostSyncData(String type, byte[] inData, AtomicInteger result) {
        return null;
    }
}
