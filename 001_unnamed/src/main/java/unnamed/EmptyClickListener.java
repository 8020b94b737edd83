/*
 * A click listener that does nothing, used where a click should be taken without any action.
 */
package unnamed;

import android.view.View;

/**
 * 空的点击事件监听器
 */
final class EmptyClickListener implements View.OnClickListener {
	public void onClick(View view) {
		return;
	}
}
