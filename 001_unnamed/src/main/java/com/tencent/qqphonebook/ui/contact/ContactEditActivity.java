/*
 * Runs a screen that creates, edits or merges one contact record, keeping the working record in
 * the public `entity` field and the photo, groups, ringtone and account choices in separate
 * fields. onCreate builds the title bar and views, picks a mode from the intent action and extras,
 * and starts an async task or posts a runnable. Those helpers reach back through the static
 * accessors and eventually call bindViews. bindViews copies the record's lists into the tag views,
 * and buildEntityFromForm later copies the tag views' lists back into that same record object.
 * Photo, camera, crop and group pickers return through onActivityResult, and the back key goes
 * through checkExit, which decides whether to confirm before finishing.
 */
package com.tencent.qqphonebook.ui.contact;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Contacts;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.views.ContactDetailItemView;
import com.tencent.qqphonebook.views.QHLayout.ContactEditLableView;
import com.tencent.qqphonebook.views.QHLayout.ContactEditTagView;
import com.tencent.qqphonebook.views.otherview.DisplayPhoto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BirthdayCalculator;
import unnamed.ContactNumberItem;
import unnamed.FriendEngine;
import unnamed.UserInfoStore;
import unnamed.DownloadTask;
import unnamed.ContactEditHandler;
import unnamed.ContactEditItemClickListener;
import unnamed.ContactEditSecondaryClickListener;
import unnamed.ExtraFieldClickListener;
import unnamed.GroupSelectClickListener;
import unnamed.SelectionDialogClickListener;
import unnamed.RadioItemClickListener;
import unnamed.SelectionCancelListener;
import unnamed.FinishOnOkListener;
import unnamed.ContactListRefreshListener;
import unnamed.ContactEditGroupItemClickListener;
import unnamed.ContactRefreshRunnable;
import unnamed.ContactDataRunnable;
import unnamed.ScrollToBottomRunnable;
import unnamed.ContactReloadRunnable;
import unnamed.ContactRedrawRunnable;
import unnamed.ContactEditBackClickListener;
import unnamed.SaveClickListener;
import unnamed.ItemSelectListener;
import unnamed.PhotoOptionClickListener;
import unnamed.OptionClickListener;
import unnamed.LoadContactsTask;
import unnamed.ContactEditLoadTask;
import unnamed.SettingEntry;
import unnamed.BitmapUtils;
import unnamed.ActivityLauncher;
import unnamed.FullScreenDialogBuilder;
import unnamed.ContactCallUtils;
import unnamed.DialogUtil;
import unnamed.PhoneFormatter;
import unnamed.DateUtil;
import unnamed.AppConfig;
import unnamed.ContactLabelHelper;
import unnamed.ContactMerger;
import unnamed.AppContext;
import unnamed.RingtoneList;
import unnamed.RingtonePlayer;
import unnamed.PhotoPicker;
import unnamed.ToastUtils;
import unnamed.CustomAlertDialog;
import unnamed.SyncSdkContext;
import unnamed.Logger;
import unnamed.AppRuntime;
import unnamed.SelectionItem;
import unnamed.AppServerConfig;
import unnamed.AccountCache;
import unnamed.ContactAccount;
import unnamed.ContactEngine;
import unnamed.ContactValueItem;
import unnamed.ContactData;
import unnamed.GroupInfo;
import unnamed.ContactItem;
import unnamed.FocusContactCache;
import unnamed.CallRecordDao;

