/*
 * Shows the messages of one store in a list, with the store and its loader chosen by the type
 * given to the constructor (0 or 1). initView2 fills dataList from the store and gives the adapter
 * the click listeners for that type. The adapter's rows come from createItemList, a single section
 * over dataList. A long press opens a popup menu whose entries depend on the type and on whether
 * the number matches a contact. Delete and send go through confirm dialogs, and handleAction
 * switches the adapter between selection, select-all and edit modes. The static accessors let
 * separate listener and handler classes read and change this view's private state.
 */
package com.tencent.qqpimsecure.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.tencent.qqphonebook.ui.InterruptCenterActivity;
import com.tencent.qqpimsecure.ui.activity.HelpActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionEvent;
import unnamed.AppConfig;
import unnamed.BaseMessageAdapter;
import unnamed.DeleteCancelListener;
import unnamed.DeleteRequest;
import unnamed.DialogUtil;
import unnamed.FooterClickListener;
import unnamed.ConfirmDeleteListener;
import unnamed.ItemHolder;
import unnamed.ListRow;
import unnamed.ListSection;
import unnamed.LoadListener;
import unnamed.LoadListenerImpl;
import unnamed.MenuAdapter;
import unnamed.MenuDialogListener;
import unnamed.MenuEntry;
import unnamed.MenuHelper;
import unnamed.MessageAdapter;
import unnamed.MessageFactory;
import unnamed.MessageHandler;
import unnamed.MessageItem;
import unnamed.MessageLoader;
import unnamed.MessageManager;
import unnamed.MessageReporter;
import unnamed.MessageStore;
import unnamed.PhoneUtil;
import unnamed.PopupDialog;
import unnamed.PrimaryAltClickListener;
import unnamed.PrimaryClickListener;
import unnamed.SecondaryAltClickListener;
import unnamed.SecondaryClickListener;
import unnamed.SendCancelListener;
import unnamed.SendListener;
import unnamed.SettingsStore;
import unnamed.StartLoadCallback;
import unnamed.ToastUtil;

public class MessageView extends BaseUIListView implements View.OnCreateContextMenuListener {
	
    /**
     * Position of the row whose popup menu was opened last; it is stored before the dialog shows
     * so the dialog listeners can read it through getContextItemPosition.
     */
    private int contextItemPosition;
    private SettingsStore settings;
    private MessageStore messageStore;
    private MessageReporter reporter;
    private MessageManager manager;
    private Context context4;
    /**
     * Starts true and is set to false by deleteItem before the handler is signalled; outside code
     * reads and writes it through isLoaded and setLoaded.
     */
    private boolean loaded = true;
    private MessageLoader messageLoader;
    private int viewType;
    /**
     * Decides what the next select-all action (id 30) does: true fills the selection with every
     * row, false leaves it empty; it flips after each such action, and resetSelection sets it back
     * to true.
     */
    private boolean selectAll = true;
    /**
     * Last sort order read from settings by updateCommonText.
     */
    private int mode2 = 0;
   
    /**
     * Passed to the loader with each delete request that deleteItem makes.
     */
    private LoadListener callback = new LoadListenerImpl(this);
    
	@Override
	public BaseAdapter createAdapter() {
		return createAdapter2();
	}

    /**
     * Shared with the send dialog; this class posts message 0 after a refresh or a delete, and
     * message 2 from initView2.
     */
    public Handler handler4 = new MessageHandler(this);   
    
    private View.OnClickListener secondaryClickListener = new SecondaryClickListener(this);
    private View.OnClickListener primaryClickListener = new PrimaryClickListener(this);
    private View.OnClickListener primaryAltClickListener = new PrimaryAltClickListener(this);
    private View.OnClickListener secondaryAltClickListener = new SecondaryAltClickListener(this);

    
    private View.OnClickListener footerClickListener = new FooterClickListener(this);

    // Accessors used by the listener and handler classes.
    public static void callUpdateCommonText(MessageView view) {
        view.updateCommonText();
    }

    /**
     * Returns the value it was given, so a caller can set and test the flag in one expression.
     */
    public static boolean setLoaded(MessageView view, boolean loaded) {
        view.loaded = loaded;
        return loaded;
    }

