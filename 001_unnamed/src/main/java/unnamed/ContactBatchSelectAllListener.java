/*
 * Toggles select-all on the batch screen. When not every item is collected it collects all ids;
 * otherwise it clears the selection. Either way the list goes back to the adapter and the buttons
 * are refreshed. A null list makes the click do nothing.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.ContactBatchActivity;

public class ContactBatchSelectAllListener
  implements View.OnClickListener
{
  final ContactBatchActivity activity;
  
  public ContactBatchSelectAllListener(ContactBatchActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    SearchList searchList = this.activity.eventBus.getList();
    if (searchList != null)
    {
      if (!searchList.isAllCollected())
      {
        searchList.collectIds();
        this.activity.adapter.setSearchList(searchList);
      }
      else
      {
        searchList.clearSelection();
        
        this.activity.adapter.setSearchList(searchList);
      }
      ContactBatchActivity.refreshButtons(this.activity);
    }
  }
}
