/*
 * Shows the management page for one plugin. onCreate takes the symbolic name from the launching
 * intent and looks up the plugin's entry in the registry service. It fills the icon, title,
 * description and up to five function buttons from the entry's personal-center navigation item,
 * and labels the bottom button as install or uninstall. Function buttons run the plugin's command.
 * The bottom button goes through confirmAction, which shows a policy dialog before an uninstall,
 * and then performAction, which either opens SyncLoginForPrivateMsg for the lock password or
 * starts a ToolInstallTask. Static accessors let the callback, handler, listener and task classes
 * read and flip the installed flag and refresh the button.
 */
package com.tencent.qqphonebook.ui.toolbox;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.sync.SyncLoginForPrivateMsg;

import unnamed.AppContext;
import unnamed.Command;
import unnamed.DialogUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.InstallConfirmListener;
import unnamed.ItemType;
import unnamed.LockPrefs;
import unnamed.NavItem;
import unnamed.PersonalCenterInfo;
import unnamed.Plugin;
import unnamed.PluginContext;
import unnamed.PluginEntry;
import unnamed.PluginManager;
import unnamed.PluginRegistry;
import unnamed.PrivateMsgTasks;
import unnamed.BatchOperationProgressListener;
import unnamed.ServiceLocator;
import unnamed.StringUtils;
import unnamed.SyncTank;
import unnamed.ThemeResources;
import unnamed.ToolInstallTask;
import unnamed.ToolManageHandler;
import unnamed.ToolOperationCallback;
import unnamed.UpdateChecker;

