package com.tencent.qqphonebook.component.rootrobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The app's call to the root-robot plug-in, through the provider the manifest declares. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootRobotProviderTest
{
    private static final Uri URI = Uri.parse("content://com.tencent.qqphonebook.component.rootrobot");

    private int call(String command, String number)
    {
        ContentValues cvs = new ContentValues();
        cvs.put("command", command);
        cvs.put("number", number);
        return RuntimeEnvironment.getApplication().getContentResolver().update(URI, cvs, null, null);
    }

    @Test
    public void emergencyNumberStartsPrivilegedCall()
    {
        assertEquals(ResultCode.S_OK, call("call_emergency_number", "112"));
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.intent.action.CALL_PRIVILEGED", started.getAction());
        assertEquals("tel:112", started.getDataString());
    }

    @Test
    public void otherNumberOrCommandIsRefused()
    {
        assertEquals(ResultCode.E_ILLEGAL_ARGUMENT, call("call_emergency_number", "13800138000"));
        assertEquals(ResultCode.E_FAILED, call("reboot", "112"));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
