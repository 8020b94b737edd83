/*
 * Click handler that adds one row's id to the adapter's selectedIds when its check box reads
 * checked, and removes the id when it reads unchecked.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;

class CheckToggleListener
  implements View.OnClickListener
{
  final SmsFilterAdapter adapter;
  final int itemId;

  CheckToggleListener(SmsFilterAdapter adapter, int itemId)
  {
    this.adapter = adapter;
    this.itemId = itemId;
  }

  @Override
  public void onClick(View view)
  {
    if (((CheckBoxView)view).isChecked())
    {
      this.adapter.selectedIds.add(Integer.valueOf(this.itemId));
    }
    else
    {
      // Boxing with Integer.valueOf selects remove(Object), so the id value itself is removed, not
      // the element at index itemId.
      this.adapter.selectedIds.remove(Integer.valueOf(this.itemId));
    }
  }
}
