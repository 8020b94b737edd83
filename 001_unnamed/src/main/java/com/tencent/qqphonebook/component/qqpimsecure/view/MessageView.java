/*
 * Shows the list of intercepted records and the actions offered on each one. The constructor uses
 * mode to pick a LogManager and an SmsDao. refreshList copies every record from that DAO into
 * dataList, buildItems wraps dataList in a single RowBuilder group, and updateAdapter pushes that
 * group into the SmsFilterAdapter and redraws it. Reloads are requested by posting messages to
 * handler4. Long-press opens a dialog of actions built in onCreateContextMenu, which first saves
 * the row position in contextItemPosition for the click listener. Options-menu actions arrive
 * through onActionItemClick, and the static helpers that take a MessageView expose private fields
 * and methods to code outside the class.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.HelpActivity;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PimSecureProviderConfig;
import unnamed.AppBootstrap;
import unnamed.BlockNotifier;
import unnamed.ConfigDao;
import unnamed.CustomAlertDialog;
import unnamed.DaoFactory;
import unnamed.DialogUtil;
import unnamed.GroupedListAdapter;
import unnamed.Highlight;
import unnamed.Logger;
import unnamed.LogManager;
import unnamed.MenuHelper;
import unnamed.ActionPopupMenuItem;
import unnamed.MessageHandler;
import unnamed.MessageItemClickListener;
import unnamed.MessageViewMenuListener;
import unnamed.MessageViewResultCallback;
import unnamed.ActionClickListener;
import unnamed.BatchDeleteListener;
import unnamed.MessageDeleteCancelListener;
import unnamed.DeleteConfirmListener;
import unnamed.NoOpClickListener;
import unnamed.PhoneFormatter;
import unnamed.RefreshCallback;
import unnamed.ReportListener;
import unnamed.RowBuilder;
import unnamed.SettingsFacade;
import unnamed.SmsBlockClickListener;
import unnamed.SmsDao;
import unnamed.SmsDialClickListener;
import unnamed.SmsFilterAdapter;
import unnamed.SmsLogEntry;
import unnamed.SmsSendClickListener;
import unnamed.SmsViewHolder;
import unnamed.SysDataDao;
import unnamed.TextItem;
import unnamed.TextListAdapter;
import unnamed.ToastUtil;

/**
 * 信息拦截记录列表界面
 * 
 */
public class MessageView extends BaseUIListView implements View.OnCreateContextMenuListener {
    /** 日志标志 */
    private final String logTag = "MessageView";
    /** Context4对象 */
    private Context hostContext;
    /** ConfigHelper对象 */
    private ConfigDao helper;
    /** 是否需要刷新记录列表 */
    private boolean needRefresh = true;
    /** 当前选择的模式 */
    private boolean selectAllMode = true;
    /** Listview的上下文菜单当前位置 */
    private int contextItemPosition;
    /** 拦截记录加载器 */
    private LogManager loader;
    /** 模式:0.信息拦截记录 1.电话拦截记录 */
    private int mode;
    /** 信息拦截记录处理辅助类 */
    private SmsDao repository;
	/**
	 * Caches the filter mode that updateInfoBar last read from settings; the values 0 to 3 each
	 * select a status string, and any other value leaves the text empty.
	 */
	private int infoStatus = 0;// 当前拦截模式
	private SettingsFacade settings;
	//用户偏好设置操作帮助类
	private SysDataDao prefs;
	/**
	 * Passed to loader.addNumber after a successful delete and exposed through getCallback.
	 */
	private ReportListener callback = new MessageViewResultCallback(this);
	

