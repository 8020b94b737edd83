/*
 * Adapts a list of contact entries into two-line setting rows, name above number. A row reuses
 * convertView when one is given, and a missing item list gives zero rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphonebook.ui.setting.view.SettingItemTwoLine;

import java.util.ArrayList;

public class SettingItemAdapter extends BaseAdapter
{
  Context context;
  /**
   * Raw list whose elements getView casts to ContactEntry; any other element type makes that row
   * null.
   */
  private ArrayList items;
  private LayoutInflater inflater;

  public SettingItemAdapter(Context context)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount()
  {
    return this.items != null ? this.items.size() : 0;
  }

  @Override
  public Object getItem(int position)
  {
    // A position at or past the end, or a list that was never set, gives null.
    return (this.items != null) && (position < this.items.size()) ? this.items.get(position) : null;
  }

  @Override
  public long getItemId(int position)
  {
    return 0L;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    SettingItemTwoLine settingItemTwoLine;
    try
    {
      if ((this.items != null) && (this.items.size() > 0) && (this.items.size() > position))
      {
        // A recycled view is cast to SettingItemTwoLine; any other type throws and the row becomes
        // null.
        if (convertView == null)
          settingItemTwoLine = new SettingItemTwoLine(this.context, null);
        else
          settingItemTwoLine = (SettingItemTwoLine)convertView;
        // An empty name shows a placeholder meaning unnamed; a null name throws here and also
        // yields a null row.
        if (((ContactEntry)this.items.get(position)).getName().equals(""))
          settingItemTwoLine.setPrimaryText("(未命名)");
        else
          settingItemTwoLine.setPrimaryText(((ContactEntry)this.items.get(position)).getName());
        settingItemTwoLine.setSecondaryText(((ContactEntry)this.items.get(position)).getNumber());
      }
      else
      {
        settingItemTwoLine = null;
      }
    }
    catch (Exception e)
    {
      settingItemTwoLine = null;
    }
    return settingItemTwoLine;
  }

  /**
   * A null argument keeps the current list, and observers are not notified.
   */
  public void setItems(ArrayList items)
  {
    if (items != null)
      this.items = items;
  }
}
