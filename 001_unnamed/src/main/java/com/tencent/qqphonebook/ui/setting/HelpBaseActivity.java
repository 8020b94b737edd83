/*
 * Builds a help screen inside a full-screen dialog by inflating one help item per description id
 * into a container. Subclasses fill titleIds and descriptionIds in setResourceIds, which onCreate
 * calls before the layout is built. Any change to titleResId must be made by then as well.
 */
package com.tencent.qqphonebook.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.FullScreenDialogBuilder;

public abstract class HelpBaseActivity extends BaseActivity {

	public int titleResId = R.string.help;
	public int[] titleIds;
	public int[] descriptionIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		// Must run before the loop below, because descriptionIds is read there and would otherwise
		// be unset.
		setResourceIds();

		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
		setContentView(builder.setContentLayout(
				R.layout.help_activity).setTitleRes(titleResId).build());

		ViewGroup container = (ViewGroup) findViewById(R.id.help_activity_container);
		LayoutInflater mInflater = LayoutInflater.from(this);
		for (int i = 0; i < descriptionIds.length; i++) {
			View child = mInflater.inflate(R.layout.help_item, null);
			TextView title = (TextView) child.findViewById(R.id.help_item_title);
			// A null titleIds hides every title, leaving description-only items.
			if (titleIds == null) {
				title.setVisibility(View.GONE);
			} else {
				title.setText(titleIds[i]);
			}
			TextView description = (TextView) child.findViewById(R.id.help_item_description);
			description.setText(descriptionIds[i]);
			// Only the last item's separator line is hidden; with ten ids, that is the item at
			// index 9.
			if (i == descriptionIds.length - 1) {
				View line = child.findViewById(R.id.help_item_line);
				line.setVisibility(View.GONE);
			}
			container.addView(child);
		}
	}

	public abstract void setResourceIds();
}
