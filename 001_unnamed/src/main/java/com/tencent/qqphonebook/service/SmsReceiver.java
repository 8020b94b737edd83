/*
 * Logs each incoming SMS broadcast and passes it unchanged to PrivilegedSmsReceiver, which decides
 * whether to abort and handle it.
 */
package com.tencent.qqphonebook.service;

import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

public class SmsReceiver extends PrivilegedSmsReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("msgNotify", "StaticSmsReceiver");
        super.onReceive(context, intent);
    }
}
