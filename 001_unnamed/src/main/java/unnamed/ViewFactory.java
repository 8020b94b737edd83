/*
 * Creates LinearLayout and FrameLayout containers that carry the given layout params and a
 * background color looked up by resource id.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ViewFactory {
    public static LinearLayout createLinearLayout(Context context, ViewGroup.LayoutParams params, int orientation, int colorResId) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(params);
        layout.setOrientation(orientation);
        // colorResId must be a color resource id, not a color value; Resources.getColor throws
        // Resources.NotFoundException for an id that does not exist.
        layout.setBackgroundColor(context.getResources().getColor(colorResId));
        return layout;
    }

    public static FrameLayout createFrameLayout(Context context, ViewGroup.LayoutParams params, int colorResId) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(params);
        layout.setBackgroundColor(context.getResources().getColor(colorResId));
        return layout;
    }
}
