package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;
import com.tencent.qqphonebook.ui.setting.view.FontMarkView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ConfigManager;
import unnamed.FontScaleConfig;

/** The font size dragged up on the scale is saved when the screen closes and shown there next time. */
@RunWith(RobolectricTestRunner.class)
public class FontSizeSettingTest {

    @After
    public void resetScale() {
        FontScaleConfig.getInstance().setFontScale(1.0f);
    }

    @Test
    public void draggedSizeIsSavedAndReadBack() {
        PhoneProviders.install();
        DisplaySettingActivity display = Robolectric.buildActivity(DisplaySettingActivity.class).setup().get();
        display.findViewById(R.id.setting_font_size).performClick();
        ActivityController<FontSizeSetting> controller = Robolectric
                .buildActivity(FontSizeSetting.class, shadowOf(display).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        FontMarkView mark = (FontMarkView) controller.get().findViewById(R.id.font_mark);
        // Drag the label (the left column) to the top of the scale: the largest size.
        long now = SystemClock.uptimeMillis();
        mark.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 100, 0));
        mark.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 0, 0, 0));
        mark.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(1.5f, mark.getScale(), 0.001f);
        controller.pause().stop().destroy();

        assertEquals(1.5f, FontScaleConfig.getInstance().getFontScale(), 0.001f);
        assertEquals(1.5f, ConfigManager.getInstance().getStore().getFloat("FONT_SCALE", 1.0f), 0.001f);
        FontSizeSetting again = Robolectric.buildActivity(FontSizeSetting.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1.5f, ((FontMarkView) again.findViewById(R.id.font_mark)).getScale(), 0.001f);
        assertTrue(((FontMarkView) again.findViewById(R.id.font_mark)).getScale() > 1.0f);
    }
}
