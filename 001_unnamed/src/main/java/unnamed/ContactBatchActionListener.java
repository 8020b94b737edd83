/*
 * Handles the batch screen's action button. If the current search list has at least one result, it
 * asks the activity to confirm removal; otherwise it shows a short toast.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.ContactBatchActivity;

import java.util.List;

public class ContactBatchActionListener
  implements View.OnClickListener
{
  final ContactBatchActivity activity;
  
  public ContactBatchActionListener(ContactBatchActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    SearchList searchList = this.activity.eventBus.getList();
    if (searchList != null)
    {
      List results = searchList.getResults();
      // A null or empty result list leads to the toast. When the search list itself is null, the
      // click does nothing.
      if ((results != null) && (results.size() > 0)) {
        ContactBatchActivity.confirmRemove(this.activity);
      } else {
        ContactBatchActivity.showToast(this.activity, 2131166356, 0);
      }
    }
  }
}
