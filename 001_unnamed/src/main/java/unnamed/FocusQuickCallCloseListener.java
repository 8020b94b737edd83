/*
 * Callback that finishes the given FocusQuickCallTempActivity when onComplete is called, so the
 * activity ends with that completion.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.FocusQuickCallTempActivity;

public class FocusQuickCallCloseListener implements Callback
{
  final FocusQuickCallTempActivity activity;

  public FocusQuickCallCloseListener(FocusQuickCallTempActivity activity)
  {
    this.activity = activity;
  }

  public void onComplete()
  {
    this.activity.finish();
  }
}
