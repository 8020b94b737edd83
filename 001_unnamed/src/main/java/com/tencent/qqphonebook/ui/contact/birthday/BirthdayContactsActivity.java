package com.tencent.qqphonebook.ui.contact.birthday;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.BirthdayContactAdapter;
import unnamed.ContactEngine;
import unnamed.DialogBuilder;

/**
 * The contacts' birthdays, soonest first, each row with its call, SMS and timed-greeting actions
 * (BirthdayContactAdapter). Opened from the birthday reminder, whose notification it clears.
 */
public class BirthdayContactsActivity extends BaseActivity {
    private ListView birthdayList;

    private BirthdayContactAdapter contactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("EXTRA_COME_FROM_NOTIFICATION_BAR", false)) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(19172411);
        }
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.birthday_list_title);
        builder.setTitle(R.string.birthday_strange_wish);
        setContentView(builder.build());
        birthdayList = (ListView) findViewById(R.id.birthdayListView);
        contactAdapter = new BirthdayContactAdapter(this, new Handler());
        birthdayList.setAdapter(contactAdapter);
        birthdayList.setOnScrollListener(contactAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        contactAdapter.setItems(ContactEngine.getInstance().getBirthdayContacts(true));
        contactAdapter.notifyDataSetChanged();
    }
}
