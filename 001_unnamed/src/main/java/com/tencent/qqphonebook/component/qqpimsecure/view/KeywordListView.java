/*
 * Lists keywords from a keyword DAO and keeps two index-aligned copies: a list of keyword strings
 * and the inherited dataList of Bookmark rows whose titles are those strings. refresh reloads both
 * copies from the DAO, rebuilds the adapter's single group, updates the host activity's info bar
 * and hides the message. Row clicks and context-menu requests send row 0 to adding a keyword and
 * later rows to the keyword at position minus one, through an edit dialog or a modify/add/delete
 * chooser. Separate listener and handler classes act on the view through the static accessors.
 * Removals and clears write back by replacing the whole stored set with setAll.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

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

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.HelpActivity;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.InterruptCenterActivity;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.KeyWordSettingActivity;
import com.tencent.tmsecure.module.aresengine.IKeyWordDao;

import java.util.ArrayList;
import java.util.List;

import unnamed.Bookmark;
import unnamed.CustomAlertDialog;
import unnamed.GroupedListAdapter;
import unnamed.Highlight;
import unnamed.KeyWordDao;
import unnamed.KeywordResetNoopListener;
import unnamed.KeywordEditConfirmListener;
import unnamed.KeywordItemClickListener;
import unnamed.KeywordListAdapter;
import unnamed.KeywordListHandler;
import unnamed.KeywordListNoopListener;
import unnamed.KeywordResetListener;
import unnamed.Logger;
import unnamed.MenuHelper;
import unnamed.ActionPopupMenuItem;
import unnamed.RowBuilder;
import unnamed.TextItem;
import unnamed.TextListAdapter;

public class KeywordListView extends BaseUIListView implements
        View.OnCreateContextMenuListener {

    private Context viewContext;

    /**
     * Holds keyword strings in the same order as the dataList titles. It is rebuilt from dataList
     * before each setAll and from the DAO on each load.
     */
    private List keywords = new ArrayList();
    private IKeyWordDao keyWordDao;

    /**
     * Holds the dataList index of the row whose chooser dialog is open, already shifted down by
     * one from the list position.
     */
    private int contextItemPosition;

    /**
     * Created when the field is initialized and handed to each adapter built by createListAdapter.
     */
    private Handler listHandler = new KeywordListHandler(this);

    // Accessors used by the listener and handler classes
    public static Context accessContext(KeywordListView view) {
        return view.viewContext;
    }

    public static String accessRemoveKeyword(KeywordListView view, int position) {
        return view.removeKeyword(position);
    }

    public static List accessKeywords(KeywordListView view) {
        return view.keywords;
    }

    public static void accessShowEditDialog(KeywordListView view, int item) {
        view.showEditDialog(item);
    }

    public static IKeyWordDao accessKeyWordDao(KeywordListView view) {
        return view.keyWordDao;
    }

    public static void accessClearKeywords(KeywordListView view) {
        view.clearKeywords();
    }

    @Override
    public BaseAdapter getAdapter() {
        return getUIAdapter();
    }

    @Override
    public BaseAdapter createAdapter() {
        return createListAdapter();
    }
    
    public KeywordListView(Context context) {
        super(context);
        this.viewContext = context;

        // Only this constructor creates the DAO eagerly; loadKeywords replaces it with a new one
        // on every refresh whichever constructor was used.
        keyWordDao = KeyWordDao.create(this.context);
    }

    public KeywordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.viewContext = context;
    }

    public GroupedListAdapter createListAdapter() {
        return new KeywordListAdapter(context, buildItemList(), listHandler);
    }
    /*
     * (non-Javadoc)
     * @see
     * android.view.View.OnCreateContextMenuListener#onCreateContextMenu(android
     * .view.ContextMenu, android.view.View,
     * android.view.ContextMenu.ContextMenuInfo)
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view,
            ContextMenu.ContextMenuInfo menuInfo) {
        // A position stored as an Integer tag on the list takes precedence over the one carried in
        // the menu info.
        int position = 0;
        if (listView.getTag() != null) {
            position = (Integer) listView.getTag();
        } else {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            position = info.position;
        }

        // Row 0 starts adding a keyword. Any other row opens a chooser for dataList index position
        // - 1, so row 3 targets index 2.
        if (position == 0) {
            // 空白处，添加关键字
            initContent();
        } else {
            // 绘制一个自定义的list，用Adapter..
            position = position - 1;
            // Labels are added in the order modify, add, delete. The same list, with each start
            // value, is passed to KeywordItemClickListener, so that listener sees this order.
            ArrayList<Highlight> list = new ArrayList<Highlight>();
            Highlight highlight1 = new Highlight();
            highlight1.label = viewContext.getString(R.string.titlebar_modify); // 修改
            highlight1.start = 2;
            list.add(highlight1);
            Highlight highlight2 = new Highlight();
            highlight2.label = viewContext.getString(R.string.keyword_add2);// 添加关键字..
            highlight2.start = 1;
            list.add(highlight2);
            Highlight highlight3 = new Highlight();
            highlight3.label = viewContext.getString(R.string.titlebar_delete); // 删除
            highlight3.start = 3;
            list.add(highlight3);

            List<TextItem> itemList = new ArrayList<TextItem>();
            for (int i = 0; i < list.size(); i++) {
                TextItem item = new TextItem();
                item.setText(list.get(i).label);
                itemList.add(item);
            }
            List groups = new ArrayList();
            groups.add(new RowBuilder(itemList, null,
                    2, false));
            TextListAdapter adapter = new TextListAdapter(context, groups);
            adapter.notifyDataSetChanged();
            // Saved before the dialog is shown, so the index can be read through
            // getContextItemPosition while the dialog is up.
            setContextItemPosition(position);
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
            customAlertDialog.setMessageGravity(R.drawable.custom_dialog_icon);
            customAlertDialog.setTitle(R.string.tool_keyword);
            customAlertDialog.setAdapter(adapter, new KeywordItemClickListener(
                    this, list, customAlertDialog));
            customAlertDialog.show();
        }
    }

    public void setContextItemPosition(int position) {
        this.contextItemPosition = position;
    }

    public int getContextItemPosition() {
        return this.contextItemPosition;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.tencent.qqphonebook.component.qqpimsecure.view.BaseUIListView#createFooterView
     * ()
     */
    @Override
    public View createFooterView() {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.tencent.qqphonebook.component.qqpimsecure.view.BaseUIListView#createHeaderView
     * ()
     */
    @Override
    public View createHeaderView() {
        LayoutInflater infl = LayoutInflater.from(context);
        return infl.inflate(R.layout.listitem_divider, null);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.tencent.qqphonebook.component.qqpimsecure.view.BaseUIListView#getUIAdapter
     * ()
     */
    @Override
    public GroupedListAdapter getUIAdapter() {
        return super.getUIAdapter();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.tencent.qqphonebook.component.qqpimsecure.view.BaseUIListView#initContent
     * ()
     */
    @Override
    public void initContent() {
        // Adding is delegated to the host activity; nothing happens when the host is not a
        // KeyWordSettingActivity.
        if (getActivity() instanceof KeyWordSettingActivity) {
            ((KeyWordSettingActivity) getActivity()).showAddKeyWordDialog();
        }
    }

    /**
     * Pre-fills the editor with the title at dataList index item. OK passes the EditText and that
     * index to KeywordEditConfirmListener.
     */
    private void showEditDialog(int item) {
        View view = LayoutInflater.from(viewContext).inflate(
                R.layout.text_edit_dialog, null);
        EditText editText = (EditText) view.findViewById(R.id.edit_text);
        editText.setText(((Bookmark) dataList.get(item)).getTitle());

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
        customAlertDialog.setMessageGravity(R.drawable.custom_dialog_icon);
        customAlertDialog.setTitle(R.string.keyword_add2);
        customAlertDialog.setCustomView(view);
        customAlertDialog.setPositiveButton(R.string.button_ok,
                new KeywordEditConfirmListener(this, editText, item));
        customAlertDialog.setNegativeButton(R.string.cancel,
                new KeywordListNoopListener(this));
        customAlertDialog.show();
    }

    private String removeKeyword(int position) {
        String removeItem = null;
        int itemCount = dataList.size();
        // The pre-decrement makes the upper bound size - 1. With 3 keywords, positions 0 to 2 are
        // removed, while 3 or a negative value returns null and changes nothing.
        if (position >= 0 && position <= --itemCount) {
            removeItem = ((Bookmark) dataList.remove(position)).getTitle();
            itemCount = dataList.size();
            // The string list is rebuilt from the remaining rows so that setAll stores exactly
            // what stays in the list. refresh then reloads both copies from the DAO.
            keywords.clear();
            for (int i = 0; i < itemCount; i++) {
                keywords.add(((Bookmark) dataList.get(i)).getTitle());
            }
            keyWordDao.setAll(keywords);
            refresh();
        }
        return removeItem;
    }

    private void clearKeywords() {
        // Empties both copies and stores the empty set before refreshing.
        keywords.clear();
        dataList.clear();
        keyWordDao.setAll(keywords);
        refresh();
    }

    @Override
    public boolean onActionItemClick(ActionPopupMenuItem item) {
        switch (item.getId()) {
            // Id 19 asks for confirmation before KeywordResetListener runs. show returns at once,
            // and the choice arrives later through the listeners.
            case 19:
                CustomAlertDialog dialog = new CustomAlertDialog(context);
                dialog.setMessageGravity(R.drawable.custom_dialog_icon);

                dialog.setTitle(R.string.notice_title);
                dialog.setMessageResId(R.string.perm_sms_clean_keyword);
                dialog.setPositiveButton(R.string.button_ok,
                        new KeywordResetListener(this));
                dialog.setNegativeButton(R.string.cancel,
                        new KeywordResetNoopListener(this));
                dialog.show();
                break;
            case 99:
                HelpActivity.startHelpAt(item, (Activity) context,
                        6);
                break;
        }
        // Returns true for every id, including ids not handled above.
        return true;
    }

    @Override
    public boolean onPrepareMenu(Menu menu) {
        menu.clear();
        int keywordNum = dataList.size();
        // A single keyword with an empty title counts as none, so the delete menu is updated as
        // though the list were empty.
        if (keywordNum == 0
                || (keywordNum == 1 && (((Bookmark) dataList.get(0)).getTitle()
                        .equals("")))) {
            keywordNum = 0;
        }
        MenuHelper.updateDeleteMenu(menu, keywordNum);
        HelpActivity.addHelpMenuItem(menu);
        return true;
    }

    @Override
    public void refresh() {
        // Order matters: rows must be reloaded before the adapter and the info bar read dataList.
        loadKeywords();
        refreshList();
        updateInfoBar();
        hideMessage();
    }

    public void loadKeywords() {
        // A new DAO is created on each load. Both lists are then cleared and refilled together so
        // their entries stay index-aligned.
        keyWordDao = KeyWordDao.create(context);
        keywords.clear();
        dataList.clear();
        keywords.addAll(keyWordDao.getAll());
        for (int i = 0; i < keywords.size(); i++) {
            Bookmark bookmark = new Bookmark();
            bookmark.setTitle((String) keywords.get(i));
            dataList.add(bookmark);
        }
        // Registered on every load, so it is in place whichever constructor built the view.
        listView.setOnCreateContextMenuListener(this);
    }

    public void refreshList() {
        Logger.log("refreshListData", "" + (getUIAdapter() == null));
        Logger.log("refreshListData", "" + (this.buildItemList() == null));
        // Each call builds a new group list around dataList and replaces the adapter's groups with
        // it.
        getUIAdapter().setGroups(this.buildItemList());
        getUIAdapter().notifyDataSetChanged();
    }

    public List buildItemList() {
        List list = new ArrayList();
        // dataList becomes the only group the adapter shows.
        list.add(new RowBuilder(dataList, null,
                1, false));
        return list;
    }

    /**
     * Shows the keyword count only inside an InterruptCenterActivity that has an info bar. For
     * example, 4 rows puts "4" into the info_bar_keywords_format string.
     */
    private void updateInfoBar() {
        if (getActivity() instanceof InterruptCenterActivity) {
            InfoBarView infoBar = ((InterruptCenterActivity) getActivity())
                    .getInfoBar();
            if (infoBar != null) {
                infoBar.setCommonText(String.format(getResources().getString(
                        R.string.info_bar_keywords_format), String
                        .valueOf(dataList.size())));
            }

        }
    }

    /**
     * 返回布局方式
     */
    @Override
    public int computeLayoutMode() {
        return 1;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.tencent.qqphonebook.component.qqpimsecure.view.BaseUIListView#onItemClick
     * (android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {
        // Uses the same mapping as the context menu: row 0 adds a keyword, and row n edits
        // dataList entry n - 1.
        if (position == 0) {
            initContent();
        } else {
            showEditDialog(position - 1);
        }
    }

}