public class ContactEditActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * vCard-style property names; the static block below maps each name to its array position, so
	 * TEL maps to 0, EMAIL to 2 and RINGTONE to 16.
	 */
	private static final String[] vcardPropertyNames = { "TEL", "ADR", "EMAIL", "X-TC-IM", "FN", "PHOTO", "ORG", "TITLE", "NOTE", "N", "NICKNAME", "X-FOCUS", "CATEGORIES", "BDAY", "ACCOUNTNAME", "ACCOUNTTYPE", "RINGTONE" };
	private static final Map tagIndexMap = new HashMap();
	
	static {
		for(int i = 0; i < vcardPropertyNames.length; i ++) {
			tagIndexMap.put(vcardPropertyNames[i], i);
		}
	}
	
	/**
	 * Handler bound to this activity; checkFriends posts it a message whose obj is the list of
	 * phone strings to check.
	 */
	private Handler handler = new ContactEditHandler(this);
	/**
	 * Working record for the screen. bindViews reads its lists into the tag views, and
	 * buildEntityFromForm writes the edited lists back into this same instance and returns it, so
	 * every caller of that method shares and mutates one object.
	 */
	public ContactData entity;
	/**
	 * Baseline used by checkExit in edit mode, which calls isDifferent against it. No method of
	 * this class assigns it; it is a public field, so any code that sets it must do so before the
	 * user leaves.
	 */
	public ContactData originalEntity;     
	private DisplayPhoto photoView;
	private EditText nameEditText;
	private ContactEditTagView phoneTagView;
	private ContactEditTagView emailTagView;
	private ContactEditTagView imTagView;
	private ContactEditTagView organizationTagView;
	private ContactEditTagView nicknameTagView;
	private ContactEditTagView birthdayTagView;
	private ContactEditTagView postalTagView;
	private ContactEditTagView noteTagView;
	/**
	 * These label arrays are static and are refilled by loadResourceArrays on every onCreate, so
	 * all instances share whichever set was loaded last. The add*FromBundle methods use their
	 * lengths as the upper bound for a valid type index.
	 */
	public static String[] phoneTypes;
	public static String[] emailTypes;
	public static String[] postalTypes;
	public static String[] imTypes;
	public static String[] otherTypes;
	public static String[] groupTypes;
	private Button saveButton;
	/**
	 * Contact ids from the "merge" extra; merge mode is entered only when there are two or more
	 * ids.
	 */
	private int[] mergeContactIds;
	
	/**
	 * Created in onCreate and used for the gallery pick, camera capture and crop intents, and for
	 * the files they return.
	 */
	private PhotoPicker photoPicker;
	
	/**
	 * PNG bytes of the photo currently shown; null or empty means no photo. onClick uses it to
	 * choose which photo dialog to show, checkExit treats non-empty bytes as unsaved input, and
	 * buildEntityFromForm stores it into the record's photo item.
	 */
	private byte[] photoBytes;
	ArrayList systemRingtones;
	ArrayList customRingtones;
	public List pendingItems = new ArrayList();
	private boolean groupsLoaded;
	private ContactDetailItemView ringtoneItemView;
	private ContactDetailItemView groupItemView;
	private ContactDetailItemView accountItemView;
	private View contentLayout;
	
	private String accountName;
	private String accountType;
	private String[] allowedAccountTypes = {"pcsc", "phone"};
	/**
	 * Group summary text captured at the end of bindViews; checkExit compares the current text
	 * with it to detect group changes in edit mode.
	 */
	private String originalGroupText = "";
	public boolean fromContactDetail = false;
	private TextView nameHintView;
	
	/**
	 * Ringtone chosen for the contact; a null or blank value is replaced by the server default
	 * when the form is built.
	 */
	private String ringtoneKey = null;
	private String displayName = null;

	/**
	 * Mode constants. onCreate chooses merge when the edit action has two or more merge ids, edit
	 * for any other edit action, and new for the insert action or any other action.
	 */
	private final int modeNew = 0;
	private final int modeEdit = 1;
	private final int modeMerge = 2;
	public int editMode = modeNew;
	/**
	 * Integer group ids. They are filled from the record's group values in bindViews and from
	 * request 3033 in onActivityResult, and turned back into group items by buildEntityFromForm.
	 */
	private Set selectedGroupIds = new HashSet();
	
	/**
	 * Set from the "EditBirthday" extra. processExtraActions uses it once and then clears it,
	 * together with the birthday date and the type, which defaults to 3.
	 */
	private boolean hasBirthdayExtra = false;
	private Date birthdayDate = null;
	private int birthdayType = 3;
	public CallRecordDao contactConfig;
	/**
	 * Candidate name items. When it holds more than one, bindSingleName hides the text field,
	 * shows a picker row, and buildEntityFromForm stops copying the text field into the name.
	 */
	public List dataItems = new ArrayList();

	/**
	 * Friend id from the insert intent; -1 means none, and only a positive id triggers
	 * ContactReloadRunnable.
	 */
	private long friendId = -1;

	// Accessors used by the helper listeners, runnables and tasks.
	public static long setFriendId(ContactEditActivity activity, long id) {
		activity.friendId = id;
		return id;
	}

	public static String getDisplayName(ContactEditActivity activity) {
		return activity.displayName;
	}

	public static String setAccountName(ContactEditActivity activity, String name) {
		activity.accountName = name;
		return name;
	}

	/**
	 * Appends another record's items to the working record; the merge loader can call it once for
	 * each extra contact.
	 */
	public static void callMergeEntityData(ContactEditActivity activity, ContactData entityData) {
		activity.mergeEntityData(entityData);
	}

	public static byte[] setPhotoBytes(ContactEditActivity activity, byte[] bytes) {
		activity.photoBytes = bytes;
		return bytes;
	}

	public static ContactDetailItemView getRingtoneItemView(ContactEditActivity activity) {
		return activity.ringtoneItemView;
	}

	public static String setAccountType(ContactEditActivity activity, String type) {
		activity.accountType = type;
		return type;
	}

	public static void callCheckFriends(ContactEditActivity activity, ContactData entityData) {
		activity.checkFriends(entityData);
	}

	public static String setRingtoneKey(ContactEditActivity activity, String key) {
		activity.ringtoneKey = key;
		return key;
	}

	public static void callBindViews(ContactEditActivity activity) {
		activity.bindViews();
	}

	public static void callUploadPhones(ContactEditActivity activity, ContactData entityData) {
		activity.uploadPhones(entityData);
	}

	public static long getFriendId(ContactEditActivity activity) {
		return activity.friendId;
	}

	public static String setDisplayName(ContactEditActivity activity, String name) {
		activity.displayName = name;
		return name;
	}

	public static void callCheckExit(ContactEditActivity activity) {
		activity.checkExit();
	}

	public static boolean callValidateName(ContactEditActivity activity) {
		return activity.validateName();
	}

	public static void callProcessExtraActions(ContactEditActivity activity) {
		activity.processExtraActions();
	}

	/**
	 * Returns the working record itself after it has been refreshed from the form, not a copy, or
	 * null when no record exists yet.
	 */
	public static ContactData callBuildEntityFromForm(ContactEditActivity activity) {
		return activity.buildEntityFromForm();
	}

	public static int[] getMergeContactIds(ContactEditActivity activity) {
		return activity.mergeContactIds;
	}

	public static TextView getNameHintView(ContactEditActivity activity) {
		return activity.nameHintView;
	}

	public static DisplayPhoto getPhotoView(ContactEditActivity activity) {
		return activity.photoView;
	}

	public static ContactEditTagView getPhoneTagView(ContactEditActivity activity) {
		return activity.phoneTagView;
	}

	public static ContactEditTagView getEmailTagView(ContactEditActivity activity) {
		return activity.emailTagView;
	}

	public static ContactEditTagView getImTagView(ContactEditActivity activity) {
		return activity.imTagView;
	}

	public static ContactEditTagView getPostalTagView(ContactEditActivity activity) {
		return activity.postalTagView;
	}

	public static ContactEditTagView getOrganizationTagView(ContactEditActivity activity) {
		return activity.organizationTagView;
	}

	public static ContactEditTagView getNoteTagView(ContactEditActivity activity) {
		return activity.noteTagView;
	}

	public static ContactEditTagView getNicknameTagView(ContactEditActivity activity) {
		return activity.nicknameTagView;
	}

	public static ContactEditTagView getBirthdayTagView(ContactEditActivity activity) {
		return activity.birthdayTagView;
	}

	public static ContactDetailItemView getAccountItemView(ContactEditActivity activity) {
		return activity.accountItemView;
	}

	public static String getAccountName(ContactEditActivity activity) {
		return activity.accountName;
	}

	public static Set getSelectedGroupIds(ContactEditActivity activity) {
		return activity.selectedGroupIds;
	}

	public static void callRefreshGroupText(ContactEditActivity activity) {
		activity.refreshGroupText();
	}

	public static String getRingtoneKey(ContactEditActivity activity) {
		return activity.ringtoneKey;
	}

	public static Handler getHandler(ContactEditActivity activity) {
		return activity.handler;
	}

	public static View getContentLayout(ContactEditActivity activity) {
		return activity.contentLayout;
	}
	
	/**
	 * The default-setting check runs on every resume as well as in onCreate, so it also applies
	 * when the user returns to this screen.
	 */
	protected void onResume() {
		super.onResume();
		ActivityLauncher.handleFromDefaultSetting(this);
	}
	
	/**
	 * Order matters here: initTitleBar sets the content view before findViews looks up views, and
	 * the label arrays are loaded before any posted runnable or task can call bindViews, which
	 * needs both.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityLauncher.handleFromDefaultSetting(this);
		initTitleBar();
		final Intent intent = getIntent();
		final String action = intent.getAction();
		// The birthday date and type are read only when the flag is set; with no date extra the
		// date stays null, and processExtraActions later substitutes the current date.
		hasBirthdayExtra = intent.getBooleanExtra("EditBirthday", false);
		if(hasBirthdayExtra) {
			birthdayDate = (Date) intent.getSerializableExtra("EditBirthda_VALUE");
			birthdayType = intent.getIntExtra("EditBirthday_TYPE", 3);
		}
		fromContactDetail = intent.getBooleanExtra("fromcontactdetailactivity", false);
		// On high-resolution screens the picker is built with an explicit 480 argument; otherwise
		// the default constructor is used.
		if(SyncSdkContext.isHighResolution()) {
			photoPicker = new PhotoPicker(this, 480);
		} else {
			photoPicker = new PhotoPicker(this);
		}
		loadResourceArrays();
		findViews();
		
		// A serialized record passed under "NewEditContact" takes priority over every other path.
		// The mode stays new, the URI is not examined, and the refresh runnable is posted so it
		// runs after onCreate returns.
		if (getIntent().getSerializableExtra("NewEditContact") != null) {
			entity = (ContactData) getIntent().getSerializableExtra("NewEditContact");
			Handler mHandler = new Handler();
			mHandler.post(new ContactRefreshRunnable(this));
			return;
		}
		
		Uri target = intent.getData();
		// A profile URI is not edited here: the intent is handed to the system contacts app, a
		// toast is shown, and the screen closes.
		if (ContactCallUtils.isProfileUri(target)) { 
			
			ContactCallUtils.startSystemContactApp(this, intent);
			ToastUtils.showToastResWithDuration(R.string.can_not_edit_local_profile, Toast.LENGTH_LONG);
			finish();
			return;
		} 
		
		// A fresh empty record is set before any loader starts, so bindViews and the helpers never
		// see a null entity on these paths.
		entity = new ContactData();
		if(Intent.ACTION_EDIT.equals(action)) {
			Logger.logTime("begin query", System.currentTimeMillis());
			mergeContactIds = intent.getIntArrayExtra("merge");
			// One merge id, or none, falls through to a normal edit load of the intent's contact.
			if(mergeContactIds != null && mergeContactIds.length > 1) {
				// The id array is wrapped in a one-element array so that it reaches the task as a
				// single parameter.
				new LoadContactsTask(this).execute(this, (Object[]) new int[][] {mergeContactIds});
				editMode = modeMerge;
			} else {
				if(!AppContext.isSdkBelow5()) {
					new ContactEditLoadTask(this).execute(this, (Object[]) new Intent[] {intent});
				} else {
					new ContactEditLoadTask(this).execute(this, (Object[]) new Intent[] {intent});
				}
				editMode = modeEdit;
			}
		} else if(Intent.ACTION_INSERT.equals(action)) {
			editMode = modeNew;
			Handler mHandler = new Handler();
			// A positive friend id triggers a reload of that friend's data; otherwise an optional
			// "editcontact_bean" record prefills the form before it is drawn.
			friendId = getIntent().getLongExtra("friend_id", -1);
			if (friendId > 0) {
				mHandler.post(new ContactReloadRunnable(this));
			} else {
				if (getIntent().getSerializableExtra("editcontact_bean") != null) {
					entity = (ContactData) getIntent().getSerializableExtra("editcontact_bean");
				}
				mHandler.post(new ContactRedrawRunnable(this));
			}
			
		}
	
	}
	
	/**
	 * Used when several name candidates exist. The first candidate becomes the record's name and
	 * the hint text, and the hidden text field holds it too. Tapping the name row then opens
	 * showDataItemPicker through onClick.
	 */
	private void bindSingleName() {
		nameEditText.setVisibility(View.GONE);
		nameEditText.setText(((ContactValueItem)dataItems.get(0)).getValue());
		
		View contactNameView = findViewById(R.id.contact_name_view);
	    contactNameView.setVisibility(View.VISIBLE);
	    
	    nameHintView = (TextView) findViewById(R.id.contact_name_hint);
	    nameHintView.setText(((ContactValueItem)dataItems.get(0)).getValue());

	    entity.setName((ContactValueItem)dataItems.get(0));
	    contactNameView.setOnClickListener(this);
	}

	/**
	 * Builds the full-screen title bar: the top listener handles back navigation and the right
	 * button saves. The built view becomes the content view, which findViews depends on.
	 */
	private void initTitleBar() {
		FullScreenDialogBuilder twoBtnsTitleBar = new FullScreenDialogBuilder(this);
			
		twoBtnsTitleBar.setContentLayout(R.layout.titlebar_button);
		twoBtnsTitleBar.setTitleRes(R.string.contact_editsave);
		twoBtnsTitleBar.setTopListener(new ContactEditBackClickListener(this));
			
		Drawable drawableContact =getResources().getDrawable(R.drawable.contact_detail_icon);
		twoBtnsTitleBar.setRightButton(true,drawableContact,new SaveClickListener(this));
			
		setContentView(twoBtnsTitleBar.build());
	}

	/**
	 * Stops any ringtone preview left playing by the ringtone picker when the screen is no longer
	 * visible.
	 */
	protected void onStop() {
		super.onStop();
		RingtonePlayer.getInstance().stopSound();
	}
	
	/**
	 * Any result other than RESULT_OK is ignored. The request codes are 3020 (gallery pick,
	 * forwarded to crop), 3023 (camera, either inline bitmap or file forwarded to crop), 3021
	 * (crop output file) and 3033 (group selection).
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		
		switch (requestCode) {
			case 3020:
				// A gallery pick with no URI does nothing; a URI the picker cannot build a crop
				// intent for shows a toast instead.
				if(data != null && data.getData() != null) {
					Uri photoUri = data.getData();
					Intent intent = photoPicker.createCropIntent(photoUri);
					if(intent != null) {
						startActivityForResult(intent, 3021);
					} else {
						ToastUtils.showToastResWithDuration(R.string.crop_not_support, Toast.LENGTH_SHORT);
					}
				}
			break;
			case 3023:
				// Some devices return the camera bitmap inline; otherwise the capture file written
				// by the picker is sent on to cropping.
				if(AppConfig.cameraReturnsData) {
					Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
					if(bitmap != null) {
						int width = bitmap.getWidth();
						int height = bitmap.getHeight();
						Matrix matrix = new Matrix();
						// Both axes are scaled to exactly 128 pixels, so the aspect ratio is not
						// preserved. For example, 256x192 gives scale factors 0.5 and about 0.667,
						// and the result is 128x128.
						matrix.postScale((float)128/width, (float)128/height);
						Bitmap newBitmap = BitmapUtils.safeCreateBitmapWithMatrix(bitmap, 0, 0, width, height, matrix, true);
						if (newBitmap != null) {
							photoView.setDisplayPhoto(newBitmap);
							ByteArrayOutputStream os = new ByteArrayOutputStream();
							// PNG is lossless, so the quality value of 100 has no effect; the
							// bytes are kept for saving and for the photo dialogs.
							newBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
							photoBytes = os.toByteArray();
						}
					}
				} else {
					File file = photoPicker.getPhotoFile();
					Intent intent = null;
					// Cropping is offered only when the capture file exists; otherwise the intent
					// stays null and a toast is shown.
					if(file != null && file.exists()) {
						Uri photoUri = Uri.fromFile(file);
						intent = photoPicker.createCropIntent(photoUri);
					}
					if(intent != null) {
						startActivityForResult(intent, 3021);
					} else {
						ToastUtils.showToastResWithDuration(2131167082, Toast.LENGTH_SHORT);
					}
				}
			break;
			case 3021:
				Bitmap unCompressedBitmap = null;
				// The crop activity writes to the picker's crop file; if the file is missing or
				// cannot be decoded, the current photo stays unchanged.
				File cropFile = photoPicker.getCropFile();
				if(cropFile != null && cropFile.exists()) {
					unCompressedBitmap = BitmapFactory.decodeFile(cropFile.getAbsolutePath());
				}
				if (unCompressedBitmap != null) {
					photoView.setDisplayPhoto(unCompressedBitmap);
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					unCompressedBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
					photoBytes = os.toByteArray();
				}
			break;
			case 3033:
				// This case reads data without a null check. A missing "newGroups" array leaves
				// the selection unchanged, while an empty array clears every selected group.
				int[] newGroups = data.getIntArrayExtra("newGroups");	
				if (null != newGroups) {
					selectedGroupIds.clear();
					if (newGroups.length > 0) {
						for (int id : newGroups) {
							selectedGroupIds.add(id);
						}
					}
					refreshGroupText();
				}
			break;
		}
	}
	
	/**
	 * Prefills the form from insert-style extras. A name is applied only when the text field is
	 * blank, and a photo only when there is none yet. bindViews calls this before handing the
	 * lists to the tag views, so the items appended here appear in the form.
	 */
	private void fillFromExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras == null || extras.size() == 0) {
			return;
		}
		
		CharSequence name = extras.getCharSequence("name");
		if (isPrintable(name)) {
			if(nameEditText.getText().toString().trim().equals("")) {
				nameEditText.setText(name);
			}
		}
		
		Bitmap photo = (Bitmap)extras.getParcelable("photo");
		if(photo != null && (photoBytes == null || photoBytes.length == 0)) {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.PNG, 100, os);
			photoBytes = os.toByteArray();
		}
		
		// Up to three phones and three emails are read, each with its own type key.
		addPhoneFromBundle(extras, "phone", "phone_type");
		addPhoneFromBundle(extras, "secondary_phone", "secondary_phone_type");
		addPhoneFromBundle(extras, "tertiary_phone", "tertiary_phone_type");
		addEmailFromBundle(extras, "email", "email_type");
		addEmailFromBundle(extras, "secondary_email", "secondary_email_type");
		addEmailFromBundle(extras, "tertiary_email", "tertiary_email_type");
		// On the newer-SDK path, an Integer result from decodeImProtocol is treated as a built-in
		// protocol index, and any other result becomes a custom label with type -1.
		if(!AppContext.isSdkBelow5()) {
			CharSequence imHandle = extras.getCharSequence("im_handle");
			CharSequence protocolExtra = extras.getCharSequence("im_protocol");
			if(imHandle != null && protocolExtra != null) {
				Object protocol = Contacts.ContactMethods.decodeImProtocol(protocolExtra.toString());
				ContactValueItem data;
				if(protocol instanceof Integer) {
					int imPropertyLabel = ((Number)protocol).intValue();
					// Only indexes strictly between 0 and the array length are accepted. With
					// eight IM labels, 1 through 7 are used directly, and anything else is given a
					// free label slot.
					if(imPropertyLabel > 0 && imPropertyLabel < imTypes.length) {
						data = new ContactValueItem();
						data.setExtraFlags(3);
						data.setType(imPropertyLabel);
						data.setValue(imHandle.toString());
						entity.getIms().add(data);
					} else {
						data = new ContactValueItem();
						data.setExtraFlags(3);
						data.setType(ContactLabelHelper.findNewLabelSlot((ContactValueItem[])entity.getEmails().toArray(new ContactValueItem[0]), data.getExtraFlags()));
						data.setValue(imHandle.toString());
						entity.getIms().add(data);
					}
				} else {
					data = new ContactValueItem();
					data.setExtraFlags(3);
					data.setType(-1);
					data.setCustomLabel(protocolExtra.toString());
					data.setValue(imHandle.toString());
					entity.getIms().add(data);
				}
				
			}
		} else {
			addPostalFromBundle(extras, "postal", "postal_type");
			addImFromBundle(extras, "im_handle", "im_protocol");
			String notes = extras.getString("notes");
			if (isPrintable(notes)) {
				ContactValueItem data = new ContactValueItem();
				data.setExtraFlags(6);
				data.setValue(notes);
				entity.getNotes().add(data);
			}
			String company = extras.getString("company");
			String position = extras.getString("job_title");
			// One organization item is created when either the company or the job title is
			// printable: value holds the company and value2 holds the title.
			if (isPrintable(company) || isPrintable(position)) {
				ContactValueItem data = new ContactValueItem();
				data.setExtraFlags(4);
				data.setValue(company);
				data.setValue2(position);
				data.setType(ContactLabelHelper.findNewLabelSlot((ContactValueItem[])entity.getOrgs().toArray(new ContactValueItem[0]), data.getExtraFlags()));
				entity.getOrgs().add(data);
			}
		}
	}
	
	/**
	 * True when the text is non-empty and TextUtils.isGraphic finds a printable character, so
	 * null, empty or whitespace-only text is rejected.
	 */
	public static boolean isPrintable(CharSequence s) {
		return !TextUtils.isEmpty(s) && TextUtils.isGraphic(s);
	}
	
	/**
	 * A String type extra becomes a custom label with type 0. Any other value is read as an int,
	 * where a missing or non-int key gives -1. A valid index is used directly, and otherwise
	 * findNewLabelSlot picks one from the phones already present. For example, type 2 with at
	 * least three labels is kept, while -1 gets a computed slot.
	 */
	private void addPhoneFromBundle(Bundle extra, String key, String typeKey) {
		CharSequence phone = extra.getCharSequence(key);
		if(phone != null && phone.length() != 0) {
			Object tempType = extra.get(typeKey);
			if(tempType instanceof String) {
				ContactValueItem data = new ContactValueItem();
				data.setExtraFlags(1);
				data.setValue(phone.toString());
				data.setType(0);
				data.setCustomLabel((String)extra.get(typeKey));
				entity.getPhones().add(data);
			} else {
				int phoneType = extra.getInt(typeKey, -1);
				ContactValueItem data = new ContactValueItem();
				data.setExtraFlags(1);
				data.setValue(phone.toString());
				if(phoneType > 0 && phoneType < phoneTypes.length) {
					data.setType(phoneType);
				} else {
					data.setType(ContactLabelHelper.findNewLabelSlot((ContactValueItem[])entity.getPhones().toArray(new ContactValueItem[0]), data.getExtraFlags()));
				}
				entity.getPhones().add(data);
			}
		}
	}
	
	/**
	 * Same rules as addPhoneFromBundle, using email kind flag 2, the email label array and the
	 * email list.
	 */
	private void addEmailFromBundle(Bundle extra, String key, String typeKey) {
		CharSequence email = extra.getCharSequence(key);
		if(email != null && email.length() != 0) {
			Object tempType = extra.get(typeKey);
			if(tempType instanceof String) {
				ContactValueItem data = new ContactValueItem();
				data.setExtraFlags(2);
				data.setValue(email.toString());
				data.setType(0);
				data.setCustomLabel((String)extra.get(typeKey));
				entity.getEmails().add(data);
			} else {
				int emailType = extra.getInt(typeKey, -1);
				ContactValueItem data = new ContactValueItem();
				data.setExtraFlags(2);
				data.setValue(email.toString());
				if(emailType > 0 && emailType < emailTypes.length) {
					data.setType(emailType);
				} else {
					data.setType(ContactLabelHelper.findNewLabelSlot((ContactValueItem[])entity.getEmails().toArray(new ContactValueItem[0]), data.getExtraFlags()));
				}
				entity.getEmails().add(data);
			}
		}
	}
	
	/**
	 * Same rules as addPhoneFromBundle, using IM kind flag 3 and the IM label array, and appending
	 * to the IM list.
	 */
	private void addImFromBundle(Bundle extra, String key, String typeKey) {
		CharSequence im = extra.getCharSequence(key);
		if(im != null && im.length() != 0) {
			Object tempType = extra.get(typeKey);
			if(tempType instanceof String) {
				ContactValueItem data = new ContactValueItem();
				data.setExtraFlags(3);
				data.setValue(im.toString());
				data.setType(0);
				data.setCustomLabel((String)extra.get(typeKey));
				entity.getIms().add(data);
			} else {
				int imType = extra.getInt(typeKey, -1);
				ContactValueItem data = new ContactValueItem();
				data.setExtraFlags(3);
				data.setValue(im.toString());
				if(imType > 0 && imType < imTypes.length) {
					data.setType(imType);
				} else {
					data.setType(ContactLabelHelper.findNewLabelSlot((ContactValueItem[])entity.getEmails().toArray(new ContactValueItem[0]), data.getExtraFlags()));
				}
				entity.getIms().add(data);
			}
		}
	}
	
	/**
	 * Postal items use kind flag 7 and are stored in the record's websites list, which bindViews
	 * hands to the postal tag view.
	 */
	private void addPostalFromBundle(Bundle extra, String key, String typeKey) {
		CharSequence postal = extra.getCharSequence(key);
		if(postal != null && postal.length() != 0) {
			Object tempType = extra.get(typeKey);
			if(tempType instanceof String) {
				ContactValueItem data = new ContactValueItem();
				data.setExtraFlags(7);
				data.setValue(postal.toString());
				data.setType(0);
				data.setCustomLabel((String)extra.get(typeKey));
				entity.getWebsites().add(data);
			} else {
				int postalType = extra.getInt(typeKey, -1);
				ContactValueItem data = new ContactValueItem();
				data.setExtraFlags(7);
				data.setValue(postal.toString());
				if(postalType > 0 && postalType < postalTypes.length) {
					data.setType(postalType);
				} else {
					data.setType(ContactLabelHelper.findNewLabelSlot((ContactValueItem[])entity.getWebsites().toArray(new ContactValueItem[0]), data.getExtraFlags()));
				}
				entity.getWebsites().add(data);
			}
		}
	}
	
	/**
	 * Appends copies of every item from another record, with their primary flag cleared so that
	 * only the base record's items can stay primary. Items in the other lists are appended without
	 * a duplicate check. Groups are skipped when a group with an equal value already exists, and
	 * the photo is taken only if the base has none.
	 */
	private void mergeEntityData(ContactData entityData) {
		List newPhoneList = entityData.getPhones();
		for(Iterator it = newPhoneList.iterator(); it.hasNext();) {
			ContactValueItem tempData = ((ContactValueItem)it.next()).copy();
			tempData.setPrimary(false);
			entity.getPhones().add(tempData);
		}
		// Runs after the new phones are appended, so the whole combined phone list is passed to
		// ContactMerger.
		ContactMerger.setAutoMergeGroups((ArrayList) entity.getPhones());
		
		List newEmailList = entityData.getEmails();
		for(Iterator it = newEmailList.iterator(); it.hasNext();) {
			ContactValueItem tempData = ((ContactValueItem)it.next()).copy();
			tempData.setPrimary(false);
			entity.getEmails().add(tempData);
		}
		List newPostalList = entityData.getWebsites();
		for(Iterator it = newPostalList.iterator(); it.hasNext();) {
			ContactValueItem tempData = ((ContactValueItem)it.next()).copy();
			tempData.setPrimary(false);
			entity.getWebsites().add(tempData);
		}
		List newIMList = entityData.getIms();
		for(Iterator it = newIMList.iterator(); it.hasNext();) {
			ContactValueItem tempData = ((ContactValueItem)it.next()).copy();
			tempData.setPrimary(false);
			entity.getIms().add(tempData);
		}
		List newOrgList = entityData.getOrgs();
		for(Iterator it = newOrgList.iterator(); it.hasNext();) {
			ContactValueItem tempData = ((ContactValueItem)it.next()).copy();
			tempData.setPrimary(false);
			entity.getOrgs().add(tempData);
		}
		List newBithdayList = entityData.getEvents();
		for(Iterator it = newBithdayList.iterator(); it.hasNext();) {
			ContactValueItem tempData = ((ContactValueItem)it.next()).copy();
			tempData.setPrimary(false);
			entity.getEvents().add(tempData);
		}
		List newNoteList = entityData.getNotes();
		for(Iterator it = newNoteList.iterator(); it.hasNext();) {
			ContactValueItem tempData = ((ContactValueItem)it.next()).copy();
			tempData.setPrimary(false);
			entity.getNotes().add(tempData);
		}
		List newGroupList = entityData.getGroups();
		for(Iterator it = newGroupList.iterator(); it.hasNext();) {
			ContactValueItem tempData = ((ContactValueItem)it.next()).copy();
			tempData.setPrimary(false);
			boolean found = false;
			for(Iterator iter = entity.getGroups().iterator(); iter.hasNext();) {
				ContactValueItem group = (ContactValueItem) iter.next();
				// A copied group with a null value never matches, so it is always appended.
				if(tempData.getValue() != null && tempData.getValue().equals(group.getValue())) {
					found = true;
					break;
				}
			}
			if(!found) {
				entity.getGroups().add(tempData);
			}
		}
		if(entity.getPhoto() == null) {
			entity.setPhoto(entityData.getPhoto());
		}
	}
	
	/**
	 * Runs once the record is loaded. It reveals the content hidden by findViews, sets the title
	 * from the mode, fills the name, applies the extras, binds every list, adds empty
	 * placeholders, and then restores groups, account, ringtone and photo.
	 */
	private void bindViews() {
		Logger.logTime("end query,begin bind vuews", System.currentTimeMillis());
		nameEditText.setVisibility(View.VISIBLE);
		phoneTagView.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.VISIBLE);
		// The account row is shown only on the older-SDK path.
		if(!AppContext.isSdkBelow5()) {
			accountItemView.setVisibility(View.GONE);
		} else {
			accountItemView.setVisibility(View.VISIBLE);
		}
		if(editMode == modeEdit) {
			setTitle(R.string.contact_editcontact);
		} else if(editMode == modeMerge) {
			setTitle(R.string.contact_merge_contact);
		} else {
			setTitle(R.string.contact_addcontact);
		}
		// Tag types use the same kind numbers as the ContactValueItem rows: 1 phone, 2 email, 3 IM, 4
		// organization, 5 birthday, 6 note, 7 postal, 8 nickname.
		phoneTagView.setTagType(1);
		emailTagView.setTagType(2);
		postalTagView.setTagType(7);
		imTagView.setTagType(3);
		organizationTagView.setTagType(4);
		birthdayTagView.setTagType(5);
		noteTagView.setTagType(6);
		nicknameTagView.setTagType(8);
		// With more than one name candidate the picker row replaces the text field; otherwise an
		// existing name value is copied into the field.
		if(dataItems.size() > 1) {
			bindSingleName();
		} else if(entity.getName() != null && entity.getName().getValue() != null){
			nameEditText.setText(entity.getName().getValue());
		}
		
		// Must run before setDataList so that items added from the extras are included in the
		// lists handed to the tag views.
		fillFromExtras();
		
		phoneTagView.setDataList(entity.getPhones());
		emailTagView.setDataList(entity.getEmails());
		postalTagView.setDataList(entity.getWebsites());
		imTagView.setDataList(entity.getIms());
		organizationTagView.setDataList(entity.getOrgs());
		birthdayTagView.setDataList(entity.getEvents());
		nicknameTagView.setDataList(entity.getRelations());
		noteTagView.setDataList(entity.getNotes());
		// Placeholder rows by mode: a new contact gets an empty email and an empty phone when
		// those lists are empty, an edit gets only an empty phone, and a merge gets none.
		if(editMode == modeNew) {
			// new contact have at least one email and phone tag
			if(entity.getEmails().size() == 0) {
				emailTagView.addItem("");
			}
			if(entity.getPhones().size() == 0) {
				phoneTagView.addItem("");
			}
		} else if(editMode == modeEdit) {
			// edit has at least one phone tag
			if(entity.getPhones().size() == 0) {
				phoneTagView.addItem("");
			}
		} else {
			// merge nothing happen
		}
		// group
	
		for (ContactValueItem group : (List<ContactValueItem>) entity.getGroups()) {
			try {
				// Group values are expected to be numeric ids; a value that fails to parse is
				// logged and skipped rather than stopping the bind.
				selectedGroupIds.add(Integer.parseInt(group.getValue()));
			} catch (Exception e) {
				Logger.log("bindViews", new Object[] {"group id is error"});
				e.printStackTrace();
			}
		}
		
		refreshGroupText();
		// Snapshot taken after refreshGroupText, so checkExit only treats later group changes as
		// edits.
		originalGroupText = groupItemView.getContentText();
		
		if (entity.getAccount() != null){
			accountName = entity.getAccount().getName();
			accountType = entity.getAccount().getType();
		}
		// A missing, empty or local account name is shown as the local-content label rather than
		// the raw name.
		if (accountName == null || accountName.length() == 0 || AppConfig.isLocalAccountName(accountName)) {
			accountItemView.setContentText(R.string.contact_local_content);
		} else {
			accountItemView.setContentText(accountName);
		}
		
		
		ringtoneKey = entity.getRingtone();
	
		// Sets the ringtone row to a loading text and submits ContactDataRunnable to the core
		// executor; the photo below is handled on this thread.
		loadPhotoAsync();
		// If the record has a photo item, its data replaces photoBytes, even when that data is
		// null, which discards a photo taken from the extras above.
		if (entity.getPhoto() != null){
			photoBytes = entity.getPhoto().getData();
		}
		if(photoBytes != null && photoBytes.length > 0) {
			photoView.setDisplayPhoto(BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length));
		}

		nameEditText.requestFocus();
	}

	/**
	 * Acts only when the contact exists in ContactEngine and is marked favorite. Separators are
	 * stripped from each phone, so "138-0000-1111" becomes "13800001111", and the list is passed
	 * to the shortcut cache with the record's name, which must not be null here.
	 */
	private void uploadPhones(ContactData entityData) {
		if(entityData != null) {
			int id = entityData.getContactId();
			ContactItem contact =  ContactEngine.getInstance().getContact(id);
			if(contact != null && contact.isFavorite()) {
				List phones = new ArrayList();
				for(Iterator it = entityData.getPhones().iterator(); it.hasNext();) {
					ContactValueItem data = (ContactValueItem) it.next();
					phones.add(PhoneNumberUtils.stripSeparators(data.getValue()));
				}
				FocusContactCache.getInstance().addContactsToShortcut(phones, entityData.getName().getValue(), 0);
			}
		}
	}
	
	/**
	 * Copies each phone value into a new list and hands it to the handler as a message, returning
	 * early when the record has no phones.
	 */
	private void checkFriends(ContactData entityData) {
		if(entityData != null) {
			List contents = entityData.getPhones();
			int size = contents.size();
			if(0 == size) {
				Logger.debug("qxin_friend", "CheckFiendHelper checkFriend() 0 == size");
				return;
			}

			ArrayList addedPhones = new ArrayList();
			for (int i = 0; i < size; i++) {
				String phone = ((ContactValueItem)contents.get(i)).getValue();
				addedPhones.add(phone);
			}

			if(0 == addedPhones.size()) {
				Logger.debug("qxin_friend", "CheckFiendHelper checkFriend() 0 == addedPhones.size()");
				return;
			}

			Message msg = handler.obtainMessage();
			msg.obj = addedPhones;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Picks the newer or the older label arrays depending on the SDK check; the group labels and
	 * the CallRecordDao singleton are the same for both.
	 */
	private void loadResourceArrays() {
		Resources resources = getResources();
		
		if(!AppContext.isSdkBelow5()) {
			phoneTypes = resources.getStringArray(R.array.new_phone_types);
			emailTypes = resources.getStringArray(R.array.email_types);
			postalTypes = resources.getStringArray(R.array.postal_types);
			imTypes = resources.getStringArray(R.array.im_types);
			otherTypes = resources.getStringArray(R.array.other_types);
		} else {
			phoneTypes = resources.getStringArray(R.array.phone_types);
			emailTypes = resources.getStringArray(2131230726);
			postalTypes = resources.getStringArray(R.array.postal_types_uin3);
			imTypes = resources.getStringArray(R.array.im_types_uin3);
			otherTypes = resources.getStringArray(R.array.other_types_uin3);
		}
		
		groupTypes = resources.getStringArray(R.array.group_types);
		
		contactConfig = CallRecordDao.getInstance();
	}

	/**
	 * Looks up all views and keeps the content invisible until bindViews runs. The photo, save,
	 * account, group and ringtone views all send their clicks to onClick.
	 */
	private void findViews() {
		contentLayout = findViewById(R.id.content_layout);
		contentLayout.setVisibility(View.INVISIBLE);
		photoView = (DisplayPhoto) findViewById(R.id.contact_edit_photo);
		photoView.setEditImg(R.drawable.contact_add_photo_icon_new_uin5);
		photoView.setOnClickListener(this);
		photoView.setDefaultPhoto();
		nameEditText = (EditText) findViewById(R.id.contact_name_text);
		
		phoneTagView = (ContactEditTagView)findViewById(R.id.contact_edit_phone);
		emailTagView = (ContactEditTagView)findViewById(R.id.contact_edit_email);
		postalTagView = (ContactEditTagView) findViewById(R.id.contact_edit_postal);
		imTagView = (ContactEditTagView) findViewById(R.id.contact_edit_im);
		organizationTagView = (ContactEditTagView) findViewById(R.id.contact_edit_organization);
		nicknameTagView = (ContactEditTagView) findViewById(R.id.contact_edit_nickname);
		birthdayTagView = (ContactEditTagView) findViewById(R.id.contact_edit_birthday);
		noteTagView = (ContactEditTagView) findViewById(R.id.contact_edit_note);
		
		phoneTagView.setTitleView(findViewById(R.id.contact_title_view_phone));
		emailTagView.setTitleView(findViewById(R.id.contact_title_view_email));
		
		
		saveButton = (Button) findViewById(R.id.save_button);
		if(AppConfig.useBlackButtonText){
			saveButton.setTextColor(Color.BLACK);
		}
		ringtoneItemView = (ContactDetailItemView) findViewById(R.id.contact_edit_ringtone);
		groupItemView = (ContactDetailItemView) findViewById(R.id.contact_edit_group);
		accountItemView = (ContactDetailItemView) findViewById(R.id.contact_edit_account);

		saveButton.setOnClickListener(this);
		
		accountItemView.setOnClickListener(this);
		groupItemView.setOnClickListener(this);
		ringtoneItemView.setOnClickListener(this);
	}

	/**
	 * Refreshes the working record from the form and returns it. It also has side effects: it
	 * creates name and photo items when they are missing, replaces the group list with new items
	 * built from selectedGroupIds, and writes the default ringtone back into ringtoneKey when that
	 * is blank.
	 */
	private ContactData buildEntityFromForm() {
		if(entity == null) {
			return null;
		}
		Logger.logTime("begin generateIEntity", System.currentTimeMillis());
		ContactData entityData = entity;
		entityData.setPhones(phoneTagView.getDataList());
		entityData.setEmails(emailTagView.getDataList());
		entityData.setWebsites(postalTagView.getDataList());
		entityData.setEvents(birthdayTagView.getDataList());
		entityData.setNotes(noteTagView.getDataList());
		entityData.setRelations(nicknameTagView.getDataList());
		entityData.setIms(imTagView.getDataList());
		entityData.setOrgs(organizationTagView.getDataList());
		
		ContactValueItem  templateName = entityData.getName();
		if(templateName == null) {
			templateName = new ContactValueItem();
			entityData.setName(templateName);
		}
		
		// With several name candidates the chosen candidate is already the record's name, so the
		// hidden text field is not copied.
		if(dataItems.size() <= 1) {
			templateName.setValue(nameEditText.getText().toString());
		}
		
		ContactValueItem template = entityData.getPhoto();
		if(template  == null) {
			template = new ContactValueItem();
			entityData.setPhoto(template);
		}
		// The photo item always exists after this, but its data may be null when no photo was
		// chosen.
		template.setData(photoBytes);
		List groupIds = new ArrayList();
		for(int id : (Set<Integer>) selectedGroupIds) {
			ContactValueItem group = new ContactValueItem();
			group.setValue(id+"");
			groupIds.add(group);
		}
		   
		entityData.setGroups(groupIds);
		// Blank ringtone keys fall back to the server default, so a saved record always carries a
		// ringtone value unless the default itself is null.
		if (ringtoneKey == null || "".equals(ringtoneKey.trim())){
			ringtoneKey = AppServerConfig.defaultRingtoneUri;
		}
		entityData.setRingtone(ringtoneKey);
		
		// A new account object is attached every time, even when name and type are both null.
		ContactAccount info = new ContactAccount();
		info.name = accountName;
		info.type = accountType;
		entityData.setAccount(info);
		return entityData;
	}

	/**
	 * Dispatches clicks by view id. The save-button id opens the add-field type dialog, the name
	 * row opens the name picker, and the photo opens one of two photo dialogs depending on whether
	 * photoBytes is empty.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.save_button: {
				Dialog alertDialog = createTypePickerDialog();
				alertDialog.show();
			}
			break;
			case R.id.contact_name_view: {
				showDataItemPicker();
			}
			break;
			case R.id.contact_edit_account: {
				showAccountPicker();
			}
			break;
			case R.id.contact_edit_group: {
				showGroupPicker();
			}
			break;
			case R.id.contact_edit_ringtone: {
				showRingtonePicker();
			}
			break;
			case R.id.contact_edit_photo:
				if(AppConfig.photoEditUnsupported){
					ToastUtils.showToastWithDuration("该版本暂不支持编辑头像", Toast.LENGTH_SHORT);
				} else {
					// A non-empty photo shows the gallery/camera dialog; an empty one shows the
					// dialog built by createPhotoRemoveDialog.
					if(photoBytes != null && photoBytes.length > 0) {
						Dialog alertDialog = createPhotoPickerDialog();
						alertDialog.show();
					} else {
						Dialog mAlertDialog = createPhotoRemoveDialog();
						mAlertDialog.show();
					}
				}
			break;
		}
	}

	/**
	 * Lists every candidate's value; ItemSelectListener handles the choice. With one candidate or
	 * none, nothing is shown.
	 */
	private void showDataItemPicker() {
		final int dataItemLen = dataItems.size();
		if(dataItemLen > 1) {
			String[] items = new String[dataItemLen];
			for(int i=0;i<dataItemLen;i++) {
				items[i] = ((ContactValueItem)dataItems.get(i)).value;
			}
			
			CustomAlertDialog builder = new CustomAlertDialog(this);
			ItemSelectListener itemSelectListener = new ItemSelectListener(this);
			
            builder.setTitle(R.string.please_select_name);
			builder.setItems(items, itemSelectListener);
			builder.show();
		}
	}

	/**
	 * Two choices, gallery first and camera second; PhotoOptionClickListener receives the chosen
	 * position.
	 */
	public Dialog createPhotoPickerDialog() {
		String[] choices = { getString(R.string.add_photo_from_gallery), getString(R.string.add_photo_from_camera) };
		PhotoOptionClickListener listener = new PhotoOptionClickListener(this);
		
		CustomAlertDialog builder = new CustomAlertDialog(this);
		builder.setTitle(R.string.add_photo);
		builder.setItems(choices, listener);
		return builder;
	}
	
	/**
	 * Besides building the dialog, it stores this activity in AppContext before returning.
	 */
	public Dialog createPhotoRemoveDialog() {
		String[] choices = {getString(2131166851), getString(2131166852)};
		OptionClickListener listener = new OptionClickListener(this);
		CustomAlertDialog builder = new CustomAlertDialog(this);
		builder.setTitle(2131166848);
		builder.setItems(choices, listener);
		AppContext.setContext(this);
		return builder;
	}

	/**
	 * On the newer-SDK path the resource array must hold at least eight entries. With no note rows
	 * yet, entries 0 to 4 plus entry 7 are offered; once a note row exists, only 0 to 4 are
	 * offered, each with its own listener. The older path offers the whole array.
	 */
	public Dialog createTypePickerDialog() {
		Resources resource = this.getResources();
		String[] choices = resource.getStringArray(R.array.contact_new_data_way);
		
		AdapterView.OnItemClickListener onClickListener;
		if(!AppContext.isSdkBelow5()) {
			if(noteTagView.getItemCount() == 0) {
				ContactEditItemClickListener clickListener = new ContactEditItemClickListener(this);
				
				choices = new String[] {
					choices[0],
					choices[1],
					choices[2],
					choices[3],
					choices[4],
					choices[7]
				};
				
				onClickListener = clickListener;
			} else {
				ContactEditSecondaryClickListener clickListener = new ContactEditSecondaryClickListener(this);
				
				choices = new String[] {
					choices[0],
					choices[1],
					choices[2],
					choices[3],
					choices[4],
				};
				
				onClickListener = clickListener;
			}
		} else {
			ExtraFieldClickListener clickListener = new ExtraFieldClickListener(this);
			
			onClickListener = clickListener;
		}
		
		CustomAlertDialog dialog = new CustomAlertDialog(this);
		dialog.setTitle(R.string.contact_addfriends_name);
		dialog.setItems(choices, onClickListener);
		return dialog;
	}
	
	/**
	 * Lists the cached accounts and returns silently when there are none. An account whose
	 * name-and-type string is just "," is shown as the local-content label. The dialog is built in
	 * every case but shown only when the config flag does not suppress it.
	 */
	public void showAccountPicker() {
		AccountCache accountLoader = new AccountCache();
		List accounts = accountLoader.getAccounts();
		if (accounts == null || accounts.size() == 0)
			return;
		String[] choices = new String[accounts.size()];
		for (int i = 0; i < accounts.size(); i++) {
			((ContactAccount) accounts.get(i)).getName();
			choices[i] = ",".equals(((ContactAccount) accounts.get(i)).getNameAndType()) ? getString(R.string.contact_local_content) : ((ContactAccount) accounts.get(i)).getName();
		}
		
		CustomAlertDialog builder = new CustomAlertDialog(this);
		GroupSelectClickListener listener = new GroupSelectClickListener(this, accounts);
        
            builder.setTitle(R.string.contact_select_account);
            builder.setItems(choices, listener);
            
            if(!AppConfig.suppressAccountDialog){
            	builder.show();
            }
    }

	/**
	 * Starts capture with request code 3023. A null intent or a SecurityException shows the
	 * failed-photo toast, and a missing camera app shows the unsupported toast.
	 */
	public void launchCamera() {
		try {
			Intent imageCaptureIntent = photoPicker.createCaptureIntent();
			
			if(imageCaptureIntent == null) {
				ToastUtils.showToastResWithDuration(R.string.camera_take_photo_failed, Toast.LENGTH_SHORT);
			} else {
				startActivityForResult(imageCaptureIntent, 3023);
			}
		} catch(SecurityException e) {
			ToastUtils.showToastResWithDuration(R.string.camera_take_photo_failed, Toast.LENGTH_SHORT);
		} catch(ActivityNotFoundException e) {
			ToastUtils.showToastResWithDuration(R.string.camera_not_support, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Starts the gallery pick with request code 3020, with the same failure handling as
	 * launchCamera.
	 */
	public void launchGallery() {
		try {
			Intent photoPickIntent = photoPicker.createPickIntent();
			
			if(photoPickIntent == null) {
				ToastUtils.showToastResWithDuration(R.string.camera_take_photo_failed, Toast.LENGTH_SHORT);
			} else {
				startActivityForResult(photoPickIntent, 3020);
			}
		} catch(SecurityException e) {
			ToastUtils.showToastResWithDuration(R.string.camera_take_photo_failed, Toast.LENGTH_SHORT);
		} catch(ActivityNotFoundException e) {
			ToastUtils.showToastResWithDuration(R.string.gallery_not_support, Toast.LENGTH_SHORT);
		}
	}
	
	/**
	 * Builds the ringtone choices: the default entry first, then system sounds, then media audio.
	 * The preselected index is the first entry whose summary equals ringtoneKey, falling back to
	 * 0. For example, a key matching the third system sound selects index 3.
	 */
	private void showRingtonePicker() {
		ArrayList choices = new ArrayList();
		systemRingtones = RingtoneList.getRingtoneSounds(this);
		customRingtones = RingtoneList.getMediaAudioList(this);
		
		SettingEntry defaultItem = new SettingEntry();
		defaultItem.title = getString(R.string.groups_default_ring);
		defaultItem.summary = "DefalutRing";
		choices.add(defaultItem);
		
		if (null != systemRingtones) {
			choices.addAll(systemRingtones);
		}
		
		if (null != customRingtones) {
			choices.addAll(customRingtones);
		}
		if (choices.size() > 0) {
			int defaultValue = 0;
			String ringtone = ringtoneKey;
			
			for (int i = 0, count = choices.size(); i < count; i++) {
				SettingEntry item = (SettingEntry) choices.get(i);
				if (item != null && item.summary != null && ringtone !=null && item.summary.compareTo(ringtone) == 0) {
					defaultValue = i;
					break;
				}
			}
			// The OK, item-click and cancel listeners each get the same choices list, so positions
			// they receive index into this list.
			DialogUtil.showChoiceListDialog(
					this,
					R.string.groups_selected_ringtone,
					choices,
					defaultValue,
					R.string.ok_button,
					R.string.cancel_button,
					new SelectionDialogClickListener(this, choices),//ok
					new RadioItemClickListener(this, choices),//item click
					new SelectionCancelListener(this, choices),
					true);
		} else {
			ToastUtils.showToastResWithDuration(R.string.no_ringtone_found, Toast.LENGTH_SHORT);
		}
	}
	
    /**
     * Only an empty name is rejected; a name made only of spaces passes.
     */
    private boolean validateName() {    	
    	String nameValue = nameEditText.getText().toString();
    	if (nameValue == null || nameValue.length() == 0) {
    		ToastUtils.showToastResWithDuration(R.string.contact_cant_empty, Toast.LENGTH_SHORT);
    		return false;
    	}
    	
    	return true;
	}

	/**
	 * Shows the discard confirmation; FinishOnOkListener handles the OK button.
	 */
	private void confirmDiscard() {
        DialogUtil.showMessageDialog(
                this, 
                R.string.contact_discard_dialog_title, 
                R.string.contact_discard_dialog_message, 
                R.string.ok_button, 
                R.string.cancel_button, 
                new FinishOnOkListener(this));
	}
	
	

	/**
	 * Joins the names of the selected groups known to ContactEngine with commas and skips unknown
	 * ids; when none resolve, the row shows the no-group text. The order follows HashSet
	 * iteration, so ids {2, 5} named Family and Work may show as "Family,Work" or "Work,Family".
	 */
	private void refreshGroupText() {
		if(selectedGroupIds.size() > 0)
		{
			String groupText = "";
			Map groups = ContactEngine.getInstance().getGroups();
			for (int id : (Set<Integer>) selectedGroupIds)
			{
				GroupInfo groupInfo = (GroupInfo) groups.get(id);
				if(null != groupInfo)
				{
					if(groupText.equals(""))
					{
						groupText = groupText+groupInfo.getName();
					}else{
						groupText = groupText+","+groupInfo.getName();
					}
				}
				if(groupText.equals(""))
				{
					groupItemView.setContentText(R.string.unsubscribe_text);
				}else{
					groupItemView.setContentText(groupText);
				}
			}
			
		}else{
			groupItemView.setContentText(R.string.unsubscribe_text);
		}
	}
	
	
	/**
	 * The back key is always consumed here so that checkExit can ask before discarding edits.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                checkExit();
                return true;
        }
        
        return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds one selectable item per known group, pre-checked when its id is selected. With no
	 * groups a toast is shown instead of the dialog.
	 */
	private void showGroupPicker() {
		Map groups = ContactEngine.getInstance().getGroups();
		List items = new ArrayList();
		for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
			SelectionItem item = new SelectionItem();
			item.setId(((Integer) entry.getKey()).intValue());
			item.setName(((GroupInfo) entry.getValue()).getName());
			if (selectedGroupIds.contains(entry.getKey())) {
				item.setChecked(true);
			}
			items.add(item);
		}
		if (items.size() == 0) {
			ToastUtils.showToastResWithDuration(2131166879, Toast.LENGTH_SHORT);
		} else {
			DialogUtil.showChoiceListDialog(
					this,
					2131166880,
					items,
					R.string.ok_button,
					R.string.cancel_button,
					new ContactListRefreshListener(this),
					new ContactEditGroupItemClickListener(this));
		}
	}

	/**
	 * New mode asks for confirmation when a photo, a name or any tag row is present. Edit mode
	 * rebuilds the record, which mutates entity, and asks only if it differs from originalEntity
	 * or the group text changed. Merge mode always asks.
	 */
	private void checkExit() {
		if (editMode == modeNew) {
			// a new contact with any input asks before discarding
			if (photoBytes != null && photoBytes.length > 0 || !nameEditText.getText().toString().equals("")
					|| phoneTagView.getDataList().size() > 0 || emailTagView.getDataList().size() > 0
					|| imTagView.getDataList().size() > 0 || organizationTagView.getDataList().size() > 0
					|| birthdayTagView.getDataList().size() > 0 || nicknameTagView.getDataList().size() > 0
					|| noteTagView.getDataList().size() > 0) {
				confirmDiscard();
			} else {
				finish();
			}
		} else if (editMode == modeEdit) {
			ContactData current = buildEntityFromForm();
			if (current != null && current.isDifferent(originalEntity)
					|| originalGroupText != null && !originalGroupText.equals(groupItemView.getContentText())) {
				confirmDiscard();
			} else {
				finish();
			}
		} else {
			confirmDiscard();
		}
	}
	
	/**
	 * Finds the first phone that FriendEngine reports as a friend, parses a contact id from it,
	 * and merges a profile built from that friend's data into the given record. It does nothing
	 * for a null record or when no phone matches.
	 */
	public void loadContactAvatar(final ContactData contact) {
		if(contact == null) {
			return;
		}
		List phoneList = contact.getPhones();
		FriendEngine cardRepository = FriendEngine.getInstance();
		String phone = null;
		for(Iterator it = phoneList.iterator(); it.hasNext();) {
			ContactValueItem phoneNumber = (ContactValueItem) it.next();
			if(cardRepository.isFriend(phoneNumber.getValue())) {
				phone = phoneNumber.getValue();
				break;
			}
		}
		
		if(phone != null) {
			long uin = PhoneFormatter.parseContactId(phone);
			DownloadTask friend = FriendEngine.getInstance().getFriend(uin);
			if (friend != null) {
				contact.mergeFrom(new UserInfoStore().buildProfile(friend.getCurrentSize(), true));
			}
		}
	}
	
	private void loadPhotoAsync() {
		ringtoneItemView.setContentText("加载中...");
		AppRuntime.getCoreConfig().execute(new ContactDataRunnable(this));
	}
	
	/**
	 * Applies one-time actions requested by intent extras: a simulated click on the name field, a
	 * simulated click on the photo, which goes through onClick, and birthday handling. The
	 * birthday flag is cleared first, so the birthday part runs at most once per screen.
	 */
	private void processExtraActions() {
		Intent intent = getIntent();
		boolean hasEditFlag = intent.getBooleanExtra("EditName", false);
		if(hasEditFlag && nameEditText != null) {
			nameEditText.performClick();
		}
		hasEditFlag = intent.getBooleanExtra("EditPhoto", false);
		if(hasEditFlag && photoView != null) {
			photoView.performClick();
		}
		if(hasBirthdayExtra) {
			hasBirthdayExtra = false;
			final ScrollView scrollView = (ScrollView) findViewById(R.id.content_scroll);
			Handler mHandler = new Handler();
			// The scroll is posted so that it runs after the current layout pass and can reach the
			// bottom, where the birthday rows are.
			mHandler.post(new ScrollToBottomRunnable(this, scrollView));
			
			if(birthdayDate == null) {
				birthdayDate = new Date();
			}
			boolean sameBirthdayFound = false;
			// Looks for an existing birthday row with the same date and the same type; a match is
			// highlighted instead of adding a duplicate.
			for(Iterator it = birthdayTagView.getLabelViews().iterator(); it.hasNext();) {
				ContactEditLableView tag = (ContactEditLableView)it.next();
				if(tag != null && "Is_birthday".equals(tag.getTag())) {
					ContactValueItem data = tag.getData();
					Date birthdate = null;
					try {
						// An unparsable stored date leaves birthdate null, and that null is what
						// gets passed to compareDate.
						birthdate = DateUtil.dateFormat.parse(data.value);
					} catch (ParseException e) {
						Logger.log("doExtraEditAction", new Object[] {e});
					}
					if(BirthdayCalculator.compareDate(birthdate, birthdayDate) == 0
							&& String.valueOf(birthdayType).equals(data.value2)) {
						tag.highlight();
						sameBirthdayFound = true;
						break;
					}
				}
			}
			// Without a match, a new birthday item is added with kind flag 5, a custom type of -1,
			// the formatted date as its value and the birthday type as value2.
			if(!sameBirthdayFound) {
				ContactValueItem data = new ContactValueItem();
				data.setExtraFlags(5);
				data.setType(-1);
				data.setValue(DateUtil.dateFormat.format(birthdayDate));
				data.setValue2(String.valueOf(birthdayType));
				birthdayTagView.addData(data);
			}
		}
	}
}
