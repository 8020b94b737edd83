/*
 * A single-line input for several recipients, built on MultiAutoCompleteTextView. A
 * RecipientsTokenizer splits the entries and a RecipientsSeparatorWatcher reacts to text changes.
 * A lazily created RecipientsMovementMethod shares a tokenTouched flag with onKeyDown. When the
 * caret sits at the end right after a separator, delete selects the previous entry instead of
 * removing one character, and suggestions appear only while the caret is at the end of the text.
 */
package com.tencent.qqphonebook.views.edittext;

import android.content.Context;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.MultiAutoCompleteTextView;

import unnamed.RecipientsSeparatorWatcher;
import unnamed.RecipientsTokenizer;
import unnamed.RecipientsMovementMethod;

public class RecipientsEditor extends MultiAutoCompleteTextView {
    /**
     * Read and written by helpers through the static accessors; endsWithSeparator checks its own
     * fixed set of characters, not this field.
     */
    private char separator = ',';
    private RecipientsMovementMethod movementMethod;

    private final RecipientsTokenizer tokenizer;

    public static char getSeparator(RecipientsEditor editor) {
        return editor.separator;
    }

    public static char setSeparator(RecipientsEditor editor, char separator) {
        editor.separator = separator;
        return separator;
    }

    public RecipientsEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        tokenizer = new RecipientsTokenizer(this, context, this);
        this.setTokenizer(tokenizer);
        this.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        this.setSingleLine(true);
        this.addTextChangedListener(new RecipientsSeparatorWatcher(this));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && endsWithSeparator()) {

            ((RecipientsMovementMethod) getDefaultMovementMethod()).tokenTouched = true;

            // The search starts two characters before the end, skipping the trailing separator. If
            // the found start is past 0, the last entry is selected and the key is consumed;
            // otherwise normal deletion runs.
            int end = tokenizer.findTokenStart(getText(), getText().length() - 2);
            if (end > 0) {
                setSelection(end, getSelectionEnd());

                return true;
            }
        }
        boolean handled = super.onKeyDown(keyCode, event);

        // After a delete that went through a touched token, the caret moves to the end of the text
        // and the flag is reset.
        if (keyCode == KeyEvent.KEYCODE_DEL
                && ((RecipientsMovementMethod) getDefaultMovementMethod()).tokenTouched) {
            setSelection(getText().length());
            ((RecipientsMovementMethod) getDefaultMovementMethod()).tokenTouched = false;
        }
        return handled;
    }

    @Override
    public void dismissDropDown() {
        Log.i("tester", "dismissDropDown");
        super.dismissDropDown();
    }

    @Override
    public boolean enoughToFilter() {
        // The threshold is forced to 1 on every call, so one typed character is enough. A true
        // result is then kept only when the caret is at the end of the text.
        this.setThreshold(1);
        boolean result = super.enoughToFilter();
        if (result) {
            int end = getSelectionEnd();
            result = end == getText().length();
        }
        return result;

    }

    private boolean endsWithSeparator() {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (getText().length() > 0) {
            char c = getText().charAt(getText().length() - 1);
            // True only for an empty selection at the end of the text whose last character is a
            // comma, a semicolon or a full-width comma.
            return start == end && end >= getText().length()
                    && (c == ',' || c == ';' || c == '，');
        }
        return false;
    }

    @Override
    protected MovementMethod getDefaultMovementMethod() {
        // Created once and reused; the casts in onKeyDown rely on this returning a
        // RecipientsMovementMethod.
        if (movementMethod == null) {
            movementMethod = new RecipientsMovementMethod(this);
        }
        return movementMethod;
    }

    public RecipientsTokenizer getTokenizer() {
        return tokenizer;
    }

}
