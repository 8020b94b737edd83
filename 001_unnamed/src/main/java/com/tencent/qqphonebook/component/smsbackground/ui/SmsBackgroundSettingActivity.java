package com.tencent.qqphonebook.component.smsbackground.ui;

import android.content.ActivityNotFoundException;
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
import java.util.List;

import unnamed.AddClickListener;
import unnamed.AddLocalPicTask;
import unnamed.ApplyBackgroundTask;
import unnamed.BackgroundAdapter;
import unnamed.BackgroundCache;
import unnamed.BackgroundChangeListener;
import unnamed.BackgroundEntity;
import unnamed.BackgroundHandler;
import unnamed.BackgroundItemClickListener;
import unnamed.BackgroundManager;
import unnamed.ActivityLauncher;
import unnamed.DialogBuilder;
import unnamed.ImagePicker;
import unnamed.LoadBackgroundsTask;
import unnamed.Logger;
import unnamed.PanelHelper;
import unnamed.PendingLoadThread;
import unnamed.SaveLocalPrefsTask;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.StorageUtil;
import unnamed.TaskExecutor;
import unnamed.ToastUtils;
import unnamed.AppContext;

/**
 * Registers itself with PanelHelper as a BackgroundChangeListener; change callbacks are forwarded
 * to the handler rather than handled on the calling thread.
 */
public class SmsBackgroundSettingActivity extends BaseActivity implements BackgroundChangeListener {
    private PanelHelper panelHelper;
    private HorizontalScrollGridView gridView;
    private BackgroundAdapter adapter;
    /**
     * Entries the grid adapter displays. After loadBackgroundList, the default entry is at index
     * 0, and index 1 holds the local-picture entry when one exists.
     */
    private List backgroundList;
    /**
     * Saved entries whose thumbnail is missing or whose file does not exist; startPendingLoad uses
     * its size to decide whether a loader thread is needed.
     */
    private List pendingList;
    private BackgroundManager backgroundManager;
    private ImagePicker imagePicker;
    // 1 = camera, 2 = gallery
    private int pickSource = -1;
    /**
     * Created empty in the constructor and only exposed through getLoadedList; nothing in this
     * class adds to it.
     */
    private List loadedList;
    /**
     * Replaced by loadBackgroundList, useBackground, the crop result and setSelectedEntity; in the
     * crop branch it is also sent to the preview screen as the "sms_back_entity" extra.
     */
    private BackgroundEntity selectedEntity;
    /**
     * Set by applyBackground before ApplyBackgroundTask is queued, so helpers can find which entry
     * is in progress.
     */
    private BackgroundEntity applyingEntity;
    /**
     * Null when no conversation key was passed; in that case every choice is stored in the global
     * settings instead of BackgroundManager.
     */
    private String convKey;
    private boolean fromSetting;
    /**
     * Time of the last shown toast in milliseconds; reportUsage and reportUsageKey share it, so
     * the two together throttle every toast from this screen.
     */
    private long lastToastTime;
    private Handler handler;
    private AdapterView.OnItemClickListener itemClickListener;
    private View.OnClickListener addClickListener;
    /**
     * Grid rows and columns start at 3 by 3 in the constructor, and onConfigurationChanged sets 1
     * by 6 in landscape or 2 by 3 otherwise.
     */
    private int rowCount;
    private int columnCount;
    /**
     * Static, so one loader thread is shared by all instances; startPendingLoad starts a new one
     * only when this is null or the previous thread has finished.
     */
    private static Thread loadThread;
    /**
     * Message codes 1 to 5 are set in the constructor; onBackgroundChanged posts the literal 4,
     * which equals msgBackgroundChanged.
     */
    private final int msgLoadFinished;
    private final int msgItemDownloaded;
    private final int msgDownloadFinished;
    private final int msgBackgroundChanged;
    private final int msgApplyFinished;
    /**
     * True between onPause and onResume; useBackground skips its confirmation toast while it is
     * set, and the crop result clears it early.
     */
    private boolean paused;

