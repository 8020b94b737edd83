package com.tencent.qqphonebook.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.remote.CallStateReceiver;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigManager;
import unnamed.IpCallSettings;

/** The travel-rush redial helper: the number called from it is called again each time the call ends. */
@RunWith(RobolectricTestRunner.class)
public class SpringTravelCallActivityTest {

    @Test
    public void numberCalledFromTheHelperIsRedialedWhenTheCallEnds() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        IpCallSettings.getInstance().setMode(2);
        ConfigManager.getInstance().getPreferences().putBoolean("SHOW_LOCATION", false);
        ContentValues v = new ContentValues();
        v.put(CallLog.Calls.NUMBER, "12306");
        v.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        v.put(CallLog.Calls.DATE, System.currentTimeMillis());
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, v);

        SpringTravelCallActivity page = Robolectric.buildActivity(SpringTravelCallActivity.class).setup().get();
        ListView history = page.findViewById(R.id.historyList);
        assertEquals("12306,12306", history.getAdapter().getItem(0));

        ((EditText) page.findViewById(R.id.numberEdit)).setText("95105105");
        page.findViewById(R.id.callBtn).performClick();
        assertEquals("tel:95105105", shadowOf(app).getNextStartedActivity().getDataString());

        // The system reports the outgoing call, then its end: the helper calls again.
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL), null, null, null,
                android.app.Activity.RESULT_OK, "95105105", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, CallStateReceiver.springTravelActive);
        Intent idle = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE);
        new CallStateReceiver().onReceive(app, idle);
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, again.getAction());
        assertEquals("tel:95105105", again.getDataString());

        // A number from the history is called the same way.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        assertEquals("tel:12306", shadowOf(app).getNextStartedActivity().getDataString());
        CallStateReceiver.resetSpringTravel();
    }

    @Test
    public void helpButtonOpensTheHelperPages() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        SpringTravelCallActivity page = Robolectric.buildActivity(SpringTravelCallActivity.class).setup().get();
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        titleBar.getChildAt(2).performClick();

        SpringTravelCallHelpActivity help = Robolectric.buildActivity(SpringTravelCallHelpActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup pages = help.findViewById(R.id.help_activity_container);
        assertEquals(3, pages.getChildCount());
        assertEquals(help.getString(2131165257), ((TextView) pages.getChildAt(0).findViewById(R.id.help_item_description)).getText().toString());
        assertEquals(help.getString(2131165259), ((TextView) pages.getChildAt(2).findViewById(R.id.help_item_description)).getText().toString());
    }
}
