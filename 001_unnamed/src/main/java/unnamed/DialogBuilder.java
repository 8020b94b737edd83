package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Puts a screen's layout under a title bar: a left button, the title and a right button. A button
 * shows only when set with show true; it carries a text or an icon. build() returns the whole view
 * for the screen's setContentView.
 */
public class DialogBuilder {

    private final Activity activity;

    private int layoutRes;

    private CharSequence title;

    private boolean showLeft;

    private CharSequence leftText;

    private Drawable leftIcon;

    private View.OnClickListener leftListener;

    private boolean showRight;

    private CharSequence rightText;

    private Drawable rightIcon;

    private View.OnClickListener rightListener;

    private int leftBackground;

    private Button leftButton;

    private Button rightButton;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public DialogBuilder setLayout(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public DialogBuilder setTitle(int titleRes) {
        this.title = activity.getText(titleRes);
        return this;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setLeftButton(boolean show, CharSequence text, View.OnClickListener listener) {
        this.showLeft = show;
        this.leftText = text;
        this.leftIcon = null;
        this.leftListener = listener;
        return this;
    }

    public DialogBuilder setLeftButton(boolean show, Drawable icon, View.OnClickListener listener) {
        this.showLeft = show;
        this.leftText = null;
        this.leftIcon = icon;
        this.leftListener = listener;
        return this;
    }

    public DialogBuilder setRightButton(boolean show, CharSequence text, View.OnClickListener listener) {
        this.showRight = show;
        this.rightText = text;
        this.rightIcon = null;
        this.rightListener = listener;
        return this;
    }

    public DialogBuilder setRightButton(boolean show, Drawable icon, View.OnClickListener listener) {
        this.showRight = show;
        this.rightText = null;
        this.rightIcon = icon;
        this.rightListener = listener;
        return this;
    }

    /** A background for the left button, drawn under its text. */
    public DialogBuilder setLeftButtonDrawable(int drawableRes) {
        this.leftBackground = drawableRes;
        return this;
    }

    /** The left title-bar button; null before build(). */
    public Button getLeftButton() {
        return leftButton;
    }

    /** The right title-bar button; null before build(). */
    public Button getRightButton() {
        return rightButton;
    }

    public View build() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ActivityLauncher.dpToPx(activity, 4.0F);
        bar.setPadding(padding, 0, padding, 0);
        leftButton = makeButton(showLeft, leftText, leftIcon, leftListener);
        rightButton = makeButton(showRight, rightText, rightIcon, rightListener);
        if (leftBackground != 0)
            leftButton.setBackgroundResource(leftBackground);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextSize(18.0F);
        bar.addView(leftButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        bar.addView(rightButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(-1, ActivityLauncher.dpToPx(activity, 48.0F)));

        if (layoutRes != 0) {
            View content = LayoutInflater.from(activity).inflate(layoutRes, root, false);
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        }
        return root;
    }

    // A hidden button still exists, so getLeftButton()/getRightButton() never return null after build().
    private Button makeButton(boolean show, CharSequence text, Drawable icon, View.OnClickListener listener) {
        Button button = new Button(activity);
        if (icon != null) {
            button.setText(null);
            button.setBackgroundDrawable(icon);
        } else {
            button.setText(text);
        }
        button.setOnClickListener(listener);
        button.setVisibility(show ? View.VISIBLE : View.GONE);
        return button;
    }
}
