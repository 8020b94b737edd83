/*
 * Binds rows with an optional title, an optional icon and a check box, each taken from the
 * SelectableItem at the position. The child views are found once per new row and kept in an
 * ImageCheckHolder on the row's tag, so each bind only sets their content and visibility.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ImageCheckAdapter extends GroupedListAdapter
{
  public ImageCheckAdapter(Context context, List list)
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
    ImageCheckHolder holder;
    if (convertView == null)
    {
      convertView = createRowView(position, 2130903113);
      holder = new ImageCheckHolder();
      holder.titleView = ((TextView)convertView.findViewById(2131427626));
      holder.checkBox = ((CheckBox)convertView.findViewById(2131427627));
      holder.iconView = ((ImageView)convertView.findViewById(2131427625));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ImageCheckHolder)convertView.getTag();
    }
    // A null title hides the view; a recycled row hidden this way is made visible again
    // here.
    if (((SelectableItem)this.items.get(position)).getTitle() == null)
      holder.titleView.setVisibility(View.GONE);
    else
    {
      holder.titleView.setVisibility(View.VISIBLE);
      holder.titleView.setText(((SelectableItem)this.items.get(position)).getTitle());
    }
    // -1 means the item has no icon
    if (((SelectableItem)this.items.get(position)).getCount() == -1)
      holder.iconView.setVisibility(View.GONE);
    else
    {
      holder.iconView.setVisibility(View.VISIBLE);
      // The count value doubles as the drawable resource id shown in the icon view.
      holder.iconView.setImageResource(((SelectableItem)this.items.get(position)).getCount());
    }
    // A non-clickable box does not toggle on its own, so its state always comes from isSelected.
    holder.checkBox.setClickable(false);
    holder.checkBox.setChecked(((SelectableItem)this.items.get(position)).isSelected());
    return convertView;
  }
}
