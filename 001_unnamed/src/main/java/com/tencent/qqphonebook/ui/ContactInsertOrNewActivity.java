/*
 * Lets the user pick an existing contact to edit, or tap a header row to create a new one.
 * onCreate registers item clicks and simple mode only on screens that are not low density, and
 * always asks the data source to show all contacts. initViews adds the inflated header with
 * NewContactClickListener. A picked row opens ContactEditActivity in edit mode with the contact id
 * plus this activity's extras, then finishes.
 */
package com.tencent.qqphonebook.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.component.contact.ui.SearchContactListActivity;

import unnamed.HeaderUpdateRunnable;
import unnamed.NewContactClickListener;
import unnamed.DialogHolder;
import unnamed.DensityUtil;
import unnamed.DialogBuilder;

public class ContactInsertOrNewActivity extends
	    SearchContactListActivity implements AdapterView.OnItemClickListener {

    private DialogHolder dialogHolder = null;
    
    private View headerView; 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // On low-density screens no item listener is set here, so onItemClick is not registered by
        // this code.
        if (!DensityUtil.isLowDensity(this)) {
            listView.setOnItemClickListener(this);
            if (adapter != null) {
                adapter.setSimpleMode(true);
            }
        }
        dataSource.setShowAll(true);
    }
    
    @Override
    public void initViews() {
    	super.initViews();
    	addHeader();
    }
    
    private void addHeader() {
    	LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        headerView = inflater.inflate(
                2130903078,
                null);
        View newContact = headerView;
        newContact.setOnClickListener(new NewContactClickListener(this));
        // The header shifts list positions by one; onItemClick relies on the id argument rather
        // than the position.
        listView.addHeaderView(newContact);
        listView.setHeaderDividersEnabled(true);
    }
    
    @Override
    public void onAfterLoad() {
        super.onAfterLoad();
        if (searchHelper.isSearching()) {
        	// runOnUiThread runs the update at once when already on the UI thread, and queues it
        	// otherwise.
        	runOnUiThread(new HeaderUpdateRunnable(this));
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
    	Intent intent = new Intent(ContactInsertOrNewActivity.this,
    			ContactEditActivity.class);
    	intent.setAction(Intent.ACTION_EDIT);
		intent.putExtra("extra_contact_id", id);

		// 发送来源将继续有效传递
		intent.putExtras(getIntent());
		startActivity(intent);
		// Finishing means going back skips this picker.
		finish();
    }

    @Override
    protected void initContent() {
        // 设置对话框
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setLayout(2130903119);
        dialogBuilder.setTitle(2131166287);
        emptyView = dialogBuilder.build();
        setContentView(emptyView);
        dialogHolder = dialogBuilder.getHolder();
        
        progressView = dialogHolder.getProgressView();
    }
    
    @Override
    protected boolean isSearchEnabled() {
        return true;
    }
}
