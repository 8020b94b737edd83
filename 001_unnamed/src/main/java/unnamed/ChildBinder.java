/*
 * Reports a child view's type for a step and binds child views.
 */
package unnamed;

import android.view.View;

public interface ChildBinder {
	int getChildType(int steps);

	void bindChild(View child, int position, int step);
}
