/*
 * Touch listener for the search edit text that shows input for the controller's current mode on
 * every touch event.
 */
package unnamed;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.views.edittext.T9EditText;

class SearchBarTouchListener implements View.OnTouchListener {
    final SearchBarController controller;
    final T9EditText editText;
    SearchBarTouchListener(final SearchBarController controller, final T9EditText editText) {
        this.controller = controller;
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On finger-up in a pad mode, TYPE_NULL stops the system keyboard from appearing. A
        // delayed keyboard hide is posted, and RestoreInputTask returns to text input 100 ms
        // later.
        if (event.getAction() == MotionEvent.ACTION_UP && controller.inputMode != 1) {
            editText.setInputType(InputType.TYPE_NULL);
            controller.showAfterLayout(editText);
            editText.postDelayed(new RestoreInputTask(this), 100L);
        }
        // This runs for every action, not just finger-up; returning false lets the edit text still
        // handle the touch.
        controller.setInputVisible(false);
        return false;
    }
}