    public static void callInitView(MessageView view) {
        view.initView2();
    }

    public static int getViewType(MessageView view) {
        return view.viewType;
    }

    public static Context getViewContext(MessageView view) {
        return view.context4;
    }

    public static MessageStore getMessageStore(MessageView view) {
        return view.messageStore;
    }

    public static boolean isLoaded(MessageView view) {
        return view.loaded;
    }

    public static MessageReporter getReporter(MessageView view) {
        return view.reporter;
    }

    public static LoadListener getCallback(MessageView view) {
        return view.callback;
    }

    public static MessageLoader getMessageLoader(MessageView view) {
        return view.messageLoader;
    }

    public static MessageManager getManager(MessageView view) {
        return view.manager;
    }

    public static void callResetSelection(MessageView view) {
        view.resetSelection();
    }

    /**
     * Type 0 pairs the inbox loader with the inbox store, and type 1 the outbox loader with the
     * outbox store; any other type leaves both null, so loading, deleting and marking as read need
     * type 0 or 1.
     */
    public MessageView(Context context, int type) {
        super(context);
        this.viewType = type;
        context4 = context;
        reporter = new MessageReporter(context4);
        settings = MessageFactory.getSettings();
        manager = MessageFactory.getManager();

        if (this.viewType == 0) { // inbox
            messageLoader = MessageLoader.ofInbox(getBaseActivity());
            messageStore = MessageFactory.getInboxStore();
        } else if (this.viewType == 1) {
            messageLoader = MessageLoader.ofOutbox(getBaseActivity());
            messageStore = MessageFactory.getOutboxStore();
        }
    }

    /**
     * The rows come from createItemList, which wraps dataList, so they only show data once
     * loadMessages has filled it.
     */
    public BaseMessageAdapter createAdapter2() {
        return new MessageAdapter(context4, createItemList(), viewType);
    }
    
    @Override
    public View createFooterView() {
        return null;
    }
    
    @Override
    public View createHeaderView() {
        return null;
    }
    @Override
    public void configureViews() {
    }

    /**
     * The optional text dialog does not hold back the refresh: message 0 is posted in either case.
     */
    @Override
    public void onRefresh() {
        if (DialogUtil.shouldShowDialog()) {
            DialogUtil.showTextDialog(context4, 2131165496,
                    2131165497, false, null);
        }
        handler4.sendEmptyMessage(0); 
    }
    
    /**
     * Loads the data before wiring the adapter, then gives it the listener pair for the view type;
     * both types share the footer listener. The casts assume the adapter made by createAdapter2.
     */
    private void initView2() {
        loadMessages();    
        if (viewType == 0) {
            ((MessageAdapter) getUIAdapter()).setPrimaryListener(primaryClickListener);
            ((MessageAdapter) getUIAdapter()).setSecondaryListener(secondaryClickListener);
            ((MessageAdapter) getUIAdapter()).setFooterListener(footerClickListener);
        } else { // outbox
            ((MessageAdapter) getUIAdapter()).setPrimaryListener(primaryAltClickListener);
            ((MessageAdapter) getUIAdapter()).setSecondaryListener(secondaryAltClickListener);
            ((MessageAdapter) getUIAdapter()).setFooterListener(footerClickListener);
        }
        // A zero delay still queues message 2, so it runs only after this method and the current
        // call chain return.
        handler4.sendEmptyMessageDelayed(2, 0L);
        listView.setOnCreateContextMenuListener(this);
    }
    
    public void loadMessages() {        
        dataList = messageStore.getItems();        
    }   
    
    /**
     * Rebuilds the sections from the current dataList, pushes them to the adapter and redraws, and
     * clears the reload flag only after that.
     */
    public void reloadAdapter() {
        getUIAdapter().setItems(createItemList());
        getUIAdapter().notifyDataSetChanged();
        setReloadData(false);
    }
    
    @Override
    public int getMode() {
        return 0;
    }
    
