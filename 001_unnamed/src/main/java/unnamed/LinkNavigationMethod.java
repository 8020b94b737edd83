/*
 * Lets a TextView step through and activate its ClickableSpans with the keypad and by touch. When
 * no link applies, it falls back to ScrollingMovementMethod scrolling. Direction keys call
 * moveToLink, which looks only at spans in the lines currently on screen and moves the selection
 * to the previous or next one; Enter or the centre key clicks the span the selection covers. Touch
 * down selects the span under the finger and touch up clicks it. The selection is the shared state
 * between calls, together with a marker span that onTakeFocus sets when focus arrives backward, so
 * the first PREVIOUS step starts from the end of the text.
 */
package unnamed;

import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 点击span都能响应
 *
 */
public class LinkNavigationMethod extends ScrollingMovementMethod {
    /**
     * A zero-width marker kept in the buffer. As a NoCopySpan it is not carried over when the text
     * is copied into a new spannable, and moveToLink checks only whether it is present.
     */
    private static Object selectionMarker = new NoCopySpan.Concrete();
    /**
     * A single shared instance returned by getInstance. The class has no per-widget fields; all
     * per-text state lives in each buffer's selection and marker span.
     */
    private static LinkNavigationMethod instance;
    
    /**
     * 确认键点击当前选中的链接
     */
    public boolean onKeyDown(TextView widget, Spannable buffer, int keyCode,
                             KeyEvent event) {
        boolean handled = true;
        
        // moveToLink with LINK clicks the selected span but always returns false. Even after a
        // click, control falls through to default, so the key also goes to
        // ScrollingMovementMethod. Repeated key events skip the click.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (event.getRepeatCount() == 0) {
                    if (moveToLink(LINK, widget, buffer)) {
                        break;
                    }
                }
                
