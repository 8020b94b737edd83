package com.tencent.qqphonebook.ui;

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
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AddBackgroundClickListener;
import unnamed.AppContext;
import unnamed.BackgroundDatabase;
import unnamed.BackgroundDownloadListener;
import unnamed.BackgroundDownloadManager;
import unnamed.BackgroundGridAdapter;
import unnamed.BackgroundItemClickListener;
import unnamed.BackgroundLoadTask;
import unnamed.BackgroundPreloadTask;
import unnamed.BackgroundSettingHandler;
import unnamed.Logger;
import unnamed.ImagePickHelper;
import unnamed.LocalBackgroundAddTask;
import unnamed.LocalBackgroundUpdateTask;
import unnamed.ScreenInfo;
import unnamed.SmsBackgroundItem;
import unnamed.SmsBackgroundManager;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.StoragePaths;
import unnamed.TaskExecutor;
import unnamed.ThumbnailLoadThread;
import unnamed.TitleBarLayoutBuilder;
import unnamed.ToastUtils;

/**
 * Activity for setting the backgroud of sms
 */
public class SmsBackgroundSettingActivity extends BaseActivity implements
		BackgroundDownloadListener {

	// Accessors used by the listener, handler and task classes
	public static SmsBackgroundItem accessSetPendingItem(
			SmsBackgroundSettingActivity activity, SmsBackgroundItem item) {
		// Returns the item it was given so a caller can assign and use it in one expression;
		// accessSetCurrentItem does the same.
		activity.pendingItem = item;
		return item;
	}

	/**
	 * loadThread is static, so it is shared by every instance of this activity.
	 */
	public static Thread accessSetLoadThread(Thread thread) {
		SmsBackgroundSettingActivity.loadThread = thread;
		return thread;
	}

	public static void accessRefreshGrid(SmsBackgroundSettingActivity activity) {
		activity.refreshGrid();
	}

	public static void accessReportScroll(SmsBackgroundSettingActivity activity,
			int kind, int position) {
		activity.reportScroll(kind, position);
	}

	public static void accessReportScrollByKey(
			SmsBackgroundSettingActivity activity, String id, int position) {
		activity.reportScrollByKey(id, position);
	}

	public static boolean accessIsBackgroundAvailable(
			SmsBackgroundSettingActivity activity, String filePath) {
		return activity.isBackgroundAvailable(filePath);
	}

	public static Thread accessGetLoadThread() {
		return loadThread;
	}

	public static BackgroundDownloadManager accessGetLoadingHelper(
			SmsBackgroundSettingActivity activity) {
		return activity.loadingHelper;
	}

	public static void accessUseBackground(SmsBackgroundSettingActivity activity,
			SmsBackgroundItem item) {
		activity.useBackground(item);
	}

	public static void accessSelectPending(SmsBackgroundSettingActivity activity,
			SmsBackgroundItem item) {
		activity.selectPending(item);
	}

	public static boolean accessIsPaused(SmsBackgroundSettingActivity activity) {
		return activity.paused;
	}

	public static SmsBackgroundItem accessSetCurrentItem(
			SmsBackgroundSettingActivity activity, SmsBackgroundItem item) {
		activity.currentItem = item;
		return item;
	}

	public static List accessGetTempList(SmsBackgroundSettingActivity activity) {
		return activity.tempList;
	}

	public static List accessGetBackgroundList(
			SmsBackgroundSettingActivity activity) {
		return activity.backgroundList;
	}

	public static void accessLoadPendingThumbnails(
			SmsBackgroundSettingActivity activity) {
		activity.loadPendingThumbnails();
	}

	public static void accessCreateDefaultBackgrounds(
			SmsBackgroundSettingActivity activity) {
		activity.createDefaultBackgrounds();
	}

	public static void accessBuildBackgroundList(
			SmsBackgroundSettingActivity activity) {
		activity.buildBackgroundList();
	}

	public static Handler accessGetHandler(SmsBackgroundSettingActivity activity) {
		return activity.handler;
	}

	public static List accessGetOtherList(SmsBackgroundSettingActivity activity) {
		return activity.otherList;
	}

	public static HorizontalScrollGridView accessGetGridView(
			SmsBackgroundSettingActivity activity) {
		return activity.gridView;
	}

	public static int accessGetRowCount(SmsBackgroundSettingActivity activity) {
		return activity.rowCount;
	}

	public static int accessGetColumnCount(SmsBackgroundSettingActivity activity) {
		return activity.columnCount;
	}

	public static String accessGetConvKey(SmsBackgroundSettingActivity activity) {
		return activity.convKey;
	}

	public static boolean accessIsFromSetting(
			SmsBackgroundSettingActivity activity) {
		return activity.fromSetting;
	}

	public static SmsBackgroundItem accessGetCurrentItem(
			SmsBackgroundSettingActivity activity) {
		return activity.currentItem;
	}

	public static SmsBackgroundItem accessGetPendingItem(
			SmsBackgroundSettingActivity activity) {
		return activity.pendingItem;
	}

	public static SmsBackgroundManager accessGetBackgroundManager(
			SmsBackgroundSettingActivity activity) {
		return activity.backgroundManager;
	}

	/*
	 * @see com.tencent.qqphonebook.ui.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Render the activity layout and its title bar
		TitleBarLayoutBuilder builder = new TitleBarLayoutBuilder(this)
				.setContentLayout(2130903172);
		builder.setTitle(2131165794);
		setContentView(builder.build());

		// The listener is registered here and removed in onStop; after a stop, later download
		// callbacks no longer reach this page.
		loadingHelper = new BackgroundDownloadManager(this);
		loadingHelper.addListener(this);
		backgroundManager = SmsBackgroundManager.getInstance();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The picker gets the screen height minus the title and bottom bars, which is the area
		// left for the background.
		imagePicker = new ImagePickHelper(this, dm.widthPixels, dm.heightPixels
				- builder.getTitleBarHeight() - builder.getBottomBarHeight());

		convKey = getIntent().getStringExtra("sms_back_conv_key");
		fromSetting = getIntent().getBooleanExtra("sms_back_from_setting",
				false);

		// The grid must exist before the load task runs, because that task ends by filling it
		// through refreshGrid.
		initGridView();
		startLoadTask();
	}

	// The manager of sms backgrounds
	private SmsBackgroundManager backgroundManager;

	// The conversation key passed by the caller
	private String convKey = null;

	// Whether this page is opened from the sms background setting
	private boolean fromSetting = false;

	// The background list that is shown in the grid view
	private List backgroundList;

	// The list stores all images to be download and cached
	private List otherList;

	// Gide view that shows images in the background list
	private HorizontalScrollGridView gridView;

	// Adapter for grid view
	private BackgroundGridAdapter adapter;

	// Flag to mark whether this page is paused
	private boolean paused;

	/**
	 * Start the task that loads data
	 */
	private void startLoadTask() {
		TaskExecutor.getInstance().execute(new BackgroundLoadTask(this));
	}

	// A list use in thread
	private List tempList = new ArrayList();

	/**
	 * Store the built-in backgrounds into db when there are no backgrounds yet
	 */
	private void createDefaultBackgrounds() {
		// Seeds the three built-in items only when the manager has no backgrounds, so repeated
		// loads add no duplicates.
		if (SmsBackgroundManager.getInstance().getBackgrounds() != null
				&& SmsBackgroundManager.getInstance().getBackgrounds().size() > 0) {
			return;
		}
		SmsBackgroundItem item = new SmsBackgroundItem();
		item.setName("深邃星空");
		item.setUrl("http://images.example/activity/phone_book/smsBg_black_$EImageSize.jpg");
		// Thumbnails containing "innerpic" pass isBackgroundAvailable without any file check.
		item.setThumbnail("innerpicone");
		BackgroundDatabase.getInstance().insert(item);
		item = new SmsBackgroundItem();
		item.setName("纯净极地");
		item.setUrl("http://images.example/activity/phone_book/smsBg_blue_$EImageSize.jpg");
		item.setThumbnail("innerpictwo");
		BackgroundDatabase.getInstance().insert(item);
		item = new SmsBackgroundItem();
		item.setName("粉彩梦幻");
		item.setUrl("http://images.example/activity/phone_book/smsBg_pin_$EImageSize.jpg");
		item.setThumbnail("innerpicthree");
		BackgroundDatabase.getInstance().insert(item);
	}

	/**
	 * Read all background information and build the list that is shown in grid
	 * view
	 */
	private void buildBackgroundList() {
		backgroundList = new ArrayList();
		otherList = new ArrayList();

		String selectedId = null;
		// If a conversation is given, read its background
		// from the background manager
		if (null != convKey) {
			// A null result from the conversation lookup falls through to the global url; an empty
			// string means the default item.
			selectedId = backgroundManager.getBackgroundUrl(convKey);
		}
		// Otherwise fall back to the global background setting
		if (null == selectedId) {
			selectedId = AppContext.getInstance().getPreferences()
					.getString("all_msg_background_url");
		}
		if ("".equals(selectedId)) {
			selectedId = "default";
		}

		// Create the default background item
		SmsBackgroundItem defaultItem = new SmsBackgroundItem();
		defaultItem.setUrl("default");
		defaultItem.setName("默认");
		// selectedId is never null from this point, so calling equals on it is safe unless the
		// preference read itself returns null.
		if (selectedId.equals("default")) {
			currentItem = defaultItem;
			defaultItem.setSelected(true);
		}
		// Add default item first in order to place it in the first position
		// of the grid
		backgroundList.add(defaultItem);

		// Read local picture that may be selected
		SmsBackgroundItem localItem = null;
		// A conversation's own local picture takes priority over the global local-picture
		// preferences.
		if (convKey != null) {
			localItem = backgroundManager.getLocalBackground(convKey);
		}
		if (localItem == null
				&& AppContext
						.getInstance()
						.getPreferences()
						.getString("all_msg_background_local_url")
						.equals(
								"localpicurl")) {
			// Create local picture item from global background
			// setting
			localItem = new SmsBackgroundItem();
			localItem
					.setUrl("localpicurl");
			localItem.setName(getString(2131165797));
			localItem
					.setThumbnail(AppContext
							.getInstance()
							.getPreferences()
							.getString(
									"all_msg_background_loacl_thumbnail"));
			localItem.setBackground(AppContext.getInstance().getPreferences()
					.getString("all_msg_background_loacl_background"));
		}
		// Add this local item to the background list if it exists
		if (localItem != null) {
			// The local item is listed only while its thumbnail exists, so it stays at index 1,
			// right after the default item, only in that case.
			if (isBackgroundAvailable(localItem.getThumbnail())) {
				if ("localpicurl"
						.equals(selectedId)) {
					currentItem = localItem;
					localItem.setSelected(true);
				}
				backgroundList.add(localItem);
			}
		}

		// Build background list
		List itemList = SmsBackgroundManager.getInstance().getBackgrounds();
		if (null == itemList) {
			return;
		}
		for (Object item : itemList) {
			SmsBackgroundItem sbcItem = (SmsBackgroundItem) item;
			// An item with no thumbnail, or whose thumbnail file is gone, goes to otherList to be
			// fetched rather than being shown.
			if (sbcItem.getThumbnail() == null) {
				// If this background has no local cache, it
				// must be downloaded first
				// Add it to the download list
				otherList.add(sbcItem);
				continue;
			}
			if (isBackgroundAvailable(sbcItem.getThumbnail())) {
				// If this background is available, add it to
				// the background list
				if (selectedId.equals(sbcItem.getUrl())) {
					currentItem = sbcItem;
					sbcItem.setSelected(true);
				}
				backgroundList.add(sbcItem);
			} else {
				otherList.add(sbcItem);
			}
		}
	}

	private static Thread loadThread;

	/**
	 * Start the thread to load other background images if otherList has items
	 */
	private void loadPendingThumbnails() {
		// At most one loader thread runs at a time. A live thread from an earlier instance is
		// reused, not restarted.
		if (otherList.size() > 0) {
			if (loadThread == null || !loadThread.isAlive()) {
				loadThread = new ThumbnailLoadThread(this);
				loadThread.start();
			}
		} else {
			// With nothing to fetch, the download manager is told straight away that loading is
			// finished.
			loadingHelper.finishLoading();
		}
	}

	// User defined message code
	private final int KIND_ONE = 1;
	private final int KIND_TWO = 2;
	private final int KIND_THREE = 3;
	private final int KIND_FOUR = 4;
	private final int KIND_FIVE = 5;

	@Override
	public void onBackgroundLoaded(SmsBackgroundItem item) {
		// Download callbacks may arrive off the UI thread, so the item is posted through the
		// handler.
		Message msg = handler.obtainMessage(KIND_FOUR);
		msg.obj = item;
		handler.sendMessage(msg);
	}

	@Override
	public void onBackgroundListLoaded(List items) {
		// Just pass
		// No need for sms background setting
	}

	/**
	 * Handler to deal with messages
	 */
	private Handler handler = new BackgroundSettingHandler(this);

	/**
	 * Check whether this background is available The criteria here is a little
	 * loose: It need not be a image, but at least the file exists
	 * 
	 * @param filePath
	 *            The local path of the background file
	 * @return Return true if the file path is not null, and it is a built-in
	 *         picture or the file exists
	 */
	private boolean isBackgroundAvailable(String filePath) {
		// "Available" here means the file exists or is built in; the contents are never checked to
		// be an image.
		if (filePath == null) {
			return false;
		} else if (filePath.contains("innerpic")) {
			return true;
		} else {
			File file = new File(filePath);
			if (file != null && file.exists()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Refresh grid view contents
	 */
	private void refreshGrid() {
		// The first call with a non-empty list creates the adapter; later calls only refresh it
		// and keep the current page.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			gridView.setCurrentPage(gridView.getCurrentPage());
		} else if (backgroundList != null && backgroundList.size() > 0) {
			adapter = new BackgroundGridAdapter(this, backgroundList);
			gridView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	// The last time a message was shown
	private long lastActionTime = 0;

	/**
	 * Show a message from a string resource, at most once every 200 ms
	 * 
	 * @param kind
	 *            The string resource id of the message
	 * @param position
	 *            The display duration
	 */
	private synchronized void reportScroll(int kind, int position) {
		long now = System.currentTimeMillis();
		// Both report methods share lastActionTime, so a message of either kind within 200 ms of
		// the last one is dropped.
		if (now - lastActionTime > 200) {
			lastActionTime = now;
			ToastUtils.show(kind, position);
		}
	}

	/**
	 * Show a message text, at most once every 200 ms
	 * 
	 * @param id
	 *            The message text
	 * @param position
	 *            The display duration
	 */
	private synchronized void reportScrollByKey(String id, int position) {
		long now = System.currentTimeMillis();
		if (now - lastActionTime > 200) {
			lastActionTime = now;
			ToastUtils.show(id, position);
		}
	}

	private BackgroundDownloadManager loadingHelper;

	/*
	 * @see
	 * com.tencent.qqphonebook.ui.BaseActivity#onConfigurationChanged(android
	 * .content.res.Configuration)
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Set row and column counts according to orientation
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// From portrait to landscape
			rowCount = 1;
			columnCount = 6;
		} else {
			// From landscape to portrait
			rowCount = 2;
			columnCount = 3;
		}
		refreshGrid();
	}

	/**
	 * Row and column counts of the grid
	 */
	private int rowCount = 3;
	private int columnCount = 3;

	private void useBackground(SmsBackgroundItem backgroundItem) {

		// Each choice is reported once under default or non-default, and again under official or
		// the pick source. A local picture with pickSource -1 gets no second report.
		if ("default"
				.equals(backgroundItem.getUrl())) {
			ReportSettings.getInstance().report(
					10280,
					ReportKey.SMS_BACKGROUND_USE_DEFAULT,
					1,
					new Date().getTime(), false);
		} else {
			ReportSettings.getInstance().report(
					10276,
					ReportKey.SMS_BACKGROUND_USE_NO_DEFAULT,
					1,
					new Date().getTime(), false);

			if (!"localpicurl"
					.equals(backgroundItem.getUrl())) {
				ReportSettings.getInstance().report(
						10279,
						ReportKey.SMS_BACKGROUND_USE_OFFICIAL,
						1,
						new Date().getTime(), false);
			} else {
				if (pickSource == 2) {
					ReportSettings.getInstance()
							.report(
									10278,
									ReportKey.SMS_BACKGROUND_USE_LOCAL_PIC,
									1,
									new Date().getTime(), false);

				} else if (pickSource == 1) {
					ReportSettings.getInstance()
							.report(
									10277,
									ReportKey.SMS_BACKGROUND_USE_CAMERA,
									1,
									new Date().getTime(), false);
				}
			}
		}

		currentItem = backgroundItem;
		// No message is shown while paused, such as when a choice is applied during another
		// activity.
		if (!paused) {
			reportScrollByKey(getString(2131165808,
					"背景图片"), 0);
		}
	}

	/*
	 * @see com.tencent.qqphonebook.ui.BaseActivity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
	}

	/*
	 * @see com.tencent.qqphonebook.ui.BaseActivity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		if (currentItem == null) {
			// No new selected background, nothing to do
			return;
		}

	}

	/*
	 * @see com.tencent.qqphonebook.ui.BaseActivity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		loadingHelper.removeListener(this);
	}

	// The background selected by user
	private SmsBackgroundItem currentItem;

	// For temp item selected from gallery
	private SmsBackgroundItem pendingItem;

	/**
	 * Compress a local picture to a temp cache, return the cache path or null
	 * on failure
	 */
	private String compressToCache(String path) {
		BitmapFactory.Options opts;
		opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inJustDecodeBounds = false;
		// Sample size is the decoded height divided by 200, truncated. A 1000-pixel-tall image
		// gives 5, about 200 pixels tall. Images under 200 pixels give 0, which is raised to 1.
		int scale = (int) (opts.outHeight
				/ 200.0F);
		opts.inSampleSize = scale <= 0 ? 1 : scale;
		Bitmap temp = BitmapFactory.decodeFile(path,
				opts);
		if (temp == null)
			return null;
		// The timestamp file name gives each compressed picture its own cache file.
		String cachePath = StoragePaths.getCacheDir() + "/"
				+ System.currentTimeMillis() + ".png";
		File file = new File(cachePath);
		if (!file.getParentFile().exists()) {
			if (!file.getParentFile().mkdirs())
				return null;
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);

			// A failed compress still returns the path of the empty file.
			if (temp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
				fos.flush();
			}
		} catch (FileNotFoundException e) {
			Logger.log(getClass().getName(), e);
			return null;
		} catch (IOException e) {
			Logger.log(getClass().getName(), e);
			return null;
		} finally {
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					Logger.log(getClass().getName(), e);
				}
			}
		}
		return cachePath;
	}

	/*
	 * @see
	 * com.tencent.qqphonebook.ui.BaseActivity#onActivityResult(int,
	 * int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (reqCode) {
			// Request 3020 is the picker's result. Its image goes on to cropping as request 3021.
			case 3020:
				// Start crop
				Intent intent = imagePicker.getCropIntent(data.getData(),
						true);
				if (intent != null) {
					startActivityForResult(intent,
							3021);
				} else {
					reportScroll(2131166676,
							0);
				}
				break;
			case 3021:
				// Crop finished, start preview
				paused = false;
				File outFile = imagePicker.getCropFile();
				if (outFile == null || !outFile.exists()) {
					// The cropped image is missing
					reportScroll(2131165810,
							0);
					break;
				}
				// Set the local image background as selected
				// and finish
				SmsBackgroundItem item = backgroundList != null && backgroundList.size() > 1
						? (SmsBackgroundItem) backgroundList.get(1) : null;
				// A failed compression falls back to the full crop file as the thumbnail.
				String facePath = compressToCache(outFile.getAbsolutePath());
				if (facePath == null) {
					facePath = outFile.getAbsolutePath();
				}

				if (item != null
						&& "localpicurl"
								.equals(item.getUrl())) {
					item.setThumbnail(facePath);
					item.setBackground(outFile.getAbsolutePath());

					// With no conversation, or when opened from settings, the picture is stored
					// globally. Otherwise it is stored against the conversation, updating an
					// existing entry or adding one.
					if (fromSetting || convKey == null) {
						AppContext
								.getInstance()
								.getPreferences()
								.putString(
										"all_msg_background_local_url",
										"localpicurl");
						AppContext
								.getInstance()
								.getPreferences()
								.putString(
										"all_msg_background_loacl_background",
										outFile
												.getAbsolutePath());
						AppContext
								.getInstance()
								.getPreferences()
								.putString(
										"all_msg_background_loacl_thumbnail",
										facePath);
						TaskExecutor.getInstance().execute(
								new LocalBackgroundUpdateTask(this));
					} else if (backgroundManager
							.hasLocalBackground(convKey)) {
						backgroundManager
								.updateLocalBackground(item);
					} else {
						item.setConvKey(convKey);
						backgroundManager.addLocalBackground(item);
					}
					currentItem = item;
				} else {
					// There is no local picture item
					item = new SmsBackgroundItem();
					item.setUrl("localpicurl");
					item.setName(getString(2131165797));
					item.setThumbnail(facePath);
					item.setBackground(outFile.getAbsolutePath());

					if (fromSetting || convKey == null) {
						AppContext
								.getInstance()
								.getPreferences()
								.putString(
										"all_msg_background_loacl_background",
										outFile
												.getAbsolutePath());
						AppContext
								.getInstance()
								.getPreferences()
								.putString(
										"all_msg_background_local_url",
										"localpicurl");
						AppContext
								.getInstance()
								.getPreferences()
								.putString(
										"all_msg_background_loacl_thumbnail",
										facePath);
						TaskExecutor.getInstance().execute(
								new LocalBackgroundAddTask(this));
					} else {
						item.setConvKey(convKey);
						backgroundManager.addLocalBackground(item);
					}

					// The new local item goes at index 1, ahead of the built-in backgrounds,
					// matching the order from buildBackgroundList.
					if (backgroundList != null && backgroundList.size() > 0) {
						backgroundList.add(1, item);
					}
					currentItem = item;
				}

				Intent previewIntent = new Intent(this,
						SmsBackgroundPreviewActivity.class);
				previewIntent.putExtra(
						"sms_back_conv_key", convKey);
				previewIntent.putExtra(
						"sms_back_from_setting",
						fromSetting);
				previewIntent.putExtra(
						"sms_back_entity",
						currentItem);
				// The preview's RESULT_OK returns here as request 101 and closes this page.
				startActivityForResult(previewIntent, 101);
				refreshGrid();
				break;
			case 101: // for previewIntent finish
				// Falls through to default, which only breaks.
				finish();
			default:
				break;
			}
		}
	}

	/**
	 * For menu chose local picture option
	 */
	public void openImagePicker() {
		// Set before launching the picker so useBackground can report the gallery as the source.
		pickSource = 2;
		try {
			Intent intent = imagePicker.getPickIntent();
			if (intent == null) {
				reportScroll(2131165855, 0);
			} else {
				startActivityForResult(intent,
						3020);
			}
		} catch (SecurityException e) {
			reportScroll(2131165855, 0);
		} catch (ActivityNotFoundException e) {
			reportScroll(2131166758, 0);
		}
	}

	// Picture selection helper, such as for gallery, camera
	private ImagePickHelper imagePicker;

	// Source of the picked picture: 2 for gallery, 1 for camera,
	// -1: initial
	private int pickSource = -1;

	/**
	 * User selects a background and about to preview it
	 * 
	 * @param backgroundItem
	 *            The background selected by user
	 */
	private void selectPending(SmsBackgroundItem backgroundItem) {
		// The item is marked and drawn as pending before its preload task starts in the
		// background.
		backgroundItem.setPending(true);
		pendingItem = backgroundItem;
		refreshGrid();
		TaskExecutor.getInstance().execute(
				new BackgroundPreloadTask(this, backgroundItem));
	}

	/**
	 * Init grid view for theme image show
	 */
	private void initGridView() {
		gridView = (HorizontalScrollGridView) findViewById(R.id.sms_back_grid);
		// Three cells fit the screen width, each 8 pixels narrower than a third of it. A 720-pixel
		// screen gives 232.
		int cellWidth = ScreenInfo.screenWidth / 3 - 8;
		int gap = getResources()
				.getDimensionPixelSize(2131427335);
		gridView.setHorizontalScrollGridViewHeight(40);
		// This uses the initial 3 by 3 counts; later changes from onConfigurationChanged are not
		// passed to the grid.
		gridView.setGridParams(columnCount, rowCount, cellWidth,
				cellWidth, gap);

		gridView
				.setOnItemClickLinstener(itemClickListener);
		this.findViewById(R.id.sms_back_add).setOnClickListener(
				addClickListener);
	}

	/**
	 * Listener for handle scroll view item click
	 */
	private AdapterView.OnItemClickListener itemClickListener = new BackgroundItemClickListener(this);

	/**
	 * For click add image icon listener
	 */
	private View.OnClickListener addClickListener = new AddBackgroundClickListener(this);
}
