/*
 * Shows a full-screen preview of an incoming-call theme filled with the user's own profile or with
 * sample data, lets the user pick and crop a photo as a custom background, and saves the choice to
 * preferences. onCreate builds the frame, reads the CustomCallItem from the intent, inflates the
 * theme view (which also caches its text and image views), then refreshPreview fills those views,
 * so that order must be kept. Picking a photo passes through two activity results, 3020 and then
 * 3021, which set backgroundPath; the ok button stores that image and writes the preference keys
 * that initViews and the setting screen read back. Static accessors let the separate listener,
 * handler and runnable classes reach private members.
 */
package com.tencent.qqphonebook.component.customcall.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.customcall.CustomCallService;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import unnamed.CustomCallItem;
import unnamed.BitmapUtils;
import unnamed.PhotoPicker;
import unnamed.PhoneLocationFinder;
import unnamed.UserInfoRecord;
import unnamed.DialogUtil;
import unnamed.ToastUtils;
import unnamed.FriendEngine;
import unnamed.AccountInfo;
import unnamed.ActivityLauncher;
import unnamed.ConfigStore;
import unnamed.ReportSettings;
import unnamed.FullScreenDialogBuilder;
import unnamed.AppContext;
import unnamed.FileUtil;
import unnamed.AppRuntime;
import unnamed.DownloadTask;
import unnamed.UserInfoStore;
import unnamed.StringUtils;
import unnamed.PreviewTouchListener;
import unnamed.PreviewHandler;
import unnamed.PreviewDialogClickListener;
import unnamed.PreviewKeyListener;
import unnamed.PreviewShareRunnable;

