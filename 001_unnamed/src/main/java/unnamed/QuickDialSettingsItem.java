/*
 * Plain holder for an icon and a display name, tied to the QuickDialSettingsActivity passed in.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity;

public class QuickDialSettingsItem {
    final QuickDialSettingsActivity activity;

    public Drawable icon;

    public String name;

    public QuickDialSettingsItem(QuickDialSettingsActivity activity) {
        this.activity = activity;
    }
}
