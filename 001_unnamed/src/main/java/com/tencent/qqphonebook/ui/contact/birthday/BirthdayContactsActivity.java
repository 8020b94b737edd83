package com.tencent.qqphonebook.ui.contact.birthday;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.BirthdayAddClickListener;
import unnamed.BirthdayContactAdapter;
import unnamed.BirthdayHandler;
import unnamed.BirthdayKeyListener;
import unnamed.BirthdayTouchListener;
import unnamed.ContactEngine;
import unnamed.DialogBuilder;
import unnamed.ScheduleTaskManager;
import unnamed.ServiceLocator;

/**
 * The contacts' birthdays, soonest first, each row with its call, SMS and timed-greeting actions
 * (BirthdayContactAdapter). Opened from the birthday reminder, whose notification it clears.
 */
public class BirthdayContactsActivity extends BaseActivity {
    private ListView birthdayList;

    private BirthdayContactAdapter contactAdapter;

    private ScheduleTaskManager scheduleTaskPlugin;

    private boolean needRefresh;

    private boolean multiSelect;

    private final Handler handler = new BirthdayHandler(this);

    // Entry points for the screen's handler, load task and listeners.
    public static ListView getBirthdayList(BirthdayContactsActivity activity) {
        return activity.birthdayList;
    }

    public static ScheduleTaskManager getScheduleTaskPlugin(BirthdayContactsActivity activity) {
        return activity.scheduleTaskPlugin;
    }

    public static void setNeedRefresh(BirthdayContactsActivity activity, boolean needRefresh) {
        activity.needRefresh = needRefresh;
    }

    public static BirthdayContactAdapter getContactAdapter(BirthdayContactsActivity activity) {
        return activity.contactAdapter;
    }

    public static void refreshTabs(BirthdayContactsActivity activity, boolean needRefresh) {
        activity.birthdayList.invalidateViews();
    }

    public static boolean isMultiSelect(BirthdayContactsActivity activity) {
        return activity.multiSelect;
    }

    public void showMenu() {
        openOptionsMenu();
    }

    public void dismissMenu() {
        closeOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("EXTRA_COME_FROM_NOTIFICATION_BAR", false)) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(19172411);
        }
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.birthday_list_title);
        builder.setTitle(R.string.birthday_strange_wish);
        builder.setRightButton(true, getResources().getDrawable(R.drawable.birthday_icon), new BirthdayAddClickListener(this));
        setContentView(builder.build());
        scheduleTaskPlugin = (ScheduleTaskManager) ServiceLocator.getService("com.tencent.qqphonebook.plugin.scheduletask");
        birthdayList = (ListView) findViewById(R.id.birthdayListView);
        contactAdapter = new BirthdayContactAdapter(this, handler);
        birthdayList.setAdapter(contactAdapter);
        birthdayList.setOnScrollListener(contactAdapter);
        birthdayList.setOnKeyListener(new BirthdayKeyListener(this));
        birthdayList.setOnTouchListener(new BirthdayTouchListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        contactAdapter.setItems(ContactEngine.getInstance().getBirthdayContacts(true));
        contactAdapter.notifyDataSetChanged();
    }
}
