package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

import qxinserver.QXinServer;

import unnamed.AttachmentEngine;

/** A picture shared to Qxin is stored as an attachment for the recipient picker; without an IM account, the settings open instead. */
@RunWith(RobolectricTestRunner.class)
public class ShareByQxinIntentAcitivityTest {

    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    private Intent share(Application app) throws Exception {
        File photo = new File(app.getCacheDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
                .setClass(app, ShareByQxinIntentAcitivity.class);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.ShareByQxinActivated") // the engine keeps its account: a process of its own
    public void connectedShareStoresThePictureForThePicker() throws Exception {
        // the app started with an activated IM account
        server = QXinStandIn.startLoggedIn();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened
        }
        // the phone's SD card, with room
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);

        ShareByQxinIntentAcitivity screen = Robolectric.buildActivity(ShareByQxinIntentAcitivity.class, share(app)).setup().get();
        assertTrue(screen.isFinishing());
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecipientsBatchActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("IS_FORWARD_QXIN", false));
        long id = Long.parseLong(pick.getStringExtra("attachment_id"));
        assertTrue(id > 0);
        assertTrue(new File(AttachmentEngine.getInstance().getAttachment(id).path).length() > 0);
    }

    @Test
    public void offlineShareOpensTheSettings() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        ShareByQxinIntentAcitivity screen = Robolectric.buildActivity(ShareByQxinIntentAcitivity.class, share(app)).setup().get();
        assertEquals(MmsSettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
