/*
 * Lets the user edit their own contact card: photo, name, gender and a list of typed fields such
 * as phone, email and school. Each onStart registers for "globalevent_qxin" events and calls
 * requestCardData. If the self contact is ready, requestCardData builds the field list at once. If
 * not, it shows a progress dialog, arms a 15-second timeout message and sends a request tagged
 * with fetchTime; a matching event 22 then runs FetchResultRunnable on the UI thread. A new photo
 * goes from camera or gallery through a crop step into setPhotoBitmap, which encodes it and saves
 * the card. The static *Of methods at the end give outside classes, such as the listeners built
 * with this, access to private state.
 */
package com.tencent.qqphonebook.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.QHListView.LinearLayoutForListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.RegisterFlow;
import unnamed.TaskCallback;
import unnamed.AvatarDrawables;
import unnamed.Logger;
import unnamed.ContactEventListener;
import unnamed.AppUtils;
import unnamed.ImagePicker;
import unnamed.AccountInfo;
import unnamed.CardItemAdapter;
import unnamed.FetchResultRunnable;
import unnamed.SaveCardCallback;
import unnamed.FetchPortraitTask;
import unnamed.ExitConfirmListener;
import unnamed.AddFieldListener;
import unnamed.FetchTimeoutHandler;
import unnamed.BackClickListener;
import unnamed.TitleButtonListener;
import unnamed.DialerUtils;
import unnamed.CardItem;
import unnamed.SaveItemsTask;
import unnamed.RequestManager;
import unnamed.NetworkStateUtil;
import unnamed.ContactEvent;
import unnamed.DialogUtil;
import unnamed.SaveCardTask;
import unnamed.ToastUtils;
import unnamed.SettingsConfig;
import unnamed.NameTextWatcher;
import unnamed.ContactManager;
import unnamed.DensityUtil;
import unnamed.ActivityLauncher;
import unnamed.CustomAlertDialog;
import unnamed.DialogBuilder;
import unnamed.EventCenter;
import unnamed.ServiceLocator;
import unnamed.Contact;
import unnamed.CardManager;
import unnamed.StringUtil;
import unnamed.MessageService;

/**
 * Acts as its own click listener and as a global event listener, so one object receives view
 * clicks and fetch results and keeps the state they share.
 */
public class PersonalCardEditActivity extends BaseActivity implements View.OnClickListener, ContactEventListener {
    private ImageView avatarView;

    private TextView nameView;

    private ImageView photoView;

    private LinearLayoutForListView itemListView;

    /**
     * PNG bytes of the current photo, or null when there is none; null also hides the "clear
     * photo" menu item and is what saveCard sends.
     */
    private byte[] photoBytes;

    private CardItemAdapter adapter;

    private CardManager cardManager;

    private Bitmap defaultPhoto;

    /**
     * Set by the gender buttons and cleared in onResume; together with the adapter's own flag it
     * decides whether Back asks before leaving.
     */
    private boolean modified = false;

    /**
     * True from onStop until the next onResume.
     */
    public boolean stopped;

    /**
     * Request tag, the low 32 bits of the clock in milliseconds, so it can be negative;
     * handleEvent compares it with event.arg1.
     */
    private int fetchTime;

    private ImagePicker imagePicker;

    /**
     * Becomes true only when applyPhotoBytes decodes non-null stored bytes; it is passed to every
     * save.
     */
    private boolean photoLoaded = false;

    /**
     * Becomes true once the user clears the photo or picks a new one, so the save can tell a user
     * change from loaded data.
     */
    private boolean photoEdited = false;

    public static String typeExtraKey = "TYPE_EXTR";

    public static String contentExtraKey = "CONTENT_EXTR";

    /**
     * These eight lists group the card items by type code; buildCardItems clears and refills them
     * on each call.
     */
    private final List phoneItems = new ArrayList();

    private final List emailItems = new ArrayList();

    private final List birthdayItems = new ArrayList();

    private final List qqItems = new ArrayList();

    private final List schoolItems = new ArrayList();

    private final List companyItems = new ArrayList();