    /**
     * Returns the value it was given, so callers can assign and use it in a single expression.
     */
    public static BackgroundEntity setApplyingEntity(SmsBackgroundSettingActivity activity, BackgroundEntity entity) {
        activity.applyingEntity = entity;
        return entity;
    }

    /**
     * Replaces the shared loader thread for every instance, because the field is static.
     */
    public static Thread setLoadThread(Thread thread) {
        loadThread = thread;
        return thread;
    }

    public static void callRefreshGrid(SmsBackgroundSettingActivity activity) {
        activity.refreshGrid();
    }

    public static void callReportUsage(SmsBackgroundSettingActivity activity, int resId, int icon) {
        activity.reportUsage(resId, icon);
    }

    public static void callReportUsageKey(SmsBackgroundSettingActivity activity, String key, int icon) {
        activity.reportUsageKey(key, icon);
    }

    public static boolean callIsValidBackground(SmsBackgroundSettingActivity activity, String bg) {
        return activity.isValidBackground(bg);
    }

    public static PanelHelper getPanelHelper(SmsBackgroundSettingActivity activity) {
        return activity.panelHelper;
    }

    public static Thread getLoadThread() {
        return loadThread;
    }

    public static void callUseBackground(SmsBackgroundSettingActivity activity, BackgroundEntity entity) {
        activity.useBackground(entity);
    }

    public static void callApplyBackground(SmsBackgroundSettingActivity activity, BackgroundEntity entity) {
        activity.applyBackground(entity);
    }

    public static boolean isPaused(SmsBackgroundSettingActivity activity) {
        return activity.paused;
    }

    public static BackgroundEntity setSelectedEntity(SmsBackgroundSettingActivity activity, BackgroundEntity entity) {
        activity.selectedEntity = entity;
        return entity;
    }

    public static List getLoadedList(SmsBackgroundSettingActivity activity) {
        return activity.loadedList;
    }

    public static List getBackgroundList(SmsBackgroundSettingActivity activity) {
        return activity.backgroundList;
    }

    public static void callStartPendingLoad(SmsBackgroundSettingActivity activity) {
        activity.startPendingLoad();
    }

    public static void callAddDefaultBackgrounds(SmsBackgroundSettingActivity activity) {
        activity.addDefaultBackgrounds();
    }

    public static void callLoadBackgroundList(SmsBackgroundSettingActivity activity) {
        activity.loadBackgroundList();
    }

    public static Handler getHandler(SmsBackgroundSettingActivity activity) {
        return activity.handler;
    }

    public static List getPendingList(SmsBackgroundSettingActivity activity) {
        return activity.pendingList;
    }

    public static HorizontalScrollGridView getGridView(SmsBackgroundSettingActivity activity) {
        return activity.gridView;
    }

    public static int getRowCount(SmsBackgroundSettingActivity activity) {
        return activity.rowCount;
    }

    public static int getColumnCount(SmsBackgroundSettingActivity activity) {
        return activity.columnCount;
    }

    public static String getConvKey(SmsBackgroundSettingActivity activity) {
        return activity.convKey;
    }

    public static boolean isFromSetting(SmsBackgroundSettingActivity activity) {
        return activity.fromSetting;
    }

    public static BackgroundEntity getSelectedEntity(SmsBackgroundSettingActivity activity) {
        return activity.selectedEntity;
    }

    public static BackgroundEntity getApplyingEntity(SmsBackgroundSettingActivity activity) {
        return activity.applyingEntity;
    }

    public static BackgroundManager getBackgroundManager(SmsBackgroundSettingActivity activity) {
        return activity.backgroundManager;
    }

