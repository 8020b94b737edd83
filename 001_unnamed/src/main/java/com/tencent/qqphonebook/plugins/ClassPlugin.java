/*
 * Gives the rest of the app one place to get the activity and receiver classes it should launch or
 * register, and to read two message-alert settings. The boolean settings are read from the shared
 * ConfigStorage singleton on every call, so a changed setting takes effect at the next call.
 */
package com.tencent.qqphonebook.plugins;

import com.tencent.qqphonebook.service.MicroSmsReceiver;

import unnamed.ConfigKey;
import unnamed.ConfigStorage;

public class ClassPlugin {

    public static Class getPhoneBookActivity() {
        return com.tencent.qqphonebook.ui.PhoneBookActivity.class;
    }
    
    public static Class getConversationListActivity() {
        return com.tencent.qqphonebook.ui.msg.TabConversationListActivity.class;
    }
    
    public static Class getCombineComposeMsgActivity() {
        return com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity.class;
    }
    
    /**
     * Returns the same class as getCombineComposeMsgActivity, so callers of either method open the
     * same screen.
     */
    public static Class getComposeMsgActivity() {
        return com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity.class;
    }
    
    public static boolean isShowMsgNotifycation() {
        return ConfigStorage.getInstance().getBoolean(ConfigKey.OPEN_MSG_NOTIFY);
    }
    
    public static boolean isNewMsgVibrate() {
        return ConfigStorage.getInstance().getBoolean(ConfigKey.MMS_VIBRARE_ON);
    }
    
    public static Class getSmsReceiver() {
        return MicroSmsReceiver.class;
    }
    
}
