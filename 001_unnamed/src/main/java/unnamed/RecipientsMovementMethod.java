/*
 * Makes a tap in a RecipientsEditor select the whole recipient token under the finger, while a tap
 * past the end of the text just places the cursor. Scrolling is delegated to Touch.onTouchEvent
 * first. The token logic runs only on ACTION_UP in a focused widget whose focus did not come from
 * that same touch. onKeyDown returns false for every key. tokenTouched reports, per touch event,
 * whether the last release selected a token.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MetaKeyKeyListener;
import android.text.method.Touch;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.tencent.qqphonebook.views.edittext.RecipientsEditor;

public class RecipientsMovementMethod extends ArrowKeyMovementMethod {
	private RecipientsEditor mEditor = null;

	/**
	 * Reset to false at the start of every touch event and set true only when an ACTION_UP lands
	 * inside the text.
	 */
	public boolean tokenTouched = false;

	public RecipientsMovementMethod(RecipientsEditor aEditor) {
		super();
		mEditor = aEditor;
	}

	public boolean onKeyDown(TextView widget, Spannable buffer, int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		tokenTouched = false;

		int initx = -1;
		int inity = -1;

		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP) {
			// The scroll origin is captured before Touch.onTouchEvent can scroll. For other
			// actions both values stay -1, which disables the comparison below.
			initx = Touch.getInitialScrollX(widget, buffer);
			inity = Touch.getInitialScrollY(widget, buffer);
		}

		boolean direct = Touch.onTouchEvent(widget, buffer, event);

		// Let the parent take care of the movement when not focused.
		if (!widget.isFocused() || widget.didTouchFocusSelect()) {
			return direct;
		}

		switch (action) {
		case MotionEvent.ACTION_UP:
			// If the gesture scrolled the view, the cursor is moved back into the visible area
			// before the tap is mapped.
			if ((inity >= 0 && inity != widget.getScrollY()) || (initx >= 0 && initx != widget.getScrollX())) {
				widget.moveCursorToVisibleOffset();
			}

			int selectionStart = -1;
			int selectionEnd = -1;

			int x = (int) event.getX();
			int y = (int) event.getY();

			// The tap is converted to layout coordinates: padding is removed, the point is clamped
			// into the content box, then scroll is added. With a width of 300, right padding of 20
			// and a padded x of 300, x is clamped to 279.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			if (x < 0)
				x = 0;
			else if (x >= widget.getWidth() - widget.getTotalPaddingRight())
				x = widget.getWidth() - widget.getTotalPaddingRight() - 1;

			if (y < 0)
				y = 0;
			else if (y >= widget.getHeight() - widget.getTotalPaddingBottom())
				y = widget.getHeight() - widget.getTotalPaddingBottom() - 1;

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			// An offset at or past the text length means the tap fell after the last character, so
			// the cursor is collapsed there and no token is selected.
			if (off >= widget.getText().length()) {
				Selection.setSelection(buffer, off);

			}
			else {
				tokenTouched = true;
				selectionStart = mEditor.getTokenizer().findTokenStart(widget.getText(), off);
				
				selectionEnd = mEditor.getTokenizer().findTokenEnd(widget.getText(), off);
				// The end is stretched over one following comma, semicolon or full-width comma so
				// the selection includes the separator. The check is skipped when the end is
				// already the last index; with a length of 10, an end of 8 is checked but 9 is
				// not.
				if (selectionEnd < widget.getText().length() - 1) {
					char cha;
					cha = widget.getText().charAt(selectionEnd);
					if (cha == ',' || cha == ';' || cha == '，')
						selectionEnd++;
				}

				Selection.setSelection(buffer, selectionStart, selectionEnd);
			}
			
			Logger.d("dev", " text length==" + widget.getText().length() + " off==" + off + " start==" + Selection.getSelectionStart(widget.getText()));
			// Meta key state is cleared, and returning true consumes the release.
			MetaKeyKeyListener.adjustMetaAfterKeypress(buffer);

			return true;
		}
		return direct;
	}
}
