package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.KeyWordDao;

/** Keywords typed on the keyword screen are stored for the SMS filter; a repeated one is refused. */
@RunWith(RobolectricTestRunner.class)
public class KeyWordSettingActivityTest {

    @Test
    public void addedKeywordIsListedAndStoredRepeatRefused() {
        PhoneProviders.install();
        KeyWordSettingActivity screen = Robolectric.buildActivity(KeyWordSettingActivity.class).setup().get();
        add(screen, "lottery");
        assertEquals(Arrays.asList("lottery"), KeyWordDao.create(RuntimeEnvironment.getApplication()).getAll());
        assertTrue(texts(screen.getWindow().getDecorView()).contains("lottery"));

        add(screen, "lottery");
        assertEquals(screen.getString(2131165730), ShadowToast.getTextOfLatestToast());
        assertEquals(1, KeyWordDao.create(RuntimeEnvironment.getApplication()).getAll().size());
    }

    @Test
    public void keywordEditedToEmptyFlagsNoText() {
        PhoneProviders.install();
        KeyWordSettingActivity screen = Robolectric.buildActivity(KeyWordSettingActivity.class).setup().get();
        add(screen, "lottery");
        add(screen, "spam");
        first(screen.getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1); // edit "lottery"
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("");
        dialog.findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(KeyWordDao.create(RuntimeEnvironment.getApplication()).contains("see you at noon"));
        assertTrue(KeyWordDao.create(RuntimeEnvironment.getApplication()).contains("no spam here"));
    }

    private static void add(KeyWordSettingActivity screen, String word) {
        ListView list = first(screen.getWindow().getDecorView(), ListView.class);
        list.performItemClick(null, 0, 0); // the add row
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_7f0b0007)).setText(word);
        dialog.findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
}
