/*
 * Binds SMS log rows: a contact name or address, date, body text with an MMS label, a type icon,
 * three action buttons and a selection check box. listType picks the name builder, the icons and
 * the action labels, while mode decides whether the check box and the actions are shown. Ids
 * checked in the rows are collected in selectedIds by CheckToggleListener, and the three action
 * listeners come from outside through setters.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;

import java.util.ArrayList;
import java.util.List;

public class SmsFilterAdapter extends GroupedListAdapter
{
  /**
   * Static, so one value is shared by every instance; each constructor overwrites it with the
   * stored config value.
   */
  public static boolean sSelectMode = false;
  private View.OnClickListener firstClickListener;
  private int listType;
  /**
   * 1 hides the check box and shows the actions for items not collapsed; 0 shows the box and hides
   * the actions; any other value shows the box and the actions for items not collapsed.
   */
  public int mode = 1;
  private PhoneLocationFinder phoneLocator = PhoneLocationFinder.getInstance();
  /**
   * Holds boxed int row ids from getItemId, added and removed by CheckToggleListener.
   */
  protected List selectedIds = new ArrayList();
  private View.OnClickListener secondClickListener;
  private View.OnClickListener thirdClickListener;

  public SmsFilterAdapter(Context context, List list, int listType)
  {
    super(context, list);
    sSelectMode = DaoFactory.getConfigDao().isSmsLogShowDetail();
    this.listType = listType;
  }

  public int getMode()
  {
    return this.mode;
  }

  public static void setSelectMode(boolean selectMode)
  {
    sSelectMode = selectMode;
  }

  public List getSelectedIds()
  {
    return this.selectedIds;
  }

  protected String buildDisplayName(String name, String address)
  {
    // addresses shorter than 3 characters are treated as missing
    String number;
    // Example: an empty name with address "12" gives number null, so the default resource string
    // is shown with no location; the same name with a 7-digit address shows that address plus its
    // area location in parentheses when the lookup finds one.
    if ((address != null) && (address.length() < 3))
      number = null;
    else
      number = address;
    String displayName;
    if ((name != null) && (name.length() > 0))
      displayName = name;
    else if (number == null)
      displayName = this.context.getResources().getString(2131165642);
    else
      displayName = number;
    // The location is appended even when a name is shown, but only when the lookup returns
    // non-empty text.
    if (number != null)
    {
      String location = this.phoneLocator.getAreaLocation(number);
      if (!TextUtils.isEmpty(location))
        displayName = displayName + "(" + location + ")";
    }
    return displayName;
  }

  protected String buildDisplayNameOrDefault(String name, String address)
  {
    String number;
    if ((address != null) && (address.length() < 3))
      number = null;
    else
      number = address;
    // Same choice as buildDisplayName, name first, then address, then the default string, but with
    // no area location.
    return (name == null) || (name.length() <= 0) ? (number == null ? this.context.getResources().getString(2131165642) : number) : name;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    SmsViewHolder holder;
    if (convertView == null)
    {
      convertView = createRowView(position, 2130903286);
      holder = new SmsViewHolder();
      holder.nameView = ((TextView)convertView.findViewById(2131428561));
      holder.dateView = ((TextView)convertView.findViewById(2131428559));
      holder.contentLayout = ((LinearLayout)convertView.findViewById(2131428557));
      holder.headerLayout = ((LinearLayout)convertView.findViewById(2131428560));
      holder.bodyView = ((TextView)convertView.findViewById(2131428570));
      holder.dividerView = convertView.findViewById(2131428664);
      // getActionMasked needs API level 8, so the press feedback listener is attached only from
      // that level on and only when the config flag allows it.
      if ((AppContext.getSdkVersion() >= 8) && (AppConfig.pressFeedbackEnabled))
        holder.bodyView.setOnTouchListener(new PressFeedbackTouchListener(this));
      holder.numberView = ((TextView)convertView.findViewById(2131428562));
      holder.bodyLayout = ((LinearLayout)convertView.findViewById(2131428557));
      holder.actionsContainer = ((LinearLayout)convertView.findViewById(2131428565));
      holder.firstAction = ((LinearLayout)convertView.findViewById(2131428572));
      holder.secondAction = ((LinearLayout)convertView.findViewById(2131428571));
      holder.thirdAction = ((LinearLayout)convertView.findViewById(2131428573));
      holder.checkBox = ((CheckBoxView)convertView.findViewById(2131428511));
      holder.iconView = ((ImageView)convertView.findViewById(2131428569));
      convertView.setTag(holder);
    }
    else
    {
      holder = (SmsViewHolder)convertView.getTag();
    }
    SmsLog smsLog = (SmsLog)this.items.get(position);
    // Rows from slot 0 that are not type 2 use one color for both name and date; all others use
    // separate colors for each.
    if ((smsLog.simSlot == 0) && (smsLog.type != 2))
    {
      holder.nameView.setTextColor(this.context.getResources().getColor(2131296331));
      holder.dateView.setTextColor(this.context.getResources().getColor(2131296331));
    }
    else
    {
      holder.nameView.setTextColor(this.context.getResources().getColor(2131296321));
      holder.dateView.setTextColor(this.context.getResources().getColor(2131296330));
    }
    // listType 1 uses the name without location, an icon chosen by type and its own three action
    // labels; other list types add the location and choose the icon by protocolType.
    if (this.listType == 1)
    {
      holder.nameView.setText(buildDisplayNameOrDefault(smsLog.name, smsLog.getAddress()));
      if (smsLog.type == 2)
        holder.iconView.setImageResource(2130838501);
      else
        holder.iconView.setImageResource(2130838494);
      setButtonText(holder.firstAction, 2131165643);
      setButtonIcon(holder.firstAction, 2130838516);
      // Listeners are read at bind time, so one set after a row is bound reaches that row only
      // when it is bound again.
      holder.firstAction.setOnClickListener(this.firstClickListener);
      setButtonText(holder.secondAction, 2131165644);
      setButtonIcon(holder.secondAction, 2130838520);
      holder.secondAction.setOnClickListener(this.secondClickListener);
      setButtonText(holder.thirdAction, 2131165645);
      setButtonIcon(holder.thirdAction, 2130838518);
      holder.thirdAction.setOnClickListener(this.thirdClickListener);
    }
    else
    {
      holder.nameView.setText(buildDisplayName(smsLog.name, smsLog.getAddress()));
      // Without commonEntity the protocol is not consulted and the protocol 0 icon is used.
      if (smsLog.commonEntity != null)
      {
        if (smsLog.protocolType == 0)
          holder.iconView.setImageResource(2130838492);
        else if (smsLog.protocolType == 1)
          holder.iconView.setImageResource(2130838498);
        else
          holder.iconView.setImageResource(2130838502);
      }
      else
      {
        holder.iconView.setImageResource(2130838492);
      }
      setButtonText(holder.firstAction, 2131165646);
      setButtonIcon(holder.firstAction, 2130838519);
      holder.firstAction.setOnClickListener(this.firstClickListener);
      setButtonText(holder.secondAction, 2131166268);
      setButtonIcon(holder.secondAction, 2130838517);
      holder.secondAction.setOnClickListener(this.secondClickListener);
      setButtonText(holder.thirdAction, 2131165645);
      setButtonIcon(holder.thirdAction, 2130838518);
      holder.thirdAction.setOnClickListener(this.thirdClickListener);
    }
    // A formatting failure is only logged; the date view then keeps its earlier text, which on a
    // recycled row belongs to another item.
    try
    {
      holder.dateView.setText(DateUtil.formatDetailTime(smsLog.date));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if (smsLog.protocolType == 1)
    {
      // MMS: label, followed by the text part when there is one
      StringBuffer buffer = new StringBuffer();
      buffer.append(this.context.getString(2131165694));
      Logger.error("SmsFilterAdapter", "mms body present = " + (smsLog.getBody() != null));
      // Null or empty text and the two placeholder strings count as no text, so only the label is
      // shown.
      if ((smsLog.getBody() != null) && (!smsLog.getBody().equals("")) && (!smsLog.getBody().equals("[parse error]")) && (!smsLog.getBody().equals("NO TEXT")))
      {
        buffer.append("：");
        buffer.append(smsLog.getBody());
      }
      holder.bodyView.setText(buffer.toString());
    }
    else
    {
      holder.bodyView.setText(smsLog.getBody());
    }
    if (this.mode == 1)
    {
      holder.checkBox.setVisibility(View.GONE);
    }
    else
    {
      holder.checkBox.setVisibility(View.VISIBLE);
      // The id is narrowed to int so its boxed value equals the Integer entries
      // CheckToggleListener stores.
      int itemId = (int)getItemId(position);
      // Checked state is restored from selectedIds on every bind, because the box of a recycled
      // row still shows its previous item.
      holder.checkBox.setChecked(this.selectedIds.contains(itemId));
      holder.checkBox.setClickListener(new CheckToggleListener(this, itemId));
    }
    if ((!smsLog.collapsed) && (this.mode != 0))
    {
      holder.actionsContainer.setVisibility(View.VISIBLE);
      holder.firstAction.setVisibility(View.VISIBLE);
      holder.secondAction.setVisibility(View.VISIBLE);
      holder.thirdAction.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.actionsContainer.setVisibility(View.GONE);
      holder.firstAction.setVisibility(View.GONE);
      holder.secondAction.setVisibility(View.GONE);
      holder.thirdAction.setVisibility(View.GONE);
      holder.contentLayout.setBackgroundDrawable(this.context.getResources().getDrawable(2130838503));
    }
    // Every row but the last shows a divider; with 5 items, position 4 hides it.
    if (position != getCount() - 1)
      holder.dividerView.setVisibility(View.VISIBLE);
    else
      holder.dividerView.setVisibility(View.GONE);
    return convertView;
  }

  @Override
  public boolean isCompact()
  {
    return false;
  }

  /**
   * Each action button is a layout whose image and text children are found by fixed ids; this
   * method and setButtonText fill them.
   */
  public void setButtonIcon(LinearLayout layout, int iconResId)
  {
    ((ImageView)layout.findViewById(2131427619)).setImageResource(iconResId);
  }

  public void setButtonText(LinearLayout layout, int textResId)
  {
    ((TextView)layout.findViewById(2131427480)).setText(textResId);
  }

  public void setFirstClickListener(View.OnClickListener listener)
  {
    this.firstClickListener = listener;
  }

  /**
   * The new mode reaches rows only as getView binds them again.
   */
  public void setMode(int mode)
  {
    this.mode = mode;
  }

  public void setSecondClickListener(View.OnClickListener listener)
  {
    this.secondClickListener = listener;
  }

  public void setThirdClickListener(View.OnClickListener listener)
  {
    this.thirdClickListener = listener;
  }
}
