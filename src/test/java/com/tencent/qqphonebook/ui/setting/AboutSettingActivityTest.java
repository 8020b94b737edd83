package com.tencent.qqphonebook.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About shows the version and the agreement link; its help entry lists the help topics. */
@RunWith(RobolectricTestRunner.class)
public class AboutSettingActivityTest {

    @Test
    public void aboutShowsVersionAndAgreementAndOpensHelp() {
        PhoneProviders.install();
        MainSettingActivity hub = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        hub.findViewById(R.id.item_msg_about_setting).performClick();
        AboutSettingActivity about = Robolectric
                .buildActivity(AboutSettingActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();

        String version = ((TextView) about.findViewById(R.id.about_current_version)).getText().toString();
        assertTrue(version, version.startsWith("版本号:") && version.contains("_Build"));
        Spanned eula = (Spanned) ((TextView) about.findViewById(R.id.about_protocol)).getText();
        URLSpan[] links = eula.getSpans(0, eula.length(), URLSpan.class);
        assertEquals("http://phonebook.example/eula/", links[0].getURL());

        about.findViewById(R.id.about_click_see).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next).setup().get();
        ViewGroup topics = (ViewGroup) help.findViewById(R.id.help_activity_container);
        assertEquals(10, topics.getChildCount());
        assertEquals(help.getString(R.string.getting_start_quickly),
                ((TextView) topics.getChildAt(0).findViewById(R.id.help_item_title)).getText().toString());
    }
}
