/*
 * Static helpers for view visibility and a handler timeout; a null view or handler is ignored.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

public class ViewUtils {

	public static void setVisibleIfGreater(View view, int count, int lower) {
		if (view != null) {
			// Visible only when count is strictly above lower; for example, count 3 with lower 3
			// gives GONE.
			if (count > lower) {
				view.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.GONE);
			}
		}
	}

	public static boolean isGreater(int count, int lower) {
		return count > lower;
	}

	public static void updateTimeout(Handler handler, int count) {
		if (handler != null) {
			// A zero count schedules message 116 after five seconds; any other count removes
			// pending 116 messages.
			if (count != 0) {
				handler.removeMessages(116);
			} else {
				handler.sendEmptyMessageDelayed(116, 5*1000);
			}
		}
	}

	public static void hide(View view) {
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}
	
}
