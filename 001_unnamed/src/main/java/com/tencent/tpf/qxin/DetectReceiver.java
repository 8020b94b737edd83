package com.tencent.tpf.qxin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.QxinManager;

/**
 * Registered by QxinManager.detectAccount for "detect_account_ret": hands each answer of a sibling
 * app (see TpfAccountReceiver) to the manager, which decrypts it and wakes the waiting caller.
 */
public class DetectReceiver extends BroadcastReceiver {
    private final QxinManager manager;

    public DetectReceiver(QxinManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("detect_account_ret".equals(intent.getAction())) {
            manager.handleAccountIntent(intent);
        }
    }
}
