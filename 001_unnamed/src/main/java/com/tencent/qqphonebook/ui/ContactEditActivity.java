/*
 * Runs the contact editing screen in one of three modes (insert, edit or merge-edit), chosen in
 * onCreate from the intent action and the number of contact ids it carries. Contact data lives in
 * a ContactEntity. bindViews spreads that entity across the name field, the ContactEditTagView
 * rows, the group and account labels and the photo, and buildEntity later copies the edited state
 * back into the same object. Photos travel from a camera or gallery intent through a crop step in
 * onActivityResult, and end up as PNG bytes in photoBytes. Listener, loader and task objects are
 * built with this activity, and its public static accessors expose its private fields and methods
 * to other classes. handleBack decides whether leaving needs a discard confirmation, based on the
 * mode and on what changed.
 */
package com.tencent.qqphonebook.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.QHLayout.ContactEditTagView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ModernContactLoader;
import unnamed.LegacyContactLoader;
import unnamed.BitmapUtils;
import unnamed.AccountType;
import unnamed.Logger;
import unnamed.AppUtils;
import unnamed.ImagePicker;
import unnamed.GroupItem;
import unnamed.ContactDetailsLoader;
import unnamed.GroupSelectListener;
import unnamed.GroupSelectCancelListener;
import unnamed.AccountPickDismissListener;
import unnamed.DiscardConfirmListener;
import unnamed.AccountPickListener;
import unnamed.AccountPickCancelListener;
import unnamed.BasicTagTypeListener;
import unnamed.SourcePickListener;
import unnamed.LimitedTagTypeListener;
import unnamed.DialogUtil;
import unnamed.SelectableItem;
import unnamed.ToastUtils;
import unnamed.PhotoSourceListener;
import unnamed.ExtendedTagTypeListener;
import unnamed.GroupChoiceListener;
import unnamed.PhotoEditListener;
import unnamed.InsertInitTask;
import unnamed.FriendInitTask;
import unnamed.NavigationListener;
import unnamed.SaveListener;
import unnamed.ContactEditHandler;
import unnamed.SettingsConfig;
import unnamed.ContactAccountManager;
import unnamed.FriendManager;
import unnamed.DeviceUtils;
import unnamed.DensityUtil;
import unnamed.CustomAlertDialog;
import unnamed.ContactSyncManager;
import unnamed.MultiContactLoader;
import unnamed.SourceListLoader;
import unnamed.ContactDataItem;
import unnamed.ContactSlotUtils;
import unnamed.AccountQuery;
import unnamed.ContactUtils;
import unnamed.AccountInfo;
import unnamed.AccountDefaults;
import unnamed.DialogBuilder;
import unnamed.AccountEntry;
import unnamed.ContactCacheManager;
import unnamed.ContactRepository;
import unnamed.FriendInfo;
import unnamed.TaskExecutor;
import unnamed.NameItemBuilder;
import unnamed.ContactEntity;
import unnamed.NumberUtils;

