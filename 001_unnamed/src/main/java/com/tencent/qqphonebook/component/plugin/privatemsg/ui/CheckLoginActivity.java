/*
 * Acts as a screen with no UI of its own and forwards to the private space. If the space is
 * unlocked, it opens the conversation list when no "thread_id" extra was passed, or the compose
 * screen for that thread when one was. Otherwise it asks PrivateSpaceManager to enter the space,
 * passing the thread id, which may be null. Either way it reports two timestamped events and then
 * finishes.
 */
package com.tencent.qqphonebook.component.plugin.privatemsg.ui;

import android.os.Bundle;

import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.Date;

import unnamed.PrivateSpaceManager;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.ThreadId;

public class CheckLoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        ThreadId threadId = (ThreadId) getIntent().getParcelableExtra("thread_id");
        if (PrivateSpaceManager.isUnlocked()) {
            if (threadId == null) {
                PrivateSpaceManager.openConversationList(this);
            } else {
                PrivateSpaceManager.openComposeMsg(this, threadId);
            }
        } else {
            PrivateSpaceManager.enterPrivateSpace(this, threadId, false);
        }

        ReportSettings.getInstance().report(10372,
                ReportKey.ENTER_PRIVATE_SMS_FROM_NOTIFACATION, 1, new Date()
                        .getTime(), false);

        ReportSettings.getInstance().report(10033,
                ReportKey.ENTER_PRIVATEROOM, 1, new Date()
                        .getTime(), false);

        finish();
    }
}