public class ToolManageActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * onActivityResult acts only on a result that carries this value and RESULT_OK.
	 */
	private static final int requestCode = 101;

	private String pluginName;
	
	private PluginRegistry pluginManager;
	
	private PluginManager tipHelper;
	
	/**
	 * Copied from plugin.installed by loadPlugin and changed through setInstalled. It sets the
	 * bottom button's label, icon and colour, and picks the branch confirmAction takes.
	 */
	private boolean installed;
	
	private PluginEntry plugin;

	/**
	 * Set from the nav item's enabled flag and forced true when the plugin is private-locked. It
	 * is passed as the checked argument, so an installed, checked plugin needs the lock password
	 * before the task runs.
	 */
	private boolean needConfirm;

	private UpdateChecker pageHelper;
	
	private View actionLayout;
	
	private Button actionButton;
	
	private Button funcButton1;
	
	private Button funcButton2;
	
	private Button funcButton3;
	
	private Button funcButton4;
	
	private Button funcButton5;
	
	private ImageView actionIcon;
	
	private ImageView iconView;

	private TextView titleView;

	private TextView descriptionView;

	/**
	 * Text shown in the uninstall policy dialog. It comes from the nav item's summary, and
	 * confirmAction swaps in the default policy string when it is null or empty.
	 */
	private String privacyText = "";
	
	/**
	 * Set on PrivateMsgTasks while this page is resumed for the private-message plugin.
	 */
	public BatchOperationProgressListener pluginCallback = new ToolOperationCallback(this);

	public static boolean isInstalled(ToolManageActivity activity) {
		return activity.installed;
	}

	public static void setInstalled(ToolManageActivity activity, boolean installed) {
		activity.installed = installed;
	}

	public static PluginManager getTipHelper(ToolManageActivity activity) {
		return activity.tipHelper;
	}

	public static String getPluginName(ToolManageActivity activity) {
		return activity.pluginName;
	}

	public static PluginRegistry getPluginManager(ToolManageActivity activity) {
		return activity.pluginManager;
	}

	public static PluginEntry getPlugin(ToolManageActivity activity) {
		return activity.plugin;
	}

	public static void refreshActionButton(ToolManageActivity activity) {
		activity.updateActionButton();
	}

	/**
	 * Called by the confirmation dialog's listener with the flags captured when the dialog was
	 * shown.
	 */
	public static void onInstallConfirmed(ToolManageActivity activity, boolean installed, boolean checked) {
		activity.performAction(installed, checked);
	}
	

	@Override
	public void onClick(View v) {
		String type = null;
		switch (v.getId()) {
		case R.id.button_func1:
		case R.id.button_func2:
		case R.id.button_func3:
		case R.id.button_func4:
		case R.id.button_func5:
			// The tag holds the command type that loadPlugin stored from the button's func_N
			// child, so each button runs its own command.
			type = (String)v.getTag();
			PluginRegistry manager = (PluginRegistry)ServiceLocator.getService(
					"PluginManager");
			Plugin plugin = manager.getPlugin(this.plugin);
			if (plugin != null) {
				PluginContext context = new PluginContext(this,
						pageHelper.getHandler());
				plugin.execute(ItemType.PERSONAL_CENTER, type, context);
			}
			// The plugin is refreshed whether or not a Plugin instance was found and executed.
			manager.refreshPlugin(this.plugin.symbolicName);
			
			break;
		case R.id.button_action:
			// The current installed flag decides between the uninstall confirmation and a direct
			// install.
			confirmAction(installed, needConfirm);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK from the password screen means that step passed, so the action runs again with
		// checked false, which skips the password branch and goes straight to the task.
		if (resultCode == RESULT_OK && requestCode == ToolManageActivity.requestCode) {
			performAction(installed, false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
		builder.setContentLayout(R.layout.tool_manage);
		builder.setTitleRes(R.string.manage_title);
		this.setContentView(builder.build());

		pageHelper = new UpdateChecker(this);

		tipHelper = new PluginManager(this);

		// Views must be bound first, because loadPlugin writes into them.
		bindViews();
		loadPlugin();
	}

	private void bindViews() {
		iconView = (ImageView)this.findViewById(R.id.icon);
		titleView = (TextView)this.findViewById(R.id.title);
		descriptionView = (TextView)this.findViewById(R.id.description);
		// Adds 6 px between lines and keeps the spacing multiplier at 1.
		descriptionView.setLineSpacing(6f, 1.0f);

		funcButton1 = (Button)this.findViewById(R.id.button_func1);
		funcButton2 = (Button)this.findViewById(R.id.button_func2);
		funcButton3 = (Button)this.findViewById(R.id.button_func3);
		funcButton4 = (Button)this.findViewById(R.id.button_func4);
		funcButton5 = (Button)this.findViewById(R.id.button_func5);
		actionButton = (Button)this.findViewById(R.id.button_action);
		actionLayout = this.findViewById(R.id.action_button_layout);
		actionIcon = (ImageView)this.findViewById(R.id.action_button_icon);

		funcButton1.setOnClickListener(this);
		funcButton2.setOnClickListener(this);
		funcButton3.setOnClickListener(this);
		funcButton4.setOnClickListener(this);
		funcButton5.setOnClickListener(this);
		actionButton.setOnClickListener(this);
	}

	private void loadPlugin() {
		// ToolsListActivity.openToolManage puts the plugin's symbolic name under this key.
		pluginName = getIntent().getStringExtra("SymbolicName");
		if (StringUtils.isBlank(pluginName)) {
			this.finish();
		}
		pluginManager = (PluginRegistry)ServiceLocator.getService(
				"PluginManager");
		// Without the registry service or a matching entry, the page closes and returns before any
		// view is filled.
		if (pluginManager == null) {
			this.finish();
			return;
		}
		plugin = pluginManager.getPluginEntry(pluginName);
		if (plugin == null) {
			this.finish();
			return;
		}
		installed = plugin.installed;

		// Only the personal-center nav item supplies display data; when it is absent, the texts
		// and buttons keep their layout defaults.
		NavItem navItem = plugin.navItems.get(ItemType.PERSONAL_CENTER);
		if (navItem != null) {
			PersonalCenterInfo info = (PersonalCenterInfo)navItem.payload;
			// info.id is resolved through the current theme to get the icon's resource.
			int itemIconRes = ThemeResources.getThemeResourceId(this, info.id);
			iconView.setImageResource(itemIconRes);
			titleView.setText(info.title);
			descriptionView.setText(info.intentAction);
			needConfirm = info.enabled;
			privacyText = info.summary;
			// Each of the children func_1 to func_5 maps to one button. A missing child hides the
			// button; otherwise the child's type becomes the tag that onClick reads, and its data
			// becomes the label.
			Command child = navItem.getChild("func_1");
			if (child == null) {
				funcButton1.setVisibility(View.GONE);
			} else {
				funcButton1.setTag(child.type);
				funcButton1.setText(child.data);
				funcButton1.setVisibility(View.VISIBLE);
			}
			child = navItem.getChild("func_2");
			if (child == null) {
				funcButton2.setVisibility(View.GONE);
			} else {
				funcButton2.setTag(child.type);
				funcButton2.setText(child.data);
				funcButton2.setVisibility(View.VISIBLE);
			}
			child = navItem.getChild("func_3");
			if (child == null) {
				funcButton3.setVisibility(View.GONE);
			} else {
				funcButton3.setTag(child.type);
				funcButton3.setText(child.data);
				funcButton3.setVisibility(View.VISIBLE);
			}
			child = navItem.getChild("func_4");
			if (child == null) {
				funcButton4.setVisibility(View.GONE);
			} else {
				funcButton4.setTag(child.type);
				funcButton4.setText(child.data);
				funcButton4.setVisibility(View.VISIBLE);
			}
			child = navItem.getChild("func_5");
			if (child == null) {
				funcButton5.setVisibility(View.GONE);
			} else {
				funcButton5.setTag(child.type);
				funcButton5.setText(child.data);
				funcButton5.setVisibility(View.VISIBLE);
			}
		}

		// A private lock forces the checked path even when the nav item's enabled flag is false.
		if (tipHelper.isPrivateLocked(pluginName)) {
			needConfirm = true;
		}

		updateActionButton();
	}

	private void updateActionButton() {
		// When not installed, the action layout is hidden and the button gets the green install
		// style. When installed, the layout is shown and the button gets the red uninstall style.
		if (!installed) {
			actionLayout.setVisibility(View.GONE);
			actionButton.setText(R.string.manage_install);
			actionIcon.setImageResource(R.drawable.btn_install);
			actionButton.setBackgroundResource(R.drawable.btn_bottom_green);
		} else {
			actionLayout.setVisibility(View.VISIBLE);
			actionButton.setText(R.string.manage_uninstall);
			actionIcon.setImageResource(R.drawable.btn_uninstall);
			actionButton.setBackgroundResource(R.drawable.btn_bottom_red);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
        // Only for the private-message plugin: if a PrivateMsgTasks task belongs to this activity
        // and is still busy, the progress dialog reopens at the stored progress; if it is idle,
        // its notification is cancelled.
        if (pluginName.equals("com.tencent.qqphonebook.plugin.privatemsg")) {
            PrivateMsgTasks.setListener(pluginCallback, this);
			if (PrivateMsgTasks.isTaskActivity(this)) {
				if (!PrivateMsgTasks.idle) {
					DialogUtil.showProgressDialog(this, getString(R.string.sync_wait), 
							"", -1, null, 
							PrivateMsgTasks.progress);
					DialogUtil.setProgress(PrivateMsgTasks.progress);
				} else {
					PrivateMsgTasks.cancelNotification();
				}
			}
        }
    }
    
	@Override
	protected void onPause() {
        super.onPause();
        // Detaches the task listener and closes the dialog while paused; onResume attaches them
        // again.
        if (pluginName.equals("com.tencent.qqphonebook.plugin.privatemsg")) {
            PrivateMsgTasks.clearListener();
            DialogUtil.dismissDialog();
        }
	}

	@Override
	protected void onStop() {
		super.onStop();
		pageHelper.cleanup();
	}

	/**
	 * An installed plugin first shows the policy text with Cancel and Uninstall buttons, and
	 * InstallConfirmListener hands both flags back through onInstallConfirmed. A plugin that is
	 * not installed skips the dialog.
	 */
	private void confirmAction(boolean mInstalled, boolean mChecked) {
		if (mInstalled) {
			if (privacyText == null || privacyText.length() == 0) {
				privacyText = getString(R.string.plugin_default_policy);
			}
			DialogUtil.showButtonDialog(this, getString(R.string.policy), privacyText, 
					getString(R.string.cancel), getString(R.string.uninstall),
					new InstallConfirmListener(this, mInstalled, mChecked));
		} else {
			performAction(installed, mChecked);
		}
	}

	private void performAction(boolean mInstalled, boolean mChecked) {
		boolean isOverSea = false;
		// When the pim plugin is installed and SyncTank has not finished, only a message dialog is
		// shown and no task starts.
		if ("com.tencent.qqphonebook.plugin.pim".equals(pluginName)) {
			if (mInstalled) {
				SyncTank syncTank = SyncTank.getInstance(
						AppContext.context);
				if (!syncTank.isFinished()) {
					DialogUtil.showMessageDialog(this,
							R.string.tips,
							R.string.cloud_oversea_message,
							R.string.i_know, null);
					isOverSea = true;
				}
			}
		}
		if ( isOverSea == false) {
			// The password branch needs the installed field, the checked argument and a non-empty
			// lock password all to be true. For example, installed and checked with an empty
			// password goes straight to ToolInstallTask.
			String ps = LockPrefs.getLockPassword();
			boolean hasPassword = ps != null && ps.length() > 0;
			if (installed && mChecked && hasPassword) {
				Intent intent = new Intent();
				intent.setClass(this, SyncLoginForPrivateMsg.class);
				if ("com.tencent.qqphonebook.plugin.privatemsg".equals(pluginName)) {
					// The private-message plugin opens the login screen in private-space mode.
					intent.putExtra("PRIVATE_SPACE_MODE", true);
				}
				startActivityForResult(intent, requestCode);
			} else {
				// The task is built with the current installed flag and runs with this activity as
				// its argument.
				ToolInstallTask task = new ToolInstallTask(this, installed);
				task.execute(this);
			}
		}
	}

	/**
	 * Built with this activity during construction, before onCreate runs.
	 */
	public Handler handler = new ToolManageHandler(this);

}
