package com.tencent.qqphonebook.ui;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.qqphonebook.R;

import java.io.Serializable;

import unnamed.AppContext;
import unnamed.ConversationBackground;
import unnamed.GlobalBackgroundSaveTask;
import unnamed.LocalBackgroundSaveTask;
import unnamed.PreviewConfirmListener;
import unnamed.SettingBackgroundSaveTask;
import unnamed.SmsBackgroundItem;
import unnamed.SmsBackgroundManager;
import unnamed.TaskExecutor;
import unnamed.ThemeSettings;
import unnamed.TitleBarLayoutBuilder;

/**
 * Activity for preview sms background after choosen
 */
public class SmsBackgroundPreviewActivity extends BaseActivity implements
        View.OnClickListener {

	// Accessors used by the listener and task classes
	public static void accessSaveBackground(SmsBackgroundPreviewActivity activity) {
		// Exposes the private save step so PreviewConfirmListener can run it from the title bar's
		// right button.
		activity.saveBackground();
	}

	/**
	 * Exposes the manager to the save tasks started in saveBackground; it stays null until init
	 * has run.
	 */
	public static SmsBackgroundManager accessGetBackgroundManager(
	        SmsBackgroundPreviewActivity activity) {
		return activity.backgroundManager;
	}

	/*
	 * @see
	 * com.tencent.qqphonebook.ui.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	// The conversation key
	private String convKey;

	// Tell whether this is called from sms background setting page
	private boolean fromSetting;

	// Background item data
	private SmsBackgroundItem backgroundItem;

	private void readIntent() {
		convKey = getIntent().getStringExtra("sms_back_conv_key");
		fromSetting = getIntent().getBooleanExtra("sms_back_from_setting",
		        false);
		Serializable serializableExtra = getIntent().getSerializableExtra(
		        "sms_back_entity");
		if (null != serializableExtra) {
			backgroundItem = (SmsBackgroundItem) serializableExtra;
		}
	}

	// The manager to get backgroud cache
	private SmsBackgroundManager backgroundManager;

	private void init() {
		// readIntent must run before initViews, because initViews tests fromSetting to decide
		// whether the status row is clickable.
		readIntent();
		initViews();
		// The manager is fetched after initViews but before it is used below to look up the
		// preview bitmap.
		backgroundManager = SmsBackgroundManager.getInstance();

		// A null item or a null background id leaves the layout's own background showing.
		if (null != backgroundItem && null != backgroundItem.getBackground()) {
			rootLayout.setBackgroundDrawable(new BitmapDrawable(
			        backgroundManager.getBitmap(backgroundItem.getBackground())));
		}
	}

	// The root content layout that show background drawable
	private RelativeLayout rootLayout;

	// The img shows status of background
	private ImageView statusImage;

	// The layout that can be clicked to turn on or off the
	// background
	private LinearLayout contentLayout;

	private void initViews() {
		TitleBarLayoutBuilder builder = new TitleBarLayoutBuilder(this)
		        .setContentLayout(2130903173);

		builder.setTitle(2131165811);

		builder.setRightButton(true, getText(2131165812),
		        new PreviewConfirmListener(this));

		setContentView(builder.build());

		rootLayout = (RelativeLayout) findViewById(R.id.sms_back_root_layout);
		statusImage = (ImageView) findViewById(R.id.sms_back_status);
		contentLayout = (LinearLayout) findViewById(R.id.sms_back_status_layout);

		if (ThemeSettings.darkMode) {
			contentLayout.setBackgroundColor(Color.BLACK);
		}
		// Only the conversation page may toggle the status. The setting page forces it on first,
		// so the icon below always reads true there.
		if (!fromSetting) {
			// Only from message content page can the status
			// be modified. In sms background setting page,
			// the chosen background is always used
			contentLayout.setOnClickListener(this);
		} else {
			// Always on in sms background setting page
			AppContext.getInstance().getPreferences()
			        .putBoolean("all_msg_background_status", true);
		}
		// An absent preference counts as on, matching the default used in saveBackground and
		// onClick.
		updateStatusIcon(AppContext.getInstance().getPreferences()
		        .getBoolean("all_msg_background_status", true));
	}

	/**
	 * Update the status icon according to the current status
	 * 
	 * @param on
	 *            If true, it is on
	 */
	private void updateStatusIcon(boolean on) {
		if (on) {
			statusImage.setImageDrawable(getResources().getDrawable(
			        2130838101));
		} else {
			statusImage
			        .setImageDrawable(getResources().getDrawable(
			                2130838103));
		}
	}

	/**
	 * Save the sms background chosen
	 */
	private void saveBackground() {
		// Returning here skips setResult and finish, so the page stays open when no item was
		// passed in.
		if (null == backgroundItem) {
			// No item selected at all, nothing to save
			return;
		}

		// From the setting page the choice always becomes the global background and the status
		// flag is not read.
		if (fromSetting) {
			String savedBackgroundID = "default";
			String savedBackgroudUrl = "default";
			// "default" is stored as both id and url for the default item; any other item stores
			// its own background id and url.
			if ("default"
			        .equals(backgroundItem.getUrl())) {
				// User just choose default background
			} else {
				savedBackgroundID = backgroundItem.getBackground();
				savedBackgroudUrl = backgroundItem.getUrl();
			}

			AppContext.getInstance().getPreferences().putString("all_msg_background",
			        savedBackgroundID);
			AppContext.getInstance().getPreferences()
			        .putString("all_msg_background_url",
			                savedBackgroudUrl);

			TaskExecutor.getInstance().execute(new SettingBackgroundSaveTask(this));
		} else {
			// A null conversation key outside the setting page saves nothing, yet the page still
			// returns RESULT_OK and finishes.
			if (null != convKey) {
				String savedBackgroundID = "default";
				String savedBackgroudUrl = "default";
				if ("default"
				        .equals(backgroundItem.getUrl())) {
					// User just choose default background
				} else {
					savedBackgroundID = backgroundItem.getBackground();
					savedBackgroudUrl = backgroundItem.getUrl();
				}
				// With the status on, a choice made from a conversation replaces the global
				// background and clears that conversation's own entry.
				if (AppContext.getInstance().getPreferences()
				        .getBoolean(
				                "all_msg_background_status",
				                true)) {
					// The sms background setting is on, save it
					// as the global background
					if ("localpicurl"
					        .equals(backgroundItem.getUrl())) {
						// A local picture also copies its background and thumbnail paths into the
						// global local-picture preferences. The conversation's local entry is
						// cleared so it no longer overrides them.
						AppContext.getInstance()
						        .getPreferences()
						        .putString(
						                "all_msg_background_local_url",
						                "localpicurl");
						AppContext.getInstance()
						        .getPreferences()
						        .putString(
						                "all_msg_background_loacl_background",
						                backgroundItem
						                        .getBackground());
						AppContext.getInstance()
						        .getPreferences()
						        .putString(
						                "all_msg_background_loacl_thumbnail",
						                backgroundItem
						                        .getThumbnail());
						backgroundManager.clearLocalBackground(convKey);
						TaskExecutor.getInstance().execute(
						        new LocalBackgroundSaveTask(this));
					}
					AppContext.getInstance().getPreferences()
					        .putString("all_msg_background",
					                savedBackgroundID);
					AppContext.getInstance().getPreferences()
					        .putString("all_msg_background_url",
					                savedBackgroudUrl);
					// The conversation override is dropped so the conversation falls back to the
					// new global value.
					backgroundManager.clearBackground(convKey);

					TaskExecutor.getInstance().execute(
					        new GlobalBackgroundSaveTask(this));
				} else {
					// The sms background setting is off, save it
					// for this conversation only
					ConversationBackground sbcExtra = new ConversationBackground();
					sbcExtra.setConvKey(convKey);
					sbcExtra.setBackground(savedBackgroundID);
					sbcExtra.setBackgroundUrl(savedBackgroudUrl);
					backgroundManager.saveConversationBackground(
					        sbcExtra);
				}
			}
		}
		// The setting page finishes itself when it gets RESULT_OK for request 101.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sms_back_status_layout:
			// Flips the stored flag, treating an absent value as on, so the first tap turns it
			// off.
			boolean isOn = !AppContext.getInstance().getPreferences()
			        .getBoolean(
			                "all_msg_background_status",
			                true);
			AppContext.getInstance().getPreferences()
			        .putBoolean("all_msg_background_status", isOn);
			updateStatusIcon(isOn);
		}
	}
}
