/*
 * Previews a chosen message background, passed in the intent as a BackgroundRecord, and applies it
 * when the dialog's confirm button is pressed. The "from setting" flag and the conversation key
 * decide whether the choice is applied globally or for one conversation. For a conversation, the
 * "all_msg_background_status" preference decides between two outcomes: the choice becomes the
 * global background, or it is stored through insertDraft keyed by the conversation. Changes are
 * written to ConfigManager prefs and BackgroundManager, then announced through MessageObserver on
 * an executor. The two static helpers let other code reach the manager and trigger the same save.
 */
package com.tencent.qqphonebook.ui.msg;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.io.Serializable;
import java.util.Date;

import unnamed.AppRuntime;
import unnamed.MessageObserver;
import unnamed.BackgroundRecord;
import unnamed.BackgroundManager;
import unnamed.ConfigManager;
import unnamed.BackgroundTaskRequest;
import unnamed.CachedPrefFlag;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.ThemeResources;
import unnamed.FullScreenDialogBuilder;

/**
 * 短信背景預覽和確認
 *
 */
public class SmsBackgroundPreviewActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout rootLayout;
	private ImageView bgImageView = null, previewImage;
	private LinearLayout switchLayout;
	private boolean fromSetting;
	private String convKey;
	private BackgroundRecord entity;
	private Bitmap bitmap;
	private BackgroundManager backgroundManager;

	/**
	 * Returns the manager assigned in initialize, so it is null until onCreate has run.
	 */
	public static BackgroundManager getBackgroundManager(SmsBackgroundPreviewActivity activity) {
		return activity.backgroundManager;
	}

	/**
	 * Performs the same save as the confirm button, which also finishes the activity when a record
	 * is present.
	 */
	public static void commitBackground(SmsBackgroundPreviewActivity activity) {
		activity.saveBackground();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize();
	}

	@Override
	protected void onDestroy() {
		if(bitmap != null && !bitmap.isRecycled()){
			bitmap.isRecycled();
		}
		super.onDestroy();
	}

	/**
	 * convKey and entity stay null when their extras are absent, and a null entity makes
	 * saveBackground do nothing.
	 */
	private void loadIntentExtras() {
		convKey = getIntent().getStringExtra("sms_back_conv_key");
		fromSetting = getIntent().getBooleanExtra("sms_back_from_setting", false);
		Serializable s = getIntent().getSerializableExtra("sms_back_entity");
		if (s != null) {
			entity = (BackgroundRecord) s;
		}
	}

	private void initialize() {
		loadIntentExtras();
		initViews();
		backgroundManager=BackgroundManager.getInstance();
		// The thumbnail is decoded only after initViews has looked up bgImageView, the view it is
		// set on.
		if(entity != null && entity.getThumbPath() != null){
			bitmap=backgroundManager.decodeBitmap(entity.getThumbPath());
			bgImageView.setImageBitmap(bitmap);
		}
	}

	private void initViews() {
		setContentView(new FullScreenDialogBuilder(this)
				.setContentLayout(2130903212)
				.setTitleRes(2131166047)
				.setMessageButton(true, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						saveBackground();
					}
				}).build());
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		bgImageView = (ImageView) findViewById(R.id.bgImageView);
		previewImage = (ImageView) findViewById(R.id.iv_sms_bg_preview);
		switchLayout = (LinearLayout)findViewById(R.id.ll_sms_bg_switch);
		// Only the non-settings path lets the user toggle the switch. Coming from settings forces
		// the preference to true, so the preview then always starts in the shown state.
		if (!fromSetting) {
			switchLayout.setOnClickListener(this);
		} else {
			ConfigManager.getInstance().getPrefs().putBoolean("all_msg_background_status", true);
		}
		// The default of true means a missing preference counts as showing backgrounds.
		updatePreview(ConfigManager.getInstance().getPrefs().getBoolean(
				"all_msg_background_status", true));
	}
	
	/**
	 * 更新预览状态
	 */
	private void updatePreview(boolean show) {
		// The two branches differ only in the first flag passed; the drawable comes from the
		// current theme.
		if (show) {
			Drawable drawable = ThemeResources.getThemeDrawableByState(SmsBackgroundPreviewActivity.this, true, true); 
			previewImage.setImageDrawable(drawable);
		} else {
			Drawable drawable = ThemeResources.getThemeDrawableByState(SmsBackgroundPreviewActivity.this, false, true); 
			previewImage.setImageDrawable(drawable);
		}
	}
	
	private void saveBackground() {
		if (entity == null) {
			return;
		}
		if (fromSetting) {
			String bg = null;
			String tn = null;
			// For the "default" record the pic url is used as both background and thumbnail.
			// Otherwise the thumbnail path becomes the background and the pic url the stored
			// thumbnail value.
			if("default".equals(entity.getPicUrl())){
				bg = entity.getPicUrl();
				tn = bg;
			}else{
				bg = entity.getThumbPath();
				tn = entity.getPicUrl();
			}
			BackgroundManager.getInstance().setCurrentBackground(bg);
			ConfigManager.getInstance().getPrefs().putString("all_msg_background_url", tn);
			// The notification runs on the executor from AppRuntime's core config, not inline on
			// this thread.
			AppRuntime.getCoreConfig().execute(new Runnable() {
				@Override
				public void run() {
					MessageObserver.notifyMessageBackgroundChanged(SmsBackgroundPreviewActivity.class);
				}
			});
		} else if (convKey!=null) {
			String bg = null;
			String tn = null;
			if("default".equals(entity.getPicUrl())){
				bg = entity.getPicUrl();
				tn = bg;
			}else{
				bg = entity.getThumbPath();
				tn = entity.getPicUrl();
			}
			
			// With backgrounds shown, the conversation's choice replaces the global background.
			// With them hidden, it is saved as a draft whose url is convKey.
			if (ConfigManager.getInstance().getPrefs().getBoolean("all_msg_background_status", true)) {
				// A local-picture record also stores the three local-background keys and sends a
				// separate local-change notification before the common update below.
				if("localpicurl".equals(entity.getPicUrl())){
					ConfigManager.getInstance().getPrefs().putString("all_msg_background_local_url", "localpicurl");
					ConfigManager.getInstance().getPrefs().putString("all_msg_background_loacl_background", bg);
					ConfigManager.getInstance().getPrefs().putString("all_msg_background_loacl_thumbnail", entity.getLocalPath());
					
					backgroundManager.countByPath(convKey);
					AppRuntime.getCoreConfig().execute(new Runnable() {
						@Override
						public void run() {
							MessageObserver.notifyMessageLocalBackgroundChanged(SmsBackgroundPreviewActivity.class);
						}
					});
				}
				BackgroundManager.getInstance().setCurrentBackground(bg);
				ConfigManager.getInstance().getPrefs().putString("all_msg_background_url", tn);
				// Removing the conversation's own entry lets the new global background apply to
				// it.
				backgroundManager.removeBackground(convKey);
				
				AppRuntime.getCoreConfig().execute(new Runnable() {
					@Override
					public void run() {
						MessageObserver.notifyCurrentMessageBackgroundChanged(SmsBackgroundPreviewActivity.class);
					}
				});
			} else {
				BackgroundTaskRequest draft = new BackgroundTaskRequest();
				draft.setUrl(convKey);
				draft.setPath(bg);
				draft.setThumbnailUrl(tn);
				backgroundManager.insertDraft(draft);
			}
		}
		// Reported for any non-null record, whichever branch ran, when its thumbnail path is in
		// the special list.
		if(CachedPrefFlag.isInSpecialList(entity.getThumbPath())){
			ReportSettings.getInstance().recordEvent(10891, ReportKey.CHANGE_DEFINE_BACKGROUND_COUNT, 1, (new Date()).getTime(), false);
		}
		// Reached for every non-null record, including when neither branch above stored anything.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_sms_bg_switch:
				// 切换全部消息背景的显示开关
				boolean showBg = ConfigManager.getInstance().getPrefs().getBoolean("all_msg_background_status", true);
				// The value is flipped, saved, then shown in the preview, so the screen matches
				// the stored setting.
				showBg = !showBg;
				ConfigManager.getInstance().getPrefs().putBoolean("all_msg_background_status", showBg);
				updatePreview(showBg);
				break;
		}
	}
}