    /**
     * 刷新通知栏的文字信息
     */
	private void updateInfoBar() {
		// The info bar belongs to InterruptCenterActivity, so under any other host activity this
		// method does nothing.
		if (getActivity() instanceof InterruptCenterActivity) {
			infoStatus = settings.getFilterMode();
			String statusText = "";
			if (infoStatus == 0) {
				statusText = getResources().getString(2131165671) ;
			} else if (infoStatus == 1) {
				statusText = getResources().getString(2131165672);
			} else if (infoStatus == 2) {
				statusText = getResources().getString(2131165673) ;
			} else if (infoStatus == 3) {
				statusText = getResources().getString(2131165674) ;
            }
			
			// When the stranger-SMS filter flag is set, its text is appended after the mode text,
			// so both parts show together.
			if (PimSecureProviderConfig.filterStrangerSms) {
				statusText += getResources().getString(2131165670) ;
			}
			
			InfoBarView view = ((InterruptCenterActivity) getActivity()).getInfoBar();
			if (view != null) {
				// The combined status text fills the template resource through String.format; a
				// missing info bar is skipped quietly.
				view.setCommonText(String.format(getResources().getString(2131165667), statusText));
			}
		}
	}
    /**
     * handler对象，处理拦截记录加载后刷新列表
     */
    public Handler handler4 = new MessageHandler(this);

    /**
     * Static accessors that let code outside the class read and set this view's private state and
     * call its private methods.
     */
    public static void refreshInfoBar(MessageView view) { view.updateInfoBar(); }
    public static int getMode(MessageView view) { return view.mode; }
    public static SmsDao getRepository(MessageView view) { return view.repository; }
    public static Context getHostContext(MessageView view) { return view.hostContext; }
    public static boolean isNeedRefresh(MessageView view) { return view.needRefresh; }
    public static void setNeedRefresh(MessageView view, boolean needRefresh) { view.needRefresh = needRefresh; }

    /**
     * 构造函数
     * 
     * @param hostContext
     * @param mode
     */
    public MessageView(Context hostContext, int mode) {
        super(hostContext);
        this.mode = mode;
        this.hostContext = hostContext;
        
        helper = DaoFactory.getConfigDao();
		settings = SettingsFacade.getInstance();
		this.prefs = DaoFactory.getSysDataDao();
		
        // 信息拦截记录
        if (this.mode == 0) {
            // Mode 0 pairs LogManager.create with the plain SMS DAO. Any mode other than 0 or 1
            // leaves loader and repository null, so mode must be one of those two.
            loader = LogManager.create(getActivity());
            repository = DaoFactory.getSmsDao();
        }
        // 电话拦截记录
        else if (this.mode == 1) {
            // Mode 1 pairs LogManager.createAlt with the secure SMS DAO.
            loader = LogManager.createAlt(getActivity());
            repository = DaoFactory.getSecureSmsDao();
        }
    }

    @Override
    public BaseAdapter createAdapter() {
        return this.createAdapter3();
    }

    /**
     * Builds the adapter from whatever dataList holds at that moment, via buildItems.
     */
    public GroupedListAdapter createAdapter3() {
        return new SmsFilterAdapter(hostContext, buildItems(), mode);
    }

    @Override
    public void initContent() {
    }

    @Override
    public View createHeaderView() {
        return null;
    }

    @Override
    public View createFooterView() {
        return null;
    }

    @Override
    public int computeLayoutMode() {
        return 0;
    }

    @Override
    public void refresh() {
        Logger.info(logTag, "onResume");
        List result = repository.getAll();
        // full is true only for a non-null, non-empty list. Example: null gives false, an empty
        // list gives false, and 3 records give true.
        boolean full = result != null && ( ( result != null && result.size() == 0)?false:true );
        // The text dialog appears only when records exist and no other dialog is already showing.
        if ( full && DialogUtil.hasNoDialog()) {
        	DialogUtil.showTextDialog(hostContext, 2131165647, 2131165648, false, null);
        }
		// Message 0 is posted whether or not the dialog was shown, so the list reload always
		// follows.
		handler4.sendEmptyMessage(0);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        // dataList is refreshed before the listeners are wired, so the adapter works on current
        // DAO contents.
        refreshList();

        // Mode 0 rows get the block and action listeners, and other modes get dial and send; the
        // third button shares one menu listener in every mode.
        if (mode == 0) {
            ((SmsFilterAdapter) getUIAdapter()).setFirstClickListener(this.primaryClickListener);
            ((SmsFilterAdapter) getUIAdapter()).setSecondClickListener(this.secondaryClickListener);
            ((SmsFilterAdapter) getUIAdapter()).setThirdClickListener(this.sharedClickListener);
        }
        else {
            ((SmsFilterAdapter) getUIAdapter()).setFirstClickListener(this.altPrimaryClickListener);
            ((SmsFilterAdapter) getUIAdapter()).setSecondClickListener(this.altSecondaryClickListener);
            ((SmsFilterAdapter) getUIAdapter()).setThirdClickListener(this.sharedClickListener);
        }
        // Posting message 2 with a zero delay queues it behind the work already waiting on the
        // handler instead of running it inline.
        handler4.sendEmptyMessageDelayed(2, 0L);
         
        // 上下文菜单
        this.listView.setOnCreateContextMenuListener(this);
    }
    
