package unnamed;

import com.tencent.qqphonebook.R;

/**
 * Attribute arrays of the app's custom views, as generated into R.styleable.
 */
public final class Styleables {
    public static final int[] SettingItem = R.styleable.SettingItem;
}
