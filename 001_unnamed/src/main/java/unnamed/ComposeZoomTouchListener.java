/*
 * Turns a two-finger pinch on the message list into font scale steps. A second finger down marks
 * the list as zooming and records the finger distance. While zooming, each move compares the
 * current distance with the recorded one; past a 30dp threshold it changes FontScaleConfig by 0.1,
 * redraws the list and records the new distance as the base. Every touch also hides and toggles
 * the panel, and the event is always returned unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.SmsScrollListView;

public class ComposeZoomTouchListener implements View.OnTouchListener {
	// 每次缩放时字体比例的步长
	private final float zoomFactor = 0.1f;

	final AbsComposeMsgActivity activity;
	/**
	 * Computed as 30dp in pixels on the first zooming move; 0 means not yet computed.
	 */
	private int touchSlop = 0;

	public ComposeZoomTouchListener(AbsComposeMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hidePanel();
		activity.togglePanel();
		if (PinchZoomHelper.getInstance().isZoomEnabled() && (v instanceof SmsScrollListView)) {
			SmsScrollListView smsScrollListView = (SmsScrollListView) v;
			switch (event.getAction() & 0xff) {
			case MotionEvent.ACTION_POINTER_DOWN:
				smsScrollListView.setInZoom(true);
				float dist = PinchZoomHelper.getInstance().getFingerDistance(event);
				smsScrollListView.setInitDist(dist);
				// Rewriting the event as a cancel means the list itself receives a cancel instead
				// of the pointer event.
				event.setAction(MotionEvent.ACTION_CANCEL);
				break;
			case MotionEvent.ACTION_MOVE:
				if (smsScrollListView.isInZoom()) {
					event.setAction(MotionEvent.ACTION_CANCEL);
					float lastDist = PinchZoomHelper.getInstance().getFingerDistance(event);
					float distDelta = lastDist - smsScrollListView.getInitDist();
					if (touchSlop == 0) {
						touchSlop = ActivityLauncher.dpToPx(AppGlobals.context, 30);
					}
					float zoomStep = 0;
					// E.g. with a 60px threshold, growing the distance from 200 to 270 (delta 70)
					// adds 0.1, while a delta of 40 changes nothing.
					if (distDelta > touchSlop) {
						zoomStep = zoomFactor;
					} else if (distDelta < -touchSlop) {
						zoomStep = -zoomFactor;
					}
					if (zoomStep != 0) {
						FontScaleConfig fontScaleConfig = FontScaleConfig.getInstance();
						float fontScale = fontScaleConfig.getFontScale();
						float finalScale = fontScale + zoomStep ; 
						// 字体比例只允许在 0.5 到 2 之间
						if (finalScale > 2 || finalScale < 0.5f) return false;
						fontScaleConfig.setFontScale(finalScale);
						activity.onListChanged(null);
						// Resetting the base means each further step needs another full threshold
						// of finger movement.
						smsScrollListView.setInitDist(lastDist);
					}
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				smsScrollListView.setInZoom(false);
				break;
			}
		}
		return false;
	}
}
