package com.tencent.qqphonebook.component.plugin.privatemsg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import org.robolectric.shadows.ShadowDialog;
import com.tencent.qqphonebook.R;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.lock.Lock;
import com.tencent.qqphonebook.views.otherview.LockPatternView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tencent.qqphonebook.ui.msg.privatemsg.PrivateSettingsActivity;

import unnamed.ConfigManager;
import unnamed.LockPrefs;
import unnamed.WorkerThreads;

/**
 * The private space behind the pattern: its entry asks for the pattern, the right one opens the
 * private conversation list; a number typed in on the private contacts screen is listed there; the
 * private settings hide the entrance.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateSpaceTest {

    @Test
    public void entryAsksForThePatternThenOpensThePrivateList() {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        LockPrefs.saveLockPattern(new LinkedList<Integer>(Arrays.asList(0, 1, 2, 5, 8)));

        CheckLoginActivity entry = Robolectric.buildActivity(CheckLoginActivity.class).setup().get();
        Intent ask = shadowOf(entry).getNextStartedActivity();
        assertEquals(Lock.class.getName(), ask.getComponent().getClassName());
        Lock lock = Robolectric.buildActivity(Lock.class, ask).setup().get();
        draw(lock.patternView, 0, 1, 2, 5, 8);
        Intent open = shadowOf(lock).getNextStartedActivity();
        assertEquals(PrivateConversationListActivity.class.getName(), open.getComponent().getClassName());
        PrivateConversationListActivity list = Robolectric.buildActivity(PrivateConversationListActivity.class, open).setup().get();
        idle();
        assertTrue(texts(list.getWindow().getDecorView()).contains("private contact list empty"));

        // a private contact, typed in by hand
        PrivateContactActivity contacts = Robolectric.buildActivity(PrivateContactActivity.class).setup().get();
        contacts.findViewById(R.id.privateContactAdd).performClick();
        idle();
        ListView choices = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(null, 4, 4); // enter the number
        idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_name)).setText("13700000009");
        edit.findViewById(R.id.positive_button).performClick();
        idle();
        assertTrue(texts(contacts.getWindow().getDecorView()).contains("13700000009"));

        // private settings, inside the open space: hiding the entrance is stored and explained
        PrivateSettingsActivity settings = Robolectric.buildActivity(PrivateSettingsActivity.class).setup().get();
        assertEquals(null, shadowOf(settings).getNextStartedActivity()); // unlocked: no second pattern
        settings.findViewById(R.id.psa_hide_entrance).performClick();
        idle();
        assertTrue(ConfigManager.getInstance().getConfigStore().getBoolean("PRIVATE_HIDE_ENTRANCE", false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settings.findViewById(R.id.psa_hide_entrance).performClick();
        assertFalse(ConfigManager.getInstance().getConfigStore().getBoolean("PRIVATE_HIDE_ENTRANCE", true));
    }

    @Test
    public void syncTipShowsOnceForAPendingChange() {
        PhoneProviders.install();
        LockPrefs.saveLockPattern(new LinkedList<Integer>(Arrays.asList(0, 1, 2, 5, 8)));
        ConfigManager.getInstance().getStore().putBoolean("need_sync_private_sms", true);
        ConfigManager.getInstance().getStore().putBoolean("whether_private_sms_change", true);

        CheckLoginActivity entry = Robolectric.buildActivity(CheckLoginActivity.class).setup().get();
        Lock lock = Robolectric.buildActivity(Lock.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        draw(lock.patternView, 0, 1, 2, 5, 8);
        Intent open = shadowOf(lock).getNextStartedActivity();
        PrivateConversationListActivity list = Robolectric.buildActivity(PrivateConversationListActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.conversation_list_top_tip).getVisibility());

        // entered again with no new change: the tip is not shown a second time
        list = Robolectric.buildActivity(PrivateConversationListActivity.class, open).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.conversation_list_top_tip).getVisibility());
    }

    static <T> T first(View v, Class<T> type) {
        if (type.isInstance(v))
            return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    static void draw(LockPatternView view, int... cells) {
        float cell = view.getWidth() / 3f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (cells[i] % 3 + 0.5f) * cell, y = (cells[i] / 3 + 0.5f) * cell;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i, i == 0 ? 0 : 2, x, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + cells.length, 1, 0, 0, 0));
        idle();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<String>();
        if (v.getVisibility() != View.VISIBLE)
            return out;
        if (v instanceof TextView)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shadowOf(WorkerThreads.getLooper()).idle();
    }
}
