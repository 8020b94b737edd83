package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ImageGridAdapter;

/** Smiley texts show as pictures: in the thread's last message on the messages tab, and as typed in compose. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeSmileyTest")
public class ComposeSmileyTest {
    private static final String SMILE = "/\u5fae\u7b11";

    @Test
    public void smileyTextBecomesPicture() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        TabConversationListTest.sms(app.getContentResolver(), "inbox", "13800000005", "good " + SMILE, System.currentTimeMillis() - 60000, 1);
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PhoneBookActivity host = Robolectric.buildActivity(PhoneBookActivity.class, main).setup().get();
        host.findViewById(R.id.id_7f0b040f).performClick();
        TabConversationListActivity tab = (TabConversationListActivity) host.getLocalActivityManager().getCurrentActivity();
        int first = tab.listView.getHeaderViewsCount();
        for (long end = System.currentTimeMillis() + 8000; tab.listView.getAdapter().getCount() <= first + tab.listView.getFooterViewsCount() && System.currentTimeMillis() < end; ) {
            idle(10);
        }
        ListAdapter adapter = tab.listView.getAdapter();
        View row = adapter.getView(first, null, tab.listView);
        TextView last = findText(row, "good " + SMILE);
        assertNotNull(last);
        Spanned snippet = (Spanned) last.getText();
        assertPictureOver(snippet, 5, 5 + SMILE.length());

        tab.listView.performItemClick(row, first, adapter.getItemId(first));
        idle(10);
        CombineComposeMsgActivity compose = Robolectric.buildActivity(CombineComposeMsgActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText input = compose.findViewById(R.id.embedded_text_editor);
        input.setText("ok ");
        input.append(SMILE);
        assertPictureOver(input.getText(), 3, 3 + SMILE.length());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.ComposeSmileyPanel")
    public void smileyPickedFromThePanelGoesInTheText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CombineComposeMsgActivity compose = ComposeThread.openThread(app, "13800000007");
        EditText input = compose.findViewById(R.id.embedded_text_editor);
        input.setText("ok ");
        input.setSelection(3);
        compose.findViewById(R.id.compose_smiley).performClick();
        assertEquals(View.VISIBLE, compose.findViewById(R.id.smiley_container).getVisibility());
        compose.findViewById(R.id.smiley_panel_tab_face).performClick();
        GridView page = (GridView) ((HorizontalScrollGridView) compose.findViewById(R.id.smiley_gridview)).gridViews.get(0);
        String code = (String) page.getAdapter().getItem(0);
        page.performItemClick(page.getAdapter().getView(0, null, page), 0, page.getAdapter().getItemId(0));
        assertEquals("ok " + code, input.getText().toString());
        assertPictureOver(input.getText(), 3, 3 + code.length());
        compose.findViewById(R.id.compose_smiley).performClick();
        assertEquals(View.GONE, compose.findViewById(R.id.smiley_container).getVisibility());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.ComposeSmileyGrid")
    public void faceTabPageHoldsItsFourRowsUpright() throws Exception {
        CombineComposeMsgActivity compose = ComposeThread.openThread(RuntimeEnvironment.getApplication(), "13800000008");
        compose.findViewById(R.id.compose_smiley).performClick();
        compose.findViewById(R.id.smiley_panel_tab_face).performClick();
        HorizontalScrollGridView grid = compose.findViewById(R.id.smiley_gridview);
        // the upright panel is 217dp tall, room for four rows of 34dp faces
        assertTrue(grid.scrollLayout.getLayoutParams().height >= 4 * ImageGridAdapter.iconSize);
    }

    private static void assertPictureOver(Spanned text, int start, int end) {
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(end, text.getSpanEnd(spans[0]));
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
