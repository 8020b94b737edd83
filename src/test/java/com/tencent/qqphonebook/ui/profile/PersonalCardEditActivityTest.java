package com.tencent.qqphonebook.ui.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.ContactRows;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import qxinserver.QXinServer;
import unnamed.FriendEngine;
import unnamed.UserInfoRecord;
import unnamed.UserInfoStore;

/**
 * The own business card, logged in to the IM stand-in: opened from the settings hub, it shows the
 * logged-in account's number; a name typed and saved goes to the server, and the screen opened
 * again shows the card fetched back from it. A photo picked and cropped goes up to the server too,
 * and a card without the photo kept on the phone downloads it again over the picture socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "imtest.card") // a sandbox of its own: a fresh process for the app's singletons
public class PersonalCardEditActivityTest {
    private QXinServer server;

    @After
    public void tearDown() {
        QXinStandIn.stop(server);
    }

    /** The own card, opened from the settings hub. */
    static PersonalCardEditActivity openCard() {
        MainSettingActivity hub = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        hub.findViewById(R.id.item_msg_myinfo_contacts_setting).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(PersonalCardEditActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PersonalCardEditActivity.class, next).setup().get();
    }

    @Test
    public void savedCardGoesToTheServerAndComesBack() throws Exception {
        PhoneProviders.install();
        ContactRows.insert("Me", "13800000001"); // the own number is a contact: the own photo is kept for it
        server = QXinStandIn.startLoggedIn();

        PersonalCardEditActivity card = openCard();
        assertEquals("13800000001", ((TextView) card.findViewById(2131428000)).getText().toString());
        // the profile is fetched from the server (none kept yet): the card's rows come up
        assertTrue("fetched", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return PersonalCardEditActivity.getCardAdapter(card) != null;
        }, 8000));

        // a card without a name is refused: nothing goes to the server
        ((EditText) card.findViewById(2131427995)).setText("");
        card.findViewById(R.id.public_title_bar_end_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(card.getString(2131166195), ShadowToast.getTextOfLatestToast());
        assertNull(server.getProfile("13800000001"));

        ((EditText) card.findViewById(2131427995)).setText("Zhang San");
        card.findViewById(R.id.public_title_bar_end_button).performClick();
        assertTrue("saved on the server", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return server.getProfile("13800000001") != null && card.isFinishing();
        }, 8000));
        assertEquals("Zhang San", server.getProfile("13800000001").get(Integer.valueOf(UserInfoStore.toProtocolType(0))));

        // opened again, the screen shows the card the server kept
        PersonalCardEditActivity again = openCard();
        assertTrue("shown again", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "Zhang San".equals(((EditText) again.findViewById(2131427995)).getText().toString());
        }, 8000));
        assertFalse("wait dialog closed", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // a photo is picked from the gallery and cropped (the crop screen writes its output file)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowToast.reset();
        again.onContextItemSelected(new RoboMenuItem(2131428937));
        ShadowActivity.IntentForResult pick = shadowOf(again).getNextStartedActivityForResult();
        shadowOf(again).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(again).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath())) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(again).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue("photo on the server", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return server.getProfile("13800000001").get(Integer.valueOf(1)) != null
                    && card.getString(R.string.setting_profile_saved).equals(ShadowToast.getTextOfLatestToast());
        }, 8000));
        assertFalse("saving dialog closed", ShadowDialog.getLatestDialog().isShowing());

        // as on a fresh phone (no card, no photo kept): the card opened again fetches the face info and downloads the photo
        long self = FriendEngine.getInstance().getSelfFriend().getCurrentSize();
        byte[] photo = photoOf(self);
        new UserInfoStore().saveLongAndBlob(self, 0, null);
        FriendEngine.getInstance().getSelfFriend().setLastUpdateTime(0);
        PersonalCardEditActivity third = openCard();
        assertTrue("photo downloaded", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return photoOf(self) != null;
        }, 8000));
        assertArrayEquals(photo, photoOf(self));
        ImageView shown = (ImageView) ((ViewGroup) third.findViewById(2131427649)).getChildAt(0);
        assertTrue("photo shown", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(shown.getDrawable()).getCreatedFromResId() == -1; // a bitmap, not the default picture
        }, 8000));
    }

    private static byte[] photoOf(long self) {
        for (Object r : new UserInfoStore().queryRecords(self, true)) {
            if (((UserInfoRecord) r).infoType == 1) {
                return ((UserInfoRecord) r).blobValue;
            }
        }
        return null;
    }
}
