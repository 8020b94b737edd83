/*
 * Previews a candidate SMS background and applies it either globally or to one conversation.
 * onCreate reads the intent extras (conversation key, from-setting flag, serialized
 * BackgroundEntity) and builds a dialog-style layout whose right button is wired to an
 * ApplyBackgroundClickListener. It then paints the entity's bitmap behind the content. The
 * preference all_msg_background_status acts as a toggle that decides whether a conversation's
 * choice becomes the global background. applySelection writes the chosen path and URL to
 * BackgroundManager and preferences, hands change tasks to TaskExecutor, then finishes with
 * RESULT_OK. The two static methods expose applySelection and backgroundManager to code outside
 * the class.
 */
package com.tencent.qqphonebook.component.smsbackground.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.qqphonebook.ui.BaseActivity;

import java.io.Serializable;

import unnamed.AppContext;
import unnamed.ApplyBackgroundClickListener;
import unnamed.BackgroundEntity;
import unnamed.BackgroundManager;
import unnamed.ConvBackgroundChangedTask;
import unnamed.ConvBackgroundInfo;
import unnamed.DialogBuilder;
import unnamed.GlobalBackgroundChangedTask;
import unnamed.LocalBackgroundChangedTask;
import unnamed.TaskExecutor;
import unnamed.ToggleDrawables;

