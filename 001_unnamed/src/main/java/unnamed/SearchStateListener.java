/*
 * Sets the dial activity's bottom bar mode from a boolean result, with dial mode on for false, and
 * refreshes the call log and search panels when the result is true.
 */
package unnamed;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class SearchStateListener
  implements BooleanResultCallback
{
  final TabDialActivity activity;

  public SearchStateListener(TabDialActivity paramTabDialActivity)
  {
    this.activity = paramTabDialActivity;
  }

  @Override
  public void onResult(boolean paramBoolean)
  {
    boolean bool = true;
    if (this.activity.bottomBar != null)
    {
      this.activity.bottomBar.setDialMode(!paramBoolean);
      // A false result always disables the call button; a true one enables it only when the dial
      // pad holds digits, so "" disables it and "10" enables it.
      if (!paramBoolean)
        this.activity.bottomBar.setCallEnabled(false);
      else
        this.activity.bottomBar.setCallEnabled(TabDialActivity.getDialPad(this.activity).getDigits().length() == 0 ? false : bool);
    }
    // The panel refresh runs even when the bottom bar is null.
    if (paramBoolean)
    {
      if (TabDialActivity.getCallLogPanel(this.activity) != null)
        TabDialActivity.getCallLogPanel(this.activity).refresh();
      if (TabDialActivity.getSearchPanel(this.activity) != null)
        TabDialActivity.getSearchPanel(this.activity).refresh();
    }
  }
}
