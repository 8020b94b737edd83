package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.ContactBatchActivity;

/**
 * Toggles between selecting all search results and clearing the selection, then refreshes the list
 * and the buttons.
 */
public class ContactBatchSelectAllListener
  implements View.OnClickListener
{
  final ContactBatchActivity activity;
  
  public ContactBatchSelectAllListener(ContactBatchActivity paramContactBatchActivity)
  {
    this.activity = paramContactBatchActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    SearchList localSearchList = this.activity.eventBus.getList();
    if (localSearchList != null)
    {
      if (!localSearchList.isAllCollected())
      {
        localSearchList.collectIds();
        this.activity.adapter.setSearchList(localSearchList);
      }
      else
      {
        localSearchList.clearSelection();
        
        this.activity.adapter.setSearchList(localSearchList);
      }
      ContactBatchActivity.refreshButtons(this.activity);
    }
  }
}
