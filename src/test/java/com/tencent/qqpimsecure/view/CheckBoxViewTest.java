package com.tencent.qqpimsecure.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.AttributeSet;

import com.tencent.qqphonebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The view's mode comes from the app's CheckBoxView styleable (index 0); a mode-1 view shows one
 * image and flips its state on each click.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckBoxViewTest
{
    @Test
    public void modeFromAttributesAndClicks()
    {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.checkBoxMode, "1").build();
        CheckBoxView view = new CheckBoxView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(1, view.getChildCount());
        assertFalse(view.isChecked());
        view.performClick();
        assertTrue(view.isChecked());
        view.performClick();
        assertFalse(view.isChecked());

        // a mode outside 0..2 adds no image: the attribute, not the default 0, reached the view
        attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.checkBoxMode, "3").build();
        assertEquals(0, new CheckBoxView(RuntimeEnvironment.getApplication(), attrs).getChildCount());
    }
}
