package unnamed;

import android.widget.TextView;

/**
 * Puts an icon after a text view's text; resource 0 takes it away.
 */
public class TextDrawableUtil {
    public static void setIconResource(TextView view, int resId) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }
}
