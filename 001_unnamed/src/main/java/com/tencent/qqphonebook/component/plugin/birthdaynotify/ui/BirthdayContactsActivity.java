/*
 * Shows a list of birthday contacts inside a dialog-styled screen. onCreate clears notification 1,
 * builds the layout and creates the adapter. onStart fills the list each time the screen starts,
 * either from the list passed in the intent or by loading and sorting from ContactRepository.
 * onResume and onPause resume and pause the adapter's loader. The adapter therefore has to exist
 * before onStart runs.
 */
package com.tencent.qqphonebook.component.plugin.birthdaynotify.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.BirthdayAdapter;
import unnamed.BirthdayComparator;
import unnamed.ContactRepository;
import unnamed.DialogBuilder;
import unnamed.RightButtonListener;

public class BirthdayContactsActivity extends BaseActivity {
    ListView listView;
    BirthdayAdapter adapter;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).
            cancel(1);

        // Created before the layout, because onStart, onResume and onPause all use this adapter.
        adapter = new BirthdayAdapter(this);

        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setLayout(R.layout.birthday_list_title);
        dialogBuilder.setTitle(R.string.birthday_strange_wish);
        dialogBuilder.setRightButton(true, getResources().getDrawable(R.drawable.birthday_icon),
                new RightButtonListener(this));

        setContentView(dialogBuilder.build());

        // The list can only be found after setContentView has installed the built layout; before
        // that, the lookup finds nothing.
        listView = (ListView)findViewById(R.id.birthdayListView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.getLoader().resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.getLoader().pause();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A list passed in the intent is used exactly as given. It skips both the repository load
        // and the sort.
        ArrayList bContacts = getIntent()
                .getParcelableArrayListExtra("EXTRA_BIRTHDAY_CONTACTS");

        if (bContacts == null) {
            // measure load and sort cost
            long startTime = System.currentTimeMillis();
            bContacts = ContactRepository.getInstance().getBirthdayContacts();
            long loadCost = System.currentTimeMillis() - startTime;
            Log.i("com.tencent.qqphonebook.plugin.birthdaynotify", "activity load data time=" + loadCost);
            Collections.sort(bContacts, new BirthdayComparator());

            // The timer is measured from startTime, so the logged sort time includes the load
            // time: a 30 ms load followed by a 5 ms sort logs 35.
            long sortCost = System.currentTimeMillis() - startTime;
            Log.i("com.tencent.qqphonebook.plugin.birthdaynotify", "activity sort data time=" + sortCost);

            adapter.setContacts(bContacts);
        } else {
            adapter.setContacts(bContacts);
        }

        listView.setAdapter(adapter);
        updateEmptyView();
    }

    private void updateEmptyView() {
    }

}
