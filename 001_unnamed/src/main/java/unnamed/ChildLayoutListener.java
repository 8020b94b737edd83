/*
 * Notified as each child view is laid out, and supplies a child's offset from parent and child
 * widths.
 */
package unnamed;

import android.view.View;

public interface ChildLayoutListener {

    void onLayoutChild(View child, int positionInParent,
                       int positionFromLeft);

    int getChildOffset(int parentWidth, int childWidth);
}
