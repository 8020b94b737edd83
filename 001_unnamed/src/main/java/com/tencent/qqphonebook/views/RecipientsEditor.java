/*
 * Provides a multi-recipient text field that autocompletes each separated token through
 * RecipientTokenizer. A backspace right after a trailing separator first selects the preceding
 * token instead of deleting one character, tracked by a flag on the BackspaceMovementMethod this
 * class installs. The next backspace then deletes the selection. Suggestions are filtered only
 * while the cursor is at the end of the text.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.MultiAutoCompleteTextView;

import unnamed.BackspaceMovementMethod;
import unnamed.RecipientTokenizer;
import unnamed.RecipientsTextWatcher;

public class RecipientsEditor extends MultiAutoCompleteTextView
{
    private BackspaceMovementMethod movementMethod;
    /**
     * Set to ',' by the constructor; the static accessors read and replace it.
     */
    private char separator;
    private final RecipientTokenizer tokenizer;

    public static char getSeparator(RecipientsEditor editor)
    {
        return editor.separator;
    }

    public static char setSeparatorChar(RecipientsEditor editor, char separator)
    {
        editor.separator = separator;
        return separator;
    }

    public RecipientsEditor(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        separator = ',';
        tokenizer = new RecipientTokenizer(this, context, this);
        setTokenizer(tokenizer);
        // 5 is EditorInfo.IME_ACTION_NEXT.
        setImeOptions(5);
        setSingleLine(true);
        addTextChangedListener(new RecipientsTextWatcher(this));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        return super.dispatchKeyEvent(event);
    }

    /**
     * Finds the token that ends just before the separator by passing length - 2 to findTokenStart.
     * When that start is above 0, the token is selected up to the cursor and the key is consumed.
     * Otherwise the flag stays set, the normal delete runs, and the cursor is then moved to the
     * end before the flag is cleared.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean success = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && isAtTokenEnd())
        {
            ((BackspaceMovementMethod) getDefaultMovementMethod()).backspacePressed = true;
            int newCursorPos = tokenizer.findTokenStart(getText(), getText().length() - 2);
            if (newCursorPos > 0)
            {
                setSelection(newCursorPos, getSelectionEnd());
                return true;
            }
        }
        success = super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_DEL && 
                ((BackspaceMovementMethod) getDefaultMovementMethod()).backspacePressed)
        {
            setSelection(getText().length());
            ((BackspaceMovementMethod) getDefaultMovementMethod()).backspacePressed = false;
        }
        return success;
    }

    @Override
    public void dismissDropDown()
    {
        Log.i("tester", "dismissDropDown");
        super.dismissDropDown();
    }

    @Override
    public boolean enoughToFilter()
    {
        // A threshold of 1 lets a single typed character trigger suggestions.
        setThreshold(1);
        boolean lenEnough = super.enoughToFilter();
        if (!lenEnough)
        {
            return false;
        }
        
        // 光标在最后才允许过滤
        return (getSelectionEnd() == getText().length());
    }

    /**
     * True only when there is no selection, the cursor is at the end, and the last character is a
     * comma, a semicolon or a full-width comma.
     */
    private boolean isAtTokenEnd()
    {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (getText().length() > 0)
        {
            char lastChar = getText().charAt(getText().length() - 1);
            if (start == end
                    && end >= getText().length() 
                    && (lastChar == ',' || lastChar == ';' || lastChar == '\uff0c'))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Created on first use and then reused; onKeyDown casts the result to BackspaceMovementMethod,
     * so this method must keep returning that type.
     */
    @Override
    protected MovementMethod getDefaultMovementMethod()
    {
        if (movementMethod == null)
        {
            movementMethod = new BackspaceMovementMethod(this);
        }
        return movementMethod;
    }

    public RecipientTokenizer getRecipientTokenizer()
    {
        return tokenizer;
    }
}
