/*
 * Lets the user pick one contact from a searchable list and handles the pick in one of three ways,
 * chosen by the launching intent. Ids listed in the "desktopcall_insert_contact_idlist" extra only
 * produce a warning toast. With the "desktopcall_insert_contact_action" action, a contact that has
 * a number is sent to AppBootstrap.remoteProxy as event 5, with the insert position. Otherwise the
 * id goes back to the caller as "extra_contact_id" with RESULT_OK. In the desktop action, onStop
 * also sends event 6.
 */
package com.tencent.qqphonebook.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

import java.util.ArrayList;

import unnamed.AppBootstrap;
import unnamed.ContactEngine;
import unnamed.ContactItem;
import unnamed.FullScreenDialogBuilder;
import unnamed.ListPanel;
import unnamed.ToastUtils;

/**
 * 添加联系人的界面实现
 */
public class ContactInsertActivity extends SearchContactListActivity {
    private ArrayList existingIds;
    private ListPanel contentView = null;
    private String action = null;
    private int insertPosition = -1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (adapter != null) {
            adapter.setCompact(true);
        }

        Intent intent = getIntent();
        if (intent != null) {
            action = intent.getAction();
            // The position defaults to -1, and the title changes only when the caller actually
            // supplied the extra.
            insertPosition = intent.getIntExtra("desktopcall_insert_contact_position", -1);
            if (intent.hasExtra("desktopcall_insert_contact_position")) {
                setTitle(R.string.desktop_fav_contact_add);
            }
            // Null when the caller passed no list, in which case no pick counts as a duplicate.
            existingIds = intent.getIntegerArrayListExtra("desktopcall_insert_contact_idlist");
        }
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onListItemClick(ListView l, View v, int position, long id) {
        /* 已经添加过的联系人给予提醒 */
        if (null != existingIds && existingIds.contains((int) id)) {
            final String message = "您已经添加过该联系人，请不要重复添加";
            ToastUtils.showToastWithDuration(message, Toast.LENGTH_SHORT);
        } else if ("desktopcall_insert_contact_action".equals(action)) {
            ContactItem contact = ContactEngine.getInstance().getContact((int) id);
            // A missing contact, a null number list or an empty one all show the unbound-number
            // toast and keep the screen open.
            if (contact == null || contact.getNumbers() == null || contact.getNumbers().size() <= 0) {
                Toast.makeText(ContactInsertActivity.this, getString(R.string.track_unbind_number), Toast.LENGTH_SHORT)
                        .show();
            } else {
                // Without a remote proxy the event is not sent, but the screen still closes.
                if (AppBootstrap.remoteProxy != null) {
                    AppBootstrap.remoteProxy.sendEvent(5, (int) id, insertPosition);
                }
                finish();
            }
        } else {
            Intent intent = new Intent();
            // The id is stored as a long extra.
            intent.putExtra("extra_contact_id", id);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void setupContent() {
        FullScreenDialogBuilder dialogBuilder = new FullScreenDialogBuilder(this).setContentLayout(R.layout.square_dialog_list)
                .setTitleRes(R.string.add_contact_dialog_title);
        rootView = dialogBuilder.build();
        setContentView(rootView);
        contentView = dialogBuilder.getListPanel();
        // The extra defaults to true, so this title replaces the dialog title unless the caller
        // passes false.
        if (getIntent().getBooleanExtra("insertCard", true)) {
            setTitle(R.string.string_contact_title_add);
        }
        listView = contentView.getListView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Event 6 is sent on every stop in the desktop action, including after a successful pick
        // has sent event 5.
        if ("desktopcall_insert_contact_action".equals(action)) {
            if (AppBootstrap.remoteProxy != null) {
                AppBootstrap.remoteProxy.sendEvent(6, 0, 0);
            }
        }
    }
}
