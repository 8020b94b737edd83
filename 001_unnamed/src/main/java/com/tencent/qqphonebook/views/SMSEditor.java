/*
 * Keeps a four-character name-tag literal inside editable SMS text and shows each occurrence as an
 * inline image of the ic_nickname drawable. renderNameTags re-spans the whole text, insertNameTag
 * adds one tag at the cursor, and onKeyDown deletes a tag as one unit when backspace is pressed
 * right after it. Static wrappers give outside code the tag lookups and both handlers.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.MovementMethod;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.tencent.qqphonebook.R;

import unnamed.Logger;
import unnamed.SMSEditorHandler;
import unnamed.SMSEditorMovementMethod;

public class SMSEditor extends EditText {
    private MovementMethod movementMethod;

    private final int modeNone = 0;
    private final int modeNameTag = 1;

    /**
     * Equals the tag literal's length; every offset in this class assumes a tag spans exactly this
     * many characters.
     */
    private final int nameTagLength = 4;

    private Handler callBackHandler;
    private Handler internalHandler = new SMSEditorHandler(this);

    public void setCallBack(Handler handler) {
        callBackHandler = handler;
    }

    @Override
    protected MovementMethod getDefaultMovementMethod() {
        if(movementMethod == null) {
            movementMethod = new SMSEditorMovementMethod(this, null);
        }

        return movementMethod;
    }

    public SMSEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts from a new SpannableString, so any spans already on the text are dropped. Example:
     * two letters then two tags (length 10) get spans over 2..6 and 6..10; start then becomes 10,
     * equal to the length, and the loop ends.
     */
    public void renderNameTags() {
        final String str = getText().toString();

        int start = str.indexOf("[称呼]");

        final Drawable textTag =
            getResources().getDrawable(R.drawable.ic_nickname);
        textTag.setBounds(0, 0,
                textTag.getIntrinsicWidth(), textTag.getIntrinsicHeight());

        final SpannableString span = new SpannableString(str);

        while (start != -1 && start + 4 <= str.length()) {
            span.setSpan(new ImageSpan(textTag), start, start + 4,
                         Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            start += 4;
            if (start >= str.length()) {
                break;
            }

            start = str.indexOf("[称呼]", start);
        }
        setText(span);
    }

    /**
     * The builder copies the editable's existing spans, so earlier tags keep their images and only
     * the new range gets a fresh span.
     */
    public void insertNameTag() {
        if (isSelected()) {
            setSelected(false);
        }

        int pos = getSelectionEnd();
        // A negative selection end means there is no cursor, so the tag is appended. Example: pos
        // 5 puts the tag over 5..9 and the cursor at 9, where backspace removes it whole.
        if (pos < 0) {
            pos = getText().length();
        }
        getText().insert(pos, "[称呼]");

        final SpannableStringBuilder spanBuilder =
            new SpannableStringBuilder(getText());
        final Drawable textTag =
            getResources().getDrawable(R.drawable.ic_nickname);
        textTag.setBounds(0, 0,
                textTag.getIntrinsicWidth(), textTag.getIntrinsicHeight());

        spanBuilder.setSpan(new ImageSpan(textTag), pos, pos + "[称呼]".length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spanBuilder);

        setSelection(pos + nameTagLength, pos + nameTagLength);
    }

    public static int getNameTagStart(SMSEditor editor, int cursor) {
        return editor.findNameTagStart(cursor);
    }

    /**
     * Searches from four characters before the cursor and accepts a tag that starts at or before
     * it. Example with a tag at 2: cursor 6 searches from 2 and returns 2; cursor 1 searches from
     * 0, finds 2 > 1 and returns -1.
     */
    private int findNameTagStart(int cursor) {
        String smsText = getText().toString();
        int start = (cursor < nameTagLength) ?
                     0 : cursor - nameTagLength;

        int nameTagStart = smsText.indexOf("[称呼]", start);
        if ((nameTagStart < 0) ||
            (nameTagStart > cursor)) {
            return -1;
        } else {
            return nameTagStart;
        }
    }

    /**
     * A cursor at the end of the text always gives false, as does a start whose four characters
     * are not the tag.
     */
    private boolean isInNameTag(int nameTagStart, int cursor) {
        Logger.log("smseditor", "isInAbstractName start=" +
                 nameTagStart + " cursor==" + cursor +
                 " length=" + getText().length());
        return (nameTagStart > -1) && (cursor < getText().length())
                && ((nameTagStart + nameTagLength) <= getText().length()) &&
                (getText().toString()
                 .substring(nameTagStart, nameTagStart + nameTagLength)
                 .equals("[称呼]"));
    }

    public static boolean isCursorInNameTag(SMSEditor editor, int nameTagStart,
                                            int cursor) {
        return editor.isInNameTag(nameTagStart, cursor);
    }

    public static Handler getInternalHandler(SMSEditor editor) {
        return editor.internalHandler;
    }

    public static Handler getCallBackHandler(SMSEditor editor) {
        return editor.callBackHandler;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Backspace right after a name tag removes the whole tag at once
        if ((event.getKeyCode() == KeyEvent.KEYCODE_DEL) &&
            (getSelectionEnd() >= nameTagLength)) {
            int pos = getSelectionEnd();
            final CharSequence str;

            // Only the four characters right before the selection end are compared, so a cursor
            // inside a tag falls through to normal deletion; returning true consumes the key.
            str = getText().subSequence(pos - nameTagLength, pos);
            if (str.toString().equals("[称呼]")) {
                getText().delete(pos - nameTagLength, pos);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
