/*
 * On each broadcast it receives, lets AccountEngine handle the date change first and only then
 * marks the date as changed.
 */
package com.tencent.qqphonebook.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AccountEngine;

public class DateChangeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        AccountEngine.getInstance().handleDateChange();
        AccountEngine.getInstance().setDateChanged(true);
    }
}