    /**
     * Builds the layout, picker and grid before queuing the load task, so the task finds convKey,
     * fromSetting and the grid already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogBuilder builder = new DialogBuilder(this).setLayout(R.layout.sms_background_conv_bg).setTitle(R.string.sms_background_setting);
        setContentView(builder.build());
        this.panelHelper = new PanelHelper(this);
        this.panelHelper.addListener(this);
        this.backgroundManager = BackgroundManager.getInstance();
        // The picker gets the screen width and the height left after subtracting the dialog's
        // title and bottom bars; for example, 1920 px minus a 150 px title and a 120 px bottom
        // gives 1650 px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels - builder.getTitleHeight() - builder.getBottomHeight();
        this.imagePicker = new ImagePicker(this, displayMetrics.widthPixels, height);
        this.convKey = getIntent().getStringExtra("sms_back_conv_key");
        this.fromSetting = getIntent().getBooleanExtra("sms_back_from_setting", false);
        // initGrid relies on the click listeners made in the constructor and on the 3 by 3 row and
        // column counts, because onConfigurationChanged has not run yet.
        initGrid();
        startLoadTask();
        // Sets the tips flag to true the first time this screen opens; later openings find it
        // already true and do not write it again.
        if (!AppContext.getInstance().getSettings().getBoolean("sms_background_new_tips_nolonger", false)) {
            AppContext.getInstance().getSettings().putBoolean("sms_background_new_tips_nolonger", true);
        }
    }

    private void startLoadTask() {
        TaskExecutor.getInstance().execute(new LoadBackgroundsTask(this));
    }

    /**
     * Only seeds BackgroundCache when BackgroundManager has no saved list or an empty one, so
     * repeated calls add nothing once a list exists.
     */
    private void addDefaultBackgrounds() {
        if (BackgroundManager.getInstance().getBackgroundList() == null || BackgroundManager.getInstance().getBackgroundList().size() <= 0) {
            BackgroundEntity entity1 = new BackgroundEntity();
            entity1.setName("深邃星空");
            entity1.setUrl("http://cdn.example/smsbg/smsBg_black_$EImageSize.jpg");
            // Thumbnails containing "innerpic" are accepted by isValidBackground without any file
            // check.
            entity1.setThumbnail("innerpicone");
            BackgroundCache.getInstance().add(entity1);
            BackgroundEntity entity2 = new BackgroundEntity();
            entity2.setName("纯净极地");
            entity2.setUrl("http://cdn.example/smsbg/smsBg_blue_$EImageSize.jpg");
            entity2.setThumbnail("innerpictwo");
            BackgroundCache.getInstance().add(entity2);
            BackgroundEntity entity3 = new BackgroundEntity();
            entity3.setName("粉彩梦幻");
            entity3.setUrl("http://cdn.example/smsbg/smsBg_pin_$EImageSize.jpg");
            entity3.setThumbnail("innerpicthree");
            BackgroundCache.getInstance().add(entity3);
        }
    }

