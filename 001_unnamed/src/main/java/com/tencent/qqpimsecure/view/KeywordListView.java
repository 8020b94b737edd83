/*
 * Shows the stored keyword list and lets the user edit, delete, test or clear keywords through
 * themed dialogs. Keywords are held twice: keywords keeps plain strings that are written to the
 * KeywordStore, and the inherited dataList keeps KeywordItem wrappers that the adapter shows. Each
 * change writes keywords to the store and then calls onRefresh, which reloads both lists from the
 * store, hands a fresh single-group data set to the adapter, updates the host's info bar count and
 * toggles the empty message. Handler and listener classes reach private members through the static
 * access methods.
 */
package com.tencent.qqpimsecure.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.tencent.qqphonebook.ui.InterruptCenterActivity;
import com.tencent.qqpimsecure.ui.activity.HelpActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClearAllCancelListener;
import unnamed.ClearAllConfirmListener;
import unnamed.ContextMenuItem;
import unnamed.KeywordEditCancelListener;
import unnamed.KeywordItem;
import unnamed.KeywordListAdapter;
import unnamed.KeywordListHandler;
import unnamed.KeywordMenuClickListener;
import unnamed.KeywordSaveListener;
import unnamed.KeywordStore;
import unnamed.KeywordStoreImpl;
import unnamed.ListGroup;
import unnamed.Logger;
import unnamed.MenuAction;
import unnamed.MenuHelper;
import unnamed.MenuItemInfo;
import unnamed.MenuListAdapter;
import unnamed.ThemeDialog;
import unnamed.UIAdapter;
import com.tencent.qqphonebook.R;

public class KeywordListView extends BaseUIListView implements View.OnCreateContextMenuListener
{
    private Context            context3;
    private List               keywords             = new ArrayList();
    private KeywordStore       keywordStore;
    /**
     * Passed to the adapter in createKeywordAdapter, so adapter events come back to this view
     * through it.
     */
    private Handler            handler3             = new KeywordListHandler(this);
    /**
     * Row index recorded by onCreateContextMenu and read back through getContextItemPosition.
     */
    private int                contextItemPosition;

    // Accessors used by the handler and listener classes
    public static Context accessContext(KeywordListView view)
    {
        return view.context3;
    }

    public static String accessRemoveKeyword(KeywordListView view, int position)
    {
        return view.removeKeyword(position);
    }

    public static List accessKeywords(KeywordListView view)
    {
        return view.keywords;
    }

    public static void accessShowEditDialog(KeywordListView view, int position)
    {
        view.showEditDialog(position);
    }

    public static KeywordStore accessKeywordStore(KeywordListView view)
    {
        return view.keywordStore;
    }

    public static void accessClearAll(KeywordListView view)
    {
        view.clearAll();
    }

    public KeywordListView(Context context2)
    {
       super(context2);
       context3 = context2;
       // reloadKeywords releases this instance and fetches a new one on every refresh.
       keywordStore = KeywordStoreImpl.getInstance(context);
    }
    
    @Override
    public UIAdapter getUIAdapter(){
    	return super.getUIAdapter();
    }
    
	@Override
	public BaseAdapter getAdapter() {
		return getUIAdapter();
	}
	
	@Override
	public BaseAdapter createAdapter() {
		return createKeywordAdapter();
	}
    
