package com.tencent.qqphonebook.ui.msg;

import static com.tencent.qqphonebook.ui.msg.ComposeSendTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.SmsServiceShadow;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The compose screen's attach button opens the attach menu; choosing the picture item opens the photo picker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsServiceShadow.class, instrumentedPackages = "sandbox.ComposeAttachTest")
public class ComposeAttachTest {

    @Test
    public void attachPhotoOpensPhotoPreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CombineComposeMsgActivity compose = ComposeThread.openThread(app, "13800000021");
        compose.findViewById(R.id.compose_attach).performClick();
        idle(10);
        HorizontalScrollGridView menu = compose.findViewById(R.id.attach_gridview);
        assertEquals(View.VISIBLE, menu.getVisibility());
        GridView page = (GridView) menu.gridViews.get(0);
        ListAdapter items = page.getAdapter();
        assertTrue(items.getCount() > 1);
        // item 1 of the menu: a picture from the gallery
        page.performItemClick(items.getView(1, null, page), 1, items.getItemId(1));
        idle(10);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("type", 0));
        assertEquals(View.GONE, menu.getVisibility());
    }
}
