package com.tencent.qqphonebook.ui.customcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.IpCallSettings;
import unnamed.PhoneFormatter;

/** The call settings from the settings hub: the IP dialing chosen there is what a call dials. */
@RunWith(RobolectricTestRunner.class)
public class CallSettingActivityTest {

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the setting row whose title is this text. */
    private static void clickRow(CallSettingActivity page, String title) {
        ((View) find(page.getWindow().getDecorView(), TextView.class, title).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a row of the choice dialog now showing. */
    private static void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) find(dialog.getWindow().getDecorView(), ListView.class, null);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CallSettingActivity open() {
        MainSettingActivity hub = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        hub.findViewById(R.id.item_msg_call_setting).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        return Robolectric.buildActivity(CallSettingActivity.class, next).setup().get();
    }

    @Test
    public void ipDialingChosenInCallSettingsPrefixesTheCall() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        IpCallSettings.getInstance().setMode(2);
        CallSettingActivity page = open();

        clickRow(page, "IP拨号方式");
        choose(1); // every call
        clickRow(page, "IP号码");
        choose(0);
        assertEquals(1, IpCallSettings.getInstance().getMode());
        assertNotNull(find(page.getWindow().getDecorView(), TextView.class, "17951")); // shown under the row

        PhoneFormatter.callNumber(page, true, "13800138000", false);
        Intent placed = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, placed.getAction());
        assertEquals("tel:1795113800138000", placed.getDataString());
    }

    @Test
    public void longDistanceModeWaitsForTheHomeArea() {
        PhoneProviders.install();
        IpCallSettings settings = IpCallSettings.getInstance();
        settings.setMode(2);
        settings.setAreaUnset(true);
        CallSettingActivity page = open();

        clickRow(page, "IP拨号方式");
        choose(0); // long distance: asks for the home area first
        assertEquals(2, settings.getMode());
        choose(1);
        assertEquals(0, settings.getMode());
        assertEquals("天津", settings.getArea()[0]);
        assertEquals(false, settings.isAreaUnset());

    }
}
