/*
 * Whatever message arrives, msg.what is not checked and the input panel is opened. The handler
 * marks the panel shown, focuses the edit box, shows the keyboard and clears the keyboard-pending
 * flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeHandler extends Handler
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeHandler(CombineComposeMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    this.activity.isPanelShown = true;
    // Focusability is set before requestFocus, because requestFocus fails on a view that cannot
    // take focus.
    this.activity.inputEdit.setFocusable(true);
    this.activity.inputEdit.setFocusableInTouchMode(true);
    this.activity.inputEdit.requestFocus();
    AppContext.showSoftInput(this.activity.inputEdit);
    CombineComposeMsgActivity.setKeyboardPending(this.activity, false);
    super.handleMessage(msg);
  }
}
