package com.tencent.qqphonebook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.LocalActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.QXinStandIn;
import com.tencent.qqphonebook.ui.contact.TabContactActivity;
import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;
import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import unnamed.EventCenter;
import unnamed.ServiceLocator;

/** The launcher opens the contacts tab, switches tabs on clicks, and the next start reopens the last tab. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookActivityTest {

    private static final int[] TAB_VIEWS = { R.id.id_7f0b0406, R.id.id_7f0b040b, R.id.id_7f0b040f, R.id.id_7f0b0414 };
    private static final String[] TAB_IDS = { "tab_dialer", "tab_contacts", "tab_mms", "tab_settings" };
    private static final Class<?>[] TAB_SCREENS = { TabDialActivity.class, TabContactActivity.class,
            TabConversationListActivity.class, TabToolActivity.class };

    @Test
    public void launcherShowsContactsThenSwitchesTabsAndKeepsTheLastOne() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<PhoneBookActivity> controller = Robolectric.buildActivity(PhoneBookActivity.class, main).setup();
        PhoneBookActivity host = controller.get();
        assertFront(host, 1);

        for (int tab : new int[] { 0, 2, 3 }) {
            host.findViewById(TAB_VIEWS[tab]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFront(host, tab);
        }

        // The tab in front when the host stops is where the next start opens.
        controller.pause().stop().destroy();
        PhoneBookActivity again = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        assertFront(again, 3);
    }

    @Test
    public void entryAliasOpensItsTab() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent dial = new Intent(Intent.ACTION_MAIN)
                .setComponent(new ComponentName(app, "com.tencent.qqphonebook.DialEntryActivity"));
        assertFront(Robolectric.buildActivity(PhoneBookActivity.class, dial).setup().get(), 0);
        Intent msg = new Intent(Intent.ACTION_MAIN)
                .setComponent(new ComponentName(app, "com.tencent.qqphonebook.MsgEntryActivity"));
        assertFront(Robolectric.buildActivity(PhoneBookActivity.class, msg).setup().get(), 2);
    }

    @Test
    public void openCaptchaDialogShowsTheNextPushedPicture() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        EventCenter events = (EventCenter) ServiceLocator.getService("EventCenter");

        // A captcha picture pushed by the IM engine opens the dialog; the next one replaces its picture.
        events.post("globalevent_qxin", 4, 0, 0, png(4));
        assertTrue("dialog shown", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }, 8000));
        Bitmap first = PhoneBookActivity.getVerifyCodeBitmap(host);
        events.post("globalevent_qxin", 4, 0, 0, png(8));
        assertTrue("new picture taken", QXinStandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return PhoneBookActivity.getVerifyCodeBitmap(host) != first;
        }, 8000));
        ImageView image = ShadowDialog.getLatestDialog().findViewById(2131428697);
        assertSame(PhoneBookActivity.getVerifyCodeBitmap(host), ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    private static byte[] png(int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void assertFront(PhoneBookActivity host, int tab) {
        LocalActivityManager tabs = host.getLocalActivityManager();
        assertEquals(tab, host.getCurrentTab());
        assertEquals(TAB_IDS[tab], tabs.getCurrentId());
        assertTrue(TAB_SCREENS[tab].isInstance(tabs.getCurrentActivity()));
        assertTrue(host.findViewById(TAB_VIEWS[tab]).isSelected());
    }
}
