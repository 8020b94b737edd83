package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphonebook.ui.setting.view.SettingItemTwoLine;

import java.util.ArrayList;

/**
 * Shows contacts as name over number, with a placeholder for empty names.
 */
public class SettingItemAdapter extends BaseAdapter
{
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public SettingItemAdapter(Context paramContext)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
  }

  @Override
  public int getCount()
  {
    return this.items != null ? this.items.size() : 0;
  }

  @Override
  public Object getItem(int paramInt)
  {
    // Negative positions are not guarded.
    return (this.items != null) && (paramInt < this.items.size()) ? this.items.get(paramInt) : null;
  }

  @Override
  public long getItemId(int paramInt)
  {
    return 0L;
  }

  @Override
  public View getView(int paramInt, View v, ViewGroup parent)
  {
    SettingItemTwoLine settingItemTwoLine;
    try
    {
      if ((this.items != null) && (this.items.size() > 0) && (this.items.size() > paramInt))
      {
        // Recycled views are reused and assumed to be SettingItemTwoLine.
        if (v == null)
          settingItemTwoLine = new SettingItemTwoLine(this.context, null);
        else
          settingItemTwoLine = (SettingItemTwoLine)v;
        // A null name or a non-ContactEntry item throws here, and the catch returns a null view.
        if (((ContactEntry)this.items.get(paramInt)).getName().equals(""))
          settingItemTwoLine.setPrimaryText("(未命名)");
        else
          settingItemTwoLine.setPrimaryText(((ContactEntry)this.items.get(paramInt)).getName());
        settingItemTwoLine.setSecondaryText(((ContactEntry)this.items.get(paramInt)).getNumber());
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
   * Null is ignored; the list is held as given, so later changes to it show up here.
   */
  public void setItems(ArrayList paramArrayList)
  {
    if (paramArrayList != null)
      this.items = paramArrayList;
  }
}
