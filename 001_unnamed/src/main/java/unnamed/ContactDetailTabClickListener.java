/*
 * Maps list item clicks to tabs. Position 0 selects the first tab, position 1 the second, and any
 * other position is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

public class ContactDetailTabClickListener
  implements AdapterView.OnItemClickListener
{
  final ContactDetailActivity activity;
  
  public ContactDetailTabClickListener(ContactDetailActivity paramContactDetailActivity)
  {
    this.activity = paramContactDetailActivity;
  }
  
  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if (paramInt == 0) {
      this.activity.selectFirstTab();
    } else if (paramInt == 1) {
      this.activity.selectSecondTab();
    }
  }
}
