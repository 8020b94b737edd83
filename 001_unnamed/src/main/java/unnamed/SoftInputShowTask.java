/*
 * Timer task that shows the soft keyboard for a view with no flags;
 * AppContext.showSoftInputDelayed schedules it 400 ms ahead.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

 final class SoftInputShowTask extends TimerTask
  {
	final View view;

    SoftInputShowTask(View view) {
		super();
		this.view = view;
	}

	@Override
	public void run()
    {
    	// Runs on the Timer's thread, not on the view's thread.
    	Object inputMethodManager = (InputMethodManager)AppContext.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    	((InputMethodManager)inputMethodManager).showSoftInput(view, 0);
    }
  }
