package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Lists IP call options; row 0 shows the mode, and the other rows are greyed out while the mode is
 * off.
 */
public class DialOptionAdapter extends BaseAdapter
{
  private final String allNumbersLabel = "拨打所有号码时";
  private LayoutInflater inflater;
  private final String longDistanceLabel = "拨打长途时";
  private boolean modeSelected = false;
  private final String offLabel = "关闭";
  private String[] primaryItems;
  private String[] secondaryItems;

  public DialOptionAdapter(Context paramContext)
  {
    this.inflater = LayoutInflater.from(paramContext);
  }

  @Override
  public int getCount()
  {
    // The row count comes from the primary items alone; rows past the secondary items get a null
    // view.
    return this.primaryItems != null ? this.primaryItems.length : 0;
  }

  @Override
  public Object getItem(int paramInt)
  {
    return null;
  }

  @Override
  public long getItemId(int paramInt)
  {
    return 0L;
  }

  /**
   * Returns null instead of throwing for missing data or any failure while binding.
   */
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView;
    try
    {
      // Both arrays must have an entry at this position.
      if ((this.primaryItems != null) && (this.primaryItems.length > paramInt) && (this.primaryItems.length > 0) && (this.secondaryItems != null) && (this.secondaryItems.length > paramInt) && (this.secondaryItems.length > 0))
      {
        // A new view is inflated each time; the recycled view is never used.
        localView = this.inflater.inflate(2130903102, null);
        // rows below the mode row are disabled while the feature is off
        if ((!this.modeSelected) && (paramInt != 0))
          localView.setEnabled(false);
        else
          localView.setEnabled(true);
        TextView localTextView1 = (TextView)localView.findViewById(2131427609);
        TextView localTextView2 = (TextView)localView.findViewById(2131427610);
        ImageView localImageView = (ImageView)localView.findViewById(2131427611);
        if (paramInt == 0)
        {
          localImageView.setVisibility(View.VISIBLE);
          // Mode values: "0" long distance, "1" all numbers, "2" off; any other value leaves the
          // flag and the text as they were.
          if (this.secondaryItems[0].equals("0"))
          {
            localTextView2.setText("拨打长途时");
            this.modeSelected = true;
          }
          else if (this.secondaryItems[0].equals("1"))
          {
            localTextView2.setText("拨打所有号码时");
            this.modeSelected = true;
          }
          else if (this.secondaryItems[0].equals("2"))
          {
            localTextView2.setText("关闭");
            this.modeSelected = false;
          }
        }
        else
        {
          // Value 4 is View.INVISIBLE: the arrow keeps its space but is hidden on rows other than
          // 0.
          localImageView.setVisibility(View.INVISIBLE);
          localTextView2.setText(this.secondaryItems[paramInt]);
        }
        localTextView1.setText(this.primaryItems[paramInt]);
        // Enabled rows only reset the second text colour; the first keeps its layout colour.
        if ((!this.modeSelected) && (paramInt != 0))
        {
          localTextView1.setTextColor(-3026479);
          localTextView2.setTextColor(-3026479);
        }
        else
        {
          localTextView2.setTextColor(-9079435);
        }
      }
      else
      {
        localView = null;
      }
    }
    catch (Exception localException)
    {
      localView = null;
    }
    return localView;
  }

  /**
   * Null is ignored, so the previous items stay.
   */
  public void setPrimaryItems(String[] paramArrayOfString)
  {
    if (paramArrayOfString != null)
      this.primaryItems = paramArrayOfString;
  }

  public void setSecondaryItems(String[] paramArrayOfString)
  {
    if (paramArrayOfString != null)
      this.secondaryItems = paramArrayOfString;
  }
}
