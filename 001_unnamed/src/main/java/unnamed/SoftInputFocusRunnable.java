/*
 * Shows the soft keyboard for one EditText when run; AppContext.focusAndShowSoftInput posts it 200
 * ms after the field takes focus.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class SoftInputFocusRunnable implements Runnable
  {
    final EditText editText;

    SoftInputFocusRunnable(EditText editText)
    {
      this.editText = editText;
      
    }

    @Override
    public void run()
    {
      // Flag 1 is SHOW_IMPLICIT; AppContext.appContext must already be set by init.
      Object inputMethodManager = (InputMethodManager)AppContext.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
      ((InputMethodManager)inputMethodManager).showSoftInput(editText, 1);
    }
  }
