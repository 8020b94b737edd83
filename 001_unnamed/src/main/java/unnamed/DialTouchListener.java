/*
 * Hides the dial activity's input pad on any touch of the view it is attached to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class DialTouchListener
  implements View.OnTouchListener
{
  final TabDialActivity activity;

  public DialTouchListener(TabDialActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    this.activity.hideInputPad();
    // Returning false leaves the event unconsumed, so the view still handles the touch itself.
    return false;
  }
}
