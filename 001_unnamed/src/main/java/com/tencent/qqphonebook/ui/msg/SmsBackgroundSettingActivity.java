/*
 * Lets the user choose the background image for SMS screens, either for one conversation (keyed by
 * the "sms_back_conv_key" extra) or for all messages. onCreate builds the dialog, the photo picker
 * and the grid, then runs SettingLoadRunnable on the shared executor. loadBackgroundLists fills
 * backgroundList with shown entries and unavailableList with stored records whose files are
 * missing, and startLoadingThread then starts an ImageLoadThread or asks the loader for an update
 * check. Helper classes given this activity read and change its private state through the static
 * accessors, and loader results come back through onData and the handler. Picking a local picture
 * runs through onActivityResult as pick, crop, then preview.
 */
package com.tencent.qqphonebook.ui.msg;

import android.content.ActivityNotFoundException;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.ReportKey;
import unnamed.CloudUpdateManager;
import unnamed.DataCallback;
import unnamed.ReportSettings;
import unnamed.SettingMessageHandler;
import unnamed.SettingLoadRunnable;
import unnamed.ImageLoadThread;
import unnamed.SettingItemClickListener;
import unnamed.ImageUploadRunnable;
import unnamed.SettingClickListener;
import unnamed.SettingRefreshRunnable;
import unnamed.SettingReloadRunnable;
import unnamed.MediaItemAdapter;
import unnamed.ActivityLauncher;
import unnamed.FullScreenDialogBuilder;
import unnamed.PhotoPicker;
import unnamed.ToastUtils;
import unnamed.PathUtil;
import unnamed.Logger;
import unnamed.AppRuntime;
import unnamed.ConfigManager;
import unnamed.RecordDao;
import unnamed.BackgroundManager;
import unnamed.BackgroundRecord;
import unnamed.CachedPrefFlag;

public class SmsBackgroundSettingActivity extends BaseActivity implements DataCallback
{
  /**
   * Static, so every instance of this screen shares one image-load thread; startLoadingThread
   * starts a new one only when none exists or the last one has ended.
   */
  private static Thread loadThread = null;
  private PhotoPicker imagePicker;
  private BackgroundManager backgroundManager;
  /**
   * Entries shown in the grid, in display order. Index 0 is the "default" entry, and index 1 holds
   * the local-picture entry when there is one, which onActivityResult relies on.
   */
  private List backgroundList;
  /**
   * Stored records with a null local path or a missing file; they are left out of the grid, and a
   * non-empty list makes startLoadingThread start ImageLoadThread.
   */
  private List unavailableList;
  private HorizontalScrollGridView gridView;
  private MediaItemAdapter adapter;
  /**
   * True between onPause and onResume; while set, useBackground skips its confirmation toast.
   */
  private boolean paused;
  private CloudUpdateManager loader;
  /**
   * Stays -1 until launchImagePicker sets it to 2; useBackground compares it with 2 (local
   * picture) and 1 (camera) to choose which usage event to record.
   */
  private int pickSource = -1;
  private List cachedList = new ArrayList();
  private BackgroundRecord selectedItem = null;
  private BackgroundRecord pendingItem = null;
  /**
   * Null when the screen edits the background for all messages rather than one conversation.
   */
  private String convKey = null;
  private boolean fromSetting = false;
  /**
   * Shared by both throttled toast methods, so a toast within 200 ms of the last one is dropped
   * whichever method shows it.
   */
  private long lastClickTime = 0L;
  /**
   * Read by initGridView when the grid is built; onConfigurationChanged later sets 1x6 in
   * landscape and 2x3 otherwise.
   */
  private int gridRows = 3;
  private int gridColumns = 3;

  private final int typeOne = 1;
  private final int typeTwo = 2;
  private final int typeThree = 3;
  private final int typeFour = 4;
  private final int typeFive = 5;
  /**
   * Receives loader results from onData as message 4, so they are handled on the handler's looper
   * thread.
   */
  private Handler handler = new SettingMessageHandler(this);

  private AdapterView.OnItemClickListener itemClickListener = new SettingItemClickListener(this);

