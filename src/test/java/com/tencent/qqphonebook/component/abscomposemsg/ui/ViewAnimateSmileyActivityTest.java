package com.tencent.qqphonebook.component.abscomposemsg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.GifAnimationDrawable;

/** A tapped animated smiley of a message plays full screen; one that can't be read is refused. */
@RunWith(RobolectricTestRunner.class)
public class ViewAnimateSmileyActivityTest {

    private ViewAnimateSmileyActivity open(String body) {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        // what the conversation's message item sends for a smiley message: its body
        Intent intent = new Intent(app, ViewAnimateSmileyActivity.class).putExtra("EXTRA_INPUT_DATA", body);
        return Robolectric.buildActivity(ViewAnimateSmileyActivity.class, intent).setup().get();
    }

    @Test
    public void smileyPlaysAndCloses() {
        ViewAnimateSmileyActivity screen = open(String.valueOf(R.drawable.drawable_7f020007));
        ImageView image = screen.findViewById(R.id.animate_smiley_image_view);
        assertTrue(image.getDrawable() instanceof GifAnimationDrawable);

        screen.findViewById(R.id.animate_smiley_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unreadableSmileyFileIsRefused() {
        ViewAnimateSmileyActivity screen = open("/sdcard/missing/smiley.gif");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals("读取动态表情文件失败", ShadowToast.getTextOfLatestToast());
    }
}