    /**
     * Row button listeners, each holding a reference to this view.
     */
    private View.OnClickListener secondaryClickListener = new ActionClickListener(this);
	private View.OnClickListener primaryClickListener = new SmsBlockClickListener(this);
	private View.OnClickListener altPrimaryClickListener = new SmsDialClickListener(this);
	private View.OnClickListener altSecondaryClickListener = new SmsSendClickListener(this);
    private View.OnClickListener sharedClickListener = new MessageViewMenuListener(this);
    
    /**
     * 获取拦截记录列表
     */
    public void refreshList() {
        // 获取拦截记录列表
        dataList = repository.getAll();
    }

    /**
     * Rebuilds the groups from dataList and redraws them, then clears the reload flag. Call
     * refreshList first, or the old data is shown again.
     */
    public void updateAdapter() {
        getUIAdapter().setGroups(buildItems());
        
        getUIAdapter().notifyDataSetChanged();
        setReloadData( false );
    }
	
	
    /**
     * 从dataList中的数据生成List<Item>格式的数据项 供Adapter使用
     * 
     * @return List<Item>格式的数据项
     */
    public java.util.List buildItems() {
        java.util.List groups = new java.util.ArrayList();
        // A single group holds every record, so list positions map straight onto dataList indexes.
        groups.add( new RowBuilder( dataList , null , 1 , false ) );
        return groups;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info;
        int pos = 0;
        // Reads the long-pressed position and then overwrites info.position with -2 as a used
        // marker. Example: a first call on row 4 yields pos 4, and a later call with the same info
        // object reads -2 and falls back to the tag.
        if (menuInfo instanceof AdapterView.AdapterContextMenuInfo) {
            info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            pos = info.position;
            info.position = -2;
        }
        else {
            // Without adapter menu info, the position comes from the list's tag, which onItemClick
            // sets to the clicked row; the tag must hold an Integer.
            pos = (Integer) listView.getTag();
        }
        if ( pos == -2 ) {
        	 pos = (Integer) listView.getTag();        	
        }

        // Negative positions and selection mode (adapter mode 0) open no dialog.
        if (pos < 0 || isSelectionMode() ) {
	    	return ;
	    }
	    	
        SmsLog smsLog = (SmsLog) (adapter.getItem(pos));
        String phonenum = smsLog.phonenum;
        String name     = smsLog.name;
        ArrayList<Highlight> items = new ArrayList<Highlight>();
        Highlight action = null;

        // Each Highlight carries a label and an action code in start. The order of the items list
        // is the order shown in the dialog and is handed whole to MessageItemClickListener.
        if (mode == 0) {
            // 标记为正常短信
            action = new Highlight();
            action.label = hostContext.getResources().getString(2131165652);
            action.start = 10;
            items.add(action);
            
            // 查看明细
            action = new Highlight();
            action.label = hostContext.getString(2131166268);
            action.start = 2;
            items.add(action);
        }

        // 号码自定义分类
        if (PhoneFormatter.normalize(phonenum) != null && phonenum!=null && phonenum.length()>2) {
            action = new Highlight();
            // The label shows the contact name, or the raw number when the name is null or empty.
            action.label = hostContext.getString(2131165640) + (name == null || name.equals("") ? phonenum : name);
            action.start = 8;
            items.add(action);

            // 加入白名单
            action = new Highlight();
            action.label = hostContext.getString(2131165653);
            action.start = 6;
            items.add(action);

            // 加入黑名单
            action = new Highlight();
            action.label = hostContext.getString(2131165654);
            action.start = 4;
            items.add(action);

            // 拨打
            action = new Highlight();
            action.label = hostContext.getString(2131165619);
            action.start = 5;
            items.add(action);

            // 发送短信
            action = new Highlight();
            action.label = hostContext.getString(2131165620);
            action.start = 9;
            items.add(action);
        }

        // 电话拦截加入“查看明细”
        if (mode == 1) {
            action = new Highlight();
            action.label = hostContext.getString(2131166268);
            action.start = 2;            
            items.add(action);
        }

        // 协议类型为1的记录不提供删除
        if (smsLog.protocolType != 1) {
            action = new Highlight();
            action.label = hostContext.getString(2131165655);
            action.start = 3;            
            items.add(action);
        }

        List rowData = new ArrayList();
		// Each label becomes a TextItem in the same order, so a clicked dialog index maps back to
		// the same index in items.
		for (int i = 0; i < items.size(); i++) {
			TextItem it = new TextItem();
			it.setText(items.get(i).label);
			rowData.add(it);
		}
		List groups = new ArrayList();
		groups.add(new RowBuilder(rowData , null ,
				2 , false ));
		
		TextListAdapter mAdapter = new TextListAdapter(hostContext, groups);
		mAdapter.notifyDataSetChanged();
        // Saved so the dialog's click listener can find the record after the dialog closes.
        setContextItemPosition(pos); // Save selected one
        
        CustomAlertDialog blockDialog = new CustomAlertDialog(hostContext);
		blockDialog.setMessageGravity(2130838126);
		blockDialog.setTitle(2131166007);
		
        blockDialog.setAdapter(mAdapter, new MessageItemClickListener(this, items, blockDialog));
        blockDialog.show();
    }

