/*
 * Item click handler for a multi-choice list. A click anywhere on a row flips that row's checkbox
 * and records the position through DialogUtil. Rows without the checkbox are ignored entirely.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

public class ContactDetailCheckItemListener
  implements AdapterView.OnItemClickListener
{
  final ContactDetailActivity activity;
  
  public ContactDetailCheckItemListener(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    CheckBox checkBox = (CheckBox)view.findViewById(2131428537);
    if (checkBox != null)
    {
      checkBox.setChecked(!checkBox.isChecked());
      DialogUtil.setItemChecked(position);
    }
  }
}
