/*
 * Shows a call log as a list in one of two modes, set in the constructor: mode 0 lists each entry
 * on its own, and mode 1 groups the entries by number. refresh reads the log, may show a progress
 * dialog and always posts message 0 to the handler. initListData loads dataList, wires the row
 * action listeners by mode and posts message 2. A row tap expands one entry at a time, and a long
 * press builds a custom action dialog. The options menu drives a check mode whose selection lives
 * in the CallLogAdapter. Static peek and invoke methods let code outside the class read private
 * state and run private steps.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogxGroup;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.HelpActivity;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppBootstrap;
import unnamed.PimSecureProviderConfig;
import unnamed.BlockRecordStore;
import unnamed.CallBlockClickListener;
import unnamed.CallItemActionListener;
import unnamed.CallItemClickListener;
import unnamed.CallLogDao;
import unnamed.CallLogAdapter;
import unnamed.CallLogItemClickListener;
import unnamed.CallLogViewHolder;
import unnamed.CallMenuClickListener;
import unnamed.CallMenuItemClickListener;
import unnamed.CallRedialClickListener;
import unnamed.CallSmsClickListener;
import unnamed.CallViewActionCallback;
import unnamed.CallViewCallback;
import unnamed.CallViewHandler;
import unnamed.CallViewNoopListener;
import unnamed.CustomAlertDialog;
import unnamed.DaoFactory;
import unnamed.DialogUtil;
import unnamed.GroupedListAdapter;
import unnamed.Highlight;
import unnamed.LogManager;
import unnamed.Logger;
import unnamed.MenuHelper;
import unnamed.ActionPopupMenuItem;
import unnamed.PhoneFormatter;
import unnamed.ReportListener;
import unnamed.RowBuilder;
import unnamed.SelectedCallsConfirmListener;
import unnamed.SettingsFacade;
import unnamed.SysDataDao;
import unnamed.TextItem;
import unnamed.TextListAdapter;
import unnamed.ToastUtil;
import unnamed.ConfigDao;

public class CallView extends BaseUIListView implements View.OnCreateContextMenuListener {
  private final String logTag = "CallView";
  /**
   * Holds 0 or 1 and is fixed at construction. It chooses the DAO and LogManager, the grouping in
   * loadDataList, the row listeners and the order of the context menu.
   */
  private int mode;
  /**
   * Sets the direction of the next select-all toggle: true means the next press selects every row,
   * and false means it clears them.
   */
  private boolean allSelected = true;
  private LogManager logManager;
  private ReportListener refresher = new CallViewCallback(this);
  /**
   * Public so code outside the class can post to it; refresh and initListData send it messages 0
   * and 2.
   */
  public Handler handler = new CallViewHandler(this);
  private Context mContext;
  private ConfigDao configDao;
  private int interruptType = 0;
  private CallLogDao callLogDao;
  private BlockRecordStore blockRecordStore;
  private SettingsFacade settings;
  private SysDataDao sysDataDao;
  private View.OnClickListener itemClickListener = new CallItemClickListener(this);
  private View.OnClickListener itemActionListener = new CallItemActionListener(this);
  private View.OnClickListener redialClickListener = new CallRedialClickListener(this);
  private View.OnClickListener blockClickListener = new CallBlockClickListener(this);
  private View.OnClickListener smsClickListener = new CallSmsClickListener(this);
  private View.OnClickListener menuClickListener = new CallMenuClickListener(this);
  /**
   * Row index of the last long press, read back through peekMenuPosition.
   */
  private int menuPosition;
  
  @Override
  public BaseAdapter createAdapter()
  {
    return createGroupedAdapter();
  }
  
  public GroupedListAdapter createGroupedAdapter()
  {
    // Builds a new adapter over the current dataList on each call; reloadAdapter instead keeps the
    // existing adapter and only swaps its groups.
    return new CallLogAdapter(this.mContext, buildGroups(), this.mode);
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
  
  
  public CallView(Context context, int mode)
  {
    super(context);
    this.mode = mode;
    this.mContext = context;
    this.configDao = DaoFactory.getConfigDao();
    this.settings = SettingsFacade.getInstance();
    this.sysDataDao = DaoFactory.getSysDataDao();
    
    // Only modes 0 and 1 set a LogManager and a log DAO; with any other value both stay null, and
    // refresh, loadDataList and requestData depend on them.
    if (this.mode == 0)
    {
      this.logManager = LogManager.create(getActivity());
      this.callLogDao = DaoFactory.getCallLogDao();
      
    }
    else if (this.mode == 1)
    {
      this.logManager = LogManager.createAlt(getActivity());
      this.callLogDao = DaoFactory.getAltCallLogDao();
    }
    this.blockRecordStore = DaoFactory.getBlockRecordStore();
  }
  
  @Override
  public void refresh() {
    Logger.debug("CallView", "onResume");
    List list = this.callLogDao.getAll();
    // Reads the log here only to decide on the progress dialog. A null or empty list skips the
    // dialog, and so does a dialog that is already showing.
    boolean hasData = (list != null) && (list.size() != 0);
    if (hasData && DialogUtil.hasNoDialog()) {
      // A BadTokenException means the window can't take a dialog yet; it is swallowed so the
      // refresh still goes on.
      try {
        DialogUtil.showProgressDialog(this.mContext, 2131165647, 2131165648, false, null);
      } catch (WindowManager.BadTokenException e) {}
    }
    // Sent whether or not the dialog appeared, so the handler gets message 0 in every case.
    this.handler.sendEmptyMessage(0);
  }
  
  private void initListData() {
    loadDataList();
    // Mode 0 wires the redial, item and menu listeners into the three row actions; mode 1 wires
    // the block, SMS and menu listeners.
    if (this.mode == 0)
    {
      ((CallLogAdapter)getUIAdapter()).setFirstClickListener(this.redialClickListener);
      ((CallLogAdapter)getUIAdapter()).setSecondClickListener(this.itemClickListener);
      ((CallLogAdapter)getUIAdapter()).setThirdClickListener(this.menuClickListener);
    }
    else
    {
      ((CallLogAdapter)getUIAdapter()).setFirstClickListener(this.blockClickListener);
      ((CallLogAdapter)getUIAdapter()).setSecondClickListener(this.smsClickListener);
      ((CallLogAdapter)getUIAdapter()).setThirdClickListener(this.menuClickListener);
    }
    this.handler.sendEmptyMessage(2);
    // Lets a long press on the list reach onCreateContextMenu.
    this.listView.setOnCreateContextMenuListener(this);
  }
  
  public void loadDataList() {
    Logger.debug("CallView", "loadDataList");
    if (this.mode == 1)
    {
      // Mode 1 folds the log into groups built by CallLogxGroup.groupByNumber; mode 0 keeps one
      // row per entry.
      this.dataList = CallLogxGroup.groupByNumber(this.callLogDao.getAll());
    }
    else
    {
      this.dataList = this.callLogDao.getAll();
    }
    
    Logger.debug("CallView", "mDataList.size() = " + this.dataList.size());
  }
  
  public void reloadAdapter()
  {
    // Reuses the current adapter rather than creating one, so the listeners wired in initListData
    // stay attached.
    getUIAdapter().setGroups(buildGroups());
    getUIAdapter().notifyDataSetChanged();
    setReloadData(false);
  }
  
  public List buildGroups()
  {
    ArrayList list = new ArrayList();
    // The whole list goes into a single group; onCreateContextMenu builds its dialog list the same
    // way from TextItems.
    RowBuilder rowBuilder = new RowBuilder(this.dataList, null, 1, false);
    list.add(rowBuilder);
    return list;
  }
  
  @Override
  public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
    int position;
    // The position in the menu info is read once and then overwritten with -2. A second call with
    // the same info therefore falls back to the list tag, which onItemClick sets to the last
    // tapped position; menu info that is not an adapter's uses the tag directly.
    if ((menuInfo instanceof AdapterView.AdapterContextMenuInfo))
    {
      AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
      position = info.position;
      info.position = -2;
    }
    else
    {
      position = ((Integer)this.listView.getTag()).intValue();
    }
    if (position == -2) {
      position = ((Integer)this.listView.getTag()).intValue();
    }
    Logger.trace("onCreateContextMenu", new Object[] { "position=" + position });
    // Nothing is shown for a negative position or while the adapter is in check mode.
    if ((position >= 0) && (!isCheckMode())) {
      CallLogx callLog = (CallLogx)this.adapter.getItem(position);
      String phonenum = callLog.phonenum;
      String personName = callLog.name;
      ArrayList menuItems = new ArrayList();

      // menuItems and textItems are filled in the same order, so the row index the dialog reports
      // picks the matching Highlight, whose start value is the code for that row.
      if (this.mode == 0)
      {
        Highlight localHighlight1 = new Highlight();
        localHighlight1.label = this.mContext.getString(2131166268);
        localHighlight1.start = 2;

        menuItems.add(localHighlight1);
      }
      // The five number actions appear only when toDialableNumber returns a value and the number
      // has more than two characters. For a five-digit dialable number, mode 0 yields codes 2, 8,
      // 6, 4, 5, 9 in that order, and mode 1 yields 8, 6, 4, 5, 9, 2. A two-character number
      // leaves only code 2.
      if ((PhoneFormatter.toDialableNumber(phonenum) != null) && (phonenum != null) && (phonenum.length() > 2)) {
        Highlight localHighlight1 = new Highlight();
        // The label ends with the contact name, or with the number when the name is null or empty.
        localHighlight1.label = this.mContext.getString(2131165640) + ((personName == null) || (personName.equals("")) ? phonenum : personName);
        localHighlight1.start = 8;
        menuItems.add(localHighlight1);
        Highlight localHighlight2 = new Highlight();
        localHighlight2.label = this.mContext.getString(2131165653);
        localHighlight2.start = 6;
        menuItems.add(localHighlight2);
        Highlight localHighlight3 = new Highlight();
        localHighlight3.label = this.mContext.getString(2131165654);
        localHighlight3.start = 4;
        menuItems.add(localHighlight3);
        Highlight localHighlight4 = new Highlight();
        localHighlight4.label = this.mContext.getString(2131165619);
        localHighlight4.start = 5;
        menuItems.add(localHighlight4);
        Highlight localHighlight5 = new Highlight();
        localHighlight5.label = this.mContext.getString(2131165620);
        localHighlight5.start = 9;
        menuItems.add(localHighlight5);
      }
      if (this.mode == 1)
      {
        Highlight localHighlight1 = new Highlight();
        localHighlight1.label = this.mContext.getString(2131166268);
        localHighlight1.start = 2;
        menuItems.add(localHighlight1);
      }
      ArrayList textItems = new ArrayList();
      
      for (int i = 0; i < menuItems.size(); i++) {
        TextItem textItem = new TextItem();
        textItem.setText(((Highlight)menuItems.get(i)).label);
        textItems.add(textItem);
      }
      ArrayList groups = new ArrayList();
      RowBuilder rowBuilder = new RowBuilder(textItems, null, 2, false);
      groups.add(rowBuilder);
      TextListAdapter textListAdapter = new TextListAdapter(this.mContext, groups);
      textListAdapter.notifyDataSetChanged();

      // Saved before the dialog opens so the click listener can find the entry through
      // peekMenuPosition.
      setMenuPosition(position);
      CustomAlertDialog dialog = new CustomAlertDialog(this.mContext);
      dialog.setMessageGravity(2130838126);
      dialog.setTitle(2131166007);
      dialog.setAdapter(textListAdapter, new CallLogItemClickListener(this, menuItems, dialog));
      dialog.show();
    }
  }
  
  private void setMenuPosition(int position) {
    this.menuPosition = position;
  }
  
  private int getMenuPosition() {
    return this.menuPosition;
  }

  /**
   * Leaves check mode by putting the adapter back in mode 1. It resets the select-all toggle and
   * empties the adapter's selected-id list.
   */
  private void clearSelection() {
    CallLogAdapter callLogAdapter = (CallLogAdapter)this.adapter;
    callLogAdapter.setMode(1);
    callLogAdapter.notifyDataSetChanged();
    this.allSelected = true;
    List list = callLogAdapter.getSelectedIds();
    list.clear();
  }
  
  /**
   * The positive listener receives the selected positions, the position argument and the handler.
   * In this class only the menu item with id 47 calls this, passing 1 and the adapter's
   * selected-id list.
   */
  public void showSelectedConfirmDialog(int position, List selectedPositions, Handler handler)
  {
    CustomAlertDialog dialog = new CustomAlertDialog(this.mContext);
    dialog.setMessageGravity(2130838126);
    dialog.setTitle(2131166268);
    dialog.setMessageResId(2131165679);
    dialog.setPositiveButton(2131166247, new SelectedCallsConfirmListener(this, selectedPositions, position, handler));
    dialog.setNegativeButton(2131166259, new CallViewNoopListener(this));
    dialog.show();
  }
  
  public void requestData() {
    // Asks the LogManager to confirm a clear of type 1, with a callback built around this view.
    this.logManager.confirmClearType(1, new CallViewActionCallback(this));
  }
  
  @Override
  public boolean onActionItemClick(ActionPopupMenuItem item) {
    int itemId = item.getId();
    CallLogAdapter callLogAdapter = (CallLogAdapter)this.adapter;

    switch (itemId)
    {
    // Select-all toggle. The id list is always cleared, refilled with every row's id when
    // allSelected is true, and then the flag flips. Starting from true, the first press selects
    // all rows and sets the flag to false; the next press leaves the list empty and sets it back
    // to true.
    case 30:
    {
      List list = callLogAdapter.getSelectedIds();
      list.clear();
      if (this.allSelected) {
        for (int i = 0; i < callLogAdapter.getCount(); i++) {
          // Item ids are long but are stored as Integer, so only the low 32 bits are kept.
          list.add(Integer.valueOf((int)callLogAdapter.getItemId(i)));
        }
      }
      callLogAdapter.notifyDataSetChanged();
      this.allSelected = (!this.allSelected);
      break;
    }
    case 13:
      clearSelection();
      break;
    case 47:
    {
      List list = callLogAdapter.getSelectedIds();
      // With nothing selected, a toast is shown instead of the confirm dialog.
      if (list.size() > 0)
      {
        showSelectedConfirmDialog(1, list, this.handler);
      } else {
        ToastUtil.show(this.mContext, this.mContext.getResources().getString(2131165663));

      }
      
      break;
    }
    case 9:
      // Adapter mode 0 is the state isCheckMode tests for.
      callLogAdapter.setMode(0);
      callLogAdapter.notifyDataSetChanged();
      break;
    case 19:
      requestData();
      break;
    case 99:
      HelpActivity.startHelpAt(item, (Activity)this.mContext, 8);
    }
    // Every id, handled or not, reports the click as consumed.
    return true;
  }
  
  @Override
  public boolean onPrepareMenu(Menu menu) {
    menu.clear();
    // A null dataList counts as zero entries.
    int count = this.dataList != null ? this.dataList.size() : 0;
    CallLogAdapter callLogAdapter = (CallLogAdapter)this.adapter;
    // The flag sent to MenuHelper is whether the adapter mode equals 1. It goes alongside the view
    // mode, the entry count and the select-all state.
    boolean checkMode = callLogAdapter.getMode() == 1;
    MenuHelper.updateContactMenu(menu, this.mode, count, checkMode, this.allSelected, CallLogAdapter.optionEnabled);
    HelpActivity.addHelpMenuItem(menu);
    return true;
  }
  
  private boolean isCheckMode()
  {
    // Adapter mode 0 counts as check mode here; clearSelection returns the adapter to mode 1.
    return ((CallLogAdapter)this.adapter).getMode() == 0;
  }
  
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Stores the position as the list's tag, which onCreateContextMenu falls back to.
    parent.setTag(Integer.valueOf(position));
    CallLogViewHolder holder = (CallLogViewHolder)view.getTag();
    // In check mode a tap toggles the row's checkbox instead of expanding the row.
    if (isCheckMode()) {
      holder.checkBox.performClick();
    } else {
      int i = 0;
      CallLogx callLog = (CallLogx)this.getDataList().get(position);
      
      boolean collapsed;
      // The new state is the inverse of the entry's current one: tapping an expanded row collapses
      // it, and tapping a collapsed row expands it.
      if (!callLog.collapsed)
      {
        collapsed = true;
      }
      else
      {
        collapsed = false;
      }
      if (collapsed)
      {
        
        // The two extra actions show only in SMS mode.
        holder.firstAction.setVisibility(View.GONE);
        holder.secondAction.setVisibility(View.GONE);
        holder.thirdAction.setVisibility(View.GONE);
        holder.actionLayout.setVisibility(View.GONE);
        holder.groupContainer.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        holder.itemLayout.setBackgroundDrawable(this.mContext.getResources().getDrawable(2130838503));
        
        
      }
      else
      {
        holder.firstAction.setVisibility(View.VISIBLE);
        holder.secondAction.setVisibility(View.VISIBLE);
        holder.thirdAction.setVisibility(View.VISIBLE);
        holder.actionLayout.setVisibility(View.VISIBLE);
        if (this.mode == 1)
        {
          holder.groupContainer.setVisibility(View.VISIBLE);
          holder.divider.setVisibility(View.VISIBLE);
        }
      }
      // Every entry is collapsed before the tapped one gets its new state, so at most one row is
      // expanded. For example, with row 1 expanded, tapping row 3 collapses row 1 and expands row
      // 3; tapping row 3 again collapses it.
      while (i < this.dataList.size())
      {
        CallLogx entry = (CallLogx)this.dataList.get(i);
        entry.collapsed = true;
        i++;
      }
      callLog.collapsed = collapsed;
      // Only the tapped row's holder was changed above; the notify lets the adapter redraw the
      // other rows.
      getUIAdapter().notifyDataSetChanged();
    }
  }
  
  private void refreshInfoBar()
  {
    // Runs only inside InterruptCenterActivity, which provides the info bar.
    if ((getActivity() instanceof InterruptCenterActivity)) {
      this.interruptType = this.settings.getFilterMode();
      String text = "";
      // Filter modes 0 to 3 each pick one text; any other value leaves the text empty.
      if (this.interruptType == 0) {
        text = getResources().getString(2131165671);
      } else if (this.interruptType == 1) {
        text = getResources().getString(2131165672);
      } else if (this.interruptType == 2) {
        text = getResources().getString(2131165673);
      } else if (this.interruptType == 3) {
        text = getResources().getString(2131165674);
      }
      
      // An extra text is appended when stranger-SMS filtering is on, before the result is
      // formatted into the bar's template.
      if (PimSecureProviderConfig.filterStrangerSms) {
        text = text + getResources().getString(2131165670);
      }
      InfoBarView bar = ((InterruptCenterActivity)getActivity()).getInfoBar();
      // The bar may be null, in which case nothing is updated.
      if (bar != null) {
        String txt = String.format(getResources().getString(2131165667), new Object[] {
          text });
        bar.setCommonText(txt);
        Logger.trace("refreshInfoBar", new Object[] { txt });
      }
    }
  }
  
  private void blockNumber(int markType, CallLogx entry) {
    // The record is stored locally before the remote save is tried.
    this.blockRecordStore.addRecord(entry.phonenum, markType);
    
    int result = 0;
    // Without a remote proxy the result stays 0, so the same message shows as for a 0 result from
    // saveCallLog. Any nonzero result picks the other message.
    if (AppBootstrap.remoteProxy != null) {
      result = AppBootstrap.remoteProxy.saveCallLog(entry, true);
    }

    String msg;

    switch (result)
    {
    default: 
      msg = this.mContext.getResources().getString(2131165784); break;

    case 0: 
      msg = this.mContext.getResources().getString(2131165783);
    }
    

    ToastUtil.show(this.mContext, msg);
  }
  
  public static void showLogOptionsDialog(Activity activity, CallLogx callLog, Handler handler)
  {
    // Each array entry has the form code,label: the part before the first comma is parsed as the
    // int code, and the second part becomes the label. For example, "3,Text" gives code 3 and
    // label Text. Every entry needs a comma and a numeric first part, otherwise indexing or
    // valueOf throws.
    String[] strArray = activity.getResources().getStringArray(2131230783);
    ArrayList arrayList = new ArrayList();
    
    for (int i = 0; i < strArray.length; i++)
    {
      Highlight highlight = new Highlight();
      String[] str = strArray[i].split(",");
      
      highlight.label = str[1];
      highlight.start = Integer.valueOf(str[0]);
      arrayList.add(highlight);
    }
    
    ArrayList textItems = new ArrayList();
    
    for (int i = 0; i < arrayList.size(); i++)
    {
      TextItem textItem = new TextItem();
      textItem.setText(((Highlight)arrayList.get(i)).label);
      textItem.setPriority(((Highlight)arrayList.get(i)).end);

      textItems.add(textItem);
    }
    ArrayList groups = new ArrayList();
    
    RowBuilder rowBuilder = new RowBuilder(textItems, null, 2, false);
    groups.add(rowBuilder);
    TextListAdapter textListAdapter = new TextListAdapter(activity, groups);
    textListAdapter.notifyDataSetChanged();
    
    CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
    // The title template is filled with the entry's number. The listener gets the parsed list, the
    // handler, the entry and the dialog.
    alertDialog.setTitle(String.format(activity.getString(2131165781), new Object[] { callLog.phonenum }));
    alertDialog.setAdapter(textListAdapter, new CallMenuItemClickListener(arrayList, handler, callLog, alertDialog));
    alertDialog.show();
  }
  
  @Override
  public int computeLayoutMode() {
    return 0;
  }
  
  @Override
  public void initContent()
  {
    
  }
  

  /**
   * The static peek and invoke methods below expose private fields and private steps to code
   * outside the class, such as the listeners constructed with this view.
   */
  public static Context peekContext(CallView view) {
    return view.mContext;
  }

  public static LogManager peekLoader(CallView view) {
    return view.logManager;
  }

  public static ReportListener peekRefresher(CallView view) {
    return view.refresher;
  }

  public static ConfigDao peekDataSource(CallView view) {
    return view.configDao;
  }

  public static int peekMode(CallView view) {
    return view.mode;
  }

  public static SysDataDao peekHelper(CallView view) {
    return view.sysDataDao;
  }

  public static int peekMenuPosition(CallView view) {
    return view.getMenuPosition();
  }

  public static void invokeClearSelection(CallView view) {
    view.clearSelection();
  }

  public static void invokeRefreshInfoBar(CallView view) {
    view.refreshInfoBar();
  }

  public static void invokeApplyInterrupt(CallView view, int markType, CallLogx entry) {
    view.blockNumber(markType, entry);
  }

  /**
   * Runs initListData in full: it reloads dataList as well as wiring the row listeners and posting
   * message 2.
   */
  public static void invokeSetupListeners(CallView view) {
    view.initListData();
  }
}
