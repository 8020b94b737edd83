package com.tencent.qqphonebook.ui.ipcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.IpCallSettings;
import unnamed.IpDialManager;

/** The IP dialing settings: the mode and prefix chosen, a number kept out of IP dialing. */
@RunWith(RobolectricTestRunner.class)
public class IPCallActivityTest {

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a row of the choice dialog now showing. */
    private static void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(findList(dialog.getWindow().getDecorView()), position);
    }

    @Test
    public void modeAndPrefixChosenAndANumberKeptWithoutThePrefix() {
        IpCallSettings settings = IpCallSettings.getInstance();
        settings.setMode(2);
        settings.setIpNumber("");
        settings.saveNumbers(new java.util.ArrayList());
        IPCallActivity page = Robolectric.buildActivity(IPCallActivity.class).setup().get();
        ListView rows = findList(page.getWindow().getDecorView());

        click(rows, 1); // the prefix row stays closed while IP dialing is off
        assertEquals("", settings.getIpNumber());

        click(rows, 0);
        choose(1); // every call
        assertEquals(1, settings.getMode());
        click(rows, 1);
        choose(0);
        assertEquals("17951", settings.getIpNumber());
        assertEquals("1795113912345678", IpDialManager.getInstance().toIpNumber("13912345678"));

        click(rows, 4);
        Intent next = shadowOf(page).getNextStartedActivity();
        IPNOCallPhoneNumActivity numbers = Robolectric.buildActivity(IPNOCallPhoneNumActivity.class, next).setup().get();
        View add = findByText(numbers.getWindow().getDecorView(), "添加");
        add.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // type a number
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(2131427612)).setText("13912345678");
        ((EditText) input.findViewById(2131427613)).setText("Mom");
        input.findViewById(2131427380).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("13912345678", settings.loadNumbers().get(0).mobile);
        assertNull(IpDialManager.getInstance().toIpNumber("13912345678"));
        assertEquals("1795113800138000", IpDialManager.getInstance().toIpNumber("13800138000"));
    }

    private static View findByText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
