/*
 * Lets the user pick an existing contact and opens ContactEditActivity in edit mode for it,
 * forwarding the extras of the intent that started this screen. The data provider shows all
 * entries and the list carries one header view. When data changes while eventBus is active, a
 * RemoveHeaderRunnable is posted to the UI thread, and it reaches the header through
 * getHeaderView. The item click listener is installed only when
 * ActivityLauncher.handleFromDefaultSetting returns false.
 */
package com.tencent.qqphonebook.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.R;

import unnamed.ActivityLauncher;
import unnamed.FullScreenDialogBuilder;
import unnamed.ListPanel;
import unnamed.RemoveHeaderRunnable;

/**
 * 插入联系人界面
 */
public class ContactInsertOrNewActivity extends SearchContactListActivity implements AdapterView.OnItemClickListener {

    private ListPanel contentView;

    private View headerView;

    /**
     * Static accessor that gives RemoveHeaderRunnable access to the private header view.
     */
    public static View getHeaderView(ContactInsertOrNewActivity activity) {
        return activity.headerView;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!ActivityLauncher.handleFromDefaultSetting(this)) {
            listView.setOnItemClickListener(this);

            if (adapter != null) {
                adapter.setCompact(true);
            }
        }

        dataProvider.setShowAll(true);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        if (eventBus.isActive()) {
            // Header removal touches views, so it is posted to the UI thread.
            runOnUiThread(new RemoveHeaderRunnable(this));
        }
    }

    @Override
    protected View[] getHeaderViews() {
        return new View[] {
                headerView,
        };
    }

    @Override
    protected boolean isHeaderEnabled() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ContactEditActivity.class);
        intent.setAction(Intent.ACTION_EDIT);
        // The incoming extras are copied after this, so an incoming "extra_contact_id" would
        // replace the clicked id.
        intent.putExtra("extra_contact_id", id);
        Intent from = getIntent();
        // All extras from the incoming intent are forwarded to the editor; an intent without
        // extras forwards nothing.
        intent.putExtras(from);
        startActivity(intent);
        // Finishing removes this picker from the back stack, so leaving the editor does not return
        // here.
        finish();
    }

    @Override
    protected void setupContent() {
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this).setContentLayout(R.layout.square_dialog_list)
                .setTitleRes(R.string.gettingstart_select_contact_first_title);
        rootView = builder.build();
        setContentView(rootView);
        contentView = builder.getListPanel();
        listView = contentView.getListView();
    }

}
