/*
 * Tool list screen: each entry opens another screen, and most entries first report a stat event
 * stamped with the current time. Each resume refreshes MessageCenter and shows the sum of two
 * badge counts on the block entry. The contact change entry reuses one ContactChangeTask, which is
 * cancelled and dismissed whenever the activity pauses. The back key is passed over rather than
 * consumed.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

import java.util.Date;

import unnamed.BadgeCounter;
import unnamed.BadgeProvider;
import unnamed.BadgeSource;
import unnamed.ContactChangeTask;
import unnamed.ContactEngine;
import unnamed.ContactMergeLauncher;
import unnamed.MessageCenter;
import unnamed.DualSimManager;
import unnamed.StatKey;
import unnamed.StatReporter;
import unnamed.ToastUtils;
import unnamed.ToolTabHandler;

/**
 * 工具列表主页面
 */
public class ToolTabActivity extends BaseActivity implements View.OnClickListener
{

	/** 屏蔽数字的显示容器 */
	private TextView numberBlockView;

	/** 徽章数目计算器 */
	static BadgeCounter badgeCounter = BadgeProvider.getCounter();

	/** 徽章数目来源 */
	static BadgeSource badgeSource = BadgeProvider.getSource();

	/** 联系人变更，始终只用一个即可 */
	private ContactChangeTask contactChanger;

	/** 联系人变更使用的Handler */
	private Handler handler = new ToolTabHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tooltab);
		initViews();

		// Runs after the views are set, so a slow cache check does not delay the layout.
		ContactEngine.getInstance().checkCache();
	}

	private void initViews()
	{
		numberBlockView = (TextView)findViewById(R.id.tooltab_number_block);
		findViewById(R.id.tooltab_block).setOnClickListener(this);
		findViewById(R.id.tooltab_change_contact).setOnClickListener(this);
		findViewById(R.id.tooltab_find_friend).setOnClickListener(this);
		findViewById(R.id.tooltab_ip_dial).setOnClickListener(this);
		findViewById(R.id.tooltab_merge_contact).setOnClickListener(this);
		findViewById(R.id.tooltab_number_check).setOnClickListener(this);
		findViewById(R.id.tooltab_sercet_lock).setOnClickListener(this);
		findViewById(R.id.tooltab_shake).setOnClickListener(this);
		findViewById(R.id.tooltab_sync).setOnClickListener(this);
		findViewById(R.id.tooltab_quick_dial).setOnClickListener(this);
	}

	protected void onPause()
	{
		super.onPause();
		pauseTasks();
	}

	/**
	 * Cancels and dismisses the task but keeps it, so the next contact change click restarts the
	 * same instance.
	 */
	private void pauseTasks()
	{
		if (contactChanger != null)
		{
			contactChanger.cancel();
			contactChanger.dismiss();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * Back returns false without calling the superclass, so neither this activity nor BaseActivity
	 * consumes it. Every other key goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			handled = false;// 自己不处理此事件
		}
		else
		{
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Refreshed on every resume, so returning from a tool screen shows current message state.
		MessageCenter.getInstance().update(true, false, 0);
		updateBlockBadge();
	}

	/**
	 * 更新屏蔽
	 */
	private void updateBlockBadge()
	{
		// Example: 2 from the counter and 3 from the source show "5"; a total of 0 hides the view.
		final int blocked = badgeCounter.getCount() + badgeSource.getCount();
		if (blocked == 0)
		{
			numberBlockView.setVisibility(View.GONE);
		}
		else
		{
			numberBlockView.setVisibility(View.VISIBLE);
			numberBlockView.setText("" + blocked);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tooltab_shake:
				startActivity(new Intent(ToolTabActivity.this, LbsCardChangeActivity.class));
				break;
			case R.id.tooltab_find_friend:
				StatReporter.getInstance().report(StatKey.TOOL_FIND_FRIENDS, 1, new Date().getTime());
				startActivity(new Intent(ToolTabActivity.this, InviteActivity.class));
				break;
			case R.id.tooltab_sync:
				StatReporter.getInstance().report(StatKey.TOOL_SECURITY_BACKUP, 1, new Date().getTime());
				startActivity(new Intent(ToolTabActivity.this, SyncActivity.class));
				break;
			case R.id.tooltab_block:
				StatReporter.getInstance().report(StatKey.TOOL_INTERCEPT, 1, new Date().getTime());
				startActivity(new Intent(ToolTabActivity.this, InterruptCenterActivity.class));
				break;
			case R.id.tooltab_sercet_lock:
				StatReporter.getInstance().report(StatKey.TOOL_PRIVACY_LOCK, 1, new Date().getTime());
				startActivity(new Intent(ToolTabActivity.this, LockSettingActivity.class));
				break;
			case R.id.tooltab_merge_contact:
				StatReporter.getInstance().report(StatKey.TOOL_CONTACT_MERGE, 1, new Date().getTime());
				ContactMergeLauncher.launch(this);
				break;
			// Unlike most entries, this one and shake report no stat event.
			case R.id.tooltab_change_contact:
				// Created lazily once and then reused, so at most one task exists per activity.
				if (contactChanger == null)
				{
					contactChanger = new ContactChangeTask(this, handler);
				}
				contactChanger.start();
				break;
			case R.id.tooltab_number_check:
				StatReporter.getInstance().report(StatKey.TOOL_PHONE_QUERY, 1, new Date().getTime());
				startActivity(new Intent(ToolTabActivity.this, NumberFindActivity.class));
				break;
			case R.id.tooltab_ip_dial:
				StatReporter.getInstance().report(StatKey.TOOL_IP_CALL, 1, new Date().getTime());
				// With more than one SIM, only a not-supported toast is shown and no IP call
				// screen opens.
				if (DualSimManager.getInstance().getSimCount() > 1)
				{
					ToastUtils.show("此版本暂不支持IP拨号", Toast.LENGTH_SHORT);
				}
				else
				{
					Intent intent = new Intent(ToolTabActivity.this, IPCallActivity.class);
					// This tool alone starts its screen in a new task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
				break;
			case R.id.tooltab_quick_dial:
				StatReporter.getInstance().report(StatKey.TOOL_QUICK_DIAL, 1, new Date().getTime());
				startActivity(new Intent(ToolTabActivity.this, QuickDialSettingsActivity.class));
				break;
		}
	}
}
