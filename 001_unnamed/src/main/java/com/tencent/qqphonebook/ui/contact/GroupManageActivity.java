package com.tencent.qqphonebook.ui.contact;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ContactEngine;
import unnamed.CustomAlertDialog;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.GroupActionItemListener;
import unnamed.GroupActions;
import unnamed.GroupInfo;
import unnamed.GroupManageAdapter;
import unnamed.GroupManageHandler;
import unnamed.ManageClickListener;
import unnamed.ServiceLocator;

/**
 * 分组管理：the contact groups with their member counts. A tap opens the group's menu (view or add
 * members, rename, group message), a long press asks to delete the group, the button adds a group.
 */
public class GroupManageActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, EventListener {
    private static final String[] EVENTS = { "contact_event" };

    public GroupActions groupController;
    private final Handler handler = new GroupManageHandler(this);
    private final List groups = new ArrayList();
    private GroupManageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_manage_activity);
        groupController = new GroupActions(this);
        adapter = new GroupManageAdapter(this, groups, handler);
        ListView list = (ListView) findViewById(R.id.group_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list.setOnItemLongClickListener(this);
        findViewById(R.id.group_add).setOnClickListener(new ManageClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((EventCenter) ServiceLocator.getService("EventCenter")).addListener(this, EVENTS);
        reloadGroups(this);
    }

    @Override
    protected void onStop() {
        ((EventCenter) ServiceLocator.getService("EventCenter")).removeListener(EVENTS, this);
        super.onStop();
    }

    /** Shows the engine's groups again, e.g. after one was added, renamed or deleted. */
    public static void reloadGroups(GroupManageActivity activity) {
        activity.groups.clear();
        if (ContactEngine.getInstance().getGroups() != null) {
            for (Iterator it = ContactEngine.getInstance().getGroups().values().iterator(); it.hasNext();) {
                GroupInfo group = (GroupInfo) it.next();
                activity.groups.add(group);
            }
        }
        activity.adapter.notifyDataSetChanged();
    }

    public Dialog createGroupMenu(GroupInfo group) {
        CustomAlertDialog menu = new CustomAlertDialog(this);
        menu.setTitle(group.getName());
        menu.setItems(getResources().getStringArray(R.array.group_manage_menu), new GroupActionItemListener(this, group));
        return menu;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handler.sendMessage(handler.obtainMessage(7, groups.get(position)));
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        handler.sendMessage(handler.obtainMessage(1, groups.get(position)));
        return true;
    }

    /** Groups change with the contact cache (a group added, renamed, deleted or its members). */
    public void onEvent(String topic, int what, int arg1, int arg2, Object data) {
        handler.sendEmptyMessage(2);
    }
}
