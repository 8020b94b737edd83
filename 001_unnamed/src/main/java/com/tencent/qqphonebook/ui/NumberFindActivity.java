/*
 * Shows a dialog-style menu with a fixed number-location entry, followed by one row per number
 * group from ContactRepository, each labeled with its group name and entry count. Tapping the
 * location entry opens NumberLocationFindActivity. Tapping a group row opens
 * NumberFindGroupDetailActivity with the group key in the "dataId" extra; that key was stored as
 * the row's view id.
 */
package com.tencent.qqphonebook.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.tencent.qqphonebook.R;

import unnamed.Logger;
import unnamed.ActivityLauncher;
import unnamed.DialogBuilder;
import unnamed.ContactRepository;

public class NumberFindActivity extends BaseActivity implements
		OnClickListener {
	RelativeLayout locationEntry = null;
	/**
	 * Maps each group key to its list of entries, as returned by getNumberGroups; it stays null
	 * until loadGroups runs.
	 */
	Map groups = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any failure while building the layout or the group rows is only logged, so the screen
		// can be left partly built.
		try {
			setContentView(new DialogBuilder(this).setLayout(R.layout.numberfindlayout)
					.setTitle(R.string.phonebook_menu_numberfind).build());
			locationEntry = (RelativeLayout) findViewById(R.id.numberLocationEntry);
			locationEntry.setOnClickListener(this);
			loadGroups();
		} catch (Exception e) {
			Logger.d("Log", e);
		}
	}

	private void loadGroups() {
		ContactRepository dataManager = ContactRepository.getInstance();
		groups = dataManager.getNumberGroups();
		if (groups != null && groups.size() > 0) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout containerView = (LinearLayout) findViewById(R.id.ContentLayout);
			RelativeLayout entryView;
			Set keys = groups.keySet();
			Iterator keyIt = keys.iterator();
			String groupName;
			int index = 0;
			Object key;
			while (keyIt.hasNext()) {
				key = keyIt.next();
				// Null keys get no row.
				if (key != null) {
					groupName = dataManager.getGroupNameStore().getNames().get(key);
					entryView = (RelativeLayout) layoutInflater.inflate(
							R.layout.groupentry, null);
					((TextView) entryView.findViewById(R.id.entryTextView))
							.setText(groupName + " ("
									+ ((ArrayList) groups.get(key)).size() + ")");
					// The key is cast to Integer and used as the view id so that onClick can pass
					// it on as dataId, so keys must be Integers.
					entryView.setId((Integer) key);
					entryView.setOnClickListener(this);
					entryView.setLayoutParams(new LayoutParams(-1, ActivityLauncher
							.dpToPx(this, 60.0F)));
					containerView.addView(entryView);
					// Each row gets a separator unless index equals keys.size() - 1; with three
					// keys, rows 0 and 1 get separators and row 2 does not.
					if (index != keys.size() - 1) {
						containerView.addView(layoutInflater.inflate(
								R.layout.mseparator, null));
					}
					index++;
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Any view other than the location entry is treated as a group row whose id is the group
		// key.
		switch (view.getId()) {
		case R.id.numberLocationEntry:
			startActivity(new Intent(this, NumberLocationFindActivity.class));
			break;
		default:
			if (groups != null) {
				Intent intent = new Intent(this,
						NumberFindGroupDetailActivity.class);
				intent.putExtra("dataId", view.getId());
				startActivity(intent);
			}
			break;

		}
	}
}
