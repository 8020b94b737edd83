/*
 * Scrolls the dial activity's call log list and search list back to their first item when run.
 */
package unnamed;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class ResetSelectionTask
  implements Runnable
{
  final TabDialActivity activity;

  public ResetSelectionTask(TabDialActivity tabDialActivity)
  {
    this.activity = tabDialActivity;
  }

  @Override
  public void run()
  {
    // Each list is checked on its own, so either one may be absent.
    if (TabDialActivity.getCallLogList(this.activity) != null)
      TabDialActivity.getCallLogList(this.activity).setSelection(0);
    if (TabDialActivity.getSearchList(this.activity) != null)
      TabDialActivity.getSearchList(this.activity).setSelection(0);
  }
}
