/*
 * Timer task that toggles the soft keyboard; AppContext.toggleSoftInputDelayed schedules it 400 ms
 * ahead.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

 final class SoftInputToggleTask extends TimerTask
  {
    @Override
    public void run()
    {
      InputMethodManager inputMethodManager = (InputMethodManager)AppContext.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
      // Show flag 1 is SHOW_IMPLICIT and hide flag 2 is HIDE_NOT_ALWAYS.
      inputMethodManager.toggleSoftInput(1, 2);
    }
  }