    /**
     * Rebuilds both lists from scratch, marks the current choice as selected and splits the saved
     * entries by thumbnail availability. It assumes a non-null selectedUrl once the fallbacks have
     * run.
     */
    private void loadBackgroundList() {
        List<BackgroundEntity> list = null;
        this.backgroundList = new ArrayList();
        this.pendingList = new ArrayList();
        String selectedUrl = null;
        // The current choice is resolved in order: the conversation's URL, then the global
        // setting, and an empty string means "default".
        if (this.convKey != null) {
            selectedUrl = this.backgroundManager.getBackgroundUrl(this.convKey);
        }
        if (null == selectedUrl) {
            selectedUrl = AppContext.getInstance().getSettings().getString("all_msg_background_url");
        }
        if ("".equals(selectedUrl)) {
            selectedUrl = "default";
        }
        BackgroundEntity defaultEntity = new BackgroundEntity();
        defaultEntity.setUrl("default");
        defaultEntity.setName("默认");
        if (selectedUrl.equals("default")) {
            this.selectedEntity = defaultEntity;
            defaultEntity.setSelected(true);
        }
        // The default entry is always first in the list, whether or not it is selected.
        this.backgroundList.add(defaultEntity);
        BackgroundEntity entity = null;
        // A conversation's own background takes priority. The global local picture is used only
        // when the conversation has none and the global local URL setting equals "localpicurl".
        if (this.convKey != null) {
            entity = this.backgroundManager.getBackground(this.convKey);
        }
        if (entity == null && AppContext.getInstance().getSettings().getString("all_msg_background_local_url").equals("localpicurl")) {
            entity = new BackgroundEntity();
            entity.setUrl("localpicurl");
            entity.setName(getString(R.string.sms_background_picture));
            entity.setThumbnail(AppContext.getInstance().getSettings().getString("all_msg_background_loacl_thumbnail"));
            entity.setBackgroundPath(AppContext.getInstance().getSettings().getString("all_msg_background_loacl_background"));
        }
        // The local entry is listed only when its thumbnail passes isValidBackground, so a deleted
        // thumbnail file hides it.
        if (entity != null && isValidBackground(entity.getThumbnail())) {
            if ("localpicurl".equals(selectedUrl)) {
                this.selectedEntity = entity;
                entity.setSelected(true);
            }
            this.backgroundList.add(entity);
        }
        List savedList = BackgroundManager.getInstance().getBackgroundList();
        if (savedList != null) {
            // the three built-in backgrounds first, then the others from the last one back
            List arrayList = new ArrayList();
            // Needs at least three saved entries. For a saved list [a,b,c,d,e,f] the result is
            // [a,b,c,f,e,d].
            arrayList.add(savedList.get(0));
            arrayList.add(savedList.get(1));
            arrayList.add(savedList.get(2));
            for (int i = savedList.size() - 1; i >= 3; i--) {
                arrayList.add(savedList.get(i));
            }
            list = arrayList;
        }
        if (list != null) {
            // Each entry whose URL matches selectedUrl is marked selected and becomes
            // selectedEntity, so when several match, the last one wins.
            for (BackgroundEntity backgroundEntity : list) {
                if (backgroundEntity.getThumbnail() != null) {
                    if (isValidBackground(backgroundEntity.getThumbnail())) {
                        if (selectedUrl.equals(backgroundEntity.getUrl())) {
                            this.selectedEntity = backgroundEntity;
                            backgroundEntity.setSelected(true);
                        }
                        this.backgroundList.add(backgroundEntity);
                    } else {
                        // A thumbnail that is set but not on disk is treated the same as a missing
                        // one and queued for loading.
                        this.pendingList.add(backgroundEntity);
                    }
                } else {
                    this.pendingList.add(backgroundEntity);
                }
            }
        }
    }

    /**
     * With pending entries it starts a loader thread, or leaves the running one alone. Only when
     * nothing is pending does it tell panelHelper that loading has finished right away.
     */
    private void startPendingLoad() {
        if (this.pendingList.size() > 0) {
            if (loadThread == null || !loadThread.isAlive()) {
                loadThread = new PendingLoadThread(this);
                loadThread.start();
                return;
            }
            return;
        }
        this.panelHelper.notifyFinished();
    }

    /**
     * Returns false for null and true for any path containing "innerpic". Any other value counts
     * only if a file exists at that path, so a URL string would fail.
     */
    private boolean isValidBackground(String bg) {
        if (bg == null) {
            return false;
        }
        if (bg.contains("innerpic")) {
            return true;
        }
        File file = new File(bg);
        if (file == null || !file.exists()) {
            return false;
        }
        return true;
    }

