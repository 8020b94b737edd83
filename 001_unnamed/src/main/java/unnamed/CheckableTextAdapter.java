/*
 * Binds rows that show an item's title beside a check box mirroring the item's selected flag, and
 * reuses recycled rows through a CheckableTextHolder kept in the row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;

import java.util.List;

public class CheckableTextAdapter extends GroupedListAdapter
{
  public CheckableTextAdapter(Context context, List list)
  {
    super(context, list);
  }

  @Override
  public boolean isCompact()
  {
    return false;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    CheckableTextHolder holder;
    // Only a new row is built through createRowView and searched for its child views; a recycled
    // row skips both steps and reuses the cached holder.
    if (convertView == null)
    {
      convertView = createRowView(position, 2130903296);
      holder = new CheckableTextHolder();
      holder.titleView = ((TextView)convertView.findViewById(2131427626));
      holder.checkBox = ((CheckBoxView)convertView.findViewById(2131428607));
      convertView.setTag(holder);
    }
    else
    {
      holder = (CheckableTextHolder)convertView.getTag();
    }
    holder.titleView.setText(((SelectableItem)this.items.get(position)).getTitle());
    // The box is made non-clickable so its checked state comes only from the item's isSelected
    // value.
    holder.checkBox.setClickable(false);
    holder.checkBox.setChecked(((SelectableItem)this.items.get(position)).isSelected());
    return convertView;
  }
}
