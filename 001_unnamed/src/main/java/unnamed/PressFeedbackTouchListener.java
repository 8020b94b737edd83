/*
 * Touch handler that shows the child's parent as pressed while a finger is down on the child and
 * clears that state on release or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

class PressFeedbackTouchListener
  implements View.OnTouchListener
{
  final SmsFilterAdapter adapter;

  PressFeedbackTouchListener(SmsFilterAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    ViewParent parent = view.getParent();
    if ((parent != null) && ((parent instanceof View)))
      ((View)parent).setPressed(event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL);
    // Returning true consumes the touch, so the child's own touch handling does not run.
    return true;
  }
}
