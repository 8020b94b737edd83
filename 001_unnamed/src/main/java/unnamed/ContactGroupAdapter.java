/*
 * List adapter for groups of contacts, with one row per group. Each row holds a checkbox and one
 * child view per contact. getView reuses rows, resizes each row's children to the group size, and
 * binds names, photos and numbers through per-child holders kept in the container's tag. Checkbox
 * changes update checkedStates and relabel the select button with the count of checked groups,
 * while scroll state pauses or resumes the shared photo loader.
 */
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

public class ContactGroupAdapter
  extends BaseAdapter
  implements AbsListView.OnScrollListener, CompoundButton.OnCheckedChangeListener
{
  /**
   * Photo loader singleton, paused and resumed by scroll state and exposed through getImageLoader.
   */
  private ContactPhotoLoader imageLoader;
  private LayoutInflater inflater;
  /**
   * Button whose label shows the checked count. It may be null, in which case no label is updated.
   */
  private Button selectButton;
  Context context = null;
  private ArrayList groups;
  private int selectedIndex = -1;
  /**
   * One flag per group, indexed by list position. It is sized in the constructor and in setGroups,
   * so it matches the size of groups.
   */
  public boolean[] checkedStates = null;
  
  /**
   * Starts with every group checked. A null groups list is replaced by an empty one, giving
   * checkedStates a length of 0.
   */
  public ContactGroupAdapter(Context context, ArrayList groups, Button selectButton)
  {
    this.context = context;
    this.selectButton = selectButton;
    this.imageLoader = ContactPhotoLoader.getInstance();
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    
    if (groups == null) {
      groups = new ArrayList();
    }
    this.groups = groups;
    this.checkedStates = new boolean[groups.size()];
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
  public Object getItem(int position)
  {
    return this.groups.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    // Every item reports id 0, so ids cannot tell groups apart.
    return 0L;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ContactGroupHolder holder;
    if (convertView == null)
    {
      holder = new ContactGroupHolder(this);
      convertView = this.inflater.inflate(2130903318, null);
      holder.container = ((LinearLayout)convertView.findViewById(2131428660));
      
      // A new row starts with two child views and an empty holder list in its tag. The size check
      // further down then adds or removes children to match the group.
      addChildViews(holder.container, 2);
      holder.checkBox = ((MergeContactCheckBox)convertView.findViewById(2131428661));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ContactGroupHolder)convertView.getTag();
    }
    
    // The position is set before setChecked. If the recycled checkbox's listener fires, it then
    // writes this row's flag rather than the flag of the row the view showed before.
    holder.checkBox.setPosition(position);
    holder.checkBox.setChecked(this.checkedStates[position]);
    holder.checkBox.setOnCheckedChangeListener(this);
    
    // Each group is an ArrayList whose entries are read as ContactItem when bound.
    ArrayList items = (ArrayList)this.groups.get(position);
    int i = items.size();
    int j = holder.container.getChildCount();
    // Grow or shrink the recycled row so it holds one child view per contact
    if (i > j) {
      addChildViews(holder.container, i - j);
    } else if (i < j) {
      removeChildViews(holder.container, j - i);
    }
    bindChildViews(holder, items);
    
    return convertView;
  }
  
  /**
   * Appends count inflated child views. A holder for each is kept in the container's tag list,
   * in the same order as the children.
   */
  private void addChildViews(ViewGroup container, int count)
  {
    ArrayList itemHolders = (ArrayList)container.getTag();
    
    if (itemHolders == null) {
      itemHolders = new ArrayList();
      container.setTag(itemHolders);
    }
    for (int i = 0; i < count; i++)
    {
      View itemView = this.inflater.inflate(2130903320, null);
      container.addView(itemView);
      
      ContactItemHolder itemHolder = new ContactItemHolder(this);
      itemHolder.nameView = ((TextView)itemView.findViewById(2131427474));
      itemHolder.phoneView = ((TextView)itemView.findViewById(2131427976));
      itemHolder.photoView = ((ContactPhoto)itemView.findViewById(2131427500));
      
      itemHolders.add(itemHolder);
    }
  }
  
  /**
   * Removes count children from the end, together with their holders, so the views and the tag
   * list stay aligned. Nothing is removed if the container has no tag list.
   */
  private void removeChildViews(ViewGroup container, int count)
  {
    ArrayList itemHolders = (ArrayList)container.getTag();
    
    if (itemHolders != null) {
      for (int i = 0; i < count; i++)
      {
        container.removeViewAt(container.getChildCount() - 1);
        itemHolders.remove(itemHolders.size() - 1);
      }
    }
  }
  
  /**
   * Binds item j to the j-th holder, so the holder list must have at least as many entries as
   * there are items; getView ensures this before the call. A null item leaves its child view
   * showing whatever it held before.
   */
  private void bindChildViews(ContactGroupHolder holder, ArrayList items)
  {
    ArrayList itemHolders = (ArrayList)holder.container.getTag();
    if (itemHolders != null)
    {
      int i = items.size();
      for (int j = 0; j < i; j++)
      {
        ContactItem item = (ContactItem)items.get(j);
        if (item != null)
        {
          ContactItemHolder itemHolder = (ContactItemHolder)itemHolders.get(j);
          
          itemHolder.nameView.setText(item.getDisplayName());
          itemHolder.photoView.setContact(item, false);
          // Numbers are listed only for items with an avatar, and other items get empty phone
          // text.
          if (item.hasAvatar())
          {
            itemHolder.phoneView.setText(null);
            List numbers = item.getNumbers();
            int k = numbers.size();
            StringBuffer truncated = new StringBuffer();
            StringBuffer phoneText = new StringBuffer();
            for (int m = 0; m < k; m++)
            {
              String number = ((TagItem)numbers.get(m)).text;
              // Entries longer than 14 characters are shortened with an ellipsis
              if ((number != null) && (number.length() > 14))
              {
                truncated.append(number.substring(0, 14));
                truncated.append("...");
                number = truncated.toString();
                // number now equals the buffer's contents, so this empties the buffer for the next
                // entry. For example, a 20-character number ends up as its first 14 characters
                // plus "...", 17 characters in all.
                truncated.delete(0, number.length());
              }
              // Each pass rebuilds the text from what the view already shows, plus the new number
              // and a newline. Numbers A then B therefore end as "A\nB\n".
              phoneText.append(itemHolder.phoneView.getText());
              phoneText.append(number);
              phoneText.append("\n");
              String text = phoneText.toString();
              phoneText.delete(0, text.length());
              itemHolder.phoneView.setText(text);
            }
          }
          else
          {
            itemHolder.phoneView.setText(null);
          }
        }
      }
    }
  }
  
  /**
   * Replaces the reference. If the new list has a different length, checkedStates is resized and
   * every group starts checked, as in the constructor.
   */
  public void setGroups(ArrayList groups)
  {
    this.groups = groups;
    int n = groups == null ? 0 : groups.size();
    // A list of the same length keeps the old flags, even if its groups differ.
    if (this.checkedStates == null || this.checkedStates.length != n) {
      this.checkedStates = new boolean[n];
      for (int i = 0; i < n; i++) {
        this.checkedStates[i] = true;
      }
    }
  }
  
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    MergeContactCheckBox checkBox = (MergeContactCheckBox)buttonView;
    // The checkbox carries its row position, which must lie within checkedStates. That holds while
    // groups and flags keep the same length.
    int i = checkBox.getPosition();
    this.checkedStates[i] = isChecked;
    if (this.selectButton != null)
    {
      int j = 0;
      // The count is recomputed in full on each change. For example, flags true, false, true give
      // the label followed by "(2)".
      for (int k = 0; k < this.checkedStates.length; k++) {
        if (this.checkedStates[k]) {
          j++;
        }
      }
      String label = this.context.getResources().getString(2131166895);
      String text = label + "(" + j + ")";
      this.selectButton.setText(text);
    }
  }
  
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
  
  /**
   * Scroll state 0 is AbsListView's idle state, so touch scrolling and fling both count as moving.
   */
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // Photo loading is paused while the list is moving
    if (scrollState != 0) {
      this.imageLoader.pause();
    } else {
      this.imageLoader.resume();
    }
  }
  
  /**
   * Exposes the same loader instance that scroll events pause and resume.
   */
  public ContactPhotoLoader getImageLoader()
  {
    return this.imageLoader;
  }
}