    /**
     * Each call wraps the whole dataList in one section, so adapter positions map straight to
     * dataList indices.
     */
    public List createItemList() {
        List list = new ArrayList();
        
        list.add(new ListSection(dataList, null, 1, false));

        return list;
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        int position;
        
        // On a long press the position comes from the adapter info, which is then marked with -2;
        // when the info is of another kind or already carries -2, the position falls back to the
        // Integer tag that onItemClick puts on the list.
        if (menuInfo instanceof AdapterView.AdapterContextMenuInfo)
        {
            AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;            
            position = adapterContextMenuInfo.position;
            adapterContextMenuInfo.position = -2;
        }
        else
        {
            position = ((Integer)listView.getTag()).intValue();
        }
                
        if (position == -2)
        {
            position = ((Integer)listView.getTag()).intValue();
        }
        
        // A negative position opens no menu.
        if (position < 0) return;
        
        MessageItem item = (MessageItem) adapter.getItem(position);
        
        String address = item.number;
        String name = item.name;
    
        // Entries are added in display order; for example, an inbox row whose number matches a
        // contact and has three or more characters yields ids 10, 2, 8, 6, 4, 5, 9, 3, while an
        // outbox row with no matching contact yields 2, 3.
        ArrayList list = new ArrayList();
        if (viewType == 0) {
            MenuEntry entry = new MenuEntry();
            entry.title = context4.getResources().getString(2131165501);
            entry.id = 10;
            list.add(entry);
            
            entry = new MenuEntry();
            entry.title = context4.getString(2131165918);
            entry.id = 2;
            list.add(entry);
        }
        
        // The five contact actions appear only when a contact matches and the address is longer
        // than two characters.
        if (PhoneUtil.findContact(address) != null)
        {
	        if (address != null && address.length() > 2) {

	            MenuEntry entry = new MenuEntry();
	            entry.title = context4.getString(2131165489);
	            // The title of entry 8 is the resource text followed by the name, or by the raw
	            // address when the name is null or empty.
	            entry.title += (
	                    (null == name || name.equals("")) ? address : name);
	            entry.id = 8;
	            list.add(entry);
	            
	            entry = new MenuEntry();
	            entry.title = context4.getString(2131165502);
	            entry.id = 6;
	            list.add(entry);

	            entry = new MenuEntry();
	            entry.title = context4.getString(2131165503);
	            entry.id = 4;
	            list.add(entry);

	            entry = new MenuEntry();
	            entry.title = context4.getString(2131165468);
	            entry.id = 5;
	            list.add(entry);
	            
	            entry = new MenuEntry();
	            entry.title = context4.getString(2131165469);
	            entry.id = 9;
	            list.add(entry);

	        }
        }
        if (viewType == 1) {
            MenuEntry entry = new MenuEntry();
            entry.title = context4.getString(2131165918);
            entry.id = 2;
            list.add(entry);
        }
        
        // Entry 3 is added for every row and always comes last.
        MenuEntry entry = new MenuEntry();
        entry.title = context4.getString(2131165504);
        entry.id = 3;
        list.add(entry);

        List dataList = new ArrayList();
        
        // Each row takes its text from the entry at the same index, so the dialog listener, which
        // gets the same list, can map a clicked row index back to that entry's id.
        for (int i = 0; i < list.size(); i++) {
            ListRow listRow = new ListRow();
            listRow.setText(((MenuEntry)list.get(i)).title);
            dataList.add(listRow);         
        }
        
        List dataListSection = new ArrayList();
        ListSection listSection = new ListSection(dataList, null, 2, false);
        dataListSection.add(listSection);   
        MenuAdapter adaspter = new MenuAdapter(context4, dataListSection);
        
        adaspter.notifyDataSetChanged();

        // Stored before the dialog opens so the listener that acts on the chosen entry can find
        // the row.
        setContextItemPosition(position);

        PopupDialog dlg = new PopupDialog (context4);
        dlg.setIcon(2130838002);
        dlg.setTitle(2131165773);
        dlg.setAdapter(adaspter, new MenuDialogListener(this, list, dlg));
        dlg.show();  

    }

    /**
     * @param contextItemPosition The contextItemPosition to set.
     */
    public void setContextItemPosition(int contextItemPosition) {
        this.contextItemPosition = contextItemPosition;
    }

