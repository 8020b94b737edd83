package unnamed;

import com.tencent.qqphonebook.R;

/**
 * Attribute arrays of the app's custom views, as generated into R.styleable.
 */
public final class Styleable {
    public static final int[] ButtonView = R.styleable.ButtonView;
    public static final int[] CheckBoxView = R.styleable.CheckBoxView;
    public static final int[] MyLetterListView = R.styleable.MyLetterListView;
}
