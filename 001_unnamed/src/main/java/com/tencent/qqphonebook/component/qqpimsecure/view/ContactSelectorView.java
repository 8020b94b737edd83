/*
 * Lists contacts with a checkbox on each row for the hosting BaseNavigationActivity, set up by the
 * "type" and "from" intent extras. initView builds a large centred toast and reads the intent; a
 * valid intent sets the title, shows a progress dialog and starts a ContactLoaderThread. Row taps
 * keep checkStates, the list shared with the RecordListAdapter, in step with each row's checkbox,
 * and rewrite the title button with the checked count. openSelectDialog shows a separate checkable
 * list whose choices can be read through invokeCollectChecked.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.BaseNavigationActivity;

import java.util.ArrayList;

import unnamed.CheckableTextAdapter;
import unnamed.ContactItemClickListener;
import unnamed.ContactLetterUpdater;
import unnamed.ContactLoaderThread;
import unnamed.ContactSelectorConfirmListener;
import unnamed.ContactSelectorDoneListener;
import unnamed.ContactSelectorNoopListener;
import unnamed.CustomAlertDialog;
import unnamed.DialogUtil;
import unnamed.ActionPopupMenuItem;
import unnamed.RecordListAdapter;
import unnamed.RowBuilder;
import unnamed.SelectableItem;

public class ContactSelectorView extends BaseUIListView
  implements AbsListView.OnScrollListener
{
  private View titleButton;
  private BaseNavigationActivity activity;
  private int contactType;
  private int sourceFrom;
  private TextView toastText;
  private Toast toast;
  /**
   * Holds one Boolean per row by position. createAdapter hands this same list to the adapter, so
   * onItemClick's updates are what the adapter sees.
   */
  private ArrayList checkStates = new ArrayList();
  public ArrayList selectedList;
  
  public ContactSelectorView(BaseNavigationActivity activity)
  {
    super(activity);
    this.activity = activity;
  }
  
  @Override
  public void initView()
  {
    super.initView();
    
    // A TextView with white text of size 28 on the framework toast frame, shown as a centred short
    // toast and exposed through peekToastText.
    this.toastText = new TextView(this.context);
    this.toastText.setTextSize(28.0F);
    this.toastText.setTextColor(Color.WHITE);
    this.toastText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    this.toastText.setBackgroundResource(android.R.drawable.toast_frame);
    
    this.toast = new Toast(this.context);
    this.toast.setDuration(Toast.LENGTH_SHORT);
    this.toast.setView(this.toastText);
    this.toast.setGravity(Gravity.CENTER, 0, 0);
    
    initFromIntent();
  }
  
  public static BaseNavigationActivity peekActivity(ContactSelectorView view) {
    return view.activity;
  }
  
  public static int peekFrom(ContactSelectorView view) {
    return view.sourceFrom;
  }
  
  public static int peekType(ContactSelectorView view) {
    return view.contactType;
  }
  
  public static ArrayList peekCheckStates(ContactSelectorView view) {
    return view.checkStates;
  }
  
  public static TextView peekToastText(ContactSelectorView view) {
    return view.toastText;
  }
  
  public static View peekTitleButton(ContactSelectorView view) {
    return view.titleButton;
  }
  
  public static boolean[] invokeCollectChecked(ContactSelectorView view, CheckableTextAdapter adapter) {
    return view.collectChecked(adapter);
  }
  
  public void setTitleButtonView(View view) {
    this.titleButton = view;
    // The button must also be a TextView, since onItemClick casts it to set the count text.
    this.titleButton.setOnClickListener(new ContactSelectorDoneListener(this));
  }
  
  private void initFromIntent() {
    Intent intent = this.activity.getIntent();
    this.contactType = intent.getIntExtra("type", -1);
    this.sourceFrom = intent.getIntExtra("from", -1);
    
    // A missing extra reads as -1; it finishes the activity and nothing is loaded.
    if ((this.contactType == -1) || (this.sourceFrom == -1)) {
      this.activity.finish();
    }
    else {
      setActivityTitle(this.sourceFrom);
      DialogUtil.showProgressDialog(this.context, 2131165647, 2131165763, false, null);
      
      ContactLoaderThread contactThread = new ContactLoaderThread(this, "ContactSeletorView");
      contactThread.start();
    }
  }
  
  private void setActivityTitle(int paramInt) {
    String title = null;
    // Values of sourceFrom outside 1 to 4 keep the current title.
    if (this.sourceFrom == 1) {
      title = getResources().getString(2131165764);
    } else if (this.sourceFrom == 2) {
      title = getResources().getString(2131165765);
    } else if (this.sourceFrom == 3) {
      title = getResources().getString(2131165766);
    } else if (this.sourceFrom == 4) {
      title = getResources().getString(2131165767);
    } else {
      return;
    }
    this.activity.setTitleString(title);
  }
  
  public void openSelectDialog() {
    String[] menuItems = this.context.getResources().getStringArray(2131230765);
    ArrayList selectables = new ArrayList();
    
    for (int i = 0; i < menuItems.length; i++) {
      SelectableItem selectableItem = new SelectableItem();
      selectableItem.setTitle(menuItems[i]);
      selectableItem.setSummary(menuItems[i]);
      // Every item starts selected, and its text is used for both the title and the summary.
      selectableItem.setSelected(true);
      selectables.add(selectableItem);
    }
    
    // The loop reapplies these states by index, which marks the first two items selected.
    boolean[] selectStates = { true, true };
    
    for (int i = 0; i < selectables.size(); i++) {
      if (selectStates[i]) {
        ((SelectableItem)selectables.get(i)).setSelected(true);
      } else {
        ((SelectableItem)selectables.get(i)).setSelected(false);
      }
    }

    ArrayList groups = new ArrayList();
    RowBuilder row = new RowBuilder(selectables, null, 2, false);
    groups.add(row);
    CheckableTextAdapter adapter = new CheckableTextAdapter(this.context, groups);
    adapter.notifyDataSetChanged();
    

    CustomAlertDialog dialog = new CustomAlertDialog(this.context);
    dialog.setMessageGravity(2130838126);
    dialog.setTitle(2131166007);
    dialog.setAdapter(adapter, new ContactItemClickListener(this, adapter));
    // The item listener and the confirm listener get the same adapter, whose SelectableItem flags
    // collectChecked turns into a boolean array.
    dialog.setPositiveButton(2131166256, new ContactSelectorConfirmListener(this, adapter));
    dialog.setNegativeButton(2131166259, new ContactSelectorNoopListener(this));
    dialog.show();
  }
  
  private boolean[] collectChecked(CheckableTextAdapter adapter) {
    // One entry per adapter item, in order, true where the item is selected; an adapter with no
    // items gives an empty array.
    boolean[] states = new boolean[adapter.getItems().size()];
    for (int i = 0; i < states.length; i++) {
      states[i] = ((SelectableItem)adapter.getItems().get(i)).isSelected();
    }
    return states;
  }
  
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {}
  
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Only source 1 reacts to scrolling, posting a ContactLetterUpdater with the first visible
    // position; an empty visible range is ignored.
    if ((this.sourceFrom == 1) && (visibleItemCount > 0)) {
      post(new ContactLetterUpdater(this, firstVisibleItem));
    }
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
    // Cancels any toast still showing when the view starts again.
    this.toast.cancel();
  }
  
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    CheckBoxView checkBoxView = (CheckBoxView)view.findViewById(2131428511);

    // The checkbox flips first and its new value is stored at the row's position. checkStates must
    // already have an entry there, since set does not grow the list.
    checkBoxView.setChecked(!checkBoxView.isChecked());
    this.checkStates.set(position, Boolean.valueOf(checkBoxView.isChecked()));
    
    ArrayList checkedEntries = ((RecordListAdapter)getUIAdapter()).getCheckedEntries();
    
    // The label is three resource strings in a row with the checked-entry count placed between the
    // second and the third, so three checked rows put 3 in that slot.
    StringBuffer sb = new StringBuffer().append(this.context.getString(2131166247)).append(this.context.getString(2131165768)).append(checkedEntries.size()).append(this.context.getString(2131165769));

    ((TextView)this.titleButton).setText(sb.toString());
  }
  
  @Override
  public BaseAdapter createAdapter()
  {
    return new RecordListAdapter(this.context, this.dataList, -1, -1, this.checkStates);
  }
  
  @Override
  public View createFooterView()
  {
    return null;
  }
  
  @Override
  public View createHeaderView()
  {
    return null;
  }
  
  @Override
  public boolean onActionItemClick(ActionPopupMenuItem item)
  {
    // The view offers no options menu: both menu hooks report the event as unhandled.
    return false;
  }
  
  @Override
  public boolean onPrepareMenu(Menu menu)
  {
    return false;
  }
  
  @Override
  public void initContent()
  {
    
  }
  
  @Override
  public int computeLayoutMode()
  {
    return 0;
  }
}