    /**
     * @return Returns the contextItemPosition.
     */
    public int getContextItemPosition() {
        return this.contextItemPosition;
    }

    /**
     * Only asks the user: the position is handed to ConfirmDeleteListener, and cancelling goes to
     * DeleteCancelListener.
     */
    public void confirmDelete(int position) {
    
        PopupDialog dlg = new PopupDialog (context4);
        dlg.setIcon(2130838002);
        dlg.setTitle(2131165478);
        dlg.setMessage(2131165509);
        dlg.setPositiveButton(2131165901, new ConfirmDeleteListener(this, position));
        dlg.setNegativeButton(2131165911, new DeleteCancelListener(this));
        dlg.show();
    }

    /**
     * A toast shows the result whether or not the removal worked. Only on success does it ask the
     * loader to delete the message when the address matches a contact (using the item's time in
     * milliseconds), clear loaded, post message 0 and report code 12 with the same time. Returns
     * the store's result.
     */
    public boolean deleteItem(int position) {
        MessageItem item = (MessageItem) adapter.getItem(position);

        boolean status = messageStore.removeItem(item);
        
        int messageRes = status ? 2131165510 : 2131165511;

        ToastUtil.show(context4, messageRes);
        
        if (status) {
            if (PhoneUtil.findContact(item.getAddress()) != null)
            {
	            DeleteRequest request = new DeleteRequest(true, item.date.getTime(), 15);
	            messageLoader.deleteMessage(item.name, item.getAddress(), 1, request, callback, true);
            }
            loaded = false;
            handler4.sendEmptyMessage(0); 
            
            reporter.report(12, item.date.getTime(), true);
        }

        return status;
    }
    
    /**
     * Leaves the adapter in mode 1 with an empty selection and selectAll true, so the next
     * select-all action selects every row.
     */
    private void resetSelection() {
        MessageAdapter adapter2 = (MessageAdapter) adapter;
        adapter2.setMode(1);
        adapter2.notifyDataSetChanged();
        selectAll = true;
        adapter2.getSelectedItems().clear();   
    }

    public void showSendDialog(int type, List selectedItems, Handler handler) {
        
        PopupDialog dlg = new PopupDialog (context4);
        dlg.setIcon(2130838002);
        dlg.setTitle(2131165918);
        dlg.setMessage(2131165524);
        dlg.setPositiveButton(2131165901, new SendListener(this, selectedItems, type, handler));
        dlg.setNegativeButton(2131165911, new SendCancelListener(this));
        dlg.show();    
    
    }
    
    public void startLoad() {
        messageLoader.load(0, new StartLoadCallback(this));
    }
	 
    /**
     * Returns true for every id, including ids that no case matches.
     */
    @Override
    public boolean handleAction(ActionEvent event) {
        int id = event.getId();
        MessageAdapter adapter2 = (MessageAdapter) adapter;

        switch (id) {
       
            case 9:
                adapter2.setMode(0);
                adapter2.notifyDataSetChanged();
                break;
               
           case 13:
                resetSelection();   
                break;
            case 47:
                // The send dialog opens only when at least one item is selected; an empty
                // selection shows a toast instead.
                List selectedItems = adapter2.getSelectedItems();
                if(selectedItems.size() > 0)
                {
                    showSendDialog(0/*type*/, selectedItems, handler4);
                }
                else
                {
                    ToastUtil.show(context4, context4.getResources().getString(2131165512));
                }
                break;  
           case 30:
                // Example: with 5 rows and selectAll true, the list is cleared and refilled with
                // the 5 item ids, and selectAll becomes false; the next call clears the list and
                // leaves it empty.
                List list = adapter2.getSelectedItems();
                list.clear();
                if (selectAll) {
                    for (int i = 0; i < adapter2.getCount(); i++) {
                        list.add(Integer.valueOf((int)adapter2.getItemId(i)));
                    }
                }
                adapter2.notifyDataSetChanged();
                selectAll = !selectAll;
                break; 
                
           case 99:
        	   HelpActivity.openHelp(event, (Activity) context4, 7);
           break;
           
           case 33:
           case 34:
               // editMode is static on MessageAdapter, so the flip applies to every adapter; ids
               // 33 and 34 both toggle it, and the new value is saved to settings.
               MessageAdapter.editMode = !MessageAdapter.editMode;
               settings.setSelectMode(MessageAdapter.editMode);
               adapter2.setEditing(MessageAdapter.editMode);
               adapter2.notifyDataSetChanged();
               break;
                 
        }
        return true;
    }   

