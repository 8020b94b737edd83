/*
 * Lists the entries of one number group, chosen by the "dataId" extra, as rows showing a name and
 * a number, and dials that number when a row is tapped. onCreate stores the group id in a static
 * field and titles the dialog with the group's name from GroupNameStore. loadEntries then builds
 * the rows from ContactRepository's number groups. Each entry is a String array with the name at
 * nameIndex and the number at numberIndex.
 */
package com.tencent.qqphonebook.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import com.tencent.qqphonebook.R;

import unnamed.Logger;
import unnamed.AppUtils;
import unnamed.PhoneFormatter;
import unnamed.SettingsConfig;
import unnamed.ActivityLauncher;
import unnamed.GroupNameStore;
import unnamed.DialogBuilder;
import unnamed.ContactRepository;

public class NumberFindGroupDetailActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * Static, so when the extra is missing, the id from the previous launch is reused; it is -1
	 * before any launch.
	 */
	static int groupId = -1;
	int nameIndex = 0;
	int numberIndex = 1;
	ContactRepository dataManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			groupId = getIntent().getIntExtra("dataId", groupId);
			dataManager = ContactRepository.getInstance();
			GroupNameStore nameCacheManager = dataManager.getGroupNameStore();
			// Falls back to a newly loaded GroupNameStore when the repository has none, so the
			// title can still be looked up.
			if (nameCacheManager == null) {
				nameCacheManager = new GroupNameStore();
				nameCacheManager.load();
			}
			setContentView(new DialogBuilder(this)
					.setLayout(R.layout.numberfindgroupdetaillayout).setTitle(
							(CharSequence) nameCacheManager.getNames().get(groupId))
					.build());
			loadEntries();
		} catch (Exception e) {
			Logger.d("Log", e);
		}
	}

	private void loadEntries() {
		Map groups = dataManager.getNumberGroups();
		if (groups != null) {
			ArrayList entries = (ArrayList) groups.get(groupId);
			if (entries != null && entries.size() > 0) {
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				LinearLayout containerView = (LinearLayout) findViewById(R.id.ContentLayout);
				RelativeLayout relativeLayout;
				int index = 0;
				for (Object o : entries) {
					String[] entry = (String[]) o;
					if (entry != null) {
						relativeLayout = (RelativeLayout) layoutInflater
								.inflate(R.layout.numberfindgroupdetailentry,
										null);
						// Each row is the screen width minus 31 dp wide; it is 55 dp tall on large
						// screens and 50 dp tall otherwise.
						if (SettingsConfig.isLargeScreen) {
							relativeLayout.setLayoutParams(new LayoutParams(
									AppUtils.getScreenWidth()
											- ActivityLauncher.dpToPx(this, 31.0F),
									ActivityLauncher.dpToPx(this, 55.0F)));
						} else {
							relativeLayout.setLayoutParams(new LayoutParams(
									AppUtils.getScreenWidth()
											- ActivityLauncher.dpToPx(this, 31.0F),
									ActivityLauncher.dpToPx(this, 50.0F)));
						}
						((TextView) relativeLayout
								.findViewById(R.id.callLogTitleTextView))
								.setText(entry[nameIndex]);
						((TextView) relativeLayout
								.findViewById(R.id.givenDataTextView))
								.setText(entry[numberIndex]);
						relativeLayout.setOnClickListener(this);
						containerView.addView(relativeLayout);
						// There is no separator after the last entry.
						if (index != entries.size() - 1) {
							containerView.addView(layoutInflater.inflate(
									R.layout.mseparator, null));
						}
						index++;
					}
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Reads the number back from the tapped row's child at numberIndex (1), so the second
		// child of the entry layout must be the number TextView.
		String phoneNumber = ((TextView) ((RelativeLayout) view)
				.getChildAt(numberIndex)).getText().toString();
		PhoneFormatter.callNumber(this, false, phoneNumber, false);
	}
}
