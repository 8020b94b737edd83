/*
 * Acts on the SMS broadcast only when CoreService reports the device as not supported. It then
 * marks CoreService ready and, if message notification is enabled, aborts the ordered broadcast
 * and handles it through onReceiveWithPrivilege.
 */
package com.tencent.qqphonebook.service;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.common.service.CoreService;

import unnamed.Logger;
import unnamed.ConfigStorage;
import unnamed.ConfigKey;

public class PrivilegedSmsReceiver extends MicroSmsReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!CoreService.isSupportedDevice()) {
            Logger.info("msgNotify", "SmsRecieverWoking");
            CoreService.setReady(true);
            if (ConfigStorage.getInstance().getBoolean(ConfigKey.OPEN_MSG_NOTIFY)) {
                abortBroadcast();
                onReceiveWithPrivilege(context, intent, true);
            }
        }
    }
}
