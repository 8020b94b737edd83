package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.contact.MergeContactCheckBox;
import com.tencent.qqphonebook.views.otherview.ContactPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for groups of contacts shown as rows with a checkbox each. It also listens for scroll
 * changes to throttle photo loading and for checkbox changes to keep the select button's count
 * current.
 */
public class ContactGroupAdapter
  extends BaseAdapter
  implements AbsListView.OnScrollListener, CompoundButton.OnCheckedChangeListener
{
  private ContactPhotoLoader imageLoader;
  private LayoutInflater inflater;
  private Button selectButton;
  Context context = null;
  private ArrayList groups;
  private int selectedIndex = -1;
  /**
   * One flag per group, indexed by list position. It is sized in the constructor and in setGroups,
   * so it matches the size of groups.
   */
  public boolean[] checkedStates = null;
  
  public ContactGroupAdapter(Context paramContext, ArrayList paramArrayList, Button paramButton)
  {
    this.context = paramContext;
    this.selectButton = paramButton;
    this.imageLoader = ContactPhotoLoader.getInstance();
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    
    // A null list is treated as empty, so the adapter shows zero rows.
    if (paramArrayList == null) {
      paramArrayList = new ArrayList();
    }
    this.groups = paramArrayList;
    // Every group starts checked, so a fresh adapter counts all groups as selected.
    this.checkedStates = new boolean[paramArrayList.size()];
    for (int i = 0; i < this.checkedStates.length; i++) {
      this.checkedStates[i] = true;
    }
  }
  
  @Override
  public int getCount()
  {
    return this.groups == null ? 0 : this.groups.size();
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    return this.groups.get(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    return 0L;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ContactGroupHolder localContactGroupHolder;
    if (paramView == null)
    {
      localContactGroupHolder = new ContactGroupHolder(this);
      // A new row starts with two child views. A recycled row gets its child count adjusted below.
      paramView = this.inflater.inflate(2130903318, null);
      localContactGroupHolder.container = ((LinearLayout)paramView.findViewById(2131428660));
      
      addChildViews(localContactGroupHolder.container, 2);
      localContactGroupHolder.checkBox = ((MergeContactCheckBox)paramView.findViewById(2131428661));
      paramView.setTag(localContactGroupHolder);
    }
    else
    {
      localContactGroupHolder = (ContactGroupHolder)paramView.getTag();
    }
    
    // The checkbox stores the row position so onCheckedChanged can find which flag to update.
    localContactGroupHolder.checkBox.setPosition(paramInt);
    // State is restored from checkedStates before the listener is attached. Otherwise a recycled
    // checkbox would report the previous row's state change through this adapter.
    localContactGroupHolder.checkBox.setChecked(this.checkedStates[paramInt]);
    localContactGroupHolder.checkBox.setOnCheckedChangeListener(this);
    
    ArrayList localArrayList = (ArrayList)this.groups.get(paramInt);
    int i = localArrayList.size();
    int j = localContactGroupHolder.container.getChildCount();
    // Grow or shrink the recycled row so it holds one child view per contact
    if (i > j) {
      addChildViews(localContactGroupHolder.container, i - j);
    } else if (i < j) {
      removeChildViews(localContactGroupHolder.container, j - i);
    }
    bindChildViews(localContactGroupHolder, localArrayList);
    
    return paramView;
  }
  
  /**
   * Appends paramInt inflated child views. A holder for each is kept in the container's tag list,
   * in the same order as the children.
   */
  private void addChildViews(ViewGroup paramViewGroup, int paramInt)
  {
    ArrayList localArrayList = (ArrayList)paramViewGroup.getTag();
    
    if (localArrayList == null) {
      localArrayList = new ArrayList();
      paramViewGroup.setTag(localArrayList);
    }
    for (int i = 0; i < paramInt; i++)
    {
      View localView = this.inflater.inflate(2130903320, null);
      paramViewGroup.addView(localView);
      
      ContactItemHolder localContactItemHolder = new ContactItemHolder(this);
      localContactItemHolder.nameView = ((TextView)localView.findViewById(2131427474));
      localContactItemHolder.phoneView = ((TextView)localView.findViewById(2131427976));
      localContactItemHolder.photoView = ((ContactPhoto)localView.findViewById(2131427500));
      
      localArrayList.add(localContactItemHolder);
    }
  }
  
  /**
   * Removes paramInt children from the end, together with their holders, so the views and the tag
   * list stay aligned. Nothing is removed if the container has no tag list.
   */
  private void removeChildViews(ViewGroup paramViewGroup, int paramInt)
  {
    ArrayList localArrayList = (ArrayList)paramViewGroup.getTag();
    
    if (localArrayList != null) {
      for (int i = 0; i < paramInt; i++)
      {
        paramViewGroup.removeViewAt(paramViewGroup.getChildCount() - 1);
        localArrayList.remove(localArrayList.size() - 1);
      }
    }
  }
  
  /**
   * Binds contact j of the group to holder j. This relies on the holder list having at least as
   * many entries as the group, which getView ensures. Null contacts leave their child view
   * unchanged.
   */
  private void bindChildViews(ContactGroupHolder paramContactGroupHolder, ArrayList paramArrayList)
  {
    ArrayList localArrayList = (ArrayList)paramContactGroupHolder.container.getTag();
    if (localArrayList != null)
    {
      int i = paramArrayList.size();
      for (int j = 0; j < i; j++)
      {
        ContactItem localContactItem = (ContactItem)paramArrayList.get(j);
        if (localContactItem != null)
        {
          ContactItemHolder localContactItemHolder = (ContactItemHolder)localArrayList.get(j);
          
          localContactItemHolder.nameView.setText(localContactItem.getDisplayName());
          localContactItemHolder.photoView.setContact(localContactItem, false);
          if (localContactItem.hasAvatar())
          {
            // Numbers are concatenated onto the current text one per line, so the text must be
            // cleared first or the previous binding would remain.
            localContactItemHolder.phoneView.setText(null);
            List localList = localContactItem.getNumbers();
            int k = localList.size();
            StringBuffer localStringBuffer1 = new StringBuffer();
            StringBuffer localStringBuffer2 = new StringBuffer();
            for (int m = 0; m < k; m++)
            {
              String str1 = ((TagItem)localList.get(m)).text;
              // Entries longer than 14 characters are shortened with an ellipsis
              if ((str1 != null) && (str1.length() > 14))
              {
                localStringBuffer1.append(str1.substring(0, 14));
                localStringBuffer1.append("...");
                // For example, a 20 character entry shows as its first 14 characters followed by
                // "...".
                str1 = localStringBuffer1.toString();
                localStringBuffer1.delete(0, str1.length());
              }
              localStringBuffer2.append(localContactItemHolder.phoneView.getText());
              localStringBuffer2.append(str1);
              localStringBuffer2.append("\n");
              String str2 = localStringBuffer2.toString();
              localStringBuffer2.delete(0, str2.length());
              localContactItemHolder.phoneView.setText(str2);
            }
          }
          else
          {
            localContactItemHolder.phoneView.setText(null);
          }
        }
      }
    }
  }
  
  /**
   * Replaces the reference. If the new list has a different length, checkedStates is resized and
   * every group starts checked, as in the constructor.
   */
  public void setGroups(ArrayList paramArrayList)
  {
    this.groups = paramArrayList;
    int n = paramArrayList == null ? 0 : paramArrayList.size();
    if (this.checkedStates == null || this.checkedStates.length != n) {
      this.checkedStates = new boolean[n];
      for (int i = 0; i < n; i++) {
        this.checkedStates[i] = true;
      }
    }
  }
  
  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    MergeContactCheckBox localMergeContactCheckBox = (MergeContactCheckBox)paramCompoundButton;
    int i = localMergeContactCheckBox.getPosition();
    // Throws if the position is outside checkedStates.
    this.checkedStates[i] = paramBoolean;
    if (this.selectButton != null)
    {
      int j = 0;
      for (int k = 0; k < this.checkedStates.length; k++) {
        if (this.checkedStates[k]) {
          j++;
        }
      }
      String str1 = this.context.getResources().getString(2131166895);
      // The button label is the resource string followed by the checked count, for example "(3)".
      String str2 = str1 + "(" + j + ")";
      this.selectButton.setText(str2);
    }
  }
  
  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {}
  
  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    // Photo loading is paused while the list is moving
    if (paramInt != 0) {
      this.imageLoader.pause();
    } else {
      this.imageLoader.resume();
    }
  }
  
  public ContactPhotoLoader getImageLoader()
  {
    return this.imageLoader;
  }
}
