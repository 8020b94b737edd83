package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import unnamed.Logger;
import unnamed.ActionPopupMenuItem;

/**
 * Shows a help title and text whose string resource ids arrive as the "title" and "info" intent
 * extras.
 */
public class HelpActivity extends BaseUIActivity {

	@Override
	public View createContentView(LayoutInflater inflater) {
		return inflater.inflate(2130903153, null);
	}

	@Override
	public List createTabItems() {
		return null;
	}

	public void onContentViewCreated(View view) {
	}

	@Override
	public void onTabSelected(View v) {
		highlightTab(v);
	}

	/** No info bar on the help screen. */
	@Override
	public int getInfoBarLayoutId() {
		return 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleRes(2131165858);
		TextView infoFontView = (TextView)findViewById(2131427864);
		TextView infoContentView = (TextView)findViewById(2131427865);
		
		// Missing extras default to -1, which getString cannot resolve, so callers must always
		// supply both ids.
		int titleId = getIntent().getIntExtra("title", -1);
		int infoId = getIntent().getIntExtra("info", -1);
		Resources resources = getResources();
		Logger.log("titleId", new Object[]{titleId});
		Logger.log("intoId", new Object[]{infoId});
		
		infoFontView.setText(resources.getString(titleId));
		infoContentView.setText(resources.getString(infoId));
	}
	
	public static void startHelpAt(ActionPopupMenuItem item, Activity activity, int index) {
		// 99 is the id of the menu item added by addHelpMenuItem. Other items are ignored.
		if (item.getId() == 99) {
			launchHelp(activity, index);
		}
		
	}
	
	public static void startHelp(ActionPopupMenuItem item, Activity activity) {
		if (item.getId() == 99) {
			launchHelp(activity, 0);
		}
	}
	
	
	private static void launchHelp(Activity activity, int index) {
		int titleId = 0;
		int infoId = 0;
		Intent intent = new Intent(activity, HelpActivity.class);
		// Only indexes 0 and 4 to 8 are mapped, and 7 and 8 share the same texts. Any other index
		// leaves both ids at 0.
		switch (index) {
			case 4: {
				titleId = 2131165720;
				infoId = 2131165723;
				break;
			}
			case 5: {
				titleId = 2131165721;
				infoId = 2131165724;
				break;
			}
			case 6: {
				titleId = 2131165716;
				infoId = 2131165725;
				break;
			}
			case 7: {
				titleId = 2131165722;
				infoId = 2131165726;
				break;
			}
			case 8: {
				titleId = 2131165722;
				infoId = 2131165726;
				break;
			}
			case 0: {
				titleId = 2131165775;
				infoId = 2131165727;
				break;
			}
		}
		intent.putExtra("title", titleId);
		intent.putExtra("info", infoId);
		activity.startActivity(intent);
	}
	public static void addHelpMenuItem(Menu menu) {
		if (menu.findItem(99) == null) {
			// Order is menu.size() + 20, which places help after the existing items. For example,
			// with 3 items the order is 23.
			menu.add(0, 99, menu.size() + 20, 2131165858)
			.setIcon(2130838541);
		}
	}

	public int getTabCount() {
		return 0;
	}
}
