/*
 * Shows contact groups that can be merged in a list. The groups are taken once from
 * ContactMerger's static store, which is then cleared. The adapter also acts as the scroll
 * listener, and its photo loader is paused and resumed with the activity. When a result for
 * request code 1 comes back RESULT_OK, a contacts preference flag is set and the selected group
 * leaves the list.
 */
package com.tencent.qqphonebook.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.BackListener;
import unnamed.DialogBuilder;
import unnamed.Logger;
import unnamed.MergeContactAdapter;
import unnamed.ContactMerger;

/**
 * 合并联系人
 */
public class MergeContactActivity extends BaseListActivity
{
    /**
     * Lists contact groups that can be merged, taken from ContactMerger when the screen opens.
     */
    MergeContactAdapter adapter = null;
    /**
     * Looked up on the first setEmptyVisible call and cached after that.
     */
    View emptyView = null;

    protected void onCreate(Bundle savedInstanceState)
    {
        // Any failure during setup is logged under ContactMerger.TAG. adapter may then stay null,
        // which is why the lifecycle methods check it.
        try
        {
            super.onCreate(savedInstanceState);
            DialogBuilder dbuilder = new DialogBuilder(this);
            setContentView(dbuilder.setLayout(R.layout.merge_contact_ui).setTitle(R.string.merge_contact_title)
                    .setLeftButton(true, getString(R.string.back), new BackListener(this)).build());
            // Optional count for the start-up toast; a missing extra or 0 shows none.
            int num = getIntent().getIntExtra("num", 0);
            if (num > 0)
            {
                Toast.makeText(this, getString(R.string.init_merge_tip, num), Toast.LENGTH_LONG).show();
            }
            ArrayList cs = ContactMerger.getMergeGroups();
            adapter = new MergeContactAdapter(this, cs);
            if (adapter.getList().size() == 0)
            {
                setEmptyVisible(false);
            }
            else
            {
                setEmptyVisible(true);
            }
            // Clears ContactMerger's stored groups once the adapter has been built from them.
            ContactMerger.setMergeGroups(null);
            // The adapter receives scroll events as well as supplying the rows.
            getListView().setOnScrollListener(adapter);
            getListView().setAdapter(adapter);
        }
        catch (Exception e)
        {
            Logger.logException(ContactMerger.TAG, e);
        }
    }

    protected void onResume()
    {
        super.onResume();
        if (adapter != null)
        {
            adapter.getPhotoLoader().resume();
        }
    }

    protected void onPause()
    {
        super.onPause();
        if (adapter != null)
        {
            adapter.getPhotoLoader().pause();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        try
        {
            super.onActivityResult(requestCode, resultCode, intent);
            // Only request code 1 with RESULT_OK counts. The flag is stored even when the adapter
            // is missing.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            {
                AppContext.getInstance().getContactPreferences().putBoolean("contacts_merge_or_not", true);
                if (adapter != null && adapter.getList() != null)
                {
                    // The group that was opened is dropped and the list redrawn. Once none remain,
                    // merge_empty is hidden.
                    adapter.getList().remove(adapter.getSelectedItem());
                    adapter.notifyDataSetChanged();
                    if (adapter.getList().size() == 0)
                    {
                        setEmptyVisible(false);
                    }
                }
            }
        }
        catch (Exception e)
        {
            Logger.logException(ContactMerger.TAG, e);
        }

    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    public void setEmptyVisible(boolean visible)
    {
        if (emptyView == null)
        {
            emptyView = findViewById(R.id.merge_empty);
        }
        if (visible)
        {
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyView.setVisibility(View.GONE);
        }
    }

    protected void onDestroy()
    {
        super.onDestroy();
        if (adapter != null)
        {
            // Detaches the adapter's listener once the screen is gone.
            adapter.setListener(null);
        }
    }
}
