/*
 * Reacts to screen-on and connectivity broadcasts. Every broadcast first runs the login check and
 * logs its action. Only when the OPEN_NETWORK setting is enabled are the events passed on to the
 * running NetworkService's handler: screen-on as message 10004 and a connectivity change as 10003.
 * A connectivity change also clears NetworkStatus.checked.
 */
package com.tencent.qqphonebook.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import unnamed.StringUtil;
import unnamed.LoginChecker;
import unnamed.ConfigKey;
import unnamed.NetworkService;
import unnamed.SettingManager;
import unnamed.Logger;
import unnamed.NetworkStatus;

public class LoginCheckReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        LoginChecker.getInstance().check();
        Logger.info("MicroMSG", "LoginCheckReceiver: " + StringUtil.nullToEmpty(intent.getAction()));
        if (SettingManager.getInstance().isEnabled(ConfigKey.OPEN_NETWORK))
        {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON))
            {
                // NetworkService.instance is null when the service is not running, so the message
                // is skipped rather than dereferencing it.
                if (NetworkService.instance != null)
                {
                    // screen turned on
                    NetworkService.instance.getHandler().sendEmptyMessage(10004);
                }
            }
            else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
            {
                if (NetworkService.instance != null)
                {
                    // connectivity changed
                    NetworkService.instance.getHandler().sendEmptyMessage(10003);
                }
                // This reset runs even when no service instance exists, so the flag reflects the
                // network change regardless.
                NetworkStatus.checked = false;
            }
        }
    }
}
