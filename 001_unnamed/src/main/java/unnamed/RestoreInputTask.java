/*
 * Runnable that switches the edit text back to plain text input after SearchBarTouchListener has
 * set TYPE_NULL, then restores the cursor.
 */
package unnamed;

import android.text.InputType;

class RestoreInputTask implements Runnable {
    final SearchBarTouchListener touchListener;
    RestoreInputTask(final SearchBarTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        touchListener.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        int selStart = touchListener.editText.getSelectionStart();
        // A negative selection start means there is no cursor, so it is clamped to 0 to give
        // setSelection a valid index.
        if (selStart < 0) {
            selStart = 0;
        }
        // The cursor is moved to 0 and then back to the saved start, so it ends where it was
        // before the input type changed.
        touchListener.editText.setSelection(0);
        touchListener.editText.setSelection(selStart);
    }
}
