/*
 * Builds list rows for a dial option screen from two parallel string arrays, with primaryItems
 * giving each row's title and secondaryItems its value. Row 0 is the mode row; the code in
 * secondaryItems[0] picks its label and sets modeSelected, which later rows read to decide whether
 * they are enabled and which text colors they get. A new row is inflated on every call and
 * convertView is not reused.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DialOptionAdapter extends BaseAdapter
{
  private final String allNumbersLabel = "拨打所有号码时";
  private LayoutInflater inflater;
  private final String longDistanceLabel = "拨打长途时";
  /**
   * Only building row 0 changes this, so other rows follow the mode from the last time row 0 was
   * built; until then it is false.
   */
  private boolean modeSelected = false;
  private final String offLabel = "关闭";
  private String[] primaryItems;
  private String[] secondaryItems;

  public DialOptionAdapter(Context context)
  {
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount()
  {
    // The count follows primaryItems alone; getView still returns null for any position that
    // secondaryItems is too short to cover.
    return this.primaryItems != null ? this.primaryItems.length : 0;
  }

  @Override
  public Object getItem(int position)
  {
    return null;
  }

  @Override
  public long getItemId(int position)
  {
    return 0L;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View row;
    try
    {
      // Both arrays must be non-null and longer than position; otherwise, or if anything below
      // throws, the method returns a null row.
      if ((this.primaryItems != null) && (this.primaryItems.length > position) && (this.primaryItems.length > 0) && (this.secondaryItems != null) && (this.secondaryItems.length > position) && (this.secondaryItems.length > 0))
      {
        row = this.inflater.inflate(2130903102, null);
        // rows below the mode row are disabled while the feature is off
        if ((!this.modeSelected) && (position != 0))
          row.setEnabled(false);
        else
          row.setEnabled(true);
        TextView titleText = (TextView)row.findViewById(2131427609);
        TextView valueText = (TextView)row.findViewById(2131427610);
        ImageView arrowImage = (ImageView)row.findViewById(2131427611);
        if (position == 0)
        {
          arrowImage.setVisibility(View.VISIBLE);
          // Code "0" shows the long-distance label and "1" the all-numbers label, both enabling
          // the mode; "2" shows the off label and disables it. Any other code leaves the value
          // text unset and modeSelected unchanged.
          if (this.secondaryItems[0].equals("0"))
          {
            valueText.setText("拨打长途时");
            this.modeSelected = true;
          }
          else if (this.secondaryItems[0].equals("1"))
          {
            valueText.setText("拨打所有号码时");
            this.modeSelected = true;
          }
          else if (this.secondaryItems[0].equals("2"))
          {
            valueText.setText("关闭");
            this.modeSelected = false;
          }
        }
        else
        {
          // The arrow keeps its space but is hidden on rows other than 0.
          arrowImage.setVisibility(View.INVISIBLE);
          valueText.setText(this.secondaryItems[position]);
        }
        titleText.setText(this.primaryItems[position]);
        // Example: with secondaryItems[0] equal to "2", row 3 gets the first color on both texts;
        // with "0", row 3 keeps its default title color and only the value text gets the second
        // color.
        if ((!this.modeSelected) && (position != 0))
        {
          titleText.setTextColor(-3026479);
          valueText.setTextColor(-3026479);
        }
        else
        {
          valueText.setTextColor(-9079435);
        }
      }
      else
      {
        row = null;
      }
    }
    catch (Exception e)
    {
      row = null;
    }
    return row;
  }

  /**
   * A null argument is ignored and keeps the previous array; neither setter notifies observers.
   */
  public void setPrimaryItems(String[] items)
  {
    if (items != null)
      this.primaryItems = items;
  }

  public void setSecondaryItems(String[] items)
  {
    if (items != null)
      this.secondaryItems = items;
  }
}
