package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

/**
 * Toggles the tapped row's checkbox and mirrors the change in DialogUtil. Rows without the
 * checkbox are ignored.
 */
public class ContactDetailCheckItemListener
  implements AdapterView.OnItemClickListener
{
  final ContactDetailActivity activity;
  
  public ContactDetailCheckItemListener(ContactDetailActivity paramContactDetailActivity)
  {
    this.activity = paramContactDetailActivity;
  }
  
  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    CheckBox localCheckBox = (CheckBox)paramView.findViewById(2131428537);
    if (localCheckBox != null)
    {
      localCheckBox.setChecked(!localCheckBox.isChecked());
      DialogUtil.setItemChecked(paramInt);
    }
  }
}
