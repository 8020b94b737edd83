package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** A doodle drawn on the drawing tab is saved as a picture and returned to the compose screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraffitiTabActivityTest {

    static View findByText(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString())) {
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

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void drawnStrokeIsSavedAsPictureAndReturned() throws Exception {
        PhoneProviders.install();
        GraffitiTabActivity tabs = drawAndUse(new Intent(RuntimeEnvironment.getApplication(), GraffitiTabActivity.class));
        assertEquals(Activity.RESULT_OK, shadowOf(tabs).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(tabs).getResultIntent().getData().getPath());
        // the stroke is painted in the chosen red on a clear sheet
        assertEquals(Color.RED, saved.getPixel(70, 40) | 0xFF000000);
        assertTrue(Color.alpha(saved.getPixel(70, 40)) > 0);
        assertEquals(0, Color.alpha(saved.getPixel(70, 100)));
    }

    /** Opens the graffiti screen, draws a red stroke on its drawing tab and presses "use"; returns the closed screen. */
    static GraffitiTabActivity drawAndUse(Intent open) throws Exception {
        GraffitiTabActivity tabs = Robolectric.buildActivity(GraffitiTabActivity.class, open).setup().get();
        GraffitiTabActivity.setTab(tabs, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's TabHost keeps the tab's intent; on a device the tab host starts it in the group
        Intent drawTab = shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        tabs.getLocalActivityManager().startActivity("draw", drawTab);
        GraffitiDrawActivity draw = (GraffitiDrawActivity) tabs.getLocalActivityManager().getActivity("draw");
        ((ShadowActivityGroup) Shadow.extract(tabs)).setCurrentActivity(draw);
        shadowOf(draw).setParent(tabs);

        draw.findViewById(R.id.colorButton2).performClick();
        View canvas = draw.findViewById(R.id.DrawingCanvas);
        touch(canvas, MotionEvent.ACTION_DOWN, 20, 40);
        for (int x = 30; x <= 120; x += 10) {
            touch(canvas, MotionEvent.ACTION_MOVE, x, 40);
        }
        touch(canvas, MotionEvent.ACTION_UP, 120, 40);
        findByText(tabs.getWindow().getDecorView(), tabs.getText(R.string.picked_menu_title)).performClick();
        for (long end = System.currentTimeMillis() + 8000; !tabs.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return tabs;
    }
}
