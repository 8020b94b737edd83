/*
 * Lets the user view and edit their own profile card (name, gender, photo, signature and a list of
 * typed fields) and sends each change to the server through background tasks. onStart registers
 * for events on the "globalevent_qxin" channel. It then either builds the card from locally stored
 * records or posts a fetch request tagged with a time-based token; replies (message types 24 and
 * 25) whose arg1 matches that token, or whose arg2 is 0, are handed to a ResultRunnable on the UI
 * thread. Photo changes go through a context menu, then pick or capture, an optional crop, PNG
 * encoding and an immediate upload. Text saves run saveSignature first, which leads to saveCard
 * and one SavePersonalCardTask carrying key/value pairs. The helper handler, tasks and listeners
 * reach private state only through the static accessors at the end.
 */
package com.tencent.qqphonebook.ui.profile;

import android.app.Dialog;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.setting.AccountSettingActivity;
import com.tencent.qqphonebook.views.QHListView.LinearLayoutForListView;
import com.tencent.qqphonebook.views.otherview.DisplayPhoto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AccountInfo;
import unnamed.DownloadTask;
import unnamed.MicroMsgEngine;
import unnamed.FriendEngine;
import com.tencent.qqphonebook.ui.profile.DataLoader;
import unnamed.UserInfoStore;
import unnamed.UserInfoRecord;
import unnamed.Signature;
import unnamed.PersonalCardHandler;
import unnamed.DelayedFetchRunnable;
import unnamed.SuggestionClickListener;
import unnamed.PersonalCardSignatureLongClickListener;
import unnamed.BackClickListener;
import unnamed.EditClickListener;
import unnamed.PersonalCardPhotoSaveCallback;
import unnamed.ProfileRefreshTask;
import unnamed.FinishDialogListener;
import unnamed.TypeItemClickListener;
import unnamed.ResultRunnable;
import unnamed.ShortTextWatcher;
import unnamed.LongTextWatcher;
import unnamed.KeyValuePair;
import unnamed.SaveSignatureTask;
import unnamed.ProfileFieldAdapter;
import unnamed.SavePersonalCardTask;
import unnamed.SavePersonalPhotoTask;
import unnamed.SavePhotoCallback;
import unnamed.ActivityLauncher;
import unnamed.FullScreenDialogBuilder;
import unnamed.DialogUtil;
import unnamed.PhoneFormatter;
import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.StartupRouter;
import unnamed.PhotoPicker;
import unnamed.StringUtils;
import unnamed.ThemeResources;
import unnamed.ToastUtils;
import unnamed.CustomAlertDialog;
import unnamed.ServiceLocator;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.Logger;
import unnamed.NetworkStateUtil;
import unnamed.AppRuntime;
import unnamed.EventPoster;

public class PersonalCardEditActivity extends BaseActivity implements View.OnClickListener, EventListener {
   public static String extraType = "TYPE_EXTR";
   public static String extraContent = "CONTENT_EXTR";
   private Bitmap defaultAvatar;
   private UserInfoStore cardHelper;
   private DownloadTask myself;
   private ProfileFieldAdapter cardAdapter;
   private DataLoader dataLoader;
   private PhotoPicker imagePicker;
   /**
    * Set in onStop and cleared in onResume, so it is true only between a stop and the next resume;
    * read by outside helpers.
    */
   public boolean isStopped;
   private EditText signatureInput;
   /**
    * The signature last loaded into the input; saveSignature compares the current text against it
    * to decide whether a signature upload is needed.
    */
   private String originalSignature;
   private TextView commonSignToggle;
   private TextView commonSignLabel;
   /**
    * Toggled by taps on commonSignToggle; setCommonSignStyle mirrors the value into the toggle's
    * icon and tag.
    */
   private boolean commonSignChecked;
   /**
    * Filled by code outside this class; showSignaturePicker turns its Signature entries into
    * dialog rows and does nothing while it is empty.
    */
   private List signatureList = new ArrayList();
   /**
    * Encoded photo sent with every photo request; null means no photo, and onCreateContextMenu
    * then hides the clear-photo item.
    */
   private byte[] photoBytes;
   private DisplayPhoto photoView;
   private EditText nameInput;
   private LinearLayoutForListView cardList;
   /**
    * Token that pairs a posted fetch request with its reply event. It holds the low 32 bits of the
    * clock, so 4294967396 ms (2^32 + 100) becomes 100, and it may be negative.
    */
   private int fetchTime;
   /**
    * Marks unsaved gender edits; onKeyDown combines it with the adapter's dirty flag to decide
    * whether to ask before leaving.
    */
   private boolean modified = false;
   /**
    * Becomes true once a stored photo has been decoded and shown, and is forwarded as the last
    * element of each photo request.
    */
   private boolean photoLoaded = false;
   /**
    * Set before a new or cleared photo is submitted, so the request's fourth element tells the
    * task the photo changed.
    */
   private boolean photoUpdated = false;
   /**
    * Buckets for records of types 13, 2, 8, 3, 9, 10, 14 and the rest; initCardItems empties them
    * first so that a second load does not duplicate rows.
    */
   private final List mobileItems = new ArrayList();
   private final List emailItems = new ArrayList();
   private final List birthdayItems = new ArrayList();
   private final List qqItems = new ArrayList();
   private final List schoolItems = new ArrayList();
   private final List companyItems = new ArrayList();
   private final List positionItems = new ArrayList();
   private final List otherItems = new ArrayList();
   /**
    * Read from the "FromRegist" extra; when set, finish hands off to StartupRouter before closing.
    */
   private boolean fromRegister = false;
   private boolean isMale = true;
   /**
    * Limits the server profile refresh in initCardItems to one attempt per activity instance.
    */
   private boolean signatureSynced = false;
   /**
    * Set when an accepted reply event arrives; it is public so that outside helpers can read it.
    */
   public boolean dataArrived = false;
   /**
    * Channel names passed both to addListener in onStart and to removeListener in onStop, so
    * registration and removal always use the same keys.
    */
   private final String[] eventKeys = new String[]{"globalevent_qxin"};
   /**
    * Set by loadCommonSignatures; while it is true, a label tap sends handler message 2 instead of
    * starting another load.
    */
   private boolean loadingSignatures = false;
   /**
    * Receives the delayed message 1 from fetchMyselfData and message 2 from onClick; outside
    * helpers reach it through getUiHandler.
    */
   private final Handler uiHandler = new PersonalCardHandler(this);
   /**
    * Given to every SavePersonalPhotoTask as its completion callback.
    */
   SavePhotoCallback callback = new PersonalCardPhotoSaveCallback(this);
   /**
    * Attached to signatureInput in findViews.
    */
   TextWatcher signatureWatcher = new ShortTextWatcher(this);