    public KeywordListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context3 = context;
    }

    public UIAdapter createKeywordAdapter()
    {
        UIAdapter adapter = new KeywordListAdapter(context, buildAdapterData(), handler3);
        return adapter;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        int selected = -1;
        // A tag on the list view, when present, takes priority over the row position in the menu
        // info; without a tag the info must be an AdapterContextMenuInfo or the cast fails.
        if(listView.getTag() != null)
        {
            selected = (Integer)listView.getTag();
        } else
        {
            selected = ((AdapterView.AdapterContextMenuInfo)menuInfo).position;
        }
        // Items go in as menuItem_delete (id 2), menuItem_edit (id 1), menuItem_test (id 3);
        // listKey copies only their titles in that order, so dialog row i matches menuItems entry
        // i, and menuItems itself goes to the click listener.
        ArrayList menuItems = new ArrayList();
        ContextMenuItem menuItem_delete = new ContextMenuItem();
        menuItem_delete.title = context3.getString(2131165918);
        menuItem_delete.id = 2;
        menuItems.add(menuItem_delete);
        ContextMenuItem menuItem_edit = new ContextMenuItem();
        menuItem_edit.title = context3.getString(2131166245);
        menuItem_edit.id = 1;
        menuItems.add(menuItem_edit);
        ContextMenuItem menuItem_test = new ContextMenuItem();
        menuItem_test.title = context3.getString(2131165922);
        menuItem_test.id = 3;
        menuItems.add(menuItem_test);
        ArrayList listKey = new ArrayList();
        for(int i = 0; i < menuItems.size(); i++)
        {
            MenuItemInfo info = new MenuItemInfo();
            info.setText(((ContextMenuItem)menuItems.get(i)).title);
            listKey.add(info);
        }

        ArrayList listContainer = new ArrayList();
        listContainer.add(new ListGroup(listKey, null, 2, false));
        MenuListAdapter adapterTemp = new MenuListAdapter(context, listContainer);
        adapterTemp.notifyDataSetChanged();
        // The selected row is stored before the dialog appears, so it is already set when a menu
        // row is clicked.
        setContextItemPosition(selected);
        ThemeDialog dlg = new ThemeDialog(context);
        dlg.setDrawableResource(2130838002);
        dlg.setTitle(2131165773);
        dlg.setListAdapter(adapterTemp, new KeywordMenuClickListener(this, menuItems, dlg));
        dlg.show();
    }

    public void setContextItemPosition(int position)
    {
        contextItemPosition = position;
    }

    public int getContextItemPosition()
    {
        return contextItemPosition;
    }

    private void showEditDialog(int position)
    {
    	View dialogView = LayoutInflater.from (context3).inflate(2130903055, null);
    	final EditText keywordEdit = (EditText)dialogView.findViewById(R.id.interrupt_center_keyword_text);
    	// position indexes dataList directly, so callers pass a row index of the current list.
    	keywordEdit.setText(((KeywordItem)dataList.get(position)).getKeyword());
        //显示编辑对话框
        ThemeDialog themeDialog = new ThemeDialog(context);
        themeDialog.setDrawableResource(2130838002);
        
        themeDialog.setTitle(2131166245);
        themeDialog.setCustomView(dialogView);
        // The save listener is given the edit box and the row position this dialog was opened for.
        themeDialog.setPositiveButton(2131165901, new KeywordSaveListener(this, keywordEdit, position));
        themeDialog.setNegativeButton(2131165911, new KeywordEditCancelListener(this));
        themeDialog.show();
    }
    
    private String removeKeyword(int position)
    {
        String keyword = null;
        int listCount = dataList.size();
        // Only positions 0 to size-1 are handled; with 3 rows, position 3 or -1 leaves both lists
        // and the store unchanged and returns null.
        if(position >= 0 && position <= listCount - 1)
        {
            keyword = ((KeywordItem)dataList.remove(position)).getKeyword();
            listCount = dataList.size();
            // keywords is rebuilt from the remaining dataList entries so both lists match before
            // saving.
            keywords.clear();
            for(int i = 0; i < listCount; i++)
                keywords.add(((KeywordItem)dataList.get(i)).getKeyword());

            // Saving must come before onRefresh, because onRefresh reloads both lists from the
            // store and would otherwise bring the removed keyword back.
            keywordStore.saveKeywords(keywords);
            onRefresh();
        }
        return keyword;
    }

    private void clearAll()
    {
        keywords.clear();
        dataList.clear();
        // Writing the empty list first keeps the reload in onRefresh from restoring the cleared
        // entries.
        keywordStore.saveKeywords(keywords);
        onRefresh();
    }
    
    @Override
	public void configureViews() {
		// Only an InterruptCenterActivity host is asked to refresh its views; other hosts are left
		// as they are.
		if(getBaseActivity() instanceof InterruptCenterActivity){
            ((InterruptCenterActivity)getBaseActivity()).refreshViews();
        }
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
	public boolean handleAction(MenuAction action) {
		// Action 19 only opens a confirmation dialog whose listeners receive this view; nothing is
		// cleared here. Ids other than 19 and 99 are ignored, and true is returned in every case.
		switch (action.getId()) {
        case 19: {
        	 ThemeDialog dlg = new ThemeDialog(context);
             dlg.setDrawableResource(2130838002);
             dlg.setTitle(2131165559);
             dlg.setMessage(2131165561);
             dlg.setPositiveButton(2131165901, new ClearAllConfirmListener(this));
             dlg.setNegativeButton(2131165911, new ClearAllCancelListener(this));
             dlg.show();
			
		}
			break;
		case 99:
			// context is cast to Activity, so this path needs the view to have been built with an
			// Activity context.
			HelpActivity.handleHelpAction(action, (Activity) context, 6);
			break;
		}
		return true;
	}

	@Override
	public boolean prepareMenu(Menu menu) {
		menu.clear();
        // An empty list, or one holding a single blank keyword, counts as 0 for the menu;
        // otherwise the row count is passed, so one blank entry gives 0 and two entries give 2.
        MenuHelper.addKeywordMenu(menu, dataList.size() == 0 || (dataList.size() == 1 && ((KeywordItem)dataList.get(0)).getKeyword().equals("")) ? 0 : dataList.size());
        HelpActivity.addHelpMenu(menu);
        return true;
	}

	@Override
	public int getMode() {
		return 1;
	}

	@Override
	public void onRefresh() {
		// The lists are reloaded first so that the adapter, the info bar count and the empty check
		// below all see the stored data.
		reloadKeywords();
		updateAdapter();
		updateInfoBar();
    	if(dataList.size() <= 0)
    	{
    		showEmptyMessage(2131165562);
    	}
    	else
    	{
    		hideEmptyView();
    	}
	}

	public void reloadKeywords()
    {
        // The previous store is released before a fresh instance is fetched; a null store, as left
        // by the attribute constructor, skips the release.
        if(keywordStore != null)
            ((KeywordStoreImpl)keywordStore).release();
        keywordStore = KeywordStoreImpl.getInstance(context);
        keywords.clear();
        dataList.clear();
        // dataList then gets one KeywordItem per stored string, in store order.
        keywords.addAll(keywordStore.getKeywords());
        for(int i = 0; i < keywords.size(); i++)
        {
            KeywordItem keywordItem = new KeywordItem();
            keywordItem.setKeyword((String)keywords.get(i));
            dataList.add(keywordItem);
        }

        listView.setOnCreateContextMenuListener(this);

    }

    public void updateAdapter()
    {
        // These log only whether the adapter and the built data are null; each buildAdapterData
        // call builds a new group around the same dataList.
        Logger.log("refreshListData", (new StringBuilder()).append("").append(getUIAdapter() == null).toString());
        Logger.log("refreshListData", (new StringBuilder()).append("").append(buildAdapterData() == null).toString());
        getUIAdapter().setData(buildAdapterData());
        getUIAdapter().notifyDataSetChanged();
    }
    
    public List buildAdapterData()
    {
        List list = new ArrayList();
        // The single group wraps dataList itself, with 1 passed where the context menu group
        // passes 2.
        ListGroup bodyEntity = new ListGroup(dataList, null, 1, false);
        list.add(bodyEntity);
        return list;
    }
    
    private void updateInfoBar()
    {
    	if(getBaseActivity() instanceof InterruptCenterActivity){
            InfoBarView infobarTitle = ((InterruptCenterActivity)getBaseActivity()).getInfoBar();
            if(infobarTitle != null){
            	// The row count is inserted as a string into the formatted resource text, so 4
            	// rows give "4".
            	infobarTitle.setCommonText(String.format(getResources().getString(2131165563), String.valueOf(dataList.size())));
            }
        }
    }

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Tapping a row opens the edit dialog for that row directly, without the context menu.
		showEditDialog(position);
	}
}
