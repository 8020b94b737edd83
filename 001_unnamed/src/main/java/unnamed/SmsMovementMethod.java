/*
 * Touch movement for an SMSEditor. Touch does the scrolling, and on finger-up in a focused widget
 * the touch point is mapped to a text offset. If the editor reports that the offset lies inside an
 * abstract name, four characters from the name's start are selected and message 1 goes to the
 * editor's inner handler. Otherwise the cursor moves to the offset.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MetaKeyKeyListener;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

import com.tencent.qqphonebook.views.edittext.SMSEditor;

public class SmsMovementMethod extends
        ArrowKeyMovementMethod {
    final SMSEditor editor;
    private SmsMovementMethod(SMSEditor editor) {
        this.editor = editor;
    }

    public SmsMovementMethod(SMSEditor smsEditor, SmsEditorHandler smsEditorHandler) {
        this(smsEditor);
    }
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
            MotionEvent event) {
        // -1 means no initial scroll was recorded, which turns off the scroll comparison for
        // events other than up.
        int pressedX = -1, pressedY = -1;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The initial scroll is read before Touch.onTouchEvent handles the up event.
            pressedX = Touch.getInitialScrollX(widget, buffer);
            pressedY = Touch.getInitialScrollY(widget, buffer);
        }
        boolean isTouch = Touch.onTouchEvent(widget, buffer, event);
        if (widget.isFocused() && !widget.didTouchFocusSelect()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // If the view scrolled during the gesture, the cursor is brought back into the
                // visible area.
                if (pressedY >= 0 && pressedY != widget.getScrollY() ||
                        pressedX >= 0 && pressedX != widget.getScrollX()) {
                    widget.moveCursorToVisibleOffset();
                }
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts to content coordinates: padding is subtracted, the point is clamped
                // inside the text area and scroll is added. With width 300 and right padding 20, x
                // is clamped to 279 at most.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                if (x < 0) {
                    x = 0;
                } else if (x >= widget.getWidth() - widget.getTotalPaddingRight()) {
                    x = widget.getWidth() - widget.getTotalPaddingRight() - 1;
                }

                if (y < 0) {
                    y = 0;
                } else if (y >= widget.getHeight() - widget.getTotalPaddingBottom()) {
                    y = widget.getHeight() - widget.getTotalPaddingBottom() - 1;
                }
                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                final int offset = layout.getOffsetForHorizontal(line, x);
                int start = SMSEditor.accessFindAbstractNameStart(editor, offset);
                // The selection goes on the editor's text, while the else branch uses the given
                // buffer.
                if (SMSEditor.accessIsInAbstractName(editor, start, offset)) {
                    Selection.setSelection(editor.getText(), start, start + 4);
                    SMSEditor.getInnerHandler(editor).sendEmptyMessage(1);
                } else {
                    Selection.setSelection(buffer, offset);
                }
                Logger.d("SmsTouch", " text length=="+widget.getText().length()+ " off=="+offset + " start=="+Selection.getSelectionStart(widget.getText()));
                MetaKeyKeyListener.adjustMetaAfterKeypress(buffer);
                // Any focused up event counts as handled, whatever Touch returned.
                isTouch = true;
            }
        }
        return isTouch;
    }
}