	public void setContextItemPosition(int position) {
		this.contextItemPosition = position;
	}

	public int getContextItemPosition() {
		return contextItemPosition;
	}

    /**
     * 删除确认提示
     * 
     * @param pos
     */
    public void showDeleteConfirm(int pos) {
    	// The confirm button hands pos to DeleteConfirmListener; the cancel button goes to
    	// MessageDeleteCancelListener.
    	CustomAlertDialog dialog = new CustomAlertDialog(hostContext);
		dialog.setMessageGravity(2130838126);
		dialog.setTitle(2131165629);
		dialog.setMessageResId(2131165660);
		dialog.setPositiveButton(2131166247, new DeleteConfirmListener(this, pos));
		dialog.setNegativeButton(2131166259, new MessageDeleteCancelListener(this));
		dialog.show();
    }

    @SuppressWarnings("unchecked")
    public boolean deleteItem(int pos) {
        boolean succeed = false;
        int resId = 0;

        // The record is read from the adapter at pos before the DAO delete, so its name and
        // address are still usable afterwards.
        SmsLog info = ((SmsLog) adapter.getItem(pos));
        SmsLog tempLog = info;
        // 删除数据库
        succeed = repository.delete(info);
        // The toast text depends only on whether the DAO delete succeeded.
        resId = (succeed) ? 2131165661 : 2131165662;
        // 提示信息
        ToastUtil.show(hostContext, resId);
        // 操作成功
        if (succeed) {
            // After a successful delete, a number that normalizes is also handed to the loader,
            // together with a SmsLogEntry flagged true and 15 and the shared callback.
            if (PhoneFormatter.normalize(tempLog.getAddress()) != null) {
                SmsLogEntry entry = new SmsLogEntry(tempLog, true, 15);
                loader.addNumber(tempLog.name, tempLog.getAddress(), 1, entry, callback, true);
            }
            // needRefresh is cleared before message 0 is posted, and the handler can read it
            // through isNeedRefresh.
            needRefresh = false;
            handler4.sendEmptyMessage(0);
            // The remote proxy is told of the deletion only when one has been set.
            if (AppBootstrap.remoteProxy != null) {
                AppBootstrap.remoteProxy.updateSms(tempLog, true, 12);
            }
        }
        return succeed;
    }

