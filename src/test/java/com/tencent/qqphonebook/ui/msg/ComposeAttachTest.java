package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.android.mms.transaction.TransactionService;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.SendReq;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import phoneproviders.CarriersProvider;
import standin.mmsc.MmscServer;

/**
 * The compose screen's attach menu: the photo picker's photo goes out as an MMS to the MMS centre,
 * a chosen template's text lands in the input box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeAttachTest")
public class ComposeAttachTest {

    /** Opens the attach menu and clicks its item at index. */
    static ShadowActivity.IntentForResult attach(CombineComposeMsgActivity compose, int index) throws Exception {
        compose.findViewById(R.id.compose_attach).performClick();
        idle(10);
        HorizontalScrollGridView menu = compose.findViewById(R.id.attach_gridview);
        assertEquals(View.VISIBLE, menu.getVisibility());
        GridView page = (GridView) menu.gridViews.get(0);
        ListAdapter items = page.getAdapter();
        assertTrue(items.getCount() > index);
        page.performItemClick(items.getView(index, null, page), index, items.getItemId(index));
        idle(10);
        assertEquals(View.GONE, menu.getVisibility());
        return shadowOf(compose).getNextStartedActivityForResult();
    }

    @Test
    public void attachedPhotoGoesAsMmsAndTemplateTextIntoTheInput() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CombineComposeMsgActivity compose = ComposeThread.openThread(app, "13800000021");
        Robolectric.setupContentProvider(CarriersProvider.class, "telephony");
        MmscServer mmsc = new MmscServer(0);
        mmsc.start();
        try {
            ContentValues apn = new ContentValues();
            apn.put("name", "MMS");
            apn.put("type", "default,mms");
            apn.put("mmsc", mmsc.getUrl());
            app.getContentResolver().insert(Uri.parse("content://telephony/carriers"), apn);

            // item 1 of the menu: a picture from the gallery; the preview hands back the picked photo
            ShadowActivity.IntentForResult pick = attach(compose, 1);
            assertEquals(PhotoPreviewActivity.class.getName(), pick.intent.getComponent().getClassName());
            assertEquals(1, pick.intent.getIntExtra("type", 0));
            File photo = new File(app.getCacheDir(), "beach.png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(compose).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            View send = compose.findViewById(R.id.send_button_sms);
            assertTrue(send.isEnabled());
            send.performClick();

            for (long end = System.currentTimeMillis() + 8000; mmsc.received().isEmpty() && System.currentTimeMillis() < end; ) {
                idle(20);
                Intent service;
                while ((service = shadowOf(app).getNextStartedService()) != null) {
                    if (TransactionService.class.getName().equals(service.getComponent().getClassName())) {
                        Robolectric.buildService(TransactionService.class, service).create().startCommand(0, 1);
                    }
                }
            }
            SendReq posted = (SendReq) new PduParser(mmsc.received().get(0), true).parse();
            assertEquals("13800000021", posted.getTo()[0].getString());
            assertEquals("image/jpeg", new String(posted.getBody().getPart(0).getContentType()));
        } finally {
            mmsc.stop();
        }

        // item 3: the cloud templates; the chosen template's text comes back in "body"
        ShadowActivity.IntentForResult templates = attach(compose, 3);
        assertEquals(CloudSmsCategorySelectActivity.class.getName(), templates.intent.getComponent().getClassName());
        assertEquals(2018, templates.requestCode);
        shadowOf(compose).receiveResult(templates.intent, Activity.RESULT_OK, new Intent().putExtra("body", "Happy new year!"));
        assertEquals("Happy new year!", ((EditText) compose.findViewById(R.id.embedded_text_editor)).getText().toString());
    }
}
