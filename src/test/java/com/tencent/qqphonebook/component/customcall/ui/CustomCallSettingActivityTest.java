package com.tencent.qqphonebook.component.customcall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A theme tapped in the custom-call settings opens its preview; the preview's OK comes back even when the screen was recreated meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class CustomCallSettingActivityTest {

    @Test
    public void previewResultAfterRecreateKeepsTheScreen() {
        PhoneProviders.install();
        ActivityController<CustomCallSettingActivity> controller =
                Robolectric.buildActivity(CustomCallSettingActivity.class).setup();
        GridView grid = firstGrid(controller.get().findViewById(R.id.theme_grid));
        grid.performItemClick(null, 1, 1);
        Intent preview = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(CustomCallPreviewActivity.class.getName(), preview.getComponent().getClassName());

        // The screen is recreated (e.g. rotated) while the preview is in front.
        controller.recreate();
        shadowOf(controller.get()).receiveResult(preview, Activity.RESULT_OK, new Intent());
        assertFalse(controller.get().isFinishing());
    }

    private static GridView firstGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = firstGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
