/*
 * Shows two contact lists in one expandable list, group 0 backed by localSource and group 1 by
 * simSource. Taps, long presses and action-menu items go to dialogs from ContactDialogs. initView
 * builds the list and adapter once. refresh then reloads both lists from their DAOs, puts a blank
 * Contact at index 0 of each, and hands the new lists to the adapter. Child taps and the
 * long-press dialog map (group, child) back into those same lists, so positions depend on that
 * index-0 entry. One handler instance is shared by the adapter, the edit and clear dialogs, and
 * getHandler.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.HelpActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactDao;
import unnamed.ContactDialogs;
import unnamed.ContactExpandableAdapter;
import unnamed.ContactListHandler;
import unnamed.ContactMenuItemClickListener;
import unnamed.CustomAlertDialog;
import unnamed.DaoFactory;
import unnamed.Highlight;
import unnamed.LogManager;
import unnamed.MenuHelper;
import unnamed.ActionPopupMenuItem;
import unnamed.RowBuilder;
import unnamed.TextItem;
import unnamed.TextListAdapter;

public class BWContactExpandableListView extends BaseView implements View.OnCreateContextMenuListener, ExpandableListView.OnChildClickListener {

    private Handler handler;
    protected BaseExpandableListAdapter adapter;
    protected List localContacts;
    protected List simContacts;
    /**
     * Set true at construction and set false by updateAdapter; nothing in this class reads it.
     */
    protected boolean reloadData;
    public ContactDao localSource;
    public ContactDao simSource;
    protected LogManager dataManager;
    public ContactDialogs contactOperator;
    protected ExpandableListView listView;

    /**
     * Gives code that holds this view access to its private handler, the same instance passed to
     * the adapter and to the edit and clear dialogs.
     */
    public static Handler getHandler(BWContactExpandableListView view) {
        return view.handler;
    }

    public BWContactExpandableListView(Context context) {
        super(context);
        localContacts = new ArrayList();
        simContacts = new ArrayList();
        reloadData = true;
        handler = new ContactListHandler(this);
        initManagers();
    }

    public BWContactExpandableListView(Context context, AttributeSet attrs) {
        super(context);
        localContacts = new ArrayList();
        simContacts = new ArrayList();
        reloadData = true;
        handler = new ContactListHandler(this);
        initManagers();
    }

    /**
     * Runs from the constructors, so the context must already be a BaseUIActivity, or the cast in
     * getActivity fails.
     */
    private void initManagers() {
        contactOperator = new ContactDialogs(getActivity());
        dataManager = LogManager.create(getActivity());
        localSource = DaoFactory.getContactDao();
        simSource = DaoFactory.getWhiteContactDao();
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(context).inflate(0x7f030067, null);
        addView(view, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        listView = (ExpandableListView) view.findViewById(0x7f0b01f5);
        // Null removes the default expand/collapse arrow on group rows.
        listView.setGroupIndicator(null);
        listView.setOnChildClickListener(this);
        // The adapter is built with the list objects that exist now. loadContacts later replaces
        // them, which is why updateAdapter passes the new lists through setData.
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setOnCreateContextMenuListener(this);
    }

    @Override
    public void refresh() {
        // Order matters: both lists must be reloaded before the adapter receives them.
        loadContacts();
        updateAdapter();
    }

    private void updateAdapter() {
        getExpandableAdapter().setData(localContacts, simContacts);
        getExpandableAdapter().notifyDataSetChanged();
        setReloadData(false);
    }

    private BaseExpandableListAdapter createAdapter() {
        return new ContactExpandableAdapter(context, localContacts, simContacts, handler);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
        
        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;
        final int type = ExpandableListView.getPackedPositionType(info.packedPosition);
        final int group = ExpandableListView.getPackedPositionGroup(info.packedPosition);
        final int child = ExpandableListView.getPackedPositionChild(info.packedPosition);
        Log.e("onCreateContextMenu", (new StringBuilder()).append("type=").append(type).append(" group=").append(group).append(" child=").append(child).toString());
        // Type 1 is a child row. Group headers and child 0, the blank entry added by loadContacts,
        // get no dialog.
        if (type != 1 || child <= 0) {
            return;
        }
        int location;
        Contact contact;
        ContactDao logic;
        // Group 0 maps to the local list and DAO with location 0; any other group maps to the sim
        // list and DAO with location 1.
        if (group == 0) {
            contact = (Contact) localContacts.get(child);
            logic = localSource;
            location = 0;
        }else {
            contact = (Contact) simContacts.get(child);
            logic = simSource;
            location = 1;
        }
        // Options are added in a fixed order with start values 1 to 4, and the listener receives
        // this same list.
        ArrayList menuItems = new ArrayList();
        Resources resources = getResources();
        final Highlight editHighlight = new Highlight();
        editHighlight.label = resources.getString(0x7f07059c);
        editHighlight.start = 1;
        menuItems.add(editHighlight);
        final Highlight deleteHighlight = new Highlight();
        deleteHighlight.label = resources.getString(0x7f07043c);
        deleteHighlight.start = 2;
        menuItems.add(deleteHighlight);
        final Highlight messageHighlight = new Highlight();
        messageHighlight.label = resources.getString(0x7f0701cb);
        messageHighlight.start = 3;
        menuItems.add(messageHighlight);
        final Highlight callHighlight = new Highlight();
        callHighlight.label = resources.getString(0x7f0701c9);
        callHighlight.start = 4;
        menuItems.add(callHighlight);
        // Labels are copied into TextItems in the same order, so a position in the dialog lines up
        // with the matching entry in menuItems.
        final ArrayList texts = new ArrayList();
        for (int highlightIndex = 0; highlightIndex < menuItems.size(); highlightIndex++)  {
            TextItem menuItem = new TextItem();
            menuItem.setText( ((Highlight) menuItems.get(highlightIndex)).label);
            texts.add(menuItem);
        }
        
        ArrayList rowBuilderList = new ArrayList();
        rowBuilderList.add(new RowBuilder(texts, null, 2, false));
        TextListAdapter textListAdapter = new TextListAdapter(context, rowBuilderList);
        textListAdapter.notifyDataSetChanged();
        
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setMessageGravity(0x7f02026e);
        dialog.setTitle(0x7f070337);
        // The listener gets the chosen contact, its location, its DAO and the dialog itself.
        dialog.setAdapter(textListAdapter, new ContactMenuItemClickListener(this, menuItems, contact, location, logic, dialog));
        dialog.show();
    }

    @Override
    public boolean onActionItemClick(ActionPopupMenuItem item) {
        // Ids 51 and 52 open the clear dialog for the local and sim DAOs, told apart by true and
        // false. Id 99 opens help at section 4. Every id, handled or not, returns true.
        switch (item.getId()) {
        case 51:
            contactOperator.showClearDialog(true, localSource, handler);
            break;

        case 52:
            contactOperator.showClearDialog(false, simSource, handler);
            break;

        case 99:
            HelpActivity.startHelpAt(item, (Activity) context, 4);
            break;
        }
        return true;
    }

    @Override
    public boolean onPrepareMenu(Menu menu) {
        menu.clear();
        // Counts include the blank placeholder at index 0, so after loadContacts three stored
        // local contacts give a size of 4.
        MenuHelper.addBatchMenuItems(menu, localContacts.size(), simContacts.size());
        HelpActivity.addHelpMenuItem(menu);
        return true;
    }

    /**
     * The lists returned by getAll are changed in place by the inserts below, so each DAO must
     * return a list that supports add(index, element).
     */
    public void loadContacts() {
        localContacts = localSource.getAll();
        simContacts = simSource.getAll();
        // Placeholder entry at index 0 of each group
        localContacts.add(0, new Contact());
        simContacts.add(0, new Contact());
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int group, int child, long id) {
        
        Contact contact;
        int location;
        // Child 0 is the blank placeholder; returning false leaves that click unhandled.
        if (child == 0)  return false;
        if (group == 0) {
            contact = (Contact) localContacts.get(child);
            location = 0;
        } else {
            contact = (Contact) simContacts.get(child);
            location = 1;
        }
        contactOperator.showEditDialog(contact, location, handler);
        return true;
    }

    /**
     * The cast holds because adapter is only assigned from createAdapter, which always builds a
     * ContactExpandableAdapter.
     */
    public ContactExpandableAdapter getExpandableAdapter() {
        return (ContactExpandableAdapter) adapter;
    }

    public void setReloadData(boolean flag) {
        reloadData = flag;
    }

}