public class ContactEditActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Maps each tag in vcardTags to its position in that array, so "TEL" maps to 0 and "EMAIL" to
     * 2. It is filled once by the static block below.
     */
    private static final Map vcardTagIndexes = new HashMap();
    /**
     * The position of each tag is its index value, so reordering this array changes every index
     * stored in vcardTagIndexes.
     */
    private static final String vcardTags[] = {
        "TEL", "ADR", "EMAIL", "X-TC-IM", "FN", "PHOTO", "ORG", "TITLE", "NOTE", "N", 
        "NICKNAME", "X-FOCUS", "CATEGORIES", "BDAY", "ACCOUNTNAME", "ACCOUNTTYPE", "RINGTONE"
    };

    /**
     * Runs once when the class loads, so the map is complete before any instance exists. If a tag
     * were listed twice, put() would keep the later index.
     */
    static 
    {
        for (int i = 0; i < vcardTags.length; i++)
            vcardTagIndexes.put(vcardTags[i], Integer.valueOf(i));
    }

    /**
     * The three mode constants hold 0, 1 and 2. Because they are instance fields, editMode can
     * only be compared against them on an instance.
     */
    private final int modeInsert;
    private final int modeEdit;
    private final int modeMultiEdit;
    /**
     * Starts as insert mode and is changed only in onCreate. It selects the title in bindViews,
     * which empty rows are added, and how handleBack treats leaving.
     */
    public int editMode;
    /**
     * These label arrays are static and are overwritten by loadResources on every onCreate. Their
     * lengths set the upper bound for the numeric type codes accepted from intent extras.
     */
    public static String phoneTypeLabels[];
    public static String emailTypeLabels[];
    public static String addressTypeLabels[];
    public static String imTypeLabels[];
    public static String relationTypeLabels[];
    public static String eventTypeLabels[];
    private View containerView;
    private ImageView photoView;
    private ImageView photoEditButton;
    private EditText nameEdit;
    /**
     * The baseline that handleBack compares against with differsFrom in edit mode, after
     * buildEntity has folded the current edits into entity.
     */
    public ContactEntity originalEntity;
    private TextView nameLabel;
    /**
     * addressTagView holds the entity's organizations, not addresses: bindViews fills it from
     * getOrganizations and buildEntity writes it back with setOrganizations.
     */
    private ContactEditTagView phoneTagView, emailTagView, otherTagView, imTagView, addressTagView, noteTagView, relationTagView, websiteTagView;
    private View accountRow, groupRow, sourceRow;
    private Button saveButton;
    /**
     * The working contact. onCreate replaces it with a fresh object or the serialized insert bean,
     * and buildEntity mutates and returns this same instance.
     */
    public ContactEntity entity;
    /**
     * Holds name items (ContactDataItem). When it has more than one entry, the name is picked from
     * a list instead of typed, and buildEntity leaves the name item untouched.
     */
    public List contacts;
    /**
     * Contact ids from the EDIT intent. More than one id switches the screen to merge-edit.
     */
    private int sourceIds[];
    /**
     * Reloaded from AccountQuery on every showSourcePicker call.
     */
    ArrayList localAccounts, remoteAccounts;
    private TextView loadingText;
    /**
     * sourceName and sourceType become the AccountInfo that buildEntity attaches to the entity.
     * bindViews first copies them from the entity's account.
     */
    private String sourceName;
    private String sourceType;
    private String accountName;
    /**
     * Used by showSourcePicker to preselect a row. buildEntity replaces a null or blank value with
     * AccountDefaults.DEFAULT_ACCOUNT.
     */
    private String accountTypeName;
    public List extraList;
    /**
     * PNG bytes of the chosen photo. Null or empty means no photo, which makes the photo button
     * offer a source dialog instead of the edit dialog.
     */
    private byte photoBytes[];
    private ImagePicker imagePicker;
    private TextView accountText;
    private TextView groupText;
    /**
     * Holds group ids as Integer objects. refreshGroupTextView turns them into a label, and
     * buildEntity turns them into group items whose value is the id as text.
     */
    private List selectedGroupIds;
    private boolean dirty;
    /**
     * Fallback bitmap passed to BitmapUtils whenever a drawable is built for the photo view.
     */
    private Bitmap defaultPhoto;
    /**
     * The group label as first shown by bindViews. In edit mode, handleBack treats any later
     * difference as an unsaved change.
     */
    private String originalGroupText;
    public boolean fromContactDetail;
    public ContactAccountManager accountManager;
    private String accountTypes[];
    /**
     * Set from the "is_sim_contact" extra. When true, bindViews hides everything except the name
     * and phone rows.
     */
    private boolean isSimContact;
    /**
     * -1 means no friend. A positive value from an INSERT intent makes onCreate post
     * FriendInitTask instead of InsertInitTask.
     */
    private long friendId;
    /**
     * checkFriends posts the contact's phone list to this ContactEditHandler as a message object.
     */
    private Handler handler;

    /**
     * Runs before onCreate, so these defaults hold until onCreate, a loader or a listener changes
     * them.
     */
    public ContactEditActivity()
    {
        accountName = null;
        accountTypeName = null;
        extraList = new ArrayList();
        selectedGroupIds = new ArrayList();
        dirty = false;
        originalGroupText = "";
        fromContactDetail = false;
        // The two account type strings are fixed for every instance.
        accountTypes = (new String[] {
            "pcsc", "phone"
        });
        modeInsert = 0;
        modeEdit = 1;
        modeMultiEdit = 2;
        editMode = modeInsert;
        isSimContact = false;
        contacts = new ArrayList();
        friendId = -1L;
        handler = new ContactEditHandler(this);
    }

    // Accessors used by the listeners and tasks that work on this screen

    public static long setFriendId(ContactEditActivity activity, long friendId)
    {
        // Returns the value it stores, as each setter below does, so a caller can assign and use
        // the value in one expression.
        activity.friendId = friendId;
        return friendId;
    }

    public static String getAccountName(ContactEditActivity activity)
    {
        return activity.accountName;
    }

    public static String setSourceName(ContactEditActivity activity, String sourceName)
    {
        activity.sourceName = sourceName;
        return sourceName;
    }

    public static List setSelectedGroupIds(ContactEditActivity activity, List selectedGroupIds)
    {
        // Stores the caller's list reference. Later clear() and add() calls in onActivityResult
        // and bindViews change that same list object.
        activity.selectedGroupIds = selectedGroupIds;
        return selectedGroupIds;
    }

    public static void callCopyEntity(ContactEditActivity activity, ContactEntity contactEntity)
    {
        // Merges the given contact's items into this screen's entity, using the cloning and
        // de-duplication rules in copyEntity.
        activity.copyEntity(contactEntity);
    }

    public static byte[] setPhotoBytes(ContactEditActivity activity, byte[] photoBytes)
    {
        // Stores the array reference. buildEntity later hands this same array to the photo item's
        // setData.
        activity.photoBytes = photoBytes;
        return photoBytes;
    }

    public static TextView getLoadingText(ContactEditActivity activity)
    {
        return activity.loadingText;
    }

    public static String setSourceType(ContactEditActivity activity, String sourceType)
    {
        activity.sourceType = sourceType;
        return sourceType;
    }

    public static void callCheckFriends(ContactEditActivity activity, ContactEntity contactEntity)
    {
        // Posts the given contact's phone values to the handler, as checkFriends describes.
        activity.checkFriends(contactEntity);
    }

    public static long getFriendId(ContactEditActivity activity)
    {
        return activity.friendId;
    }

    public static String setAccountTypeName(ContactEditActivity activity, String accountTypeName)
    {
        activity.accountTypeName = accountTypeName;
        return accountTypeName;
    }

    public static void callSyncAccount(ContactEditActivity activity, ContactEntity contactEntity)
    {
        // Syncs only when the contact's account type is syncable, as syncAccount checks.
        activity.syncAccount(contactEntity);
    }

    public static String setAccountName(ContactEditActivity activity, String accountName)
    {
        activity.accountName = accountName;
        return accountName;
    }

    public static void callBindViews(ContactEditActivity activity)
    {
        // Binds the loaded entity into the views. The container stays invisible until this runs.
        activity.bindViews();
    }

    public static boolean callIsNameFilled(ContactEditActivity activity)
    {
        // Shows a toast and returns false when the name field is empty.
        return activity.isNameFilled();
    }

    public static void callHandleBack(ContactEditActivity activity)
    {
        activity.handleBack();
    }

    public static void callFocusRequestedField(ContactEditActivity activity)
    {
        activity.focusRequestedField();
    }

    public static ContactEntity callBuildEntity(ContactEditActivity activity)
    {
        // Returns null when entity is null. Otherwise it returns entity itself, after overwriting
        // its lists from the views.
        return activity.buildEntity();
    }

    public static int[] getSourceIds(ContactEditActivity activity)
    {
        // Returns the array itself, so changes made by the caller are seen by this activity.
        return activity.sourceIds;
    }

    public static byte[] getPhotoBytes(ContactEditActivity activity)
    {
        return activity.photoBytes;
    }

    public static TextView getNameLabel(ContactEditActivity activity)
    {
        return activity.nameLabel;
    }

    public static Bitmap getDefaultPhoto(ContactEditActivity activity)
    {
        return activity.defaultPhoto;
    }

    public static ImageView getPhotoView(ContactEditActivity activity)
    {
        return activity.photoView;
    }

    public static ContactEditTagView getPhoneTagView(ContactEditActivity activity)
    {
        return activity.phoneTagView;
    }

    public static ContactEditTagView getEmailTagView(ContactEditActivity activity)
    {
        return activity.emailTagView;
    }

    public static ContactEditTagView getImTagView(ContactEditActivity activity)
    {
        return activity.imTagView;
    }

    public static ContactEditTagView getOtherTagView(ContactEditActivity activity)
    {
        return activity.otherTagView;
    }

    public static ContactEditTagView getAddressTagView(ContactEditActivity activity)
    {
        return activity.addressTagView;
    }

    public static ContactEditTagView getNoteTagView(ContactEditActivity activity)
    {
        return activity.noteTagView;
    }

    public static ContactEditTagView getRelationTagView(ContactEditActivity activity)
    {
        return activity.relationTagView;
    }

    public static ContactEditTagView getWebsiteTagView(ContactEditActivity activity)
    {
        return activity.websiteTagView;
    }

    public static TextView getAccountText(ContactEditActivity activity)
    {
        return activity.accountText;
    }

    public static String getSourceName(ContactEditActivity activity)
    {
        return activity.sourceName;
    }

    public static void callRefreshGroupTextView(ContactEditActivity activity)
    {
        activity.refreshGroupTextView();
    }

    public static String getAccountTypeName(ContactEditActivity activity)
    {
        return activity.accountTypeName;
    }

    public static Handler getHandler(ContactEditActivity activity)
    {
        // The same ContactEditHandler that checkFriends posts to.
        return activity.handler;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Density adaptation runs again on every resume, not only in onCreate.
        DensityUtil.adaptDensity(this);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        DensityUtil.adaptDensity(this);
        // The default bitmap must exist before findViews runs, because findViews passes it as the
        // fallback when loading the avatar drawable.
        defaultPhoto = ((BitmapDrawable) getResources().getDrawable(2130837665)).getBitmap();
        // Sets the layout, which findViews needs before any findViewById lookup can succeed.
        initView();
        Intent intent = getIntent();
        String action = intent.getAction();
        // Both flags are read before the action branch, since bindViews reads isSimContact and
        // other code reads fromContactDetail.
        isSimContact = intent.getBooleanExtra("is_sim_contact", false);
        fromContactDetail = intent.getBooleanExtra("fromcontactdetailactivity", false);
        // Tablets construct the picker with 480, while other devices use its default constructor.
        if (DeviceUtils.isTablet())
            imagePicker = new ImagePicker(this, 480);
        else
            imagePicker = new ImagePicker(this);
        // Label arrays must be loaded before any extras are turned into items, since their lengths
        // bound the accepted type codes.
        loadResources();
        findViews();
        // A fresh entity is the default. The INSERT branch may replace it, and loaders and tasks
        // fill it.
        entity = new ContactEntity();
        // A SIM contact binds right away with the empty entity, whatever the action is.
        if (isSimContact)
        {
            bindViews();
        } else if ("android.intent.action.EDIT".equals(action))
        {
            Logger.logTime("begin query", System.currentTimeMillis());
            // A null array or a single id falls through to the single-contact loaders, which
            // receive the whole intent.
            sourceIds = intent.getIntArrayExtra(ContactUtils.EXTRA_CONTACT_IDS);
            if (sourceIds != null && sourceIds.length > 1)
            {
                // The id array is wrapped as the loader's only argument.
                new MultiContactLoader(this).load(this, new int[][] {sourceIds});
                editMode = modeMultiEdit;
            } else
            {
                // The loader is chosen by platform version, matching the new-or-old split in
                // loadResources and bindViews.
                if (DeviceUtils.isNewVersion())
                {
                    new ModernContactLoader(this).load(this, new Intent[] {intent});
                } else
                {
                    new LegacyContactLoader(this).load(this, new Intent[] {intent});
                }
                editMode = modeEdit;
            }
        } else if ("android.intent.action.INSERT".equals(action))
        {
            editMode = modeInsert;
            // A handler created here posts to the current thread's queue, so the init task runs
            // only after onCreate has returned.
            Handler postHandler = new Handler();
            // For any action other than EDIT or INSERT, no branch below runs and no loader or task
            // is started.
            friendId = getIntent().getLongExtra("friend_id", -1L);
            if (friendId > 0L)
            {
                postHandler.post(new FriendInitTask(this));
            } else
            {
                // A serialized ContactEntity in "editcontact_bean" replaces the empty entity
                // before InsertInitTask runs.
                if (getIntent().getSerializableExtra("editcontact_bean") != null)
                {
                    entity = (ContactEntity) getIntent().getSerializableExtra("editcontact_bean");
                }
                postHandler.post(new InsertInitTask(this));
            }
        }
    }

    /**
     * Used when several contacts are being merged. It hides the typed name and shows a button with
     * the first contact's name, which opens showContactChooser.
     */
    private void bindSingleContact()
    {
        nameEdit.setVisibility(View.GONE);
        // The hidden field still receives the first name, so isNameFilled and handleBack see a
        // non-empty name.
        nameEdit.setText(((ContactDataItem) contacts.get(0)).getValue());
        View nameButton = findViewById(R.id.lay_name_patent_btn);
        nameButton.setVisibility(View.VISIBLE);
        nameLabel = (TextView) findViewById(R.id.text_name);
        nameLabel.setText(((ContactDataItem) contacts.get(0)).getValue());
        // The first contact's item itself becomes the name item. buildEntity will not overwrite
        // its value while contacts has more than one entry.
        entity.setNameItem((ContactDataItem) contacts.get(0));
        nameButton.setOnClickListener(this);
    }

    private void initView()
    {
        // The title bar gets a back listener and a right button whose label comes from a resource.
        // That button is wired to SaveListener.
        setContentView(new DialogBuilder(this).setLayout(R.layout.contact_edit_layout)
                .setTitle(R.string.main_contact_edit_card_name).setBackListener(new NavigationListener(this))
                .setRightButton(true, getText(2131166022), new SaveListener(this)).build());
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Clears the shared contact cache whenever this activity stops being visible.
        ContactCacheManager.getInstance().clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored for every request
        // code.
        if (resultCode == -1)
        {
            switch (requestCode)
            {

            // 3020 is the gallery request started by launchGallery. The picked image goes on to a
            // crop request with code 3021.
            case 3020: 
                if (data != null && data.getData() != null)
                {
                    Intent cropIntent = imagePicker.createCropIntent(data.getData());
                    if (cropIntent != null)
                    {
                        // The break leaves the switch so the failure toast below is skipped.
                        startActivityForResult(cropIntent, 3021);
                        break;
                    }
                    ToastUtils.show(2131166822, 0);
                }
                break;

            // 3021 is the crop result from either the gallery or the camera path. If the cropped
            // file is missing or cannot be decoded, the previous photo and photoBytes stay
            // unchanged.
            case 3021: 
            {
                File cropFile = imagePicker.getCropFile();
                Bitmap photo;
                if (cropFile != null && cropFile.exists())
                {
                    photo = BitmapFactory.decodeFile(cropFile.getAbsolutePath());
                } else
                {
                    photo = null;
                }
                if (photo != null)
                {
                    photoView.setImageDrawable(BitmapUtils.toDrawable(photo, defaultPhoto));
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The decoded crop is stored as PNG. PNG ignores the quality value, so 100 has
                    // no effect on the output.
                    photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    photoBytes = stream.toByteArray();
                }
                break;
            }

            // 3023 is the camera request started by launchCamera. Depending on SettingsConfig, it
            // either uses the bitmap returned in the "data" extra or crops the saved camera file.
            case 3023: 
            {
                if (SettingsConfig.useCropExtras)
                {
                    Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                    if (photo != null)
                    {
                        int width = photo.getWidth();
                        int height = photo.getHeight();
                        Matrix matrix = new Matrix();
                        // Each axis is scaled on its own, so the result is always 128 by 128 and
                        // aspect is not kept. For example, 256x192 scales by 0.5 and about 0.667.
                        matrix.postScale((float) 128 / width, (float) 128 / height);
                        Bitmap scaled = BitmapUtils.transform(photo, 0, 0, width, height, matrix, true);
                        if (scaled != null)
                        {
                            photoView.setImageDrawable(BitmapUtils.toDrawable(scaled, defaultPhoto));
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            photoBytes = stream.toByteArray();
                        }
                    }
                    // In the extras path the camera file is never cropped. If no bitmap came back,
                    // nothing changes.
                    break;
                }
                File cameraFile = imagePicker.getCameraFile();
                Intent cropIntent;
                if (cameraFile != null && cameraFile.exists())
                {
                    cropIntent = imagePicker.createCropIntent(Uri.fromFile(cameraFile));
                } else
                {
                    cropIntent = null;
                }
                if (cropIntent != null)
                {
                    startActivityForResult(cropIntent, 3021);
                    break;
                }
                // Reached only when no crop intent could be made from the camera file.
                ToastUtils.show(2131166821, 0);
                break;
            }

            // Replaces the group selection with the "newGroups" ids. A missing array leaves the
            // selection as it was, and an empty array clears it.
            case 3033: 
            {
                int[] newGroups = data.getIntArrayExtra("newGroups");
                if (newGroups != null)
                {
                    selectedGroupIds.clear();
                    if (newGroups.length > 0)
                    {
                        for (int index = 0; index < newGroups.length; index++)
                        {
                            selectedGroupIds.add(Integer.valueOf(newGroups[index]));
                        }
                    }
                    refreshGroupTextView();
                }
                break;
            }

            default:
                break;
            }
        }
    }

    /**
     * Merges intent extras into the entity. Name and photo fill only blanks, while up to three
     * phones and three emails are appended, and the platform version decides how IM, notes and
     * company are read.
     */
    private void addExtrasContact()
    {
        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to merge, and the entity stays as loaded.
        if (extras == null || extras.size() == 0)
            return;
        CharSequence name = extras.getCharSequence("name");
        // hasText ignores names made only of whitespace, and an already typed or loaded name is
        // never replaced.
        if (hasText(name) && nameEdit.getText().toString().trim().equals(""))
            nameEdit.setText(name);
        Bitmap photo = (Bitmap) extras.getParcelable("photo");
        // A photo from extras is used only when no photo bytes exist yet. bindViews can still
        // replace it later with the entity's own photo data.
        if (photo != null && (photoBytes == null || photoBytes.length == 0))
        {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
            photoBytes = stream.toByteArray();
        }
        addPhoneFromExtras(extras, "phone", "phone_type");
        addPhoneFromExtras(extras, "secondary_phone", "secondary_phone_type");
        addPhoneFromExtras(extras, "tertiary_phone", "tertiary_phone_type");
        addEmailFromExtras(extras, "email", "email_type");
        addEmailFromExtras(extras, "secondary_email", "secondary_email_type");
        addEmailFromExtras(extras, "tertiary_email", "tertiary_email_type");
        if (!DeviceUtils.isNewVersion())
        {
            addImFromExtras(extras, "im_handle", "im_protocol");
            String notes = extras.getString("notes");
            if (hasText(notes))
            {
                ContactDataItem noteItem = new ContactDataItem();
                // Kind values match the tag types set in bindViews: 1 phone, 2 email, 3 IM, 4 the
                // organization row, 6 note.
                noteItem.setKind(6);
                noteItem.setValue(notes);
                entity.getNotes().add(noteItem);
            }
            String company = extras.getString("company");
            String jobTitle = extras.getString("job_title");
            // An organization item is made when either the company or the job title is present.
            // The other field may then be null.
            if (hasText(company) || hasText(jobTitle))
            {
                ContactDataItem organizationItem = new ContactDataItem();
                organizationItem.setKind(4);
                organizationItem.setValue(company);
                organizationItem.setSubValue(jobTitle);
                // The label slot is the next free index among the organizations already in the
                // entity, as computed by ContactSlotUtils.findNextIndex.
                organizationItem.setLabelType(ContactSlotUtils.findNextIndex(
                        (ContactDataItem[]) entity.getOrganizations().toArray(new ContactDataItem[0]),
                        organizationItem.getKind()));
                entity.getOrganizations().add(organizationItem);
            }
        } else
        {
            final CharSequence im_handle = extras.getCharSequence("im_handle");
            final CharSequence im_protocol = extras.getCharSequence("im_protocol");
            // IM data is added only when both the handle and the protocol extras are present.
            if (im_handle != null && im_protocol != null)
            {
                // An Integer result is treated as a protocol index. Any other result is kept as a
                // custom label with label type -1.
                Object im_protocol_ref = Contacts.ContactMethods.decodeImProtocol(im_protocol.toString());
                if (im_protocol_ref instanceof Integer)
                {
                    int typeIndex = ((Number) im_protocol_ref).intValue();
                    // Only indexes from 1 to imTypeLabels.length - 1 are used directly. With 8
                    // labels, index 3 is kept, while 0 or 8 fall back to a computed slot.
                    if (typeIndex <= 0 || typeIndex >= imTypeLabels.length)
                    {
                        ContactDataItem item = new ContactDataItem();
                        item.setKind(3);
                        item.setLabelType(ContactSlotUtils.findNextIndex(
                                (ContactDataItem[]) entity.getEmails().toArray(new ContactDataItem[0]), item.getKind()));
                        item.setValue(im_handle.toString());
                        entity.getIms().add(item);
                    } else
                    {
                        ContactDataItem item = new ContactDataItem();
                        item.setKind(3);
                        item.setLabelType(typeIndex);
                        item.setValue(im_handle.toString());
                        entity.getIms().add(item);
                    }
                } else
                {
                    ContactDataItem item = new ContactDataItem();
                    item.setKind(3);
                    item.setLabelType(-1);
                    item.setCustomLabel(im_protocol.toString());
                    item.setValue(im_handle.toString());
                    entity.getIms().add(item);
                }
            }
        }
    }

    /**
     * Appends clones of every list in the given contact onto this screen's entity, so calling it
     * once per source contact accumulates a merged contact.
     */
    private void copyEntity(final ContactEntity contactEntity)
    {
        Iterator iterator = contactEntity.getPhones().iterator();
        while (iterator.hasNext())
        {
            final ContactDataItem contactDataItem = ((ContactDataItem) iterator.next()).clone();
            // Each clone's row id is reset to 0, so it no longer carries the source item's id.
            contactDataItem.setRowId(0);
            entity.getPhones().add(contactDataItem);
        }

        // Only the phone list goes through ContactUtils.normalizeItems, right after the phones are
        // merged.
        ContactUtils.normalizeItems(entity.getPhones());
        iterator = contactEntity.getEmails().iterator();
        while (iterator.hasNext())
        {
            ContactDataItem contactDataItem = ((ContactDataItem) iterator.next()).clone();
            contactDataItem.setRowId(0);
            entity.getEmails().add(contactDataItem);
        }

        iterator = contactEntity.getOthers().iterator();
        while (iterator.hasNext())
        {
            ContactDataItem contactDataItem = ((ContactDataItem) iterator.next()).clone();
            contactDataItem.setRowId(0);
            entity.getOthers().add(contactDataItem);
        }

        iterator = contactEntity.getIms().iterator();
        while (iterator.hasNext())
        {
            ContactDataItem contactDataItem = ((ContactDataItem) iterator.next()).clone();
            contactDataItem.setRowId(0);
            entity.getIms().add(contactDataItem);
        }

        iterator = contactEntity.getOrganizations().iterator();
        while (iterator.hasNext())
        {
            ContactDataItem contactDataItem = ((ContactDataItem) iterator.next()).clone();
            contactDataItem.setRowId(0);
            entity.getOrganizations().add(contactDataItem);
        }

        iterator = contactEntity.getWebsites().iterator();
        while (iterator.hasNext())
        {
            ContactDataItem contactDataItem = ((ContactDataItem) iterator.next()).clone();
            contactDataItem.setRowId(0);
            entity.getWebsites().add(contactDataItem);
        }

        iterator = contactEntity.getNotes().iterator();
        while (iterator.hasNext())
        {
            ContactDataItem contactDataItem = ((ContactDataItem) iterator.next()).clone();
            contactDataItem.setRowId(0);
            entity.getNotes().add(contactDataItem);
        }

        // Groups are only added when not already present
        iterator = contactEntity.getGroups().iterator();
        while (iterator.hasNext())
        {
            ContactDataItem contactDataItem1 = ((ContactDataItem) iterator.next()).clone();
            contactDataItem1.setRowId(0);
            Iterator iterator1 = entity.getGroups().iterator();

            boolean flag = false;
            while (iterator1.hasNext())
            {
                ContactDataItem existing = (ContactDataItem) iterator1.next();
                // A group whose value is null never matches an existing one, so it is always
                // added.
                if (contactDataItem1.getValue() == null
                        || !contactDataItem1.getValue().equals(existing.getValue()))
                {
                    continue;
                }
                flag = true;
                break;
            }

            if (flag)
            {
                continue;
            }
            entity.getGroups().add(contactDataItem1);
        }

        // The first contact that supplies a photo item keeps it, and that item is passed over
        // without clone().
        if (entity.getPhotoItem() == null)
        {
            entity.setPhotoItem(contactEntity.getPhotoItem());
        }
    }

    /**
     * Called once the entity is ready. It shows the container, fits the layout to the mode and
     * platform, fills every tag view from the entity, adds empty starter rows, and derives group,
     * account and photo state.
     */
    private void bindViews()
    {
        Logger.logTime("end query,begin bind vuews", System.currentTimeMillis());
        nameEdit.setVisibility(View.VISIBLE);
        phoneTagView.setVisibility(View.VISIBLE);
        containerView.setVisibility(View.VISIBLE);
        // SIM contacts keep only the name and phone rows.
        if (isSimContact)
        {
            photoView.setVisibility(View.GONE);
            emailTagView.setVisibility(View.GONE);
            otherTagView.setVisibility(View.GONE);
            imTagView.setVisibility(View.GONE);
            addressTagView.setVisibility(View.GONE);
            websiteTagView.setVisibility(View.GONE);
            noteTagView.setVisibility(View.GONE);
            groupRow.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            sourceRow.setVisibility(View.GONE);
            imTagView.setVisibility(View.GONE);
        }
        // The account row is shown only on older platforms for non-SIM contacts. Otherwise another
        // view, looked up by raw id, is made invisible as well.
        if (!DeviceUtils.isNewVersion() && !isSimContact)
        {
            accountRow.setVisibility(View.VISIBLE);
        } else
        {
            accountRow.setVisibility(View.GONE);
            findViewById(2131689890).setVisibility(View.INVISIBLE);
        }
        // Insert mode is the fallback, so any unknown mode gets the insert title.
        if (editMode == modeEdit)
        {
            setTitle(2131166608);
        } else if (editMode == modeMultiEdit)
        {
            setTitle(2131166610);
        } else
        {
            setTitle(2131166609);
        }
        // These type numbers match the kind values used when items are built from extras.
        phoneTagView.setTagType(1);
        emailTagView.setTagType(2);
        otherTagView.setTagType(7);
        imTagView.setTagType(3);
        addressTagView.setTagType(4);
        websiteTagView.setTagType(5);
        noteTagView.setTagType(6);
        relationTagView.setTagType(8);
        // With more than one contact, the name button replaces the field. Otherwise the entity's
        // name, if it has one, is typed into the field.
        if (contacts.size() > 1)
        {
            bindSingleContact();
        } else if (entity.getNameItem() != null && entity.getNameItem().getValue() != null)
        {
            nameEdit.setText(entity.getNameItem().getValue());
        }
        // Extras are merged after the loaded data and before the views are filled, so appended
        // phones and emails appear in the rows.
        addExtrasContact();
        phoneTagView.setItems(entity.getPhones());
        emailTagView.setItems(entity.getEmails());
        otherTagView.setItems(entity.getOthers());
        imTagView.setItems(entity.getIms());
        addressTagView.setItems(entity.getOrganizations());
        websiteTagView.setItems(entity.getWebsites());
        relationTagView.setItems(entity.getRelations());
        noteTagView.setItems(entity.getNotes());
        // Insert mode adds one empty email row and one empty phone row when none exist, and
        // focuses a blank name. Edit mode adds only a phone row. Merge-edit adds none.
        if (editMode == modeInsert)
        {
            if (entity.getEmails().size() == 0)
            {
                emailTagView.addItem("");
            }
            if (nameEdit.getText().toString().equals(""))
            {
                nameEdit.requestFocus();
            }
            if (entity.getPhones().size() == 0)
            {
                phoneTagView.addItem("");
            }
        } else if (editMode == modeEdit && entity.getPhones().size() == 0)
        {
            phoneTagView.addItem("");
        }
        // Group values must parse as integers. A value such as "abc" is logged and skipped, while
        // "5" adds the id 5.
        for (ContactDataItem group : (List<ContactDataItem>) entity.getGroups())
        {
            try
            {
                selectedGroupIds.add(Integer.valueOf(Integer.parseInt(group.getValue())));
            } catch (Exception exception)
            {
                Logger.logError("bindViews", new Object[] {"group id is error"});
                exception.printStackTrace();
            }
        }
        refreshGroupTextView();
        // The snapshot is taken after the label is rendered, so handleBack compares against what
        // was first shown.
        originalGroupText = groupText.getText().toString();
        if (entity.getAccount() != null)
        {
            sourceName = entity.getAccount().getName();
            sourceType = entity.getAccount().getType();
        }
        // An empty name or one that SettingsConfig.isNoneAccount accepts shows the sync_none text.
        if (sourceName != null && sourceName.length() != 0 && !SettingsConfig.isNoneAccount(sourceName))
        {
            accountText.setText(sourceName);
        } else
        {
            accountText.setText(R.string.sync_none);
        }
        // Can be null here. buildEntity substitutes the default account type when saving.
        accountTypeName = entity.getAccountType();
        loadContactDetails();
        // The entity's own photo data replaces any bytes set from extras, even when that data is
        // null.
        if (entity.getPhotoItem() != null)
        {
            photoBytes = entity.getPhotoItem().getData();
        }
        if (photoBytes != null && photoBytes.length > 0)
        {
            photoView.setImageDrawable(BitmapUtils.toDrawable(
                    BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length), defaultPhoto));
        }
    }

    /**
     * Only for an account type that ContactRepository reports as syncable. It strips separators
     * from each phone, so "555-0100" becomes "5550100", and passes the list with the contact's
     * name value.
     */
    private void syncAccount(final ContactEntity contactEntity) {
        if (contactEntity != null) {
            int accountId = contactEntity.getAccountId();
            AccountType accountType1 = ContactRepository.getInstance().getAccountType(accountId);
            if (accountType1 != null && accountType1.isSyncable()) {
                List arrayList = new ArrayList();
                for (ContactDataItem item : (List<ContactDataItem>) contactEntity.getPhones())
                    arrayList.add(PhoneNumberUtils.stripSeparators(item.getValue()));

                // Requires the contact to have a name item, since its value is read without a null
                // check.
                ContactSyncManager.getInstance().syncContacts(arrayList, contactEntity.getNameItem().getValue(), 0);
            }
        }
    }

    /**
     * Hands the contact's phone numbers to the handler for the friend check
     */
    private void checkFriends(ContactEntity contactEntity)
    {
        // An empty phone list is only logged. Otherwise the message carries every phone value in
        // list order.
        List phones = contactEntity.getPhones();
        int size = phones.size();
        if (size == 0)
        {
            Logger.logInfo("check_friend", "CheckFiendHelper checkFriend() 0 == size");
        } else
        {
            ArrayList addedPhones = new ArrayList();
            for (int i = 0; i < size; i++)
            {
                addedPhones.add(((ContactDataItem) phones.get(i)).getValue());
            }
            if (addedPhones.size() != 0)
            {
                Message message = handler.obtainMessage();
                message.obj = addedPhones;
                handler.sendMessage(message);
            } else
            {
                Logger.logInfo("check_friend", "CheckFiendHelper checkFriend() 0 == addedPhones.size()");
            }
        }
    }

    /**
     * Load various dropdown and multi-choice entries
     */
    private void loadResources()
    {
        Resources resources = getResources();
        // Newer platforms use the newer label arrays. Event labels come from the same array in
        // both cases.
        if (DeviceUtils.isNewVersion())
        {
            phoneTypeLabels = resources.getStringArray(R.array.contact_phone_types_new);
            emailTypeLabels = resources.getStringArray(R.array.contact_email_types_new);
            addressTypeLabels = resources.getStringArray(R.array.contact_address_types_new);
            imTypeLabels = resources.getStringArray(R.array.contact_im_types_new);
            relationTypeLabels = resources.getStringArray(R.array.contact_relationship_types);
        } else
        {
            phoneTypeLabels = resources.getStringArray(R.array.phone_types_array_2_0);
            emailTypeLabels = resources.getStringArray(R.array.email_types_array_2_0);
            addressTypeLabels = resources.getStringArray(R.array.address_types_array_2_0);
            imTypeLabels = resources.getStringArray(R.array.im_types_array_2_0);
            relationTypeLabels = resources.getStringArray(R.array.contact_relationship_types_v1);
        }
        eventTypeLabels = resources.getStringArray(R.array.contact_event_types);
        accountManager = ContactAccountManager.getInstance();
    }

    /**
     * Bind ui components
     */
    private void findViews()
    {
        // The container stays invisible until bindViews, so a half-loaded form is never shown.
        containerView = findViewById(R.id.container_layout);
        containerView.setVisibility(View.INVISIBLE);
        photoView = (ImageView) findViewById(R.id.contact_photo);
        // Starts with the default avatar drawable, with defaultPhoto as the fallback. This is why
        // onCreate decodes defaultPhoto first.
        photoView.setImageDrawable(BitmapUtils.loadDrawable(this, R.drawable.default_avatar_huse, defaultPhoto));
        nameEdit = (EditText) findViewById(R.id.editText_name);
        phoneTagView = (ContactEditTagView) findViewById(R.id.lay_phone);
        emailTagView = (ContactEditTagView) findViewById(R.id.lay_email);
        otherTagView = (ContactEditTagView) findViewById(R.id.lay_other);
        imTagView = (ContactEditTagView) findViewById(R.id.lay_im);
        addressTagView = (ContactEditTagView) findViewById(R.id.lay_home_address);
        relationTagView = (ContactEditTagView) findViewById(R.id.lay_relation);
        websiteTagView = (ContactEditTagView) findViewById(R.id.lay_website);
        noteTagView = (ContactEditTagView) findViewById(R.id.lay_note);
        phoneTagView.setTitleView(findViewById(R.id.tip_phone));
        emailTagView.setTitleView(findViewById(R.id.tip_email));
        saveButton = (Button) findViewById(R.id.btn_save);
        // The save button text is set to black only when SettingsConfig.tintButtons is on.
        if (SettingsConfig.tintButtons)
        {
            saveButton.setTextColor(Color.BLACK);
        }
        loadingText = (TextView) findViewById(R.id.tv_loading);
        sourceRow = findViewById(R.id.source_row);
        groupRow = findViewById(R.id.lay_group);
        accountRow = findViewById(R.id.lay_account);
        accountText = (TextView) findViewById(R.id.current_account);
        groupText = (TextView) findViewById(R.id.group_text);
        photoEditButton = (ImageView) findViewById(R.id.edit_photo_btn);
        // These five clickable views are all handled by onClick.
        photoEditButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        accountRow.setOnClickListener(this);
        groupRow.setOnClickListener(this);
        sourceRow.setOnClickListener(this);
    }

    /**
     * Overwrites the entity's lists, name, photo, groups and account from the current screen
     * state, then returns that same object. Every call changes entity, even when the caller only
     * wants a comparison.
     */
    private ContactEntity buildEntity()
    {
        ContactEntity entity1;
        if (entity == null)
        {
            entity1 = null;
        } else
        {
            Logger.logTime("begin generateIEntity", System.currentTimeMillis());
            // The order has no effect, since each setter replaces one list. organizations come
            // from addressTagView.
            entity.setPhones(phoneTagView.getItems());
            entity.setEmails(emailTagView.getItems());
            entity.setOthers(otherTagView.getItems());
            entity.setWebsites(websiteTagView.getItems());
            entity.setNotes(noteTagView.getItems());
            entity.setRelations(relationTagView.getItems());
            entity.setIms(imTagView.getItems());
            entity.setOrganizations(addressTagView.getItems());
            ContactDataItem contactDataItem = entity.getNameItem();
            if (contactDataItem == null)
            {
                contactDataItem = new ContactDataItem();
                entity.setNameItem(contactDataItem);
            }
            // With more than one contact, the chosen name item is kept and the hidden field's text
            // is ignored.
            if (contacts.size() <= 1)
            {
                contactDataItem.setValue(nameEdit.getText().toString());
            }
            // After this block the entity always has a photo item. Its data is photoBytes, which
            // may be null.
            ContactDataItem contactDataItem2 = entity.getPhotoItem();
            if (contactDataItem2 == null)
            {
                contactDataItem2 = new ContactDataItem();
                entity.setPhotoItem(contactDataItem2);
            }
            contactDataItem2.setData(photoBytes);
            // Groups are rebuilt from the selected ids, so the id 7 becomes an item with value
            // "7". Any earlier group items are dropped.
            List groupItems = new ArrayList();
            for (Integer groupId : (List<Integer>) selectedGroupIds)
            {
                ContactDataItem groupItem = new ContactDataItem();
                groupItem.setValue("" + groupId);
                groupItems.add(groupItem);
            }
            entity.setGroups(groupItems);
            // A null or whitespace-only account type is replaced, and the replacement is also kept
            // in accountTypeName.
            if (accountTypeName == null || "".equals(accountTypeName.trim()))
            {
                accountTypeName = AccountDefaults.DEFAULT_ACCOUNT;
            }
            entity.setAccountType(accountTypeName);
            // A new AccountInfo is built on every call from sourceName and sourceType. Either may
            // be null.
            AccountInfo accountinfo = new AccountInfo();
            accountinfo.name = sourceName;
            accountinfo.type = sourceType;
            entity.setAccount(accountinfo);
            entity1 = entity;
        }
        return entity1;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.edit_photo_btn:
            // When avatar editing is disabled by configuration, a fixed toast is shown and no
            // dialog opens.
            if (SettingsConfig.avatarEditDisabled)
            {
                ToastUtils.showToastWithDuration("\u8BE5\u7248\u672C\u6682\u4E0D\u652F\u6301\u7F16\u8F91\u5934\u50CF", 0);
                break;
            }
            // With an existing photo, the edit dialog is offered. Otherwise the user picks a
            // source.
            if (photoBytes != null && photoBytes.length > 0)
            {
                createPhotoEditDialog().show();
                break;
            }
            createPhotoSourceDialog().show();
            break;
        case R.id.lay_name_patent_btn:
            showContactChooser();
            break;
        case R.id.lay_group:
            showGroupSelector();
            break;
        case R.id.source_row:
            showSourcePicker();
            break;
        case R.id.lay_account:
            showAccountPicker();
            break;
        // The btn_save view opens the tag type dialog from createTagTypeDialog.
        case R.id.btn_save:
            createTagTypeDialog().show();
            break;
        default:
            break;
        }
    }

    private void showContactChooser()
    {
        // With one contact or none, nothing is shown. The choice is handled by
        // GroupChoiceListener.
        int j = contacts.size();
        if (j > 1)
        {
            String as[] = new String[j];
            for (int i = 0; i < j; i++)
            {
                as[i] = ((ContactDataItem) contacts.get(i)).displayName;
            }
            CustomAlertDialog listdialog = new CustomAlertDialog(this);
            GroupChoiceListener groupchoicelistener = new GroupChoiceListener(this);
            listdialog.setTitle(R.string.main_contact_edit_choose);
            listdialog.setItems(as, groupchoicelistener);
            listdialog.show();
        }
    }

    /**
     * Build the dialog to get input from user for photo edit
     */
    public Dialog createPhotoEditDialog()
    {
        // The two options are camera then album, and PhotoEditListener receives the chosen
        // position.
        String[] as = {getString(R.string.contact_update_from_camera), getString(R.string.contact_update_from_album)};
        PhotoEditListener photoeditlistener = new PhotoEditListener(this);
        CustomAlertDialog listdialog = new CustomAlertDialog(this);
        listdialog.setTitle(R.string.edit_contact_icon_tips);
        listdialog.setItems(as, photoeditlistener);
        return listdialog;
    }

    /**
     * Build the dialog to get input from user for photo source
     */
    public Dialog createPhotoSourceDialog()
    {
        String[] as = {getString(R.string.popup_screen_camera), getString(R.string.popup_gallery)};
        PhotoSourceListener photosourcelistener = new PhotoSourceListener(this);
        CustomAlertDialog listdialog = new CustomAlertDialog(this);
        listdialog.setTitle(R.string.popup_select_picture_source);
        listdialog.setItems(as, photosourcelistener);
        // AppUtils.prepare runs each time the dialog is built, before it is returned to the
        // caller.
        AppUtils.prepare((Context) this);
        return listdialog;
    }

    /**
     * Build the dialog to get input from user for tag type
     */
    public Dialog createTagTypeDialog()
    {
        // On newer platforms the entries are cut down and the listener is chosen to match, because
        // the same position means a different entry in each list.
        String[] as = getResources().getStringArray(R.array.contact_edit_tagtype);
        AdapterView.OnItemClickListener onitemclicklistener;
        if (DeviceUtils.isNewVersion())
        {
            // The eighth entry (index 7) is offered only while the note view has no items. This
            // requires the resource array to hold at least eight entries.
            if (noteTagView.getItemCount() == 0)
            {
                as = new String[] {as[0], as[1], as[2], as[3], as[4], as[7]};
                onitemclicklistener = new ExtendedTagTypeListener(this);
            } else
            {
                as = new String[] {as[0], as[1], as[2], as[3], as[4]};
                onitemclicklistener = new LimitedTagTypeListener(this);
            }
        } else
        {
            // Older platforms show the full array with BasicTagTypeListener.
            onitemclicklistener = new BasicTagTypeListener(this);
        }
        CustomAlertDialog listdialog = new CustomAlertDialog(this);
        listdialog.setTitle(R.string.main_contact_edit_add_to);
        listdialog.setItems(as, onitemclicklistener);
        return listdialog;
    }

    /**
     * Show the dialog to ask user to pick an account
     */
    public void showAccountPicker()
    {
        // A null or empty source list shows nothing.
        List list = new SourceListLoader().loadSources();
        if (list != null && list.size() != 0)
        {
            String[] as = new String[list.size()];
            for (int i = 0; i < list.size(); i++)
            {
                ((AccountInfo) list.get(i)).getName();
                // A source whose key is exactly "," is shown with the sync_none text instead of
                // its name.
                as[i] = ",".equals(((AccountInfo) list.get(i)).getKey())
                        ? getString(R.string.sync_none) : ((AccountInfo) list.get(i)).getName();
            }
            CustomAlertDialog listdialog = new CustomAlertDialog(this);
            SourcePickListener sourcepicklistener = new SourcePickListener(this, list);
            listdialog.setTitle(R.string.account_choice_dialog_title);
            listdialog.setItems(as, sourcepicklistener);
            // The dialog is built even when SettingsConfig disables it, but then it is never
            // shown.
            if (!SettingsConfig.sourceDialogDisabled)
                listdialog.show();
        }
    }

    /**
     * Launch camera for picture
     */
    public void launchCamera()
    {
        try
        {
            // A null intent or a SecurityException gives the same failure toast. A missing camera
            // app gives its own message. Results come back as 3023.
            Intent intent = imagePicker.createCameraIntent();
            if (intent == null)
            {
                ToastUtils.show(R.string.failed_to_open_photo, 0);
            } else
            {
                startActivityForResult(intent, 3023);
            }
        } catch (SecurityException securityexception)
        {
            ToastUtils.show(R.string.failed_to_open_photo, 0);
        } catch (ActivityNotFoundException activitynotfoundexception)
        {
            ToastUtils.show(R.string.no_activity_available, 0);
        }
    }

    /**
     * Launch gallery for a picture
     */
    public void launchGallery()
    {
        try
        {
            // Same handling as launchCamera, but the missing-app toast names the gallery and the
            // result code is 3020.
            Intent intent = imagePicker.createGalleryIntent();
            if (intent == null)
            {
                ToastUtils.show(R.string.failed_to_open_photo, 0);
            } else
            {
                startActivityForResult(intent, 3020);
            }
        } catch (SecurityException securityexception)
        {
            ToastUtils.show(R.string.failed_to_open_photo, 0);
        } catch (ActivityNotFoundException activitynotfoundexception)
        {
            ToastUtils.show(R.string.no_gallery_available, 0);
        }
    }

    /**
     * True only for text that is non-empty and has at least one graphic character. For example, "
     * " gives false and " a " gives true.
     */
    public static boolean hasText(CharSequence charsequence)
    {
        boolean flag;
        if (!TextUtils.isEmpty(charsequence))
            flag = TextUtils.isGraphic(charsequence);
        else
            flag = false;
        return flag;
    }

    /**
     * Construct a phone item to a phone entry from intent extras
     */
    private void addPhoneFromExtras(final Bundle bundle, final String numberExtraKey, final String typeExtraKey)
    {
        // A null or empty number adds nothing.
        final CharSequence number = bundle.getCharSequence(numberExtraKey);
        if (number != null && number.length() != 0)
        {
            // A String type becomes a custom label with label type 0. Otherwise the int type is
            // used when it lies from 1 to phoneTypeLabels.length - 1.
            if (bundle.get(typeExtraKey) instanceof String)
            {
                ContactDataItem newPhone = new ContactDataItem();
                newPhone.setKind(1);
                newPhone.setValue(number.toString());
                newPhone.setLabelType(0);
                newPhone.setCustomLabel((String) bundle.get(typeExtraKey));
                entity.getPhones().add(newPhone);
            } else
            {
                // A missing or non-int type reads as -1 and falls to the next free slot. With 5
                // labels, type 3 is kept but 5 is replaced.
                int type = bundle.getInt(typeExtraKey, -1);
                ContactDataItem newPhone = new ContactDataItem();
                newPhone.setKind(1);
                newPhone.setValue(number.toString());
                if (type > 0 && type < phoneTypeLabels.length)
                    newPhone.setLabelType(type);
                else
                    newPhone.setLabelType(ContactSlotUtils.findNextIndex(
                            (ContactDataItem[]) entity.getPhones().toArray(new ContactDataItem[0]), newPhone.getKind()));

                entity.getPhones().add(newPhone);
            }
        }
    }

    /**
     * Construct an email item to a phone entry from intent extras
     */
    private void addEmailFromExtras(final Bundle bundle, final String emailExtraKey, final String typeExtraKey)
    {
        // Same rules as addPhoneFromExtras, with kind 2 and emailTypeLabels as the bound.
        final CharSequence email = bundle.getCharSequence(emailExtraKey);
        if (email != null && email.length() != 0)
        {
            if (bundle.get(typeExtraKey) instanceof String)
            {
                ContactDataItem newEmail = new ContactDataItem();
                newEmail.setKind(2);
                newEmail.setValue(email.toString());
                newEmail.setLabelType(0);
                newEmail.setCustomLabel((String) bundle.get(typeExtraKey));
                entity.getEmails().add(newEmail);
            } else
            {
                int type = bundle.getInt(typeExtraKey, -1);
                ContactDataItem newEmail = new ContactDataItem();
                newEmail.setKind(2);
                newEmail.setValue(email.toString());
                if (type > 0 && type < emailTypeLabels.length)
                    newEmail.setLabelType(type);
                else
                    newEmail.setLabelType(ContactSlotUtils.findNextIndex(
                            (ContactDataItem[]) entity.getEmails().toArray(new ContactDataItem[0]), newEmail.getKind()));

                entity.getEmails().add(newEmail);
            }
        }
    }

    /**
     * Construct an im item to a phone entry from intent extras
     */
    private void addImFromExtras(final Bundle bundle, final String imIdExtraKey, final String imTypeExtraKey)
    {
        // Same rules as addPhoneFromExtras, with kind 3 and imTypeLabels as the bound. Only older
        // platforms call it.
        final CharSequence imId = bundle.getCharSequence(imIdExtraKey);
        if (imId != null && imId.length() != 0)
        {
            if (bundle.get(imTypeExtraKey) instanceof String)
            {
                ContactDataItem newIM = new ContactDataItem();
                newIM.setKind(3);
                newIM.setValue(imId.toString());
                newIM.setLabelType(0);
                newIM.setCustomLabel((String) bundle.get(imTypeExtraKey));
                entity.getIms().add(newIM);
            } else
            {
                int type = bundle.getInt(imTypeExtraKey, -1);
                ContactDataItem newIM = new ContactDataItem();
                newIM.setKind(3);
                newIM.setValue(imId.toString());
                if (type > 0 && type < imTypeLabels.length)
                    newIM.setLabelType(type);
                else
                    newIM.setLabelType(ContactSlotUtils.findNextIndex(
                            (ContactDataItem[]) entity.getEmails().toArray(new ContactDataItem[0]), newIM.getKind()));

                entity.getIms().add(newIM);
            }
        }
    }

    /**
     * Show the account list picker dialog
     */
    private void showSourcePicker()
    {
        // The list always starts with an "all accounts" entry typed as the local account type,
        // followed by local and then remote accounts.
        ArrayList accountList = new ArrayList();
        localAccounts = AccountQuery.loadLocalAccounts(this);
        remoteAccounts = AccountQuery.loadRemoteAccounts(this);
        AccountEntry allAccounts = new AccountEntry();
        allAccounts.label = getString(R.string.main_contact_all_accounts);
        allAccounts.type = ContactCacheManager.LOCAL_ACCOUNT_TYPE;
        accountList.add(allAccounts);
        if (localAccounts != null)
            accountList.addAll(localAccounts);

        if (remoteAccounts != null)
            accountList.addAll(remoteAccounts);

        if (accountList.size() > 0)
        {
            // Preselects the first entry whose type equals accountTypeName. For example, a match
            // at the third entry gives 2. No match, or a null name, selects 0.
            String s1 = accountTypeName;
            int i = accountList.size();
            int j = 0;
            while (true)
            {
                if (j >= i)
                {
                    j = 0;
                    break;
                }
                AccountEntry accountentry = (AccountEntry) accountList.get(j);
                if (accountentry != null && accountentry.type != null && s1 != null && accountentry.type.compareTo(s1) == 0)
                {
                    break;
                }
                j++;
            }
            DialogUtil.showSingleChoice(this, R.string.cancel_account_sync_dialog_title, accountList, j,
                    R.string.system_confirm_btn_Cn, R.string.system_cancel_btn_Cn,
                    new AccountPickListener(this, accountList), new AccountPickCancelListener(this, accountList),
                    new AccountPickDismissListener(this, accountList), true);
            return;
        }
        ToastUtils.show(R.string.no_account_available, 0);
    }

    /**
     * Ensure the name edit not empty
     */
    private boolean isNameFilled()
    {
        // Only emptiness is checked, so a name made of spaces counts as filled.
        String s = nameEdit.getText().toString();
        boolean filled;
        if (s != null && s.length() != 0)
        {
            filled = true;
        } else
        {
            ToastUtils.show(R.string.enter_contact_name, 0);
            filled = false;
        }
        return filled;
    }

    /**
     * Confirm the discard of contact creation
     */
    private void confirmDiscard()
    {
        // The title comes from a raw resource id, and DiscardConfirmListener handles the confirm
        // button.
        DialogUtil.showMessageDialog(this, 2131165980, R.string.main_contact_edit_confirm_discard_tip,
                R.string.system_confirm_btn_Cn, R.string.system_cancel_btn_Cn, new DiscardConfirmListener(this));
    }

    /**
     * Refresh the group name display according to selected groups
     */
    private void refreshGroupTextView()
    {
        // Joins the names of known groups with commas, in selection order. For example, ids 3 and
        // 7 named "Family" and "Work" give "Family,Work".
        if (selectedGroupIds.size() > 0)
        {
            Map map = ContactRepository.getInstance().getGroupMap();
            String s = "";
            for (Integer integer : (List<Integer>) selectedGroupIds)
            {
                // Ids missing from the group map are skipped. If none resolve, the label falls
                // back to no_group.
                GroupItem groupitem = (GroupItem) map.get(integer.intValue());
                if (groupitem != null)
                {
                    if (s.equals(""))
                    {
                        s = s + groupitem.getName();
                    } else
                    {
                        s = s + "," + groupitem.getName();
                    }
                }
                if (s.equals(""))
                {
                    groupText.setText(R.string.no_group);
                } else
                {
                    groupText.setText(s);
                }
            }
        } else
        {
            groupText.setText(R.string.no_group);
        }
    }

    /**
     * Intercept key event
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        // Back is always consumed and routed through handleBack. All other keys get the default
        // handling.
        boolean flag;
        switch (keyCode)
        {
        case KeyEvent.KEYCODE_BACK:
            handleBack();
            flag = true;
            break;
        default:
            flag = super.onKeyDown(keyCode, keyevent);
            break;
        }
        return flag;
    }

    /**
     * Display the GroupSelectDialog
     */
    private void showGroupSelector()
    {
        // Each group becomes a selectable item, checked when its id is already selected. indexOf
        // works because both sides are Integer objects compared by value.
        Map map = ContactRepository.getInstance().getGroupMap();
        List arraylist = new ArrayList();
        for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            SelectableItem selectableitem = new SelectableItem();
            selectableitem.setId(((Integer) entry.getKey()).intValue());
            selectableitem.setName(((GroupItem) entry.getValue()).getName());
            if (selectedGroupIds.indexOf(entry.getKey()) != -1)
                selectableitem.setChecked(true);
            arraylist.add(selectableitem);
        }

        // With no groups at all, a toast replaces the dialog.
        if (arraylist.size() == 0)
        {
            ToastUtils.show(R.string.no_contact_group, 0);
        } else
        {
            DialogUtil.showMultiChoice(this, R.string.system_dialog_choice_group, arraylist,
                    R.string.system_confirm_btn_Cn, R.string.system_cancel_btn_Cn,
                    new GroupSelectListener(this), new GroupSelectCancelListener(this));
        }
    }

    /**
     * Handle "back" pressed
     */
    private void handleBack()
    {
        // In insert mode, any photo, name text or item in the listed tag views asks for
        // confirmation. A fully empty form simply closes.
        if (editMode == modeInsert)
        {
            if (photoBytes != null && photoBytes.length > 0 || !nameEdit.getText().toString().equals("")
                    || phoneTagView.getItems().size() > 0 || emailTagView.getItems().size() > 0
                    || imTagView.getItems().size() > 0 || addressTagView.getItems().size() > 0
                    || websiteTagView.getItems().size() > 0 || relationTagView.getItems().size() > 0
                    || noteTagView.getItems().size() > 0)
            {
                confirmDiscard();
            } else
            {
                finish();
            }
        } else
        {
            if (editMode == modeEdit)
            {
                // This rebuilds entity from the views as a side effect. A difference from
                // originalEntity, or a changed group label, asks for confirmation.
                ContactEntity newEntity = buildEntity();
                if (newEntity != null && newEntity.differsFrom(originalEntity)
                        || originalGroupText != null
                        && !originalGroupText.equals(groupText.getText().toString()))
                {
                    confirmDiscard();
                } else
                {
                    finish();
                }
            } else
            {
                // Merge-edit always asks before leaving.
                confirmDiscard();
            }
        }
    }

    /**
     * Gives the contact a friend name when one of its phones belongs to a friend. Only the first
     * matching phone is tried, and a contact with no match is left unchanged.
     */
    public void linkSystemContact(ContactEntity systemContact)
    {
        if (systemContact != null)
        {
            List phones = systemContact.getPhones();
            FriendManager friendManager = FriendManager.getInstance();
            Iterator iterator = phones.iterator();
            String phoneNum;
            while (true)
            {
                if (!iterator.hasNext())
                {
                    phoneNum = null;
                    break;
                }
                ContactDataItem item = (ContactDataItem) iterator.next();
                if (friendManager.isFriendPhone(item.getValue()))
                {
                    phoneNum = item.getValue();
                    break;
                }
            }

            if (phoneNum != null)
            {
                // The matching phone text is turned into a friend id by NumberUtils.parseId and
                // looked up in FriendManager.
                long id = NumberUtils.parseId(phoneNum);
                FriendInfo friendInfo = FriendManager.getInstance().findFriend(id);
                if (friendInfo != null)
                {
                    systemContact.setFriendName(new NameItemBuilder().build(friendInfo.getDisplayName(), true));
                    return;
                }
            }
            return;
        }
    }

    /**
     * Shows a loading hint while the details are fetched in the background
     */
    private void loadContactDetails()
    {
        // The loading text is set first, then ContactDetailsLoader is handed to TaskExecutor's
        // shared instance.
        loadingText.setText("\u52A0\u8F7D\u4E2D...");
        TaskExecutor.getInstance().execute(new ContactDetailsLoader(this));
    }
    
    private void focusRequestedField() {
        // The "EditName" and "EditPhoto" extras simulate taps. The photo tap goes through onClick,
        // so it follows the same dialog rules as a real tap.
        if (getIntent().getBooleanExtra("EditName", false) && nameEdit != null) {
            nameEdit.performClick();
        }
        if (getIntent().getBooleanExtra("EditPhoto", false) && photoEditButton != null) {
            photoEditButton.performClick();
        }
    }
}
