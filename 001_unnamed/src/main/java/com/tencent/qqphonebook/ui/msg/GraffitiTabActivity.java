/*
 * Builds the graffiti picker: a full-screen dialog with confirm and cancel buttons whose content
 * hosts a TabHost with a handwriting tab (GraffitiActivity) and a drawing tab
 * (GraffitiDrawActivity). Both tabs get the thread id and the header's layout height; the drawing
 * tab subtracts that height from the screen to size its canvas. The write tab is shown first, and
 * isWriteTab records the tab last chosen through selectTab.
 */
package com.tencent.qqphonebook.ui.msg;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.tencent.qqphonebook.R;

import unnamed.LeakWatcher;
import unnamed.ConfirmClickListener;
import unnamed.GraffitiCancelClickListener;
import unnamed.FullScreenDialogBuilder;
import unnamed.ThemeManager;

public class GraffitiTabActivity extends TabActivity {

	TabHost tabHost;

	final String writeTag = "write";

	final String drawTag = "draw";

	public boolean isWriteTab = true;

	private IdModel.Id threadId = null;

	/**
	 * Static hook that lets other classes switch tabs on a given instance.
	 */
	public static void setTab(GraffitiTabActivity activity,
			boolean isWriteTab) {
		activity.selectTab(isWriteTab);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that the views inflate with it.
		setTheme(ThemeManager.getInstance().getThemeStyle());
		super.onCreate(savedInstanceState);
		// 使用封装的对话框构建器
		FullScreenDialogBuilder dialogBuilder = new FullScreenDialogBuilder(this);
		dialogBuilder.setContentLayout(R.layout.multply_picture);
		dialogBuilder.setButtonMode(3);
		dialogBuilder.setPositiveButton(getText(R.string.picked_menu_title),
				new ConfirmClickListener(this));
		dialogBuilder.setNegativeButton(getText(R.string.action_cancel),
				new GraffitiCancelClickListener(this));
		setContentView(dialogBuilder.build());
		LinearLayout head = (LinearLayout) findViewById(R.id.heading_info);
		Intent intent = getIntent();
		threadId = intent.getParcelableExtra("thread_id");
		tabHost = this.getTabHost();
		// 创建Intent对象
		Intent write = new Intent(this, GraffitiActivity.class);
		write.putExtra("thread_id", threadId);
		// 默认头高度
		int height = head.getLayoutParams().height;
		write.putExtra("head", height);
		// 初始化出TabSpec对象
		TabHost.TabSpec ts = tabHost.newTabSpec(writeTag).setIndicator(writeTag)
				.setContent(write);
		// 添加TabSpec对象
		tabHost.addTab(ts);

		Intent draw = new Intent(this, GraffitiDrawActivity.class);
		draw.putExtra("thread_id", threadId);
		// 默认头高度
		draw.putExtra("head", height);
		// 初始化出TabSpec对象
		ts = tabHost.newTabSpec(drawTag).setIndicator(drawTag)
				.setContent(draw);
		// 添加TabSpec对象
		tabHost.addTab(ts);

		selectTab(true);
		LeakWatcher.watch(this);
	}//end onCreate

	/**
	 * 选择当前分选项卡
	 * 
	 * @param onWrite 是否选择书写选项卡
	 */
	private void selectTab(boolean onWrite) {
		// Tags must match those used when the tabs were added.
		if (onWrite) {
			tabHost.setCurrentTabByTag(writeTag);
			isWriteTab = true;
		}// end if
		else {
			tabHost.setCurrentTabByTag(drawTag);
			isWriteTab = false;
		}// else
	}// end selectTab()

	@Override
	protected void onDestroy() {
		Log.d("test", "prarent onDestroy");
		super.onDestroy();

	}// onDestroy()
}
