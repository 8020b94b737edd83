/*
 * Abstract BroadcastReceiver with no members, so subclasses must implement onReceive.
 */
package com.tencent.tmsecure.service;

import android.content.BroadcastReceiver;

public abstract class TMSBootReceiver extends BroadcastReceiver {

}