    /**
     * Rebuilds the menu each time: the row count treats a null dataList as 0, and mode is true
     * only while the adapter is in mode 1.
     */
    @Override
    public boolean prepareMenu(Menu menu) {
        menu.clear();      
        int count;
        boolean mode = false;
        
        count = (dataList != null) ? dataList.size() : 0;
        mode = ((MessageAdapter)adapter).getMode() == 1;    
        
        MenuHelper.setupMenu(menu, viewType, count, mode, selectAll, MessageAdapter.editMode);
        HelpActivity.addHelpMenu(menu);
            
        return true;
    }
    
    @Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
        // The position tag is what onCreateContextMenu falls back on when the menu info carries no
        // usable position.
        parent.setTag(Integer.valueOf(position));    
        ItemHolder holder = (ItemHolder) v.getTag();
        MessageItem item = (MessageItem) getDataList().get(position);
        
        // A row with selected false is the expanded one. Clicking a collapsed row (selected true)
        // gives checked false, which shows its detail views and multi-line text; clicking the
        // expanded row hides them.
        boolean checked = !item.selected;
        
        if (MessageAdapter.editMode) {
            holder.contentText.setSingleLine(false);
            holder.contentText.setInputType(131073);           
        } else {
            holder.contentText.setSingleLine(true);           
        }
        
        
        if (checked) {
            holder.iconView.setVisibility(View.GONE);
            holder.badgeView.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.GONE);
            holder.actionView.setVisibility(View.GONE);
            holder.rootView.setBackgroundDrawable(context4.getResources().getDrawable(2130838326));
        } else {
            holder.contentText.setSingleLine(false);
            holder.contentText.setInputType(131073);  
            holder.iconView.setVisibility(View.VISIBLE);
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.VISIBLE);
            holder.actionView.setVisibility(View.VISIBLE);
         }

        // Status 0 counts as unread: the first click sets it to 1 in memory and in the store, then
        // refreshes the badge when the host is InterruptCenterActivity.
        if (item.status == 0) {
            item.status = 1;
            messageStore.markRead(item.id);
            if (context4 instanceof InterruptCenterActivity)
                ((InterruptCenterActivity)context4).updateBadge();
        }

        // Collapsing every row before the clicked row gets its new state leaves at most one row
        // expanded.
        for (int i = 0; i < dataList.size(); i++) {
            ((MessageItem)dataList.get(i)).selected = true;
        }
        item.selected = checked;
        getUIAdapter().notifyDataSetChanged();
        
        updateCommonText();     
    }   
        
    /**
     * Does nothing unless hosted by InterruptCenterActivity. Sort orders 0 to 3 each pick a label,
     * and any other value leaves it empty; the suffix is added when the config flag is set, and
     * the result is formatted into the info bar text if the bar exists.
     */
    private void updateCommonText(){ 
        if(getBaseActivity() instanceof InterruptCenterActivity){  
            mode2 = settings.getSortOrder();  
            String e = "";  
            if (mode2 == 0)
                e = getResources().getString(2131165518);      
            else if (mode2 == 1)
                e = getResources().getString(2131165519);    
            else if (mode2 == 2)
                e = getResources().getString(2131165520);   
            else if (mode2 == 3)
                e = getResources().getString(2131165521);  
            
            if(AppConfig.isTitleSuffixEnabled){
                String r = getResources().getString(2131165517);      
                e += r;
            }

            InfoBarView c = ((InterruptCenterActivity)getBaseActivity()).getInfoBar();
            if (c != null) {
                c.setCommonText(String.format(getResources().getString(2131165514), e));
            }
            
        }       
    }
    
}