            default:
                handled = super.onKeyDown(widget, buffer, keyCode, event);                
        }
         
        return handled;
    }
    
    /**
     * Key-up is never consumed.
     */
    @Override
    public boolean onKeyUp(TextView widget, Spannable buffer, int keyCode,
                           KeyEvent event) {
        return false;
    }
    
    /**
     * Up and left step to the previous link, while down and right step to the next. The view
     * scrolls only when no link is found in that direction.
     */
    @Override
    protected boolean up(TextView widget, Spannable buffer) {
        if (moveToLink(PREVIOUS, widget, buffer))
            return true;
        return super.up(widget, buffer);
    }
    
    @Override
    protected boolean down(TextView widget, Spannable buffer) {
        if (moveToLink(NEXT, widget, buffer))
            return true;

        return super.down(widget, buffer);
    }
    
    @Override
    protected boolean left(TextView widget, Spannable buffer) {
        if (moveToLink(PREVIOUS, widget, buffer))
            return true;

        return super.left(widget, buffer);
    }
    
    @Override
    protected boolean right(TextView widget, Spannable buffer) {
        if (moveToLink(NEXT, widget, buffer))
            return true;

        return super.right(widget, buffer);
    }
    
    /**
     * 修改为ACTION_DOWN和UP都进行触发.
     */
    
    @SuppressWarnings("unchecked")
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        // Both ACTION_DOWN and ACTION_UP are hit-tested. DOWN selects the span under the finger so
        // it shows as highlighted, UP clicks it, and both return true. A down or up touch off any
        // link clears the selection, and every other action goes straight to scrolling.
        try {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                
                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll. For example, a tap at y = 100 with 20 px top padding in a view scrolled
                // by 300 lands at layout y = 380.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                
                x += widget.getScrollX();
                y += widget.getScrollY();
                
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                
                // When spans overlap at this offset, only links[0] is used.
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                
                if (links.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    }
                    return true;

                } else {
                    Selection.removeSelection(buffer);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a view with no layout yet, is logged and the event is handed to
            // scrolling instead.
            Logger.error("link", e);
        }
        
        return super.onTouchEvent(widget, buffer, event);
    }
    
    /**
     * Returns true only when PREVIOUS or NEXT moved the selection; LINK never reports success.
     */
    private boolean moveToLink(int direction, TextView widget,
                               Spannable buffer) {
        boolean found = false;
        
        Layout layout = widget.getLayout();
        // The visible range runs from the line at the scroll position to the line at the bottom
        // edge inside the padding. Only spans touching [first, last] are candidates, so links
        // scrolled out of view are never chosen.
        int padding = widget.getTotalPaddingTop() +
                      widget.getTotalPaddingBottom();
        int areatop = widget.getScrollY();
        int areabot = areatop + widget.getHeight() - padding;
        
        int linetop = layout.getLineForVertical(areatop);
        int linebot = layout.getLineForVertical(areabot);
        
        int first = layout.getLineStart(linetop);
        int last = layout.getLineEnd(linebot);
        
        ClickableSpan[] candidates =
            buffer.getSpans(first, last, ClickableSpan.class);

        int a = Selection.getSelectionStart(buffer);
        int b = Selection.getSelectionEnd(buffer);
        
        int selStart = Math.min(a, b);
        int selEnd = Math.max(a, b);
        
        // No selection but the marker present means focus came in backward. The selection is then
        // treated as sitting at the end of the text, so PREVIOUS picks the last visible link.
        if (selStart < 0) {
            if (buffer.getSpanStart(selectionMarker) >= 0) {
                selEnd = selStart = buffer.length();
            }
        }
        
        // A selection below the visible area becomes MAX_VALUE and one above it becomes -1. Either
        // way selStart equals selEnd, which lets every candidate qualify below.
        if (selStart > last) {
            selEnd = selStart = Integer.MAX_VALUE;
        }
        
        if (selEnd < first)
            selEnd = selStart = -1;
        
        switch (direction) {
            case PREVIOUS:
                int bestStart, bestEnd;
        
                bestStart = -1;
                bestEnd = -1;
        
                for (int i = 0; i < candidates.length; i++) {
                    int end = buffer.getSpanEnd(candidates[i]);
        
                    // A link qualifies if it ends before the selection's end, or any link
                    // qualifies when the selection is collapsed; the greatest end wins. With links
                    // at [5,10] and [20,25] and [20,25] selected, only end 10 qualifies, so [5,10]
                    // is chosen.
                    if (end < selEnd || selStart == selEnd) {
                        if (end > bestEnd) {
                            bestStart = buffer.getSpanStart(candidates[i]);
                            bestEnd = end;
                        }
                    }
                }
    
                if (bestStart >= 0) {
                    // Anchor and cursor are set end-first, so the selection runs backward over the
                    // span.
                    Selection.setSelection(buffer, bestEnd, bestStart);
                    return true;
                }

                break;
    
            case NEXT:
                bestStart = Integer.MAX_VALUE;
                bestEnd = Integer.MAX_VALUE;
    
                for (int i = 0; i < candidates.length; i++) {
                    int start = buffer.getSpanStart(candidates[i]);
    
                    // Mirrors PREVIOUS: the smallest start after selStart wins, so from [5,10] the
                    // next pick is [20,25]. With no selection and no marker, both values are -1,
                    // so the first visible link is chosen.
                    if (start > selStart || selStart == selEnd) {
                        if (start < bestStart) {
                            bestStart = start;
                            bestEnd = buffer.getSpanEnd(candidates[i]);
                        }
                    }
                }
    
                if (bestEnd < Integer.MAX_VALUE) {
                    Selection.setSelection(buffer, bestStart, bestEnd);
                    return true;
                }
    
                break;
                
            case LINK:
                // Clicks only when exactly one span overlaps the selected range; a collapsed
                // selection or overlapping spans do nothing.
                if (selStart != selEnd) {
                    ClickableSpan[] link = buffer.getSpans(selStart, selEnd, ClickableSpan.class);
    
                    if (link.length == 1)
                        link[0].onClick(widget);
                }
    
                break;
        }
        
        return false;
    }
    
    @Override
    public void initialize(TextView widget, Spannable text) {
        // Clearing both the selection and the marker makes navigation in newly set text start
        // fresh.
        Selection.removeSelection(text);
        text.removeSpan(selectionMarker);
    }
    
    @Override
    public void onTakeFocus(TextView view, Spannable text, int dir) {
        Selection.removeSelection(text);

        // FOCUS_BACKWARD is tested as a bit. Any other direction removes the marker, so the next
        // step starts from the top of the visible text.
        if ((dir & View.FOCUS_BACKWARD) != 0)
            text.setSpan(selectionMarker, 0, 0, Spannable.SPAN_POINT_POINT);
        else
            text.removeSpan(selectionMarker);
    }
    
    public static MovementMethod getInstance() {
        // Created lazily on the first call and reused for every TextView.
        if (instance == null)
            instance = new LinkNavigationMethod();

        return instance;
    }
    
    /**
     * Direction codes passed to moveToLink.
     */
    private static final int LINK = 1;
    private static final int PREVIOUS = 2;
    private static final int NEXT = 3;
}