    /**
     * The adapter is created lazily on the first call that finds a non-empty list. Later calls
     * only notify it and scroll back to the current page so the view stays in place.
     */
    private void refreshGrid() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
            this.gridView.scrollToPage(this.gridView.getCurrentPage());
        } else if (this.backgroundList != null && this.backgroundList.size() > 0) {
            this.adapter = new BackgroundAdapter(this, this.backgroundList);
            this.gridView.setAdapter(this.adapter);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a toast only when more than 200 ms have passed since the last one. For example, calls
     * at 1000 and 1150 ms show one toast, and a call at 1250 ms shows a second. The method is
     * synchronized, so the check and the update of lastToastTime happen together.
     */
    private synchronized void reportUsage(int resId, int icon) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastToastTime > 200) {
            this.lastToastTime = currentTimeMillis;
            ToastUtils.show(resId, icon);
        }
    }

    /**
     * Shares the 200 ms window and the lastToastTime field with reportUsage, so a toast from
     * either method blocks the other.
     */
    private synchronized void reportUsageKey(String key, int icon) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastToastTime > 200) {
            this.lastToastTime = currentTimeMillis;
            ToastUtils.showToastWithDuration(key, icon);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An orientation of 2 is Configuration.ORIENTATION_LANDSCAPE, which gives one row of six;
        // any other value gives two rows of three.
        if (newConfig.orientation == 2) {
            this.rowCount = 1;
            this.columnCount = 6;
        } else {
            this.rowCount = 2;
            this.columnCount = 3;
        }
        refreshGrid();
    }

    /**
     * Reports which kind of background was chosen, records it as selectedEntity and shows a
     * confirmation only while the screen is not paused.
     */
    private void useBackground(BackgroundEntity entity) {
        if ("default".equals(entity.getUrl())) {
            ReportSettings.getInstance().report(10280, ReportKey.SMS_BACKGROUND_USE_DEFAULT, 1, new Date().getTime(), false);
        } else {
            ReportSettings.getInstance().report(10276, ReportKey.SMS_BACKGROUND_USE_NO_DEFAULT, 1, new Date().getTime(), false);
            // Any non-default URL other than "localpicurl" counts as a built-in choice. A local
            // picture is reported by pickSource, so with pickSource still at -1 only the
            // non-default report is sent.
            if (!"localpicurl".equals(entity.getUrl())) {
                ReportSettings.getInstance().report(10279, ReportKey.SMS_BACKGROUND_USE_OFFICIAL, 1, new Date().getTime(), false);
            } else if (this.pickSource == 2) {
                ReportSettings.getInstance().report(10278, ReportKey.SMS_BACKGROUND_USE_LOCAL_PIC, 1, new Date().getTime(), false);
            } else if (this.pickSource == 1) {
                ReportSettings.getInstance().report(10277, ReportKey.SMS_BACKGROUND_USE_CAMERA, 1, new Date().getTime(), false);
            }
        }
        this.selectedEntity = entity;
        if (!this.paused) {
            reportUsageKey(getString(R.string.sms_setting_smsdetail, new Object[]{"背景图片"}), 0);
        }
    }

    /**
     * The entity is flagged and the grid refreshed before the task is queued, so the in-progress
     * state shows before ApplyBackgroundTask runs on TaskExecutor.
     */
    private void applyBackground(BackgroundEntity entity) {
        entity.setApplying(true);
        this.applyingEntity = entity;
        refreshGrid();
        TaskExecutor.getInstance().execute(new ApplyBackgroundTask(this, entity));
    }

    private void initGrid() {
        this.gridView = (HorizontalScrollGridView) findViewById(R.id.grid_view);
        int spacing = ActivityLauncher.dpToPx(this, 8.0f);
        // Uses the row and column counts current at this point. BackgroundAdapter.itemSize fixes
        // the cell size, with 8 dp spacing converted to pixels.
        this.gridView.setGridLayout(this.columnCount, this.rowCount, BackgroundAdapter.itemSize, spacing);
        this.gridView.setOnItemClickLinstener(this.itemClickListener);
        findViewById(R.id.add).setOnClickListener(this.addClickListener);
    }

    @Override
    public void onBackgroundChanged(BackgroundEntity entity) {
        Message obtainMessage = this.handler.obtainMessage(4);
        obtainMessage.obj = entity;
        this.handler.sendMessage(obtainMessage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A resume clears this flag again; the crop result clears it early because it can arrive
        // before onResume.
        this.paused = true;
        if (this.selectedEntity == null) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops change notifications while the screen is not visible; onRestart adds the listener
        // back, pairing with the add in onCreate.
        this.panelHelper.removeListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        this.panelHelper.addListener(this);
    }

    /**
     * Writes a reduced PNG copy of src for use as a thumbnail and returns its path, or null when
     * src cannot be decoded or the directory or file cannot be written.
     */
    private String saveScaledCopy(String src) {
        // The first decode reads only the image size, without allocating pixels, so the sample
        // factor can be chosen before the real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        options.inJustDecodeBounds = false;
        // The sample factor is the height divided by 200, truncated. For example, a height of 1280
        // gives 6, and BitmapFactory rounds that down to a power of two, 4. A height below 200
        // gives 0, which is replaced by 1.
        int i = (int) (((float) options.outHeight) / 200.0f);
        options.inSampleSize = i;
        if (i <= 0) {
            options.inSampleSize = 1;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) {
            return null;
        }
        // The file name comes from the current time in milliseconds, so each import writes a new
        // file instead of overwriting an older thumbnail.
        String path = StorageUtil.getBackgroundDir() + "/" + System.currentTimeMillis() + ".png";
        File file = new File(path);
        // Returns null when the background directory is missing and cannot be created, and callers
        // then fall back to the full cropped file.
        if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
            return null;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                fileOutputStream.flush();
            }
        } catch (FileNotFoundException e) {
            Logger.log(getClass().getName(), new Object[]{e});
            return null;
        } catch (IOException e) {
            Logger.log(getClass().getName(), new Object[]{e});
            return null;
        } finally {
            // The stream is closed in every case, including after a failed write; a close error is
            // only logged and the path is still returned.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    Logger.log(getClass().getName(), new Object[]{e});
                }
            }
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK (-1) results are handled, so a cancelled pick, crop or preview leaves the
        // screen unchanged.
        if (resultCode == -1) {
            switch (requestCode) {
                // 101 is the preview launched below; a confirmed preview closes this screen as
                // well.
                case 101:
                    finish();
                    break;
                // 3020 is the gallery result from pickFromGallery. Its image URI is passed to the
                // crop screen under 3021, and a missing URI or crop intent shows the import-failed
                // toast.
                case 3020:
                    if (data != null) {
                        Intent intent = this.imagePicker.getCropIntent(data.getData(), true);
                        if (intent != null) {
                            startActivityForResult(intent, 3021);
                            break;
                        }
                        reportUsage(R.string.sms_background_image_import_failed, 0);
                        break;
                    }
                    reportUsage(R.string.sms_background_image_import_failed, 0);
                    break;
                // 3021 is the crop result. The cropped file becomes the full background, and a
                // scaled copy becomes its thumbnail.
                case 3021:
                    this.paused = false;
                    File croppedFile = this.imagePicker.getCropFile();
                    if (croppedFile != null && croppedFile.exists()) {
                        // Reuses the entry at index 1 when it is already the local picture, which
                        // is where loadBackgroundList and the branch below place it, instead of
                        // adding a second one.
                        BackgroundEntity backgroundEntity = this.backgroundList != null && this.backgroundList.size() > 1 ? (BackgroundEntity) this.backgroundList.get(1) : null;
                        if (backgroundEntity != null && "localpicurl".equals(backgroundEntity.getUrl())) {
                            String saveScaledCopy = saveScaledCopy(croppedFile.getAbsolutePath());
                            // When scaling fails, the full cropped image is used as the thumbnail
                            // too, so the entry still passes isValidBackground.
                            String absolutePath = saveScaledCopy == null ? croppedFile.getAbsolutePath() : saveScaledCopy;
                            backgroundEntity.setThumbnail(absolutePath);
                            backgroundEntity.setBackgroundPath(croppedFile.getAbsolutePath());
                            // Saves to BackgroundManager only when a conversation key exists and
                            // the screen was not opened from settings. Otherwise it writes the
                            // three global keys that loadBackgroundList reads back.
                            if (!this.fromSetting && this.convKey != null) {
                                if (this.backgroundManager.hasBackground(this.convKey)) {
                                    this.backgroundManager.updateBackground(backgroundEntity);
                                } else {
                                    backgroundEntity.setConversationKey(this.convKey);
                                    this.backgroundManager.addBackground(backgroundEntity);
                                }
                            } else {
                                AppContext.getInstance().getSettings().putString("all_msg_background_local_url", "localpicurl");
                                AppContext.getInstance().getSettings().putString("all_msg_background_loacl_background", croppedFile.getAbsolutePath());
                                AppContext.getInstance().getSettings().putString("all_msg_background_loacl_thumbnail", absolutePath);
                                TaskExecutor.getInstance().execute(new SaveLocalPrefsTask(this));
                            }
                            this.selectedEntity = backgroundEntity;
                        } else {
                            // With no local entry yet, a new one is created and inserted at index
                            // 1, directly after the default entry.
                            BackgroundEntity entity = new BackgroundEntity();
                            entity.setUrl("localpicurl");
                            entity.setName(getString(R.string.sms_background_picture));
                            String saveScaledCopy2 = saveScaledCopy(croppedFile.getAbsolutePath());
                            if (saveScaledCopy2 == null) {
                                saveScaledCopy2 = croppedFile.getAbsolutePath();
                            }
                            entity.setThumbnail(saveScaledCopy2);
                            entity.setBackgroundPath(croppedFile.getAbsolutePath());
                            if (this.fromSetting || this.convKey == null) {
                                AppContext.getInstance().getSettings().putString("all_msg_background_loacl_background", croppedFile.getAbsolutePath());
                                AppContext.getInstance().getSettings().putString("all_msg_background_local_url", "localpicurl");
                                AppContext.getInstance().getSettings().putString("all_msg_background_loacl_thumbnail", saveScaledCopy2);
                                TaskExecutor.getInstance().execute(new AddLocalPicTask(this));
                            } else {
                                entity.setConversationKey(this.convKey);
                                this.backgroundManager.addBackground(entity);
                            }
                            // The insert at index 1 is skipped when the list is null or empty, so
                            // it never runs on an empty list.
                            if (this.backgroundList != null && this.backgroundList.size() > 0) {
                                this.backgroundList.add(1, entity);
                            }
                            this.selectedEntity = entity;
                        }
                        // The preview gets the same conversation key, origin flag and chosen
                        // entity, and its OK result (101) finishes this activity.
                        Intent intent2 = new Intent(this, SmsBackgroundPreviewActivity.class);
                        intent2.putExtra("sms_back_conv_key", this.convKey);
                        intent2.putExtra("sms_back_from_setting", this.fromSetting);
                        intent2.putExtra("sms_back_entity", this.selectedEntity);
                        startActivityForResult(intent2, 101);
                        refreshGrid();
                        break;
                    }
                    // Reached when the crop screen returned OK but left no cropped file.
                    reportUsage(R.string.sms_background_image_import_return_null, 0);
                    break;
            }
        }
    }

    /**
     * Sets pickSource to 2 before launching, so useBackground later reports a gallery import even
     * if the launch fails.
     */
    public void pickFromGallery() {
        this.pickSource = 2;
        try {
            Intent intent = this.imagePicker.getPickIntent();
            if (intent == null) {
                reportUsage(R.string.send_failed, 0);
            } else {
                startActivityForResult(intent, 3020);
            }
        } catch (SecurityException e) {
            reportUsage(R.string.send_failed, 0);
        } catch (ActivityNotFoundException e2) {
            reportUsage(R.string.unknown_error, 0);
        }
    }

    /**
     * Runs before onCreate, so the handler, listeners and grid counts already exist when initGrid
     * and onBackgroundChanged use them.
     */
    public SmsBackgroundSettingActivity() {
        this.pickSource = -1;
        this.loadedList = new ArrayList();
        this.selectedEntity = null;
        this.applyingEntity = null;
        this.convKey = null;
        this.fromSetting = false;
        this.lastToastTime = 0;
        this.rowCount = 3;
        this.columnCount = 3;
        this.msgLoadFinished = 1;
        this.msgItemDownloaded = 2;
        this.msgDownloadFinished = 3;
        this.msgBackgroundChanged = 4;
        this.msgApplyFinished = 5;
        // Constructed with the activity, so BackgroundHandler can reach its state through the
        // static accessors.
        this.handler = new BackgroundHandler(this);
        this.itemClickListener = new BackgroundItemClickListener(this);
        this.addClickListener = new AddClickListener(this);
    }
}