public class SmsBackgroundPreviewActivity extends BaseActivity
  implements View.OnClickListener
{
  private boolean fromSetting;
  private BackgroundEntity backgroundEntity;
  private BackgroundManager backgroundManager;
  private LinearLayout toggleLayout;
  private ImageView previewImage;
  private String convKey;
  private RelativeLayout rootLayout;
  private Bitmap previewBitmap;

  /**
   * Runs applySelection on the given activity, which finishes only when it holds a
   * BackgroundEntity.
   */
  public static void finishWithSelection(SmsBackgroundPreviewActivity paramSmsBackgroundPreviewActivity)
  {
    paramSmsBackgroundPreviewActivity.applySelection();
  }
  
  /**
   * Returns the manager assigned in initialize, so it is null before onCreate has run.
   */
  public static BackgroundManager getBackgroundManager(SmsBackgroundPreviewActivity paramSmsBackgroundPreviewActivity)
  {
    return paramSmsBackgroundPreviewActivity.backgroundManager;
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    initialize();
  }
  
  @Override
  protected void onDestroy()
  {
    if ((this.previewBitmap != null) && (!this.previewBitmap.isRecycled()))
      this.previewBitmap.isRecycled();
    super.onDestroy();
  }
  
  private void readIntentExtras()
  {
    // Missing extras leave convKey null and fromSetting false; a missing entity leaves
    // backgroundEntity null, so applySelection later does nothing.
    this.convKey = getIntent().getStringExtra("sms_back_conv_key");
    this.fromSetting = getIntent().getBooleanExtra("sms_back_from_setting", false);
    Serializable localSerializable = getIntent().getSerializableExtra("sms_back_entity");
    if (localSerializable != null)
      this.backgroundEntity = ((BackgroundEntity) localSerializable);
  }
  
  private void initialize()
  {
    // Extras must be read before initViews, which branches on fromSetting.
    readIntentExtras();
    initViews();
    this.backgroundManager = BackgroundManager.getInstance();
    // The bitmap is loaded only when an entity with a non-null background path was passed.
    if ((this.backgroundEntity != null) && (this.backgroundEntity.getBackgroundPath() != null))
    {
      this.previewBitmap = this.backgroundManager.loadBitmap(this.backgroundEntity.getBackgroundPath());
      this.rootLayout.setBackgroundDrawable(new BitmapDrawable(this.previewBitmap));
    }
  }
  
  private void initViews()
  {
    setContentView(new DialogBuilder(this).setLayout(2130903194).setTitle(2131165854).setRightButton(true, getText(2131165855), new ApplyBackgroundClickListener(this)).build());
    this.rootLayout = ((RelativeLayout) findViewById(2131690245));
    this.previewImage = ((ImageView) findViewById(2131690247));
    this.toggleLayout = ((LinearLayout) findViewById(2131690246));
    // Opened from a conversation, the toggle is clickable; opened from settings, it is left
    // unwired and the status is forced to true.
    if (!this.fromSetting)
    {
      this.toggleLayout.setOnClickListener(this);
    } else {
      AppContext.getInstance().getPreferences().putBoolean("all_msg_background_status", true);
    }
    // The preference reads as true when it was never written.
    updatePreviewImage(AppContext.getInstance().getPreferences().getBoolean("all_msg_background_status", true));
  }
  
  private void updatePreviewImage(boolean paramBoolean)
  {
    if (paramBoolean)
    {
      // The two branches differ only in the second argument, which carries the on or off state.
      Drawable localDrawable1 = ToggleDrawables.getSwitchDrawable(this, true, true);
      this.previewImage.setImageDrawable(localDrawable1);
    }
    else
    {
      Drawable localDrawable2 = ToggleDrawables.getSwitchDrawable(this, false, true);
      this.previewImage.setImageDrawable(localDrawable2);
    }
  }
  
  private void applySelection()
  {
    if (this.backgroundEntity != null)
    {
      String str1;
      String str2;
      if (this.fromSetting)
      {
        // The sentinel URL "default" stores "default" as both path and URL instead of the entity's
        // own path.
        if ("default".equals(this.backgroundEntity.getUrl()))
        {
          str1 = "default";
          str2 = "default";
        }
        else
        {
          str2 = this.backgroundEntity.getBackgroundPath();
          str1 = this.backgroundEntity.getUrl();
        }
        // In the settings flow, the path becomes the global background, its URL is persisted, and
        // a GlobalBackgroundChangedTask is handed to TaskExecutor.
        BackgroundManager.getInstance().setGlobalBackground(str2);
        AppContext.getInstance().getPreferences().putString("all_msg_background_url", str1);
        TaskExecutor.getInstance().execute(new GlobalBackgroundChangedTask(this));
      }
      else if (this.convKey != null)
      {
        // Same "default" mapping as in the settings branch.
        if ("default".equals(this.backgroundEntity.getUrl()))
        {
          str1 = "default";
          str2 = "default";
        }
        else
        {
          str2 = this.backgroundEntity.getBackgroundPath();
          str1 = this.backgroundEntity.getUrl();
        }
        // With the toggle on, a conversation's pick replaces the global background, and the
        // per-conversation background for convKey is cleared.
        if (AppContext.getInstance().getPreferences().getBoolean("all_msg_background_status", true))
        {
          // A locally picked image (URL "localpicurl") also stores its path and thumbnail under
          // the local-background keys. It clears the conversation's local background before
          // queuing LocalBackgroundChangedTask.
          if ("localpicurl".equals(this.backgroundEntity.getUrl()))
          {
            AppContext.getInstance().getPreferences().putString("all_msg_background_local_url", "localpicurl");
            AppContext.getInstance().getPreferences().putString("all_msg_background_loacl_background", str2);
            AppContext.getInstance().getPreferences().putString("all_msg_background_loacl_thumbnail", this.backgroundEntity.getThumbnailPath());
            this.backgroundManager.clearLocalBackground(this.convKey);
            TaskExecutor.getInstance().execute(new LocalBackgroundChangedTask(this));
          }
          BackgroundManager.getInstance().setGlobalBackground(str2);
          AppContext.getInstance().getPreferences().putString("all_msg_background_url", str1);
          this.backgroundManager.clearConversationBackground(this.convKey);
          TaskExecutor.getInstance().execute(new ConvBackgroundChangedTask(this));
        }
        else
        {
          // With the toggle off, only this conversation gets the background, saved as a
          // ConvBackgroundInfo keyed by convKey.
          ConvBackgroundInfo localConvBackgroundInfo = new ConvBackgroundInfo();
          localConvBackgroundInfo.setConvKey(this.convKey);
          localConvBackgroundInfo.setBackgroundPath(str2);
          localConvBackgroundInfo.setUrl(str1);
          this.backgroundManager.saveConversationBackground(localConvBackgroundInfo);
        }
      }
      // -1 is RESULT_OK. An entity arriving with neither fromSetting nor a convKey stores nothing
      // yet still reaches this point.
      setResult(-1);
      finish();
    }
  }
  
  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    // Only the toggle layout's id is handled: the status preference is inverted, saved, and the
    // preview image redrawn to match.
    case 2131690246:
      boolean bool = !AppContext.getInstance().getPreferences().getBoolean("all_msg_background_status", true);
      AppContext.getInstance().getPreferences().putBoolean("all_msg_background_status", bool);
      updatePreviewImage(bool);
    }
  }
}
