/*
 * Binds plain text rows, showing the text of the TextItem at each position in one cached title
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class TextListAdapter extends GroupedListAdapter
{
  public TextListAdapter(Context context, List list)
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
    TextHolder holder;
    // Only a new row is built and searched for its title view; recycled rows reuse the holder from
    // their tag.
    if (convertView == null)
    {
      convertView = createRowView(position, 2130903105);
      holder = new TextHolder();
      holder.titleView = ((TextView)convertView.findViewById(2131427616));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TextHolder)convertView.getTag();
    }
    holder.titleView.setText(((TextItem)this.items.get(position)).getText());
    return convertView;
  }
}
