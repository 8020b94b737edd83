/*
 * Touch listener that records the scroll view's current vertical offset into the activity on every
 * touch event. It returns false, so the event still reaches the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.ui.toolbox.ToolsListActivity;

public class ScrollPositionListener implements View.OnTouchListener {
	final ToolsListActivity activity;
	
	public ScrollPositionListener(ToolsListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View vw, MotionEvent me) {
		ToolsListActivity.setScrollPosition(activity, ToolsListActivity.getScrollView(activity).getScrollY());
		return false;
	}
}
