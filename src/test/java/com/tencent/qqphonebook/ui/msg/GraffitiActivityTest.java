package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityGroup;

/** A character written on the handwriting tab becomes a small picture once the pen rests; saving returns the written line as a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraffitiActivityTest {

    @Test
    public void writtenCharacterIsSavedAsPicture() throws Exception {
        PhoneProviders.install();
        GraffitiTabActivity tabs = Robolectric.buildActivity(GraffitiTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GraffitiTabActivity.class)).setup().get();
        GraffitiTabActivity.setTab(tabs, true);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's TabHost keeps the tab's intent; on a device the tab host starts it in the group
        Intent writeTab = shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        tabs.getLocalActivityManager().startActivity("write", writeTab);
        GraffitiActivity write = (GraffitiActivity) tabs.getLocalActivityManager().getActivity("write");
        ((ShadowActivityGroup) Shadow.extract(tabs)).setCurrentActivity(write);
        shadowOf(write).setParent(tabs);

        ViewGroup line = (ViewGroup) write.findViewById(R.id.drawBoxLayout);
        int before = line.getChildCount();
        View box = write.findViewById(R.id.GraffitiView);
        touch(box, MotionEvent.ACTION_DOWN, 40, 40);
        for (int y = 50; y <= 160; y += 10) {
            touch(box, MotionEvent.ACTION_MOVE, 40 + y / 2, y);
        }
        touch(box, MotionEvent.ACTION_UP, 120, 160);
        // The pen rests: the character joins the written line.
        for (long end = System.currentTimeMillis() + 8000; line.getChildCount() == before && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before + 1, line.getChildCount());
        // On a device the tab host lays the page out; here the written line gets the screen's width.
        line.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        line.layout(0, 0, 480, 200);

        write.findViewById(R.id.SaveButton).performClick();
        for (long end = System.currentTimeMillis() + 8000; !tabs.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(tabs).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(tabs).getResultIntent().getData().getPath());
        assertTrue(saved.getWidth() > 0 && saved.getHeight() > 0);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
