package com.tencent.qqphonebook.object;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the delete broadcast; onReceive does nothing and changes no state.
 */
public class CombineMessagingNotification$OnDeletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
