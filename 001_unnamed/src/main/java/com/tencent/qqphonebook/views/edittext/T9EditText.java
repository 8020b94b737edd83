package com.tencent.qqphonebook.views.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field of the search bars and the recipient editor. Text can come from the system keyboard
 * or from the app's own T9 pad; while the system keyboard is off, focusing the field does not
 * bring it up.
 */
public class T9EditText extends EditText {
    private boolean systemKeyboard = true;

    public T9EditText(Context context) {
        super(context);
    }

    public T9EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSystemKeyboard(boolean systemKeyboard) {
        this.systemKeyboard = systemKeyboard;
        setShowSoftInputOnFocus(systemKeyboard);
    }
}