  private View.OnClickListener addClickListener = new SettingClickListener(this);

  // ---- accessors used by the screen's helpers ----

  public static Handler getHandler(SmsBackgroundSettingActivity activity) { return activity.handler; }
  /**
   * Static accessors let the handler, listeners and runnables, which are built with this activity,
   * reach its private fields and methods.
   */
  public static CloudUpdateManager getLoader(SmsBackgroundSettingActivity activity) { return activity.loader; }
  public static BackgroundManager getBackgroundManager(SmsBackgroundSettingActivity activity) { return activity.backgroundManager; }
  public static List getBackgroundList(SmsBackgroundSettingActivity activity) { return activity.backgroundList; }
  public static List getUnavailableList(SmsBackgroundSettingActivity activity) { return activity.unavailableList; }
  public static List getCachedList(SmsBackgroundSettingActivity activity) { return activity.cachedList; }
  public static HorizontalScrollGridView getGridView(SmsBackgroundSettingActivity activity) { return activity.gridView; }
  public static int getGridRows(SmsBackgroundSettingActivity activity) { return activity.gridRows; }
  public static int getGridColumns(SmsBackgroundSettingActivity activity) { return activity.gridColumns; }
  public static String getConvKey(SmsBackgroundSettingActivity activity) { return activity.convKey; }
  public static boolean isFromSetting(SmsBackgroundSettingActivity activity) { return activity.fromSetting; }
  public static boolean isPaused(SmsBackgroundSettingActivity activity) { return activity.paused; }
  public static BackgroundRecord getSelectedItem(SmsBackgroundSettingActivity activity) { return activity.selectedItem; }
  public static void setSelectedItem(SmsBackgroundSettingActivity activity, BackgroundRecord item) { activity.selectedItem = item; }
  public static BackgroundRecord getPendingItem(SmsBackgroundSettingActivity activity) { return activity.pendingItem; }
  public static void setPendingItem(SmsBackgroundSettingActivity activity, BackgroundRecord item) { activity.pendingItem = item; }
  public static Thread getLoadThread() { return loadThread; }
  public static void setLoadThread(Thread thread) { loadThread = thread; }
  /**
   * These wrappers forward to private methods, so helpers can seed, load, refresh, report and
   * select without those methods being public.
   */
  public static void callAddDefaultBackgrounds(SmsBackgroundSettingActivity activity) { activity.addDefaultBackgrounds(); }
  public static void callLoadBackgroundLists(SmsBackgroundSettingActivity activity) { activity.loadBackgroundLists(); }
  public static void callStartLoadingThread(SmsBackgroundSettingActivity activity) { activity.startLoadingThread(); }
  public static boolean callIsBackgroundAvailable(SmsBackgroundSettingActivity activity, String path) { return activity.isBackgroundAvailable(path); }
  public static void callRefreshGrid(SmsBackgroundSettingActivity activity) { activity.refreshGrid(); }
  public static void callReportThrottled(SmsBackgroundSettingActivity activity, int msgRes, int duration) { activity.reportThrottled(msgRes, duration); }
  public static void callReportThrottledKey(SmsBackgroundSettingActivity activity, String msgKey, int duration) { activity.reportThrottledKey(msgKey, duration); }
  public static void callUseBackground(SmsBackgroundSettingActivity activity, BackgroundRecord item) { activity.useBackground(item); }
  public static void callApplyItem(SmsBackgroundSettingActivity activity, BackgroundRecord item) { activity.applyItem(item); }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this).setContentLayout(R.layout.listpick_dialog_inner_layout).setTitleRes(R.string.smilies_dialog_title);
    View view = builder.build();
    setContentView(view);
    this.loader = new CloudUpdateManager(this);
    this.loader.addUpdateListener(this);
    this.backgroundManager = BackgroundManager.getInstance();
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    // The picker gets the screen width and the screen height minus the dialog's top and bottom
    // button heights. For example, 1280 px with buttons of 100 and 80 px leaves 1100 px.
    this.imagePicker = new PhotoPicker(this, dm.widthPixels, dm.heightPixels - builder.bottomButtonHeightValue() - builder.topButtonHeightValue());
    this.convKey = getIntent().getStringExtra("sms_back_conv_key");
    this.fromSetting = getIntent().getBooleanExtra("sms_back_from_setting", false);

    // The grid is set up before the load task is scheduled, so gridView is already assigned when a
    // helper reaches it through getGridView.
    initGridView();

    scheduleLoadTask();

    // Marks the new-feature tip as seen; once the flag is true the write is skipped.
    if (!ConfigManager.getInstance().getSettings().getBoolean("sms_background_new_tips_nolonger", false))
      ConfigManager.getInstance().getSettings().putBoolean("sms_background_new_tips_nolonger", true);
  }

  private void scheduleLoadTask()
  {
    // Loading runs on the executor from AppRuntime.getCoreConfig() rather than on the UI thread.
    AppRuntime.getCoreConfig().execute(new SettingLoadRunnable(this));
  }

  private void addDefaultBackgrounds()
  {
    // Seeds three built-in records only when the store returns null or nothing. Their local paths
    // contain "innerpic", which isBackgroundAvailable accepts without checking for a file.
    if ((BackgroundManager.getInstance().getAllRecords() == null) || (BackgroundManager.getInstance().getAllRecords().size() <= 0))
    {
      BackgroundRecord entity = new BackgroundRecord();
      entity.setName("深邃星空");
      entity.setPicUrl("http://images.example/activity/phone_book/smsBg_black_$EImageSize.jpg");
      entity.setLocalPath("innerpicone");
      RecordDao.getInstance().insert(entity);

      BackgroundRecord blueBackground = new BackgroundRecord();
      blueBackground.setName("纯净极地");
      blueBackground.setPicUrl("http://images.example/activity/phone_book/smsBg_blue_$EImageSize.jpg");
      blueBackground.setLocalPath("innerpictwo");
      RecordDao.getInstance().insert(blueBackground);

      BackgroundRecord pinkBackground = new BackgroundRecord();
      pinkBackground.setName("粉彩梦幻");
      pinkBackground.setPicUrl("http://images.example/activity/phone_book/smsBg_pin_$EImageSize.jpg");
      pinkBackground.setLocalPath("innerpicthree");
      RecordDao.getInstance().insert(pinkBackground);
    }
  }

  /**
   * Rebuilds both lists from scratch. Each candidate whose picUrl equals the current URL becomes
   * selectedItem and is pinned. A later match replaces an earlier one, so a stored record with the
   * same URL as a built-in image ends up selected.
   */
  private void loadBackgroundLists()
  {
    this.backgroundList = new ArrayList();
    this.unavailableList = new ArrayList();
    String currentUrl = null;
    if (this.convKey != null)
      currentUrl = this.backgroundManager.getBackgroundPath(this.convKey);
    // Without a conversation key, or when that conversation has no stored path, the global
    // "all_msg_background_url" setting decides.
    if (currentUrl == null)
    {
      currentUrl = ConfigManager.getInstance().getSettings().getString("all_msg_background_url");
    }

    // An empty stored value means the default background.
    if ("".equals(currentUrl))
      currentUrl = "default";
    // The "default" entry is added before any other, so it always sits at index 0.
    BackgroundRecord defaultItem = new BackgroundRecord();
    defaultItem.setPicUrl("default");
    defaultItem.setName("默认");
    if (currentUrl.equals("default"))
    {
      this.selectedItem = defaultItem;
      defaultItem.setPinned(true);
    }
    this.backgroundList.add(defaultItem);

    BackgroundRecord currentItem = null;
    if (this.convKey != null)
      currentItem = this.backgroundManager.getRecord(this.convKey);
    // Without a per-conversation record, a global local picture saved in settings is rebuilt as an
    // entry. Its local path comes from the thumbnail key and its thumb path from the background
    // key, the same pairing onActivityResult writes.
    if ((currentItem == null) && (ConfigManager.getInstance().getSettings().getString("all_msg_background_local_url").equals("localpicurl")))
    {
      currentItem = new BackgroundRecord();
      currentItem.setPicUrl("localpicurl");
      currentItem.setName(getString(R.string.smilies_local_picture));
      currentItem.setLocalPath(ConfigManager.getInstance().getSettings().getString("all_msg_background_loacl_thumbnail"));
      currentItem.setThumbPath(ConfigManager.getInstance().getSettings().getString("all_msg_background_loacl_background"));
    }
    // The local entry is shown only if its file exists, and it is pinned only when the current URL
    // is "localpicurl".
    if ((currentItem != null) && (isBackgroundAvailable(currentItem.getLocalPath())))
    {
      if ("localpicurl".equals(currentUrl))
      {
        this.selectedItem = currentItem;
        currentItem.setPinned(true);
      }
      this.backgroundList.add(currentItem);
    }
    // PIC_URLS, THUMB_URLS and PIC_RES_IDS are parallel arrays read at the same index. Each
    // built-in image is listed only when the CachedPrefFlag keyed by its URL is enabled.
    for (int i = 0; i < BackgroundManager.PIC_URLS.length; i++)
    {
      CachedPrefFlag flag = new CachedPrefFlag();
      flag.setPrefKey(BackgroundManager.PIC_URLS[i]);
      if (flag.isEnabled())
      {
        BackgroundRecord innerItem = new BackgroundRecord();
        innerItem.setPicUrl(BackgroundManager.PIC_URLS[i]);
        innerItem.setLocalPath(BackgroundManager.THUMB_URLS[i]);
        innerItem.setThumbPath(BackgroundManager.PIC_URLS[i]);
        innerItem.setName(getString(BackgroundManager.PIC_RES_IDS[i]));
        if (currentUrl.equals(BackgroundManager.PIC_URLS[i]))
        {
          this.selectedItem = innerItem;
          innerItem.setPinned(true);
        }
        this.backgroundList.add(innerItem);
      }
    }
    List entityList = BackgroundManager.getInstance().getAllRecords();
    if (entityList != null)
    {
      // The first three records keep their order, the rest are listed newest first
      List tempList = new ArrayList();
      tempList.add(entityList.get(0));
      tempList.add(entityList.get(1));
      tempList.add(entityList.get(2));
      // Example: stored records A, B, C, D, E give A, B, C, then i=4 adds E and i=3 adds D, so the
      // order is A, B, C, E, D.
      for (int i = entityList.size() - 1; i >= 3; i--)
        tempList.add(entityList.get(i));
      for (Iterator iterator = tempList.iterator(); iterator.hasNext(); )
      {
        BackgroundRecord entity = (BackgroundRecord)iterator.next();
        // A record with a null path and one with a missing file both go to unavailableList, so
        // neither is shown until its image is loaded.
        if (entity.getLocalPath() != null)
        {
          if (isBackgroundAvailable(entity.getLocalPath()))
          {
            if (currentUrl.equals(entity.getPicUrl()))
            {
              this.selectedItem = entity;
              entity.setPinned(true);
            }
            this.backgroundList.add(entity);
          }
          else
          {
            this.unavailableList.add(entity);
          }
        }
        else
        {
          this.unavailableList.add(entity);
        }
      }
    }
  }

  private void startLoadingThread()
  {
    // The cloud update check runs only when no stored image is missing; otherwise the missing
    // images are loaded first.
    if (this.unavailableList.size() > 0)
    {
      if ((loadThread == null) || (!loadThread.isAlive()))
      {
        loadThread = new ImageLoadThread(this);
        loadThread.start();
      }

    }
    else
      this.loader.checkSmsBackgroundIfDue();
  }

  /**
   * Returns false for null, true for any path containing "innerpic" (built-in images), and
   * otherwise whether the file exists.
   */
  private boolean isBackgroundAvailable(String path)
  {
    boolean result = true;
    if (path == null)
    {
      result = false;
    }
    else if (path.contains("innerpic"))
    {
      result = true;
    }
    else
    {
      File file = new File(path);
      if ((file == null) || (!file.exists()))
        result = false;
    }
    return result;
  }

  /**
   * The first call with a non-empty list creates the adapter over backgroundList. Later calls only
   * notify it and scroll back to the current page, so the grid keeps its place. With no adapter
   * and an empty or null list, nothing happens.
   */
  private void refreshGrid()
  {
    if (this.adapter != null)
    {
      this.adapter.notifyDataSetChanged();
      this.gridView.scrollToPage(this.gridView.getScrollPosition());
    }
    else if ((this.backgroundList != null) && (this.backgroundList.size() > 0))
    {
      this.adapter = new MediaItemAdapter(this, this.backgroundList);
      this.gridView.setAdapter(this.adapter);
      this.adapter.notifyDataSetChanged();
    }
  }

  /**
   * Synchronized so that checking and updating lastClickTime happens as one step. Example: a call
   * at t=1000 shows a toast, one at t=1150 is dropped (150 ms), and one at t=1250 is shown.
   */
  private synchronized void reportThrottled(int msgRes, int duration)
  {
    long now = System.currentTimeMillis();
    if (now - this.lastClickTime > 200L)
    {
      this.lastClickTime = now;
      ToastUtils.showToastResWithDuration(msgRes, duration);
    }
  }

  private synchronized void reportThrottledKey(String msgKey, int duration)
  {
    long now = System.currentTimeMillis();
    if (now - this.lastClickTime > 200L)
    {
      this.lastClickTime = now;
      ToastUtils.showToastWithDuration(msgKey, duration);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. The new rows and columns are kept in
    // the fields; refreshGrid only redraws the current adapter.
    if (newConfig.orientation == 2)
    {
      this.gridRows = 1;
      this.gridColumns = 6;
    }
    else
    {
      this.gridRows = 2;
      this.gridColumns = 3;
    }
    refreshGrid();
  }

  /**
   * Records one usage event for the default background. Otherwise it records a non-default event
   * plus one more: official when the URL is not "localpicurl", or local picture or camera by
   * pickSource. A local picture with pickSource -1 records only the non-default event.
   */
  private void useBackground(BackgroundRecord item)
  {
    if ("default".equals(item.getPicUrl()))
    {
      ReportSettings.getInstance().recordEvent(10280, ReportKey.SMS_BACKGROUND_USE_DEFAULT, 1, new Date().getTime(), false);
    }
    else
    {
      ReportSettings.getInstance().recordEvent(10276, ReportKey.SMS_BACKGROUND_USE_NO_DEFAULT, 1, new Date().getTime(), false);
      if (!"localpicurl".equals(item.getPicUrl()))
        ReportSettings.getInstance().recordEvent(10279, ReportKey.SMS_BACKGROUND_USE_OFFICIAL, 1, new Date().getTime(), false);
      else if (this.pickSource == 2)
        ReportSettings.getInstance().recordEvent(10278, ReportKey.SMS_BACKGROUND_USE_LOCAL_PIC, 1, new Date().getTime(), false);
      else if (this.pickSource == 1)
        ReportSettings.getInstance().recordEvent(10277, ReportKey.SMS_BACKGROUND_USE_CAMERA, 1, new Date().getTime(), false);
    }
    this.selectedItem = item;
    if (!this.paused)
      reportThrottledKey(getString(R.string.using_backgrouds_toast, new Object[] { "背景图片" }), 0);
  }

  private void applyItem(BackgroundRecord item)
  {
    // The item is marked enabled and pending and the grid is redrawn before the upload task
    // starts, so the change shows at once.
    item.setEnabled(true);
    this.pendingItem = item;
    refreshGrid();
    // ImageUploadRunnable gets the item and runs on the shared executor, off the UI thread.
    AppRuntime.getCoreConfig().execute(new ImageUploadRunnable(this, item));
  }

  private void initGridView()
  {
    this.gridView = ((HorizontalScrollGridView)findViewById(R.id.smiley_grid));
    // 8 dp converted to pixels for the device density is used as the page margin.
    int pageMargin = ActivityLauncher.dpToPx(this, 8.0F);

    // Uses the current column and row fields, so the starting layout is whatever they hold when
    // onCreate runs.
    this.gridView.configureGrid(this.gridColumns, this.gridRows, MediaItemAdapter.ITEM_HEIGHT, pageMargin, -1);
    this.gridView.setOnItemClickLinstener(this.itemClickListener);

    View backView = findViewById(R.id.add_btn);
    // The add button is handled by SettingClickListener.
    backView.setOnClickListener(this.addClickListener);
  }

  @Override
  public void onData(BackgroundRecord entity)
  {
    // The record is not handled here; it goes to the handler as message 4 with the record as its
    // object.
    Message msg = this.handler.obtainMessage(4);
    msg.obj = entity;
    this.handler.sendMessage(msg);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    this.paused = false;
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    this.paused = true;
    if (this.selectedItem == null);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // onCreate is the only place in this class that adds this listener, so once the screen stops,
    // loader updates no longer reach onData.
    this.loader.removeUpdateListener(this);
  }

  // Writes a downscaled PNG copy of the image and returns its path, or null on failure
  private String saveScaledBitmap(String path)
  {
    String result = null;
    BitmapFactory.Options options = new BitmapFactory.Options();
    // First decode reads only the image dimensions, so no pixels are loaded.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    options.inJustDecodeBounds = false;
    // Aims for an image about 200 px high. A height of 1000 gives 5, and a height of 150 gives 0,
    // which becomes 1 (no downscaling). The decoder may round the sample size down to a power of
    // two.
    int scaleFactor = (int)(options.outHeight / 200.0F);
    options.inSampleSize = (scaleFactor <= 0 ? 1 : scaleFactor);
    Bitmap changedBitmap = BitmapFactory.decodeFile(path, options);
    if (changedBitmap == null)
      return null;
    // Each copy gets a new name from the current time in milliseconds. If the image directory is
    // missing and cannot be created, the method returns null.
    String newPath = PathUtil.getImageDir() + "/" + System.currentTimeMillis() + ".png";
    File newFile = new File(newPath);
    if ((newFile.getParentFile().exists()) || (newFile.getParentFile().mkdirs()))
    {
      FileOutputStream fos = null;
      try
      {
        fos = new FileOutputStream(newFile);

        if (changedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos))
          fos.flush();
        result = newPath;
      }
      catch (FileNotFoundException e)
      {
        Logger.error(getClass().getName(), new Object[] { e });
        result = null;
      }
      catch (IOException e)
      {
        Logger.error(getClass().getName(), new Object[] { e });
        result = null;
      }
      finally
      {
        // A failure to close is only logged and does not change the returned path.
        if (fos != null)
          try
          {
            fos.close();
          }
          catch (IOException e2)
          {
            Logger.error(getClass().getName(), new Object[] { e2 });
          }
      }
    }
    return result;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Any result other than RESULT_OK is ignored. The flow runs 3020 (pick), then 3021
    // (crop), then 101 (preview), and the screen finishes after the preview.
    if (resultCode == Activity.RESULT_OK)
      switch (requestCode)
      {
      case 101:
        finish();
        break;

      // The picked image's Uri is passed to the cropper; null data or a null crop intent shows an
      // error toast instead.
      case 3020:
        if (data != null)
        {
          Intent cropIntent = this.imagePicker.createCropIntent(data.getData(), true);
          if (cropIntent != null)
            startActivityForResult(cropIntent, 3021);
          else
            reportThrottled(R.string.image_pick_result_error, 0);
        }
        else
        {
          reportThrottled(R.string.image_pick_result_error, 0);
        }
        break;
      case 3021:
        // onActivityResult runs before onResume, so paused is still true from when the crop screen
        // opened; it is cleared before the selection changes.
        this.paused = false;
        File cropFile = this.imagePicker.getCropFile();
        if ((cropFile != null) && (cropFile.exists()))
        {
          // Index 1 is the local-picture slot when one exists; the picUrl check below decides
          // whether to reuse it or insert a new entry.
          BackgroundRecord oldLocal = (BackgroundRecord)this.backgroundList.get(1);

          // The grid uses a downscaled copy; if writing it fails, the full cropped file is used as
          // the thumbnail.
          String thumbPath = saveScaledBitmap(cropFile.getAbsolutePath());
          if (thumbPath == null)
            thumbPath = cropFile.getAbsolutePath();
          if ((oldLocal != null) && ("localpicurl".equals(oldLocal.getPicUrl())))
          {
            oldLocal.setLocalPath(thumbPath);
            oldLocal.setThumbPath(cropFile.getAbsolutePath());
            // Opened from settings or without a conversation, the picture is saved in settings as
            // the global local background. Otherwise it is stored for the conversation: updated if
            // a record exists, inserted if not.
            if ((this.fromSetting) || (this.convKey == null))
            {
              ConfigManager.getInstance().getSettings().putString("all_msg_background_local_url", "localpicurl");
              ConfigManager.getInstance().getSettings().putString("all_msg_background_loacl_background", cropFile.getAbsolutePath());
              ConfigManager.getInstance().getSettings().putString("all_msg_background_loacl_thumbnail", thumbPath);
              AppRuntime.getCoreConfig().execute(new SettingRefreshRunnable(this));
            }
            else if (this.backgroundManager.hasRecord(this.convKey))
            {
              this.backgroundManager.updateRecord(oldLocal);
            }
            else
            {
              // The conversation key is stored in the record's thumbUrl field before insertion.
              oldLocal.setThumbUrl(this.convKey);
              this.backgroundManager.insertRecord(oldLocal);
            }
            this.selectedItem = oldLocal;
          }
          else
          {
            BackgroundRecord item = new BackgroundRecord();
            item.setPicUrl("localpicurl");
            item.setName(getString(R.string.smilies_local_picture));
            item.setLocalPath(thumbPath);
            item.setThumbPath(cropFile.getAbsolutePath());
            if ((this.fromSetting) || (this.convKey == null))
            {
              ConfigManager.getInstance().getSettings().putString("all_msg_background_loacl_background", cropFile.getAbsolutePath());
              ConfigManager.getInstance().getSettings().putString("all_msg_background_local_url", "localpicurl");
              ConfigManager.getInstance().getSettings().putString("all_msg_background_loacl_thumbnail", thumbPath);
              AppRuntime.getCoreConfig().execute(new SettingReloadRunnable(this));
            }
            else
            {
              item.setThumbUrl(this.convKey);
              this.backgroundManager.insertRecord(item);
            }
            // Inserted at index 1, shifting later entries right, so it takes the place
            // loadBackgroundLists gives a local picture.
            this.backgroundList.add(1, item);
            this.selectedItem = item;
          }
          // The preview gets the same extras this screen reads plus the chosen record; an OK
          // result from it (code 101) finishes this screen.
          Intent intent = new Intent(this, SmsBackgroundPreviewActivity.class);
          intent.putExtra("sms_back_conv_key", this.convKey);
          intent.putExtra("sms_back_from_setting", this.fromSetting);
          intent.putExtra("sms_back_entity", this.selectedItem);
          startActivityForResult(intent, 101);
          refreshGrid();
        }
        else
        {
          reportThrottled(R.string.image_create_file_error, 0);
        }

        break;
      default:
        break;
      }
  }

  public void launchImagePicker()
  {
    // Set before the picker starts, so useBackground records the choice as a local-picture use.
    this.pickSource = 2;
    try
    {
      Intent pickIntent = this.imagePicker.createPickIntent();
      // A null intent, a SecurityException and a missing picker activity all end in a throttled
      // toast instead of a crash.
      if (pickIntent == null)
        reportThrottled(R.string.image_cannot_pick, 0);
      else
        startActivityForResult(pickIntent, 3020);
    }
    catch (SecurityException e)
    {
      reportThrottled(R.string.image_cannot_pick, 0);
    }
    catch (ActivityNotFoundException e)
    {
      reportThrottled(R.string.setting_feedback_commit_error, 0);
    }
  }
}