public class CustomCallPreviewActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Destination of the copied background, set only when ok is pressed with a picked image.
	 */
	private File customBgFile;

	private LinearLayout container;

	private View backgroundView;

	private TextView nameView;

	private TextView regionView;

	private TextView phoneView;

	private TextView signatureView;

	private TextView companyView;

	private TextView departmentView;

	private ImageView avatarView;

	/**
	 * Absolute path of the cropped image, set only after a successful crop; when it is non-null,
	 * ok takes the custom-background save branch.
	 */
	private String backgroundPath;

	private View rootView;

	private PopupWindow menuPopup;

	private TextView menuItemView;

	private View menuAnchor;

	private View menuContainer = null;

	/**
	 * Stays -1 until initViews reads the item; 2, 3 and 4 select a layout in inflateThemeView, and
	 * 3 and 4 also hide the phone number in refreshPreview.
	 */
	private int themeType = -1;

	private ConfigStore prefs;

	/**
	 * Receives message 2, posted 600 ms after request 10000 returns result 1000.
	 */
	private Handler handler = new PreviewHandler(this);

	private PhotoPicker photoPicker;

	/**
	 * Stays null when the intent has no "custom_call_item" extra; then no theme view is inflated
	 * and every view field stays null.
	 */
	private CustomCallItem callItem;

	// 供监听器与处理器类访问
	public static void invokeConfirmDialog(CustomCallPreviewActivity activity) {
		activity.showChoiceDialog();
	}

	public static void invokeDismissPopup(CustomCallPreviewActivity activity) {
		activity.dismissMenu();
	}

	public static void invokeRunUpdateTask(CustomCallPreviewActivity activity) {
		activity.requestCallTheme();
	}

	public static LinearLayout getContainer(CustomCallPreviewActivity activity) {
		return activity.container;
	}

	public static Handler getHandler(CustomCallPreviewActivity activity) {
		return activity.handler;
	}

	/**
	 * Request 10000 is handled whatever its result code; every other request is handled only on
	 * RESULT_OK. Request 3020 (photo picked) starts the crop as 3021, and 3021 applies the cropped
	 * file.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
			case 10000:
				switch (resultCode) {
					case 1000:
						handler.sendEmptyMessageDelayed(2, 600);
						break;
					default:
						break;
				}
				break;
			default:
				if (resultCode == RESULT_OK) {

					switch (requestCode) {
						case 3020:
							if (data != null) {
								// A null crop intent means no crop activity is available, so the
								// user gets the same error toast as for missing data.
								Intent intent = photoPicker.createCropIntent(
										data.getData(), true);
								if (intent != null) {
									startActivityForResult(intent, 3021);
								} else {
									ToastUtils.show(
											R.string.request_altas_data_error,
											Toast.LENGTH_SHORT);
								}
							} else {
								ToastUtils.show(
										R.string.request_altas_data_error, Toast.LENGTH_SHORT);
							}
							break;
						case 3021:

							// When the crop file is missing, backgroundPath keeps its earlier
							// value, so ok still saves any earlier choice.
							File outputImage = photoPicker.getCropFile();
							if (outputImage != null && outputImage.exists()) {
								backgroundPath = outputImage.getAbsolutePath();
								if (backgroundView != null) {
									Bitmap bitmap = BitmapFactory
											.decodeFile(backgroundPath);
									if (bitmap != null) {
										backgroundView
												.setBackgroundDrawable(new BitmapDrawable(
														bitmap));
										// The theme 2 layout has an extra special_bg_layout that
										// is shown only once a custom background has been applied.
										if (themeType == 2) {
											backgroundView
													.findViewById(
															R.id.special_bg_layout)
													.setVisibility(View.VISIBLE);
										}
									}
								}
							} else {
								ToastUtils.show(R.string.set_failed, Toast.LENGTH_SHORT);
							}
							break;
						default:
							break;
					}
				}
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FullScreenDialogBuilder dialogBuilder = new FullScreenDialogBuilder(this)
				.setContentLayout(R.layout.activity_custom_call_preview).setTitleRes(
						R.string.custom_call_preview_title);
		dialogBuilder.setShowMiddle(false);
		rootView = dialogBuilder.build();

		setContentView(rootView);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// The picker receives the screen size in pixels.
		photoPicker = new PhotoPicker(this, dm.widthPixels, dm.heightPixels);

		loadCustomCallItem();
		initViews();

		refreshPreview();

	}

	/**
	 * Works out the displayed identity. When logged in, it reads the self friend and its
	 * UserInfoRecord rows and puts fixed placeholder text in empty fields; otherwise it uses fixed
	 * sample values. It then writes them to whichever of the cached views exist, which depend on
	 * the inflated theme.
	 */
	private void refreshPreview() {
		String uinString = null;
		// 名字
		String customName = null;
		// 签名
		String customSign = null;
		// 部门
		String customDepartment = null;
		// 公司
		String customCompany = null;
		// 头像
		Bitmap customAvatar = null;

		Drawable avatarDrawable = null;

		String from = null;
		if (AccountInfo.getInstance().isLoggedIn()) {
			uinString = String.valueOf(AccountInfo.getInstance().getUin());
			UserInfoStore dataLoader = new UserInfoStore();
			// The user's own card among the friends.
			DownloadTask c = FriendEngine.getInstance().getSelfFriend();
			// An id of 0 counts as no record. The signature comes from getErrorMessage, and
			// getCurrentSize is the key passed to queryRecords.
			if (c != null && c.getId() != 0L) {
				customSign = c.getErrorMessage();
				ArrayList<UserInfoRecord> items = dataLoader.queryRecords(c.getCurrentSize(),
						true);
				if (items != null) {
					// Type 1 carries avatar bytes, 0 the name, 10 the company and 14 the
					// department. Other types are ignored, and a later row overwrites an earlier
					// one of the same type.
					for (UserInfoRecord item : items) {
						if (item.infoType == 1) {
							if (item.blobValue != null) {
								customAvatar = BitmapFactory.decodeByteArray(
										item.blobValue, 0, item.blobValue.length);
							}
						} else if (item.infoType == 0) {
							customName = item.textValue;
						} else if (item.infoType == 10) {
							customCompany = item.textValue;
						} else if (item.infoType == 14) {
							customDepartment = item.textValue;
						}
					}
				}
			}

			if ("".equals(StringUtils.nullToEmpty(customName))) {
				customName = "您的名字暂空";
			}

			// The placeholder appears only when both company and department are empty. If just one
			// is empty it stays as "", not null, so its view stays visible with empty text.
			if ("".equals(StringUtils.nullToEmpty(customCompany))
					&& "".equals(StringUtils.nullToEmpty(customDepartment))) {
				customCompany = "您的公司信息暂空";
				customDepartment = null;
			}

			PhoneLocationFinder phoneRegion = PhoneLocationFinder.getInstance();

			// For themes other than 3 and 4 the uin is shown with its last four characters masked,
			// e.g. "123456789" becomes "12345****". Otherwise the phone line is hidden, and a uin
			// of "0" gets a fixed region instead of a lookup.
			if (!"0".equals(uinString) && themeType != 3 && themeType != 4) {
				from = phoneRegion.getAreaLocation(uinString);
				uinString = uinString.subSequence(0, uinString.length() - 4)
						+ "****";
			} else {
				from = !"0".equals(uinString) ? phoneRegion
						.getAreaLocation(uinString) : "广东 广州";
				uinString = null;
			}

			if ("".equals(StringUtils.nullToEmpty(customSign))) {
				customSign = "您的个人签名暂空";
			}

			// Both branches mask the avatar with the account_info_default_band bitmap, so the
			// preview always gets a drawable.
			if (customAvatar != null) {
				avatarDrawable = BitmapUtils
						.createMaskedDrawable(
								customAvatar,
								((BitmapDrawable) getResources()
										.getDrawable(
												R.drawable.account_info_default_band))
										.getBitmap());
			} else {
				avatarDrawable = BitmapUtils
						.applyResourceMask(
								this,
								R.drawable.default_folk,
								((BitmapDrawable) getResources()
										.getDrawable(
												R.drawable.account_info_default_band))
										.getBitmap());
			}

		} else {
			// Logged out, the sample number is likewise hidden for themes 3 and 4.
			uinString = themeType != 3 && themeType != 4 ? "+8613800138001"
					: null;
			avatarDrawable = BitmapUtils
					.applyResourceMask(
							this,
							R.drawable.default_folk,
							((BitmapDrawable) getResources()
									.getDrawable(
											R.drawable.account_info_default_band))
									.getBitmap());

			customName = "示例客服";
			customDepartment = null;
			customCompany = "示例客服中心";
			customSign = "个性来电，心情秀出来！";
			from = "广东 广州";
		}

		if (nameView != null) {
			nameView.setVisibility(View.VISIBLE);
			nameView.setText(StringUtils.nullToEmpty(customName));
		}

		if (regionView != null) {
			regionView.setVisibility(View.VISIBLE);
			regionView.setText(StringUtils.nullToEmpty(from));
		}

		if (phoneView != null) {
			// A null uinString, set for themes 3 and 4, hides the phone line instead of showing
			// empty text.
			if (uinString != null) {
				phoneView.setVisibility(View.VISIBLE);
				phoneView.setText(uinString);
			} else {
				phoneView.setVisibility(View.GONE);
			}
		}

		if (signatureView != null) {
			signatureView.setVisibility(View.VISIBLE);
			signatureView.setText(StringUtils.nullToEmpty(customSign));
		}

		if (companyView != null) {
			if (customCompany != null) {
				companyView.setVisibility(View.VISIBLE);
				companyView.setText(customCompany);
			} else {
				companyView.setVisibility(View.GONE);
			}
		}

		if (departmentView != null) {
			if (customDepartment != null) {
				departmentView.setVisibility(View.VISIBLE);
				departmentView.setText(customDepartment);
			} else {
				departmentView.setVisibility(View.GONE);
			}
		}

		if (avatarView != null && avatarDrawable != null) {
			avatarView.setVisibility(View.VISIBLE);
			avatarView.setImageDrawable(avatarDrawable);
		}

	}

	/**
	 * Also loads prefs, which initViews and onClick depend on, so it must run before them.
	 */
	private void loadCustomCallItem() {
		prefs = AppContext.getInstance().getPrefs();
		Intent data = getIntent();
		Serializable srlCallItem = data.getSerializableExtra("custom_call_item");
		if (srlCallItem != null) {
			callItem = (CustomCallItem) srlCallItem;
		}
	}

	/**
	 * Wires the buttons, then inflates the theme view for callItem. Type 1 (custom) is replaced by
	 * the saved base theme and saved image, e.g. an item of type 1 with a saved theme of 2
	 * inflates the theme 2 layout and applies the saved picture as its background.
	 */
	private void initViews() {

		container = (LinearLayout) findViewById(R.id.custom_call_preview_layout);
		View pickImage = findViewById(R.id.select_photo);
		pickImage.setOnClickListener(this);
		View cancel = findViewById(R.id.cancel);
		cancel.setOnClickListener(this);
		View ok = findViewById(R.id.ok);
		ok.setOnClickListener(this);

		menuAnchor = findViewById(R.id.title_bar_menu_btn);
		menuAnchor.setOnClickListener(this);

		View top = null;
		if (callItem != null) {

			int customThemeType = callItem.getThemeType();
			// 自定义背景时读取保存的背景路径和主题
			String customBackgroundPath = null;
			if (customThemeType == 1) {
				customBackgroundPath = prefs
						.getString("custom_call_background_path");
				customThemeType = prefs
						.getInt("custom_call_background_theme");
			}
			themeType = customThemeType;

			top = inflateThemeView(customThemeType);
			if (top != null) {
				container.addView(top, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
			// If the saved file cannot be decoded, the theme's own background drawable stays.
			if (customBackgroundPath != null && backgroundView != null) {
				Bitmap bitmap = BitmapFactory.decodeFile(customBackgroundPath);
				if (bitmap != null) {
					backgroundView.setBackgroundDrawable(new BitmapDrawable(
							bitmap));
					if (themeType == 2) {
						// This is only reached when backgroundView is non-null, which requires top
						// to be non-null.
						top.findViewById(R.id.special_bg_layout).setVisibility(
								View.VISIBLE);
					}
				}
			}
		}
	}

	/**
	 * Maps 2, 3 and 4 to layouts and backgrounds; any other index returns null and leaves the view
	 * fields unchanged. As a side effect it caches the child views that refreshPreview and
	 * onActivityResult use.
	 */
	private View inflateThemeView(int index) {
		View top = null;
		LayoutInflater inflater = LayoutInflater.from(this);
		switch (index) {
			case 2:
				top = inflater.inflate(
						R.layout.custom_call_control_split_assistance_helper, null);
				top
						.setBackgroundResource(R.drawable.custom_call_assistant_bg);
				break;
			case 3:
				top = inflater
						.inflate(R.layout.custom_call_control_call_reminder, null);
				top
						.setBackgroundResource(R.drawable.custom_call_account_call_preview_bg);
				break;
			case 4:
				top = inflater.inflate(
						R.layout.custom_call_control_split_boss_secretary, null);
				top
						.setBackgroundResource(R.drawable.custom_call_secretary_bg);
				break;
			default:
				break;
		}

		if (top != null) {
			backgroundView = top.findViewById(R.id.common_bg_layout);
			nameView = (TextView) top.findViewById(R.id.name);
			regionView = (TextView) top.findViewById(R.id.from);
			phoneView = (TextView) top.findViewById(R.id.phone);
			signatureView = (TextView) top.findViewById(R.id.signature);
			companyView = (TextView) top.findViewById(R.id.company);
			departmentView = (TextView) top.findViewById(R.id.department);
			avatarView = (ImageView) top.findViewById(R.id.avatar);
		}
		return top;
	}

	/**
	 * The chosen photo comes back as request 3020. A null intent and both caught exceptions lead
	 * to the same toast.
	 */
	protected void pickImage() {
		try {
			Intent intent = photoPicker.createPickIntent();
			if (intent != null) {
				startActivityForResult(intent, 3020);
			} else {
				ToastUtils.show(R.string.no_activity_to_crop, Toast.LENGTH_SHORT);
			}
		} catch (SecurityException e) {
			ToastUtils.show(R.string.no_activity_to_crop, Toast.LENGTH_SHORT);
		} catch (ActivityNotFoundException e) {
			ToastUtils.show(R.string.no_activity_to_crop, Toast.LENGTH_SHORT);
		}
	}

	private void dismissMenu() {
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
		}
	}

	private boolean isMenuShowing() {
		return (menuPopup != null && menuPopup.isShowing());
	}

	/**
	 * The popup is built once and then reused, but its padding, focus and its touch and key
	 * listeners are set again on every show. update() applies the focus change made after showing.
	 */
	private void showMenu() {
		if (menuPopup == null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View menuView = inflater.inflate(
					R.layout.button_title_bar_more_button_get_title, null);
			menuContainer = menuView.findViewById(R.id.container);
			menuItemView = (TextView) menuView.findViewById(R.id.text);
			menuItemView.setText(R.string.button_text_as_default);
			menuItemView.setOnClickListener(this);
			menuPopup = new PopupWindow(menuView,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		menuContainer.setPadding(0, 2, 8, 0);
		menuPopup.showAsDropDown(menuAnchor);
		menuPopup.setFocusable(true);
		menuPopup.update();

		menuPopup.getContentView()
				.setOnTouchListener(
						new PreviewTouchListener(
								CustomCallPreviewActivity.this));
		menuPopup.getContentView().setFocusable(true);
		menuPopup.getContentView().setFocusableInTouchMode(true);
		menuPopup.getContentView().setOnKeyListener(
				new PreviewKeyListener(CustomCallPreviewActivity.this));

	}

	/**
	 * The button clicks are passed to PreviewDialogClickListener.
	 */
	private void showChoiceDialog() {
		DialogUtil.showMessageDialog(this,
				R.string.custom_call_dialog_title_as_default, 2131165864,
				R.string.settting_dialog_btn_default,
				R.string.title_manu_setting, new PreviewDialogClickListener(
						CustomCallPreviewActivity.this));
	}

	/**
	 * Hands a PreviewShareRunnable to the executor that AppRuntime.getCoreConfig() returns.
	 */
	private void requestCallTheme() {
		PreviewShareRunnable task = new PreviewShareRunnable(
				CustomCallPreviewActivity.this);
		AppRuntime.getCoreConfig().execute(task);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_bar_menu_btn:
				if (!isMenuShowing()) {
					showMenu();
				} else {
					dismissMenu();
				}
				break;
			case R.id.text:
				// The login uses request code 5, which onActivityResult's inner switch does not
				// match, so its return changes nothing here.
				if (AccountInfo.getInstance().isLoggedIn()) {
					showChoiceDialog();
				} else {
					ActivityLauncher.startQQLoginForResult(this, 5);
				}
				dismissMenu();
				break;
			case R.id.select_photo:
				pickImage();
				break;
			case R.id.cancel:
				finish();
				break;
			case R.id.ok: {
				Intent intent = null;
				// With a new background, the crop file is copied to custom_call/user_define_bg.jpg
				// under the app data directory, replacing any old copy. If the read or the write
				// fails, the crop path itself is saved instead.
				if (backgroundPath != null) {
					byte[] data = FileUtil.readFile(backgroundPath);

					boolean result = false;
					if (data != null) {
						customBgFile = new File(FileUtil.getAppDataDir()
								+ "/custom_call/user_define_bg.jpg");
						try {
							if (customBgFile.exists()) {
								customBgFile.delete();
							}
							result = FileUtil.writeDataToFile(customBgFile, data, false);
						} catch (IOException e) {
							e.printStackTrace();
							result = false;
						}
					}
					if (result) {
						backgroundPath = customBgFile.getAbsolutePath();
					}

					intent = new Intent();
					// Flag 1 on the result intent is what
					// CustomCallSettingActivity.onActivityResult checks to refresh its custom item
					// at position 1.
					intent.setFlags(1);
					prefs.putInt("custom_call_theme", 1);
					prefs.putString("custom_call_background_path",
							backgroundPath);

					int theme = -1;

					// An item that is already custom (type 1) keeps the base theme saved earlier;
					// any other item's type becomes the new base theme.
					if (callItem.getThemeType() != 1) {
						prefs.putInt("custom_call_background_theme",
								callItem.getThemeType());
						theme = callItem.getThemeType();
					} else {
						theme = prefs.getInt("custom_call_background_theme");
					}

					ReportSettings.getInstance().setFlags(theme, true,
							true);
				} else {
					// Without a new background, a report is made only when the chosen theme
					// differs from the saved one (default 0), and then the item's type is saved as
					// the theme.
					if (callItem != null) {
						int currentTheme = prefs.getInt("custom_call_theme",
								CustomCallSettingActivity
										.getDefaultThemeType());
						if (currentTheme != callItem.getThemeType()) {
							int theme = callItem.getThemeType();

							if (callItem.getThemeType() == 1) {
								theme = prefs
										.getInt("custom_call_background_theme");
							}

							ReportSettings.getInstance().setFlags(theme,
									true, false);
						}

						prefs.putInt("custom_call_theme",
								callItem.getThemeType());
					}
				}
				// The intent exists only in the new-background branch, so only that result carries
				// flag 1.
				if (intent == null) {
					setResult(RESULT_OK);
				} else {
					setResult(RESULT_OK, intent);
				}
				CustomCallService.startIncomingWindow();
				finish();
			}
				break;
			default:
				break;
		}
	}

	// 处理点击空白管理
	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		// The touch is consumed when it closes the popup, so it does not also reach the activity.
		if (isMenuShowing()) {
			menuPopup.dismiss();
			return true;
		} else {
			return super.onTouchEvent(evt);
		}
	}

	// 处理返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first dismisses any dialog. If the popup is open, only the popup closes; otherwise
		// the activity finishes. Other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (DialogUtil.isDialogShowing()) {
				DialogUtil.dismissDialog();
			}
			if (isMenuShowing()) {
				menuPopup.dismiss();
				return true;
			} else {
				finish();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