    /**
     * 重置选择状态
     */
    private void resetSelection() {
        // Adapter mode 1 is the normal mode, since isSelectionMode tests for 0. The method also
        // empties the selected ids and restores selectAllMode, so the next select-all selects
        // every row.
        SmsFilterAdapter adapter = (SmsFilterAdapter) (this.adapter);
        adapter.setMode(1);
        adapter.notifyDataSetChanged();
        selectAllMode = true;
        adapter.getSelectedIds().clear();
    }

    /**
     * 批量操作确认框
     * 
     * @param operationType
     *            操作类型
     * @param selectedIds
     *            选中的项的id值
     * @param handler
     *            发送消息的handler
     */
    @SuppressWarnings("unchecked")
    public void showBatchDialog(final int operationType, final List selectedIds, final Handler handler) {
    	CustomAlertDialog confirmDialog = new CustomAlertDialog(hostContext);
		confirmDialog.setMessageGravity(2130838126);
		confirmDialog.setTitle(2131166268);
		confirmDialog.setMessageResId(2131165679);
		confirmDialog.setPositiveButton(2131166247, new BatchDeleteListener(this, selectedIds, operationType, handler));
		confirmDialog.setNegativeButton(2131166259, new NoOpClickListener(this));
		confirmDialog.show();
    }

	/**
	 * Asks the loader to confirm clearing type 0, with RefreshCallback told of the result.
	 */
	public void loadData() {
		loader.confirmClearType(0,
				new RefreshCallback(this));
	}

    @Override
    public boolean onActionItemClick(ActionPopupMenuItem menuItem) {
        // ---get the action---
        int actionId = menuItem.getId();
        // Action ids: 19 calls loadData, 13 leaves selection mode, 9 enters it, 30 toggles
        // select-all, 33 and 34 toggle the detail display, 47 starts a batch delete and 99 opens
        // help. Every path returns true.
        SmsFilterAdapter adapter = (SmsFilterAdapter) (this.adapter);
        
        switch (actionId) {
            case 19 :
                this.loadData();
                break;

            case 13 :
                resetSelection();
                break;
            case 9 :				
                adapter.setMode(0);
                adapter.notifyDataSetChanged();
                break;

            case 30:
            {
                List selectedIds = adapter.getSelectedIds();
                selectedIds.clear();
                
                // Select-all flip-flops. Example: with 5 rows and selectAllMode true, all 5 ids
                // are added and the flag turns false; the next press only clears the list and sets
                // the flag true again.
                if(selectAllMode)
                {
                	for(int i=0; i<adapter.getCount(); i++)
                	{
						selectedIds.add((int)adapter.getItemId(i));
                	}
                }
                
                adapter.notifyDataSetChanged();
                selectAllMode = !selectAllMode;             
                break;
            }
                
            case 33:
            case 34:
            {
            	// sSelectMode is static, so the flip applies to every SmsFilterAdapter. It is also
            	// saved through helper so the choice is kept.
            	SmsFilterAdapter.sSelectMode = !SmsFilterAdapter.sSelectMode;
            	helper.setSmsLogShowDetail(SmsFilterAdapter.sSelectMode);
            	SmsFilterAdapter.setSelectMode(SmsFilterAdapter.sSelectMode);
            	adapter.notifyDataSetChanged();
            	break;
            }
                
            case 47:
            	List selectedIds = adapter.getSelectedIds();
            	// The batch dialog opens only when at least one row is selected; otherwise a toast
            	// is shown.
            	if(selectedIds.size() > 0)
            	{
            		this.showBatchDialog(0, selectedIds,
                            this.handler4);
            	}
            	else
            	{
            		ToastUtil.show(hostContext, hostContext.getResources().getString(2131165663));
            	}
            	break;
                
            case 99:
        		// hostContext is cast to Activity here, so this view must be hosted by an
        		// Activity.
        		HelpActivity.startHelpAt(menuItem, (Activity)hostContext, 7);
        		break;
                
            default :
                break;
        }
        return true;
    }