   /**
    * Order matters: initTitleBar sets the content view before findViews calls findViewById, and
    * data loading waits for onStart, which runs after this method.
    */
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Bitmap of the default avatar drawable, kept as a field.
      this.defaultAvatar = ((BitmapDrawable)this.getResources().getDrawable(2130837644)).getBitmap();
      this.initTitleBar();
      this.dataLoader = new DataLoader();
      this.findViews();
      Bundle bundle = this.getIntent().getExtras();
      if (null != bundle) {
         this.fromRegister = bundle.getBoolean("FromRegist", false);
      }

      this.cardHelper = new UserInfoStore();
      this.imagePicker = new PhotoPicker(this, 480);
   }

   /**
    * Wraps layout 2130903179 in a full-screen frame with a title, a back listener and a right-hand
    * edit button, then installs the result as the content view.
    */
   private void initTitleBar() {
      FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
      builder.setContentLayout(2130903179);
      builder.setTitleRes(2131165804);
      builder.setTopListener(new BackClickListener(this));
      builder.setRightButton(true, this.getResources().getDrawable(2130838375), new EditClickListener(this));
      this.setContentView(builder.build());
   }

   /**
    * On a ready self record the card is built at once. Otherwise a progress dialog is shown, a
    * timeout message is queued and event 11 is posted with a fresh fetchTime token, which
    * onEventResult later matches.
    */
   private void fetchMyselfData() {
      if (this.isMyselfReady()) {
         this.initCardItems();
      } else {
         DialogUtil.showProgressDialog(this, 2131165788, 2131166630);
         // give up waiting for the fetch after 15 seconds
         this.uiHandler.sendEmptyMessageDelayed(1, 15000L);
         // onStart calls loadSignature right after this, and loadSignature may overwrite fetchTime
         // with its own token.
         this.fetchTime = (int)System.currentTimeMillis();
         EventPoster.getInstance().post(11, this.fetchTime, (Object)null);
         Logger.d("PersonalCardEditActivity", "request fetch mFetchTime=" + this.fetchTime);
      }

   }

   /**
    * Besides answering, this refreshes the myself field, which initCardItems and the accessors
    * read. The answer is true only when a self record exists and its last update time is non-zero.
    */
   public boolean isMyselfReady() {
      this.myself = FriendEngine.getInstance().getSelfFriend();
      boolean ret = false;
      if (this.myself == null) {
         Logger.d("PersonalCardEditActivity", "updateMyself() mMyself==null");
      } else if (this.myself.getLastUpdateTime() == 0L) {
         Logger.d("PersonalCardEditActivity", "updateMyself() mMyself.getDataVersion()==0");
      } else {
         ret = true;
      }

      return ret;
   }

   /**
    * Wires the header views: the account row, the photo (click and context menu), the signature
    * input and watcher, the common-signature toggle and label, and the list that will host the
    * field rows.
    */
   private void findViews() {
      this.findViewById(2131427994).setVisibility(View.VISIBLE);
      this.findViewById(2131427999).setOnClickListener(this);
      this.photoView = (DisplayPhoto)this.findViewById(2131427649);
      this.photoView.setDefaultPhoto();
      this.photoView.setOnClickListener(this);
      this.registerForContextMenu(this.photoView);
      this.photoView.setEditImg(2130837938);
      this.signatureInput = (EditText)this.findViewById(2131428002);
      this.signatureInput.addTextChangedListener(this.signatureWatcher);
      this.commonSignToggle = (TextView)this.findViewById(2131428004);
      // The underline span covers characters 0 to 6, which is the whole six-character label.
      SpannableStringBuilder builder = new SpannableStringBuilder("\u9009\u62e9\u5e38\u7528\u7b7e\u540d");
      builder.setSpan(new UnderlineSpan(), 0, 6, 33);
      this.commonSignLabel = (TextView)this.findViewById(2131428005);
      this.commonSignLabel.setText(builder);
      this.commonSignChecked = false;
      // Draws the toggle in its initial unchecked state so that icon and flag agree from the
      // start.
      this.setCommonSignStyle(this.commonSignToggle, this.commonSignChecked);
      this.commonSignToggle.setOnClickListener(this);
      this.commonSignLabel.setOnClickListener(this);
      this.cardList = (LinearLayoutForListView)this.findViewById(2131427758);
   }

   /**
    * Runs on every resume. It shows the formatted account id and closes the screen when the
    * messaging engine reports no registration.
    */
   private void refreshAccountView() {
      TextView qxinText = (TextView)this.findViewById(2131428000);
      ImageView statusImg = (ImageView)this.findViewById(2131428001);
      qxinText.setText(PhoneFormatter.formatLong(AccountInfo.getInstance().getQxinId()));
      if (MicroMsgEngine.getInstance().isRegistered()) {
         statusImg.setImageResource(2130837790);
      } else {
         Logger.d("PersonalCardEditActivity", "initAccountView() not Registered");
         this.finish();
      }

   }

   /**
    * A null bitmap clears the photo. Otherwise the bitmap is encoded as PNG into photoBytes,
    * shown, and submitted as a type 1 record.
    */
   public void applyPhotoBitmap(Bitmap bitmap) {
      if (bitmap == null) {
         this.clearPhoto();
      } else {
         // The buffer starts at 4 bytes per pixel, so a 480x480 bitmap reserves 921,600 bytes and
         // PNG output normally fits without the buffer growing.
         ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight() * 4);

         try {
            // PNG is lossless, so Android ignores the quality value of 100 here.
            bitmap.compress(CompressFormat.PNG, 100, baos);
            baos.flush();
            baos.close();
            this.photoBytes = baos.toByteArray();
            this.photoView.setDisplayPhoto(bitmap);
            // Type 1 is the photo record, as in initCardItems; the image itself travels in
            // photoBytes, so the text is empty.
            this.submitCardField(1, "");
         } catch (IOException e) {
            Logger.log("MicroMsg", "Unable to serialize photo: " + e.toString());
         }
      }

   }

   /**
    * For the photo view it inflates the photo menu, drops the clear item when there is no photo,
    * and always drops item 2131428941. AppContext is updated for any view.
    */
   public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
      if (v.getId() == 2131427649) {
         this.getMenuInflater().inflate(2131689480, menu);
         if (this.photoBytes == null) {
            menu.removeItem(2131428942);
         }

         menu.removeItem(2131428941);
      }

      AppContext.setContext(this);
      super.onCreateContextMenu(menu, v, menuInfo);
   }

   /**
    * Pick and take start the external flows whose results arrive in onActivityResult; clear acts
    * at once. The superclass result is returned in every case.
    */
   public boolean onContextItemSelected(MenuItem item) {
      switch(item.getItemId()) {
      case 2131428937:
         this.pickPhoto();
         break;
      case 2131428938:
         this.takePhoto();
         break;
      case 2131428942:
         this.clearPhoto();
      }

      return super.onContextItemSelected(item);
   }

   /**
    * Records the removal and uploads a type 1 request with null photo bytes, so the server side is
    * cleared too.
    */
   private void clearPhoto() {
      this.photoUpdated = true;
      this.photoBytes = null;
      this.photoView.setDefaultPhoto();
      this.submitCardField(1, "");
   }

   /**
    * Starts the camera with request code 3023. A null intent or a SecurityException shows one
    * toast, and a missing camera app shows another.
    */
   protected void takePhoto() {
      try {
         Intent intent = this.imagePicker.createCaptureIntent();
         if (intent == null) {
            ToastUtils.show(2131166194, Toast.LENGTH_SHORT);
         } else {
            this.startActivityForResult(intent, 3023);
         }
      } catch (SecurityException e) {
         ToastUtils.show(2131166194, Toast.LENGTH_SHORT);
      } catch (ActivityNotFoundException e) {
         ToastUtils.show(2131167081, Toast.LENGTH_SHORT);
      }

   }

   /**
    * Same handling as takePhoto, but opens the gallery picker with request code 3020.
    */
   protected void pickPhoto() {
      try {
         Intent intent = this.imagePicker.createPickIntent();
         if (intent == null) {
            ToastUtils.show(2131166194, Toast.LENGTH_SHORT);
         } else {
            this.startActivityForResult(intent, 3020);
         }
      } catch (SecurityException e) {
         ToastUtils.show(2131166194, Toast.LENGTH_SHORT);
      } catch (ActivityNotFoundException e) {
         ToastUtils.show(2131167167, Toast.LENGTH_SHORT);
      }

   }

   /**
    * With no network only a toast appears and nothing is sent. When the messaging engine is
    * offline a toast warns, but the request is still queued after ensureOnline.
    */
   private void submitCardField(int infoType, String text) {
      if (!NetworkStateUtil.isNetworkConnected2()) {
         ToastUtils.show(2131166742, Toast.LENGTH_SHORT);
      } else {
         if (!MicroMsgEngine.getInstance().isOnline()) {
            ToastUtils.show(2131166735, Toast.LENGTH_SHORT);
         }

         MicroMsgEngine.getInstance().ensureOnline();
         // info type, text, photo data, photo changed flag, photo loaded flag
         Object[] request = new Object[]{infoType, text, this.photoBytes, this.photoUpdated, this.photoLoaded};
         SavePersonalPhotoTask task = new SavePersonalPhotoTask(this, this.callback);
         task.execute(request);
      }

   }

   /**
    * Same network and online checks as submitCardField; controlNav is passed unchanged to
    * SavePersonalCardTask.
    */
   private void submitCardList(ArrayList infoList, boolean controlNav) {
      if (!NetworkStateUtil.isNetworkConnected2()) {
         ToastUtils.show(2131166742, Toast.LENGTH_SHORT);
      } else {
         if (!MicroMsgEngine.getInstance().isOnline()) {
            ToastUtils.show(2131166735, Toast.LENGTH_SHORT);
         }

         MicroMsgEngine.getInstance().ensureOnline();
         SavePersonalCardTask task = new SavePersonalCardTask(this, null, controlNav);
         task.execute(infoList);
      }

   }

   /**
    * Request codes link the photo flow: 3020 (picked) and 3023 (captured, when no bitmap comes
    * back) both lead to a crop under 3021, and 3021 decodes the cropped file and uploads it.
    */
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Cancelled or failed results are ignored.
      if (resultCode == Activity.RESULT_OK) {
         File photoFile = null;
         switch(requestCode) {
         case 3020:
            // A picked result without data is ignored and no crop starts.
            if (data != null) {
               Uri photoUri = data.getData();
               Intent cropIntent = this.imagePicker.createCropIntent(photoUri);
               if (cropIntent == null) {
                  ToastUtils.show(2131167083, Toast.LENGTH_SHORT);
               } else {
                  this.startActivityForResult(cropIntent, 3021);
               }
            }
            break;
         case 3021:
            photoFile = this.imagePicker.getCropFile();
            // A missing or undecodable crop file leaves the current photo and flags unchanged.
            if (photoFile != null && photoFile.exists()) {
               Bitmap newPhoto = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
               if (newPhoto != null && this.photoView != null) {
                  // The flag is set before applyPhotoBitmap so that the request it submits reports
                  // the photo as changed.
                  this.photoUpdated = true;
                  this.applyPhotoBitmap(newPhoto);
               }
            }
            break;
         case 3023:
            Bitmap newPhoto;
            if (AppConfig.cameraReturnsData) {
               // With cameraReturnsData set, the bitmap is read from the result Intent; a missing
               // result Intent is ignored.
               newPhoto = data == null ? null : (Bitmap)data.getParcelableExtra("data");
               if (newPhoto != null && this.photoView != null) {
                  this.photoUpdated = true;
                  this.applyPhotoBitmap(newPhoto);
               }
            } else {
               Intent cropIntent = null;
               // Otherwise the camera wrote to the picker's photo file, which is sent to the crop
               // step; if the file is missing, a toast appears instead.
               photoFile = this.imagePicker.getPhotoFile();
               if (photoFile != null && photoFile.exists()) {
                  cropIntent = this.imagePicker.createCropIntent(Uri.fromFile(photoFile));
               }

               if (cropIntent == null) {
                  ToastUtils.show(2131167082, Toast.LENGTH_SHORT);
               } else {
                  this.startActivityForResult(cropIntent, 3021);
               }
            }
         }
      }

   }

   /**
    * Loads the stored records for the self record and sends photo, gender and name to the header
    * views. Other records are sorted into per-type lists, and the list adapter and the add, male
    * and female buttons are set up. It depends on myself having been refreshed by isMyselfReady.
    */
   private void initCardItems() {
      List items = new ArrayList();
      ArrayList otherInfo = null;
      boolean hasPhoto = false;
      if (this.myself != null) {
         otherInfo = this.cardHelper.queryRecords(this.myself.getCurrentSize(), true);
      }

      if (otherInfo != null) {
         this.mobileItems.clear();
         this.emailItems.clear();
         this.birthdayItems.clear();
         this.qqItems.clear();
         this.schoolItems.clear();
         this.companyItems.clear();
         this.positionItems.clear();
         this.otherItems.clear();
         Iterator it = otherInfo.iterator();

         while(it.hasNext()) {
            UserInfoRecord item = (UserInfoRecord)it.next();
            // Null records are skipped, as are records with empty text unless they are photos,
            // since a photo's content is in blobValue.
            if (item != null && (item.infoType == 1 || !TextUtils.isEmpty(item.textValue))) {
               if (item.infoType == 1) {
                  this.applyPhotoBytes(item.blobValue);
                  hasPhoto = true;
               } else if (item.infoType == 7) {
                  // isMale is false only when the text equals the escaped literal or "F"; any
                  // other value, including one the user never set, counts as male.
                  this.isMale = !"\u5973".equals(item.textValue) && !"F".equals(item.textValue);
                  this.updateGenderView();
               } else if (item.infoType == 0) {
                  this.nameInput = (EditText)this.findViewById(2131427995);
                  this.nameInput.setText(StringUtils.nullToEmpty(item.textValue));
                  this.nameInput.addTextChangedListener(new LongTextWatcher(this));
               } else if (item.infoType == 13) {
                  this.mobileItems.add(item);
               } else if (item.infoType == 2) {
                  this.emailItems.add(item);
               } else if (item.infoType == 8) {
                  this.birthdayItems.add(item);
               } else if (item.infoType == 3) {
                  this.qqItems.add(item);
               } else if (item.infoType == 10) {
                  this.companyItems.add(item);
               } else if (item.infoType == 14) {
                  this.positionItems.add(item);
               } else if (item.infoType == 9) {
                  this.schoolItems.add(item);
               } else {
                  this.otherItems.add(item);
               }
            }
         }

         // Rows appear in this order regardless of the stored order: mobile, QQ, email, birthday,
         // school, company, position.
         items.addAll(this.mobileItems);
         items.addAll(this.qqItems);
         items.addAll(this.emailItems);
         items.addAll(this.birthdayItems);
         items.addAll(this.schoolItems);
         items.addAll(this.companyItems);
         items.addAll(this.positionItems);
         // no photo stored locally: request it once from the server
         if (!hasPhoto && this.myself != null) {
            // The refresh runs only when the network is up and it has not been tried yet. It goes
            // ahead only if the text after the pipe in the stored value is non-empty.
            if (NetworkStateUtil.isNetworkConnected2() && !this.signatureSynced) {
               this.signatureSynced = true;
               String version = this.cardHelper.loadTextValue(this.myself.getCurrentSize());
               String sign = UserInfoStore.textAfterPipe(version);
               if (sign != null && !"".equals(sign)) {
                  Object[] param = new Object[]{this.myself.getTotalSize(), version};
                  ProfileRefreshTask task = new ProfileRefreshTask(this);
                  task.execute(this, param);
               }
            }
         }
      } else {
         Logger.d("PersonalCardEditActivity", "initCardItems() userData==null");
      }

      // The adapter is created even when no records were found, so createFieldPickerDialog and
      // saveCard can use it after this call.
      this.cardAdapter = new ProfileFieldAdapter(this, items, 103);
      this.cardList.setAdapter(this.cardAdapter);
      this.findViewById(2131427784).setOnClickListener(this);
      this.findViewById(2131427997).setOnClickListener(this);
      this.findViewById(2131427998).setOnClickListener(this);
   }

   /**
    * A non-null array is decoded, shown and marks the photo as loaded; null shows the default
    * image. photoBytes is set in both cases, so null also clears it.
    */
   private void applyPhotoBytes(byte[] bytes) {
      if (bytes != null) {
         Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
         this.photoView.setDisplayPhoto(bmp);
         this.photoLoaded = true;
      } else {
         this.photoView.setDefaultPhoto();
      }

      this.photoBytes = bytes;
   }

   /**
    * Gender buttons set modified so that leaving asks for confirmation. The label 2131428005
    * either signals a load already in progress or starts one.
    */
   public void onClick(View view) {
      Intent intent;
      switch(view.getId()) {
      case 2131427649:
         this.photoView.showContextMenu();
         break;
      case 2131427784:
         Dialog dialog = this.createFieldPickerDialog();
         dialog.show();
         break;
      case 2131427997:
         this.isMale = true;
         this.modified = true;
         this.updateGenderView();
         break;
      case 2131427998:
         this.isMale = false;
         this.modified = true;
         this.updateGenderView();
         break;
      case 2131427999:
         intent = new Intent();
         intent.setClass(this, AccountSettingActivity.class);
         intent.putExtra("ACCOUNT_FLAG", false);
         this.startActivity(intent);
         break;
      case 2131428004:
         // Flips the flag, then redraws the toggle icon to match.
         this.commonSignChecked = this.commonSignChecked ? false : true;
         this.setCommonSignStyle(this.commonSignToggle, this.commonSignChecked);
         break;
      case 2131428005:
         if (this.loadingSignatures) {
            this.uiHandler.sendEmptyMessage(2);
         } else {
            this.loadCommonSignatures();
         }
         break;
      case 2131428235:
         // Opens account settings with ACCOUNT_FLAG true when ActivityLauncher reports unread
         // messages; otherwise it starts the QQ login for request code 1.
         if (ActivityLauncher.hasUnreadMessages()) {
            intent = new Intent();
            intent.setClass(this, AccountSettingActivity.class);
            intent.putExtra("ACCOUNT_FLAG", true);
            this.startActivity(intent);
         } else {
            ActivityLauncher.startQQLoginForResult(this, 1);
         }
      }

   }

   /**
    * Shows a confirm dialog whose listener decides whether to finish.
    */
   private void showDiscardDialog() {
      FinishDialogListener mListener = new FinishDialogListener(this);
      DialogUtil.showMessageDialog(this, 2131166198, 2131166859, 2131166247, 2131166259, mListener);
   }

   /**
    * Back is held only when gender was changed since the last resume or the adapter reports dirty
    * rows. Otherwise control falls through to default and the superclass handles the key.
    */
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      switch(keyCode) {
      case KeyEvent.KEYCODE_BACK:
         if (this.modified || this.cardAdapter != null && this.cardAdapter.isDirty()) {
            this.showDiscardDialog();
            return true;
         }
      default:
         return super.onKeyDown(keyCode, event);
      }
   }

   protected void onPause() {
      super.onPause();
   }

   /**
    * Resetting modified here means a gender change made before leaving and returning no longer
    * counts as unsaved.
    */
   protected void onResume() {
      super.onResume();
      this.modified = false;
      this.refreshAccountView();
      this.isStopped = false;
   }

   /**
    * labels and values are parallel lists, so index i pairs a label with a record type. Removing
    * index 3 from both drops the birthday entry when one already exists; the next entry, school
    * (type 9), then moves to index 3.
    */
   public Dialog createFieldPickerDialog() {
      List labels = new ArrayList();
      List values = new ArrayList();
      labels.add("\u624b\u673a");
      labels.add("\u90ae\u7bb1");
      labels.add("QQ");
      labels.add("\u751f\u65e5");
      labels.add("\u5b66\u6821");
      labels.add("\u516c\u53f8");
      labels.add("\u804c\u4f4d");
      values.add(Byte.valueOf((byte)13));
      values.add(Byte.valueOf((byte)2));
      values.add(Byte.valueOf((byte)3));
      values.add(Byte.valueOf((byte)8));
      values.add(Byte.valueOf((byte)9));
      values.add(Byte.valueOf((byte)10));
      values.add(Byte.valueOf((byte)14));
      // Needs cardAdapter, which exists only after initCardItems; the button that opens this
      // dialog is wired there too.
      if (this.cardAdapter.hasBirthday()) {
         labels.remove(3);
         values.remove(3);
      }

      TypeItemClickListener listener = new TypeItemClickListener(this, values);
      CustomAlertDialog dlg = new CustomAlertDialog(this);
      dlg.setTitle(2131166845);
      dlg.setItems(labels, listener);
      return dlg;
   }

   /**
    * The gender control shows one of two backgrounds, chosen by isMale.
    */
   private void updateGenderView() {
      this.findViewById(2131427996).setBackgroundResource(this.isMale ? 2130838630 : 2130838631);
   }

   /**
    * fromRegister is cleared before the hand-off, so a second call to finish does not launch the
    * pending contact again.
    */
   public void finish() {
      if (this.fromRegister) {
         this.fromRegister = false;
         if (StartupRouter.targetActivity != null) {
            StartupRouter.launchPendingContact(this);
         }
      }

      super.finish();
   }

   /**
    * Only the "globalevent_qxin" sender is handled: type 24 reports success and type 25 reports
    * failure; everything else is ignored.
    */
   @Override
   public void onEvent(String sender, int msgType, int arg1, int arg2, Object data) {
      if ("globalevent_qxin".equals(sender)) {
         switch(msgType) {
         case 24:
            this.onEventResult(msgType, arg1, arg2, data, true);
            break;
         case 25:
            this.onEventResult(msgType, arg1, arg2, data, false);
         }
      }

   }

   /**
    * A reply is accepted when arg1 equals the latest fetchTime token or when arg2 is 0. Replies to
    * an older token with non-zero arg2 are dropped, and accepted ones are passed to the UI thread.
    */
   private void onEventResult(int msgType, int arg1, int arg2, Object data, boolean success) {
      Logger.d("PersonalCardEditActivity", "event arg1=" + arg1 + " arg2=" + arg2);
      if (arg1 == this.fetchTime || arg2 == 0) {
         this.dataArrived = true;
         this.runOnUiThread(new ResultRunnable(this, arg2, success));
      }

   }

   /**
    * Dismisses any progress dialog and removes the event listener, matching the registration in
    * onStart.
    */
   protected void onStop() {
      this.isStopped = true;
      super.onStop();
      DialogUtil.dismissDialog();
      ((EventCenter)ServiceLocator.getService("EventCenter")).removeListener(this.eventKeys, this);
   }

   /**
    * The listener is registered before the fetch requests go out, so replies that come back right
    * away are not missed.
    */
   protected void onStart() {
      super.onStart();
      ((EventCenter)ServiceLocator.getService("EventCenter")).addListener(this, this.eventKeys);
      this.fetchMyselfData();
      this.loadSignature();
   }

   /**
    * Checks the network, then requires a non-empty name. An unchanged signature goes straight to
    * saveCard(true); a changed one is uploaded by SaveSignatureTask. Because originalSignature
    * starts as null, any text, even an empty one, counts as changed until a signature has been
    * loaded.
    */
   private void saveSignature() {
      if (!NetworkStateUtil.isNetworkConnected2()) {
         ToastUtils.show(2131166742, Toast.LENGTH_SHORT);
      } else if (StringUtils.isEmpty(((EditText)this.findViewById(2131427995)).getText().toString())) {
         ToastUtils.show(2131166195, Toast.LENGTH_SHORT);
      } else {
         String currentSignature = this.signatureInput.getText().toString();
         if (currentSignature.equals(this.originalSignature)) {
            this.saveCard(true);
         } else {
            if (!MicroMsgEngine.getInstance().isOnline()) {
               ToastUtils.show(2131166735, Toast.LENGTH_SHORT);
            }

            MicroMsgEngine.getInstance().ensureOnline();
            SaveSignatureTask task = new SaveSignatureTask(this);
            task.execute(this, new String[]{currentSignature});
         }
      }

   }

   /**
    * Sends the name as type 0 and the gender as type 7 (one of two escaped literals), followed by
    * every adapter row whose text is non-empty; rows with null or empty text are skipped.
    */
   private void saveCard(boolean controlNav) {
      if (this.cardAdapter != null) {
         ArrayList recordList = new ArrayList();
         String name = ((EditText)this.findViewById(2131427995)).getText().toString();
         recordList.add(new KeyValuePair(0, name));
         recordList.add(new KeyValuePair(7, this.isMale ? "\u7537" : "\u5973"));
         List list = this.cardAdapter.getItems();
         if (list != null) {
            Iterator it = list.iterator();

            while(it.hasNext()) {
               UserInfoRecord item = (UserInfoRecord)it.next();
               if (item.textValue != null && item.textValue.length() > 0) {
                  recordList.add(new KeyValuePair(item.infoType, item.textValue));
               }
            }
         }

         this.submitCardList(recordList, controlNav);
      }

   }

   /**
    * Only the state argument passed to ThemeResources differs between the two branches. The
    * drawable bounds must be set because setCompoundDrawables uses them; a 40x40 icon becomes
    * 32x32 at 0.8 scale.
    */
   private void setCommonSignStyle(TextView view, boolean checked) {
      Drawable drawable;
      if (checked) {
         drawable = ThemeResources.getThemeDrawableByState(this, true, true);
         drawable.setBounds(0, 0, (int)((double)drawable.getIntrinsicWidth() * 0.8D), (int)((double)drawable.getIntrinsicHeight() * 0.8D));
         view.setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
         // The tag holds the boxed state so that other code can read it from the view.
         view.setTag(checked);
      } else {
         drawable = ThemeResources.getThemeDrawableByState(this, false, true);
         drawable.setBounds(0, 0, (int)((double)drawable.getIntrinsicWidth() * 0.8D), (int)((double)drawable.getIntrinsicHeight() * 0.8D));
         view.setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
         view.setTag(checked);
      }

   }

   /**
    * A signature held on the self record (returned by getErrorMessage) is shown with the cursor at
    * its end and remembered for comparison. Otherwise event 12 is posted under a new fetchTime
    * token.
    */
   private void loadSignature() {
      DownloadTask myself = FriendEngine.getInstance().getSelfFriend();
      if (myself != null && myself.getErrorMessage() != null) {
         Logger.e("PersonalCardEditActivity", "set signature=" + myself.getErrorMessage());
         this.signatureInput.setText(myself.getErrorMessage());
         this.moveSignatureCursorToEnd();
         this.originalSignature = myself.getErrorMessage();
      } else {
         this.fetchTime = (int)System.currentTimeMillis();
         EventPoster.getInstance().post(12, this.fetchTime, (Object)null);
         Logger.e("PersonalCardEditActivity", "request fetch mFetchTime=" + this.fetchTime);
      }

   }

   /**
    * Puts the caret after the last character; a text of length 7 gets selection 7.
    */
   private void moveSignatureCursorToEnd() {
      if (this.signatureInput != null) {
         this.signatureInput.setSelection(this.signatureInput.getText().toString().length());
      }

   }

   /**
    * Marks the load as running, shows progress and hands DelayedFetchRunnable to the core
    * executor, keeping the fetch off the UI thread.
    */
   private void loadCommonSignatures() {
      this.loadingSignatures = true;
      DialogUtil.showProgressDialog(this, 2131165790, 2131167278);
      AppRuntime.getCoreConfig().execute(new DelayedFetchRunnable(this));
   }

   /**
    * Lists each Signature's text in a dialog. Tapping a row goes to SuggestionClickListener with
    * the same text list, and a long press gives a one-item menu built from string 2131165825.
    */
   private void showSignaturePicker() {
      if (this.signatureList != null && this.signatureList.size() != 0) {
         List text = new ArrayList();
         Iterator it = this.signatureList.iterator();

         while(it.hasNext()) {
            Signature sig = (Signature)it.next();
            text.add(sig.text);
         }

         CustomAlertDialog dlg = new CustomAlertDialog(this);
         dlg.setTitle(2131167511);
         SuggestionClickListener clickListener = new SuggestionClickListener(this, text);
         String[] copyMark = new String[]{this.getString(2131165825)};
         PersonalCardSignatureLongClickListener longClickListener = new PersonalCardSignatureLongClickListener(this, copyMark, dlg);
         dlg.setItems(text, clickListener);
         dlg.setOnItemLongClickListener(longClickListener);
         dlg.show();
      }

   }

   // Accessors for the pulled-out helpers (handler, tasks, listeners, callbacks).
   public static ProfileFieldAdapter getCardAdapter(PersonalCardEditActivity a) { return a.cardAdapter; }
   /**
    * The remaining accessors expose private fields and methods one to one; the invoke methods run
    * the private method on the given activity.
    */
   public static UserInfoStore getCardHelper(PersonalCardEditActivity a) { return a.cardHelper; }
   public static DataLoader getDataLoader(PersonalCardEditActivity a) { return a.dataLoader; }
   public static DownloadTask getMyself(PersonalCardEditActivity a) { return a.myself; }
   public static EditText getSignatureInput(PersonalCardEditActivity a) { return a.signatureInput; }
   public static List getSignatureList(PersonalCardEditActivity a) { return a.signatureList; }
   public static Handler getUiHandler(PersonalCardEditActivity a) { return a.uiHandler; }
   public static boolean isCommonSignChecked(PersonalCardEditActivity a) { return a.commonSignChecked; }
   public static boolean isModified(PersonalCardEditActivity a) { return a.modified; }
   /**
    * Outside helpers use this to clear or raise the unsaved flag after a save or a field edit.
    */
   public static void setModified(PersonalCardEditActivity a, boolean modified) { a.modified = modified; }
   public static void setOriginalSignature(PersonalCardEditActivity a, String signature) { a.originalSignature = signature; }
   /**
    * Lets a helper install downloaded photo bytes without going through applyPhotoBytes, so
    * photoLoaded and the view stay unchanged.
    */
   public static void setPhotoBytes(PersonalCardEditActivity a, byte[] bytes) { a.photoBytes = bytes; }
   /**
    * Rebuilds the list from stored records; callers must make sure myself has been refreshed
    * first.
    */
   public static void invokeInitCardItems(PersonalCardEditActivity a) { a.initCardItems(); }
   public static void invokeMoveSignatureCursorToEnd(PersonalCardEditActivity a) { a.moveSignatureCursorToEnd(); }
   public static void invokeSaveCard(PersonalCardEditActivity a, boolean controlNav) { a.saveCard(controlNav); }
   /**
    * Runs the whole save chain, which starts with the signature and may go on to the card save.
    */
   public static void invokeSaveSignature(PersonalCardEditActivity a) { a.saveSignature(); }
   public static void invokeShowDiscardDialog(PersonalCardEditActivity a) { a.showDiscardDialog(); }
   public static void invokeShowSignaturePicker(PersonalCardEditActivity a) { a.showSignaturePicker(); }
}
