/*
 * A read-only text field for a dialer that handles touches itself. A press puts the caret at the
 * touched character and schedules a long-press action. Moving the finger extends the selection
 * from that start point, and lifting it does the same and also cancels the pending long-press. The
 * context menu is suppressed.
 */
package com.tencent.qqphonebook.views.edittext;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.EditText;

import unnamed.DialerLongClickRunnable;

public class DialerEditText extends EditText {
	private DialerLongClickRunnable longPressRunnable;
	/**
	 * Character offset under the last ACTION_DOWN. MOVE and UP use it as the selection anchor, so
	 * it only makes sense after a down event has set it.
	 */
	private int touchStartOffset;

	@Override
	protected void onCreateContextMenu(ContextMenu menu) {

	}

	@Override
	public boolean getDefaultEditable() {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Other actions, such as cancel, match no case but are still consumed, because the method
		// returns true whatever the action.
		int action = event.getAction();

		// 获取当前布局
		Layout layout = getLayout();

		switch (action) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_MOVE: {
			// 得到TextView中当前光标的位置
			int line = layout.getLineForVertical(getScrollY()
					+ (int) event.getY() - getTotalPaddingTop());
			int end = layout.getOffsetForHorizontal(line,
					(int) (event.getX() + getScrollX() - getTotalPaddingLeft()));
			Selection.setSelection(getEditableText(), touchStartOffset, end);
			// 如果是手指抬起动作，去除长按Runnable
			if (MotionEvent.ACTION_UP == action && longPressRunnable != null) {
				this.removeCallbacks(longPressRunnable);
			}
			this.requestFocus();
			break;
		}
		case MotionEvent.ACTION_DOWN: {
			// 得到TextView中当前光标的位置
			int line = layout.getLineForVertical(getScrollY()
					+ (int) event.getY() - getTotalPaddingTop());
			touchStartOffset = layout.getOffsetForHorizontal(line,
					(int) (event.getX() + getScrollX() - getTotalPaddingLeft()));
			Selection.setSelection(getEditableText(), touchStartOffset);
			this.requestFocus();
			// 安排长按动作
			scheduleLongPress();
			break;
		}
		}

		return true;
	}

	private void initGravity() {
		setGravity(Gravity.TOP);
	}

	public DialerEditText(Context context) {
		super(context);
		initGravity();
	}

	public DialerEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void scheduleLongPress() {
		if (longPressRunnable == null) {
			longPressRunnable = new DialerLongClickRunnable(this);
		}
		// Waiting twice the system long-press timeout means the runnable fires only for a very
		// long hold; an ACTION_UP before then removes it.
		this.postDelayed(longPressRunnable,
				ViewConfiguration.getLongPressTimeout() * 2);
	}
}