    private final List jobItems = new ArrayList();

    private final List otherItems = new ArrayList();

    /**
     * Read from the "FromRegist" extra; finish uses it to report back to RegisterFlow once.
     */
    private boolean fromRegister = false;

    private boolean isMale = true;

    /**
     * Ensures the portrait download starts at most once per activity instance, even though
     * buildCardItems can run several times.
     */
    private boolean dialogShown = false;

    private Contact myself;

    /**
     * Public flag set when an event matching the current request arrives.
     */
    public boolean fetchDone = false;

    private final String[] eventNames = {"globalevent_qxin"};

    private EditText nameEdit;

    /**
     * Receives message 1, which requestCardData posts with a 15-second delay as the fetch timeout.
     */
    private final Handler handler = new FetchTimeoutHandler(this);

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // defaultPhoto must be loaded before bindViews, which uses it for the placeholder photo,
        // and initView must set the content view before any findViewById call.
        super.onCreate(savedInstanceState);

        defaultPhoto = ((BitmapDrawable) getResources().getDrawable(R.drawable.friends_default_avatar)).getBitmap();

        initView();
        bindViews();

        // 是否从注册过来
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras the flag stays false, so finish does not notify the registration
            // flow.
            fromRegister = bundle.getBoolean("FromRegist", false);
        }

        // 资料操作管理
        cardManager = new CardManager();
        // Created here so the camera, gallery and crop intents and their result files all come
        // from one picker.
        imagePicker = new ImagePicker(this, 480);
    }

    /**
     * Wraps the card layout in a titled frame with a back handler and a "cancel" right button,
     * then installs it as the content view.
     */
    private void initView() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.card_edit_layout);
        builder.setTitle(R.string.personalcard_edit_caption);
        builder.setBackListener(new BackClickListener(this));
        builder.setRightButton(true, getText(R.string.cancel), new TitleButtonListener(this));
        setContentView(builder.build());
    }

    /**
     * Runs on every onStart, so returning to the screen either rebuilds the list or starts a new
     * fetch with a new tag.
     */
    private void requestCardData() {
        if (isMyselfReady()) {
            buildCardItems();
        } else {
            DialogUtil.showProgressDialog((Context) this, R.string.org_top_loading, 2131166395);
            // Posted before the request goes out, so the timeout is armed even if the reply comes
            // at once.
            handler.sendEmptyMessageDelayed(1, 15000L);
            // The same value goes into the request, so a later event can be matched to this fetch
            // and not an older one.
            fetchTime = (int) System.currentTimeMillis();
            RequestManager.getInstance().request(11, fetchTime, null);
            Logger.debug("PersonalCardEditActivity", "request fetch mFetchTime=" + fetchTime);
        }
    }

    /**
     * Also refreshes the myself field as a side effect. A contact with data version 0 counts as
     * not ready, the same as a null contact.
     */
    public boolean isMyselfReady() {
        myself = ContactManager.getInstance().getMyself();
        if (myself == null) {
            Logger.debug("PersonalCardEditActivity", "updateMyself() mMyself==null");
            return false;
        } else if (myself.getDataVersion() == 0L) {
            Logger.debug("PersonalCardEditActivity", "updateMyself() mMyself.getDataVersion()==0");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows the save button, wires the account, QQ and avatar clicks, and puts the masked default
     * avatar into the photo view until real data arrives.
     */
    private void bindViews() {
        View v = findViewById(R.id.title_save);
        v.setVisibility(View.VISIBLE);
        nameView = (TextView) findViewById(R.id.num);
        View layoutAccount = findViewById(R.id.layout_account);
        layoutAccount.setOnClickListener(this);
        findViewById(R.id.layout_qq).setOnClickListener(this);
        avatarView = (ImageView) findViewById(R.id.avatar);
        avatarView.setOnClickListener(this);
        // Registering the avatar lets the click handler open the photo menu through
        // showContextMenu.
        registerForContextMenu(avatarView);
        photoView = (ImageView) findViewById(R.id.photo);
        photoView.setImageDrawable(AvatarDrawables.create(this, R.drawable.ic_mask_share_qq, defaultPhoto));
        itemListView = (LinearLayoutForListView) findViewById(R.id.fields);
    }

    /**
     * Called from onResume so the account number, verification icon and bound QQ reflect changes
     * made in AccountSettingActivity.
     */
    private void refreshAccountView() {
        TextView accountNumView = (TextView) findViewById(R.id.account_num);
        ImageView arrowImage = (ImageView) findViewById(R.id.account_arrow);
        ImageView verifyImage = (ImageView) findViewById(R.id.verify_status);
        accountNumView.setText(DialerUtils.formatNumber(AccountInfo.getInstance().getAccountNumber()));
        if (MessageService.getInstance().isRegistered()) {
            verifyImage.setImageResource(R.drawable.ic_im_verify_owner);
        } else {
            Logger.debug("PersonalCardEditActivity", "initAccountView() not Registered");
            // An unregistered account closes the editor, but the rest of this method still runs on
            // the finishing activity.
            finish();
        }
        if (DensityUtil.isBound()) {
            nameView.setText(AccountInfo.getInstance().getBoundQq());
            arrowImage.setImageResource(R.drawable.ic_im_verify_owner);
        } else {
            nameView.setText(null);
            arrowImage.setImageResource(R.drawable.ic_im_unverify_owner);
        }
    }

    /**
     * A null bitmap acts as "remove photo". Otherwise the buffer is presized to width × height × 4
     * bytes, for example 480 × 480 gives 921,600, before PNG encoding. Only after encoding
     * succeeds are photoBytes and the view updated and a save of kind 1 started.
     */
    public void setPhotoBitmap(Bitmap bmp) {
        if (bmp == null) {
            clearPhoto();
        } else {
            int bufSize = bmp.getWidth() * bmp.getHeight() * 4;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(bufSize);
            try {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                baos.flush();
                baos.close();
                photoBytes = baos.toByteArray();
                photoView.setImageDrawable(AvatarDrawables.create(bmp, defaultPhoto));
                photoView.setBackgroundResource(0);
                saveCard(1, "");
            } catch (IOException ex) {
                Logger.error("MicroMsg", "Unable to serialize photo: " + ex.toString());
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (v.getId() == R.id.avatar) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.photo_context_menu, menu);

            // The clear option is offered only when there is a photo to clear.
            if (photoBytes == null) {
                menu.removeItem(R.id.photo_clear);
            }

            // This item is removed every time, so it never shows in this screen's menu.
            menu.removeItem(R.id.avatar_fix_marker);
        }
        // Hides the keyboard so it does not cover the menu while a field has focus.
        AppUtils.hideInputMethod((Context) this);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Each choice starts an intent or clears the photo; the result comes back later in
        // onActivityResult under request code 3020 or 3023.
        switch (item.getItemId()) {
            case R.id.photo_from_camera: {
                takePhoto();
                break;
            }
            case R.id.photo_from_album: {
                pickFromGallery();
                break;
            }
            case R.id.photo_clear: {
                clearPhoto();
                break;
            }
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Marks the photo as edited so the save treats the null bytes as a removal and not as "nothing
     * loaded".
     */
    private void clearPhoto() {
        photoEdited = true;
        photoBytes = null;
        photoView.setImageDrawable(AvatarDrawables.create(this, R.drawable.ic_mask_share_qq, defaultPhoto));
        saveCard(1, "");
    }

    /**
     * A null intent means the picker could not prepare storage, and a SecurityException gets the
     * same storage message. Only a missing gallery app gets its own message.
     */
    protected void pickFromGallery() {
        try {
            Intent i = imagePicker.createGalleryIntent();
            if (i == null) {
                ToastUtils.show(R.string.avatar_cannot_access_sdcard, 0);
            } else {
                startActivityForResult(i, 3023);
            }
        } catch (SecurityException ex) {
            ToastUtils.show(R.string.avatar_cannot_access_sdcard, 0);
        } catch (ActivityNotFoundException ex) {
            ToastUtils.show(R.string.personalinfo_without_album, 0);
        }
    }

    /**
     * Same error handling as the gallery path; success comes back under request code 3020.
     */
    protected void takePhoto() {
        try {
            Intent intent = imagePicker.createCameraIntent();
            if (intent == null) {
                ToastUtils.show(R.string.avatar_cannot_access_sdcard, 0);
            } else {
                startActivityForResult(intent, 3020);
            }
        } catch (SecurityException ex) {
            ToastUtils.show(R.string.avatar_cannot_access_sdcard, 0);
        } catch (ActivityNotFoundException ex) {
            ToastUtils.show(R.string.personalinfo_without_camera, 0);
        }
    }

    /**
     *保存用户资料
     */
    private void saveCard(int flag, String title) {
        if (!MessageService.getInstance().isDatabaseReady(false)) {
            ToastUtils.show(R.string.database_error, 0);
        }
        // The order of this array is what SaveCardTask receives: flag, title, photo bytes, edited
        // flag, loaded flag.
        Object[] param = {flag, title, photoBytes, photoEdited, this.photoLoaded};
        SaveCardTask saveCardAsyncTask = new SaveCardTask(this, dataListener);
        saveCardAsyncTask.start(param);
    }

    /**
     * Reached through saveItemsOf; the task is given no callback, so nothing here learns of the
     * result.
     */
    private void saveItems(ArrayList itemsList) {
        if (!MessageService.getInstance().isDatabaseReady(false)) {
            ToastUtils.show(R.string.database_error, 0);
        }
        SaveItemsTask saveItemsTask = new SaveItemsTask(this, null);
        saveItemsTask.start(itemsList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3020: {
                    if (data != null) {
                        // The camera result's data URI is handed straight to the crop step; a null
                        // intent from the picker shows the storage message.
                        Intent i = imagePicker.createCropIntent(data.getData());
                        if (i == null) {
                            ToastUtils.show(R.string.cannot_access_sdcard, 0);
                        } else {
                            startActivityForResult(i, 3021);
                        }
                    }
                    break;
                }
                case 3021: {
                    File destFile = imagePicker.getCropFile();
                    // A missing crop file, or one that does not decode, leaves the photo unchanged
                    // without any message.
                    if (destFile != null && destFile.exists()) {
                        Bitmap bmp = BitmapFactory.decodeFile(destFile.getAbsolutePath());
                        if (bmp == null) {
                        } else if (avatarView == null) {
                        } else {
                            photoEdited = true;
                            setPhotoBitmap(bmp);
                        }
                    }
                    break;
                }
                case 3023: {
                    // When the picker result already holds the cropped bitmap in the "data" extra,
                    // it is used directly and the crop step is skipped.
                    if (SettingsConfig.cropReturnsData) {
                        // A missing result Intent is ignored.
                        Bitmap bmp = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                        if (bmp == null) {
                        } else if (avatarView == null) {
                        } else {
                            photoEdited = true;
                            setPhotoBitmap(bmp);
                        }
                        break;
                    }
                    // Otherwise the picked file is cropped; a missing file or a null crop intent
                    // ends in the album storage message.
                    File srcFile = imagePicker.getPickedFile();
                    Intent i = null;
                    if (srcFile != null && srcFile.exists()) {
                        i = imagePicker.createCropIntent(Uri.fromFile(srcFile));
                    }
                    if (i == null) {
                        ToastUtils.show(R.string.album_cannot_access_sdcard, 0);
                    } else {
                        startActivityForResult(i, 3021);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Splits the stored items by type code. Codes 1 (photo), 7 (gender) and 0 (name) fill
     * dedicated views and stay out of the list. Every other code goes into a group, and email,
     * birthday, company, school and job each get one empty placeholder when absent. The groups are
     * then joined in display order: phones, QQ, email, birthday, school, company, job.
     */
    private void buildCardItems() {
        List items = new ArrayList();
        ArrayList userData = null;
        if (myself != null) {
            userData = cardManager.getItems(myself.getId(), true);
        }

        boolean hasPhoto = false;
        // With no user data the adapter is still built, with an empty list, so the add-field and
        // gender buttons keep working.
        if (userData != null) {
            phoneItems.clear();
            emailItems.clear();
            birthdayItems.clear();
            qqItems.clear();
            schoolItems.clear();
            companyItems.clear();
            jobItems.clear();
            otherItems.clear();
            for (CardItem editableItem : (ArrayList<CardItem>) userData) {
                if (editableItem.type == 1) {
                    hasPhoto = true;
                    setPhotoBytesOf(this, editableItem.photo);
                    continue;
                } else if (editableItem.type == 7) {
                    // Gender is male unless the stored value is "女" (female) or "F"; an empty
                    // value therefore counts as male.
                    isMale = !"女".equals(editableItem.value) && !"F".equals(editableItem.value);
                    updateGenderBackground();
                    continue;
                } else if (editableItem.type == 0) {
                    // The name field is looked up here, not in bindViews, and its watcher is
                    // attached only when a name item exists.
                    nameEdit = (EditText) findViewById(R.id.name);
                    nameEdit.setText(StringUtil.normalize(editableItem.value));
                    nameEdit.addTextChangedListener(new NameTextWatcher(this));
                    continue;
                }

                if (editableItem.type == 13) {
                    phoneItems.add(editableItem);
                } else if (editableItem.type == 2) {
                    emailItems.add(editableItem);
                } else if (editableItem.type == 8) {
                    birthdayItems.add(editableItem);
                } else if (editableItem.type == 3) {
                    qqItems.add(editableItem);
                } else if (editableItem.type == 10) {
                    companyItems.add(editableItem);
                } else if (editableItem.type == 14) {
                    jobItems.add(editableItem);
                } else if (editableItem.type == 9) {
                    schoolItems.add(editableItem);
                } else {
                    otherItems.add(editableItem);
                }
            }
            // Phones and QQ get no placeholder, so they show only when stored or added through the
            // dialog.
            if (emailItems.size() == 0) {
                CardItem item = new CardItem();
                item.type = 2;
                emailItems.add(item);
            }
            if (birthdayItems.size() == 0) {
                CardItem item = new CardItem();
                item.type = 8;
                birthdayItems.add(item);
            }
            if (companyItems.size() == 0) {
                CardItem item = new CardItem();
                item.type = 10;
                companyItems.add(item);
            }
            if (schoolItems.size() == 0) {
                CardItem item = new CardItem();
                item.type = 9;
                schoolItems.add(item);
            }
            if (jobItems.size() == 0) {
                CardItem item = new CardItem();
                item.type = 14;
                jobItems.add(item);
            }

            items.addAll(phoneItems);
            items.addAll(qqItems);
            items.addAll(emailItems);
            items.addAll(birthdayItems);
            items.addAll(schoolItems);
            items.addAll(companyItems);
            items.addAll(jobItems);

            // 未设置个人头像时，尝试从服务器获取头像
            if (!hasPhoto && myself != null && NetworkStateUtil.isNetworkConnected2() && !dialogShown) {
                dialogShown = true;
                String robotHash = cardManager.getPortraitHash(myself.getId());
                String portraitURL = CardManager.getPortraitUrl(robotHash);
                // A null or empty URL from the portrait hash skips the download; the task gets the
                // contact number and the hash.
                if (portraitURL != null && !"".equals(portraitURL)) {
                    Object[] params = {myself.getNumber(), robotHash};
                    FetchPortraitTask getPortraitTask = new FetchPortraitTask(this);
                    getPortraitTask.start(this, params);
                }
            }
        } else {
            Logger.debug("PersonalCardEditActivity", "initCardItems() userData==null");
        }

        // A new adapter replaces the old one on every rebuild, so the adapter's own modified flag
        // starts fresh each time.
        adapter = new CardItemAdapter(this, items, 103);
        itemListView.setAdapter(adapter);
        View addFieldButton = findViewById(R.id.field_add);
        addFieldButton.setOnClickListener(this);
        View boyButton = findViewById(R.id.gender_boy_btn);
        View girlButton = findViewById(R.id.gender_girl_btn);
        boyButton.setOnClickListener(this);
        girlButton.setOnClickListener(this);
    }

    /**
     * Shows the decoded stored photo, or the masked default for null, and keeps the bytes either
     * way. photoLoaded is never reset to false here.
     */
    private void applyPhotoBytes(byte[] data) {
        if (data != null) {
            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            photoView.setImageDrawable(AvatarDrawables.create(bmp, defaultPhoto));
            photoView.setBackgroundResource(0);
            photoLoaded = true;
        } else {
            photoView.setImageDrawable(AvatarDrawables.create(this, R.drawable.ic_mask_share_qq, defaultPhoto));
        }
        this.photoBytes = data;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View$OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // The gender buttons set modified directly. The account rows open AccountSettingActivity
        // with ACCOUNT_FLAG false for the phone account and true for QQ, or start QQ login when no
        // QQ is bound.
        switch (v.getId()) {
            case R.id.field_add: {
                Dialog dialog = createAddFieldDialog();
                dialog.show();
                break;
            }
            case R.id.avatar: {
                avatarView.showContextMenu();
                break;
            }
            case R.id.gender_boy_btn: {
                isMale = true;
                modified = true;
                updateGenderBackground();
                break;
            }
            case R.id.gender_girl_btn: {
                isMale = false;
                modified = true;
                updateGenderBackground();
                break;
            }
            case R.id.layout_account: {
                Intent intent = new Intent();
                intent.setClass(this, AccountSettingActivity.class);
                intent.putExtra("ACCOUNT_FLAG", false);
                startActivity(intent);
                break;
            }
            case R.id.layout_qq: {
                if (DensityUtil.isBound()) {
                    Intent intent = new Intent();
                    intent.setClass(this, AccountSettingActivity.class);
                    intent.putExtra("ACCOUNT_FLAG", true);
                    startActivity(intent);
                } else {
                    ActivityLauncher.startQQLogin((Context) this, 1);
                }
                break;
            }
        }
    }

    /**
     * The dialog offers "give up" and "resume", and ExitConfirmListener handles the choice.
     */
    private void showExitConfirm() {
        DialogUtil.showMessageDialog(this, R.string.info, R.string.giveup_edition_ask, R.string.qq_dialog_giveup, R.string.qq_dialog_resume, new ExitConfirmListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back is consumed only when there are unsaved changes. Otherwise control falls
                // through to the default handling, which closes the screen.
                if (modified || (adapter != null && adapter.isModified())) {
                    showExitConfirm();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing modified on every resume means gender changes made before leaving the screen no
        // longer trigger the exit prompt.
        modified = false;
        refreshAccountView();
        stopped = false;
    }

    /**
     * The seven labels and byte type codes are paired by index. When the adapter already has a
     * birthday, index 3 is removed from both lists so they stay aligned; for example, the codes
     * become 13, 2, 3, 9, 10, 14. AddFieldListener maps the tapped position back to a code through
     * typeList.
     */
    public Dialog createAddFieldDialog() {
        Object[] itemsName = {"手机", "邮箱", "QQ", "生日", "学校", "公司", "职位"};
        Object[] itemsType = {(byte) 13, (byte) 2, (byte) 3, (byte) 8, (byte) 9, (byte) 10, (byte) 14};
        List nameList = new ArrayList();
        List typeList = new ArrayList();
        nameList.add(itemsName[0]);
        nameList.add(itemsName[1]);
        nameList.add(itemsName[2]);
        nameList.add(itemsName[3]);
        nameList.add(itemsName[4]);
        nameList.add(itemsName[5]);
        nameList.add(itemsName[6]);
        typeList.add(itemsType[0]);
        typeList.add(itemsType[1]);
        typeList.add(itemsType[2]);
        typeList.add(itemsType[3]);
        typeList.add(itemsType[4]);
        typeList.add(itemsType[5]);
        typeList.add(itemsType[6]);
        // Only birthday is limited to one entry; every other type can be added again.
        if (adapter.hasBirthday()) {
            nameList.remove(3);
            typeList.remove(3);
        }
        AddFieldListener addFieldAdapter = new AddFieldListener(this, typeList);
        CustomAlertDialog builder = new CustomAlertDialog(this);
        builder.setTitle(R.string.qq_pb_dlg_choose_item_title);
        builder.setItems(nameList, addFieldAdapter);
        return builder;
    }

    /**
     * One background resource on the group shows which of the two buttons is selected.
     */
    private void updateGenderBackground() {
        View groupView = findViewById(R.id.gender_group);
        groupView.setBackgroundResource(this.isMale ? R.drawable.btn_male_selector : R.drawable.btn_female_selector);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#finish()
     */
    @Override
    public void finish() {
        // The flag is cleared before the callback, so a second finish call does not notify the
        // registration flow twice.
        if (fromRegister) {
            fromRegister = false;
            if (RegisterFlow.callback != null) {
                RegisterFlow.onProfileDone(this);
            }
        }
        super.finish();
    }

    @Override
    public void onGlobalEvent(String group, ContactEvent event) {
        if (group == null || event == null) {
            return;
        }
        if ("globalevent_qxin".equals(group)) {
            switch (event.what) {
                case 22: {
                    handleEvent(event);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    private void handleEvent(ContactEvent event) {
        Logger.debug("PersonalCardEditActivity", "event arg1=" + event.arg1 + " arg2=" + event.arg2);
        // An event is accepted when its arg1 matches the current tag or its arg2 is 0. With
        // fetchTime 5, an event (arg1 7, arg2 0) is accepted, while (7, 3) is ignored as a reply
        // to some other request.
        if (event.arg1 != fetchTime && event.arg2 != 0) {
        } else {
            fetchDone = true;
            // The event may arrive on another thread, so the result runs on the UI thread, where
            // views can be touched.
            runOnUiThread(new FetchResultRunnable(this, event));
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        // Dismissing the progress dialog and unregistering here pairs with the register call in
        // onStart, so a stopped screen gets no fetch events.
        stopped = true;
        super.onStop();
        DialogUtil.dismissDialog();
        EventCenter eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");
        eventCenter.unregister(eventNames, this);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventCenter eventCenter = (EventCenter) ServiceLocator.getService("EventCenter");
        // Registering before requestCardData ensures a fast reply to the new request is not
        // missed.
        eventCenter.register(this, eventNames);
        requestCardData();
    }

    /**
     * These static methods give outside classes access to private members; each one passes the
     * call or value straight through.
     */
    public static void saveItemsOf(PersonalCardEditActivity editor, ArrayList itemsList) {
        editor.saveItems(itemsList);
    }

    public static void setPhotoBytesOf(PersonalCardEditActivity editor, byte[] data) {
        editor.applyPhotoBytes(data);
    }

    public static boolean isModifiedOf(PersonalCardEditActivity editor) {
        return editor.modified;
    }

    /**
     * Returns the value it was given, so callers can assign and test it in one expression.
     */
    public static boolean setModifiedOf(PersonalCardEditActivity editor, boolean modified) {
        editor.modified = modified;
        return modified;
    }

    public static CardItemAdapter getAdapterOf(PersonalCardEditActivity editor) {
        return editor.adapter;
    }

    public static void showExitConfirmOf(PersonalCardEditActivity editor) {
        editor.showExitConfirm();
    }

    public static boolean isMaleOf(PersonalCardEditActivity editor) {
        return editor.isMale;
    }

    public static Contact getMyselfOf(PersonalCardEditActivity editor) {
        return editor.myself;
    }

    public static CardManager getCardManagerOf(PersonalCardEditActivity editor) {
        return editor.cardManager;
    }

    public static void rebuildCardItemsOf(PersonalCardEditActivity editor) {
        editor.buildCardItems();
    }

    /**
     * Field initializers run before onCreate, so this callback already exists when saveCard first
     * passes it to SaveCardTask.
     */
    TaskCallback dataListener = new SaveCardCallback(this);

}
