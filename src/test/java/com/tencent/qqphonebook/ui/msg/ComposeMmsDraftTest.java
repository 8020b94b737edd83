package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Leaving a thread's compose screen with a picture attached keeps the picture and the text as the
 * thread's draft MMS; opening the thread again brings both back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeMmsDraftTest")
public class ComposeMmsDraftTest {

    @Test
    public void pictureLeftInComposeIsKeptAsMmsDraft() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true);
        ContentResolver cr = app.getContentResolver();
        TabConversationListTest.sms(cr, "inbox", "13800000031", "hello", System.currentTimeMillis() - 60000, 1);
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        int first = tab.listView.getHeaderViewsCount();
        for (long end = System.currentTimeMillis() + 8000; tab.listView.getAdapter().getCount() <= first + tab.listView.getFooterViewsCount() && System.currentTimeMillis() < end; ) {
            idle(10);
        }
        ListAdapter threads = tab.listView.getAdapter();
        tab.listView.performItemClick(threads.getView(first, null, tab.listView), first, threads.getItemId(first));
        idle(10);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<CombineComposeMsgActivity> controller = Robolectric.buildActivity(CombineComposeMsgActivity.class, open).setup();
        CombineComposeMsgActivity compose = controller.get();
        idle(50);

        // the attach menu's gallery item; the preview hands back the picked photo
        compose.findViewById(R.id.compose_attach).performClick();
        idle(10);
        GridView page = (GridView) ((HorizontalScrollGridView) compose.findViewById(R.id.attach_gridview)).gridViews.get(0);
        page.performItemClick(page.getAdapter().getView(1, null, page), 1, page.getAdapter().getItemId(1));
        idle(10);
        ShadowActivity.IntentForResult pick = shadowOf(compose).getNextStartedActivityForResult();
        File photo = new File(app.getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(compose).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) compose.findViewById(R.id.embedded_text_editor)).setText("see the beach");

        // leaving the screen: a draft MMS of the thread, holding the picture
        controller.pause().stop();
        String picture = null;
        for (long end = System.currentTimeMillis() + 8000; picture == null && System.currentTimeMillis() < end; ) {
            idle(20);
            try (Cursor c = cr.query(Uri.parse("content://mms/drafts"), new String[] { "_id", "thread_id" }, null, null, null)) {
                if (c.moveToFirst()) {
                    assertEquals(compose.threadId.getId(), c.getLong(1));
                    try (Cursor parts = cr.query(Uri.parse("content://mms/" + c.getLong(0) + "/part"), new String[] { "ct" }, null, null, null)) {
                        picture = parts.moveToFirst() ? parts.getString(0) : null;
                    }
                }
            }
        }
        assertEquals("image/jpeg", picture);
        controller.destroy();

        // opening the thread again: the text is back and the picture alone can be sent
        CombineComposeMsgActivity again = Robolectric.buildActivity(CombineComposeMsgActivity.class, open).setup().get();
        idle(20);
        EditText input = again.findViewById(R.id.embedded_text_editor);
        assertEquals("see the beach", input.getText().toString());
        input.setText("");
        assertTrue(again.findViewById(R.id.send_button_sms).isEnabled());
    }
}
