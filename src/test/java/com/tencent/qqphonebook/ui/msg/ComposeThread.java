package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.lastSent;
import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.runStartedServices;
import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.smsType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;

import unnamed.MessageItem;

/** Opens a thread from the messages tab, and waits for what the SMS manager sent; the compose tests share it. */
public class ComposeThread {

    public static CombineComposeMsgActivity openThread(Application app, String address) throws Exception {
        return openThread(app, address, 0);
    }

    /** Opens the thread in this row of the messages tab (0: the newest, the one the "hello" from {@code address} is in). */
    static CombineComposeMsgActivity openThread(Application app, String address, int row) throws Exception {
        PhoneProviders.install();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        TabConversationListTest.sms(app.getContentResolver(), "inbox", address, "hello", System.currentTimeMillis() - 60000, 1);
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<PhoneBookActivity> hostController = Robolectric.buildActivity(PhoneBookActivity.class, main).setup();
        PhoneBookActivity host = hostController.get();
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        int first = tab.listView.getHeaderViewsCount() + row;
        for (long end = System.currentTimeMillis() + 8000; tab.listView.getAdapter().getCount() <= first + tab.listView.getFooterViewsCount() && System.currentTimeMillis() < end; ) {
            idle(10);
        }
        ListAdapter adapter = tab.listView.getAdapter();
        tab.listView.performItemClick(adapter.getView(first, null, tab.listView), first, adapter.getItemId(first));
        idle(10);
        Intent open = shadowOf(app).getNextStartedActivity();
        // The list goes to the background as the conversation comes up, as the system does it.
        hostController.pause();
        CombineComposeMsgActivity compose = Robolectric.buildActivity(CombineComposeMsgActivity.class, open).setup().get();
        hostController.stop();
        idle(50);
        return compose;
    }

    /** Binds the app's push service as the system would: through it the app hears of its sent, failed and delivered SMS. */
    static void bindPushService(Application app) {
        ComposeSendTest.pushService = Robolectric.buildService(PushService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class),
                ComposeSendTest.pushService.get().onBind(new Intent(app, PushService.class)));
    }

    static ShadowSmsManager.TextMultipartParams awaitSent(Application app) throws Exception {
        for (long end = System.currentTimeMillis() + 8000; lastSent() == null && System.currentTimeMillis() < end; ) {
            idle(10);
            runStartedServices(app);
        }
        assertNotNull(lastSent());
        return lastSent();
    }

    /** The bubble the list shows for the message with this body in this folder, or null. */
    static View rowOf(ListView list, String body, int type) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MessageItem && body.equals(((MessageItem) item).getBody())
                    && ((MessageItem) item).getType() == type) {
                return adapter.getView(i, null, list);
            }
        }
        return null;
    }
}