    @Override
    public boolean onPrepareMenu(Menu menu) {
    	menu.clear();
        // A null dataList counts as 0 rows; showDetail is true when the adapter is in its normal
        // mode 1.
        int count = (dataList != null) ? dataList.size() : 0;
        boolean showDetail = ((SmsFilterAdapter) adapter).getMode() == 1;
        MenuHelper.updateMenu(menu, mode, count, showDetail, selectAllMode, SmsFilterAdapter.sSelectMode);
    	HelpActivity.addHelpMenuItem(menu);
        return true;
    }

    private boolean isSelectionMode() {
        SmsFilterAdapter adapter = (SmsFilterAdapter) (this.adapter);
        return adapter.getMode() == 0;
    }

	public void onItemClick(android.widget.AdapterView l, View v, int position, long id) {
		// Stores the clicked position on the list, where onCreateContextMenu falls back to it.
		l.setTag(position);
				
       	SmsViewHolder holder = (SmsViewHolder)(v.getTag());
       	
       	// In selection mode a row click only toggles that row's checkbox.
       	if ( isSelectionMode() ) {
            holder.checkBox.performClick();
        }
        else {
            SmsLog smsLog = (SmsLog)getDataList().get(position);
            // collapse is the inverse of the row's current flag: clicking an expanded row
            // collapses it, and clicking a collapsed row expands it.
            boolean collapse = !smsLog.collapsed;
            
        	if( collapse ) {
        		holder.actionsContainer.setVisibility(View.GONE);
        		holder.firstAction.setVisibility(View.GONE);
        		holder.secondAction.setVisibility(View.GONE);
        		holder.thirdAction.setVisibility(View.GONE);
        		holder.contentLayout.setBackgroundDrawable(hostContext.getResources().getDrawable(2130838503));
        	}
        	else {
        		//开始显示详细信息
        		holder.actionsContainer.setVisibility(View.VISIBLE);
                holder.firstAction.setVisibility(View.VISIBLE);
                holder.secondAction.setVisibility(View.VISIBLE);
                holder.thirdAction.setVisibility(View.VISIBLE);    
        	}
        	
        	// A simSlot of 0 triggers setToBeRead and is then set to 1, so each record is marked
        	// once. When the unread count reaches zero, BlockNotifier gets event 2.
        	if (smsLog.simSlot == 0) {
        		smsLog.simSlot = 1;
		        repository.setToBeRead(smsLog.id);
		        if (hostContext instanceof InterruptCenterActivity) {
					((InterruptCenterActivity) hostContext).refreshFilterCounts();
					if (repository.getUnReadCount() == 0 ) {
						BlockNotifier.getInstance().handleEvent(
								2,
								null);
					}
				}
			}
        	
        	// Every row is collapsed first and then the clicked row gets its new state, so at most
        	// one row is expanded. Example: with row 2 open, clicking row 5 closes row 2 and opens
        	// row 5.
        	for(int i = 0; i < dataList.size(); i++) {
        		((SmsLog)dataList.get(i)).collapsed = true;
        	}
        	smsLog.collapsed = collapse;
        	this.getUIAdapter().notifyDataSetChanged();
            
            updateInfoBar();
        }
	}

	/**
	 * Static accessors for the loader, the callback, the preferences DAO and the two private
	 * helpers, for code outside the class.
	 */
	public static LogManager getLoader(MessageView view) {
		return view.loader;
	}

	public static ReportListener getCallback(MessageView view) {
		return view.callback;
	}

	public static SysDataDao getPrefs(MessageView view) {
		return view.prefs;
	}

	public static void invokeBindListeners(MessageView view) {
		view.bindListeners();
	}

	public static void invokeResetSelection(MessageView view) {
		view.resetSelection();
	}

}
