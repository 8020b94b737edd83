/*
 * Routes alarm broadcasts by their action string: "HelloAlarm" and "HalfConnectAlarm" each call
 * the matching AccountEngine handler, and any other action is only logged.
 */
package com.tencent.qqphonebook.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AccountEngine;
import unnamed.Logger;

public class NetWorkAlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Logger.info("hello", "NetWorkAlarm");
        String action = intent.getAction();
        // Comparing from the literal side means a null action simply matches neither branch.
        if ("HelloAlarm".equals(action))
        {
            Logger.info("hello", "ACTION_HELLO_ALARM");
            AccountEngine.getInstance().onHelloAlarm();
        }
        else if ("HalfConnectAlarm".equals(action))
        {
            Logger.info("hello", "ACTION_HALF_CONNECT_ALARM");
            AccountEngine.getInstance().onHalfConnectAlarm();
        }
    }
}
