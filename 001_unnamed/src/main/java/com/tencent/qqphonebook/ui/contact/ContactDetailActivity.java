package com.tencent.qqphonebook.ui.contact;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.views.ContactDetailItemView;
import com.tencent.qqphonebook.views.otherview.ContactPhoto;

import java.io.ByteArrayOutputStream;
import java.io.File;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppRuntime;
import unnamed.CityInfoHolder;
import unnamed.ContactDetailActionClickListener;
import unnamed.ContactDetailAdapter;
import unnamed.ContactDetailCheckItemListener;
import unnamed.ContactDetailConfirmListener;
import unnamed.ContactDetailDeleteConfirmListener;
import unnamed.ContactDetailHandler;
import unnamed.ContactDetailLoadRunnable;
import unnamed.ContactDetailMergeRunnable;
import unnamed.ContactDetailRefreshRunnable;
import unnamed.ContactDetailSelectListener;
import unnamed.ContactEngine;
import unnamed.ContactDetailClearAnimRunnable;
import unnamed.ContactDetail;
import unnamed.DateUtil;
import unnamed.DialogUtil;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.ExchangeCardSender;
import unnamed.FlagField;
import unnamed.FocusTipRunnable;
import unnamed.GroupInfo;
import unnamed.ChoiceListItemClickListener;
import unnamed.LoadContactTask;
import unnamed.PhoneLocationFinder;
import unnamed.PhotoPicker;
import unnamed.PositionWeather;
import unnamed.RecordEntry;
import unnamed.RingtoneList;
import unnamed.SaveAvatarTask;
import unnamed.SelectionItem;
import unnamed.ServiceLocator;
import unnamed.SettingEntry;
import unnamed.WeatherProvider;
import unnamed.WeatherUpdateRunnable;

/**
 * 联系人详情：the card of the contact whose id comes in CONTACT_ID: its name and numbers, each
 * number with a call area and an SMS icon (ContactDetailAdapter); the menu edits or deletes the
 * contact. A card from a search (CONTACT_DETAIL, id 0) is shown without being stored. The
 * ringtone row picks the contact's ringtone; the friend buttons send a message or exchange cards.
 */
public class ContactDetailActivity extends BaseActivity {
    private static final int MENU_EDIT = 1;
    private static final int MENU_DELETE = 2;
    private static final int MENU_GROUP = 3;

    private int contactId;
    private ContactDetail contact;
    private ContactDetail friendRecord;
    public final Handler handler = new ContactDetailHandler(this);
    public ImageView weatherIcon;
    private ImageView tipView;
    private ContactDetailItemView summaryView;
    private String ringtoneUri;
    private String ringtoneTitle;
    private ExchangeCardSender exchangeSender;
    private boolean busy;
    // 头像：点头像从图库选图、裁剪（3020、3021），SaveAvatarTask 存进联系人
    private ContactPhoto avatar;
    private PhotoPicker photoPicker;
    private boolean photoModified;
    // 天气栏：第一个号码归属地城市今天的天气（WeatherManger），WeatherUpdateRunnable 填写
    public TextView tempText;
    public ImageView todayIcon;
    public View trendLayer;
    public ImageView trendIcon;
    public View weatherRow;
    public boolean weatherReady;
    private CityInfoHolder weatherCity;
    private final EventListener weatherListener = new EventListener() {
        public void onEvent(String topic, int arg1, int arg2, int arg3, Object obj) {
            for (Object item : (List) obj) {
                if (((PositionWeather) item).position.equals(weatherCity)) {
                    handler.post(new WeatherUpdateRunnable(ContactDetailActivity.this, ((PositionWeather) item).weather));
                }
            }
        }
    };

    public static ContactPhoto getAvatar(ContactDetailActivity activity) {
        return activity.avatar;
    }

    public static void setPhotoModified(ContactDetailActivity activity, boolean modified) {
        activity.photoModified = modified;
    }

    /** 天气栏填好后，停下天气图标的动画。 */
    public static void onWeatherLoaded(ContactDetailActivity activity) {
        activity.handler.post(new ContactDetailClearAnimRunnable(activity));
    }

    public static int getContactId(ContactDetailActivity activity) {
        return activity.contactId;
    }

    public static ContactDetail getContact(ContactDetailActivity activity) {
        return activity.contact;
    }

    public static void setContact(ContactDetailActivity activity, ContactDetail contact) {
        activity.contact = contact;
    }

    /** A card handed over whole (CONTACT_DETAIL) rather than read from the contacts store. */
    public static boolean isQCardMode(ContactDetailActivity activity) {
        return activity.contactId == 0 && activity.getIntent().hasExtra("CONTACT_DETAIL");
    }

    /** Takes the handed-over card; true when there is none to show. */
    public static boolean hasQCardContactDetail(ContactDetailActivity activity) {
        Object detail = activity.getIntent().getSerializableExtra("CONTACT_DETAIL");
        if (detail instanceof ContactDetail) {
            activity.contact = (ContactDetail) detail;
        }
        return activity.contact == null;
    }

    /** The first number of the contact, the one a friend record is looked up by. */
    public static void setFriendNumber(ContactDetailActivity activity, AtomicReference number) {
        List phones = activity.contact == null ? null : activity.contact.getPhones();
        if (phones != null && phones.size() > 0) {
            number.set(((FlagField) phones.get(0)).getTitle());
        }
    }

    public static boolean isFriendSettingMode(ContactDetailActivity activity) {
        return false;
    }

    public static void setFriendRecord(ContactDetailActivity activity, ContactDetail record) {
        activity.friendRecord = record;
    }

    public static ContactDetailItemView getSummaryView(ContactDetailActivity activity) {
        return activity.summaryView;
    }

    public static String getDisplayText(ContactDetailActivity activity) {
        return activity.ringtoneTitle;
    }

    public static void setRingtoneTitle(ContactDetailActivity activity, String title) {
        activity.ringtoneTitle = title;
    }

    public static String getRingtoneUri(ContactDetailActivity activity) {
        return activity.ringtoneUri;
    }

    public static void setRingtoneUri(ContactDetailActivity activity, String uri) {
        activity.ringtoneUri = uri;
    }

    public static void setBusy(ContactDetailActivity activity, boolean busy) {
        activity.busy = busy;
    }

    public static ImageView getTipView(ContactDetailActivity activity) {
        return activity.tipView;
    }

    public static void setTipView(ContactDetailActivity activity, ImageView tipView) {
        activity.tipView = tipView;
    }

    public static ExchangeCardSender getExchangeSender(ContactDetailActivity activity) {
        return activity.exchangeSender;
    }

    public static void setExchangeSender(ContactDetailActivity activity, ExchangeCardSender sender) {
        activity.exchangeSender = sender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_detail_activity);
        contactId = getIntent().getIntExtra("CONTACT_ID", 0);
        summaryView = (ContactDetailItemView) findViewById(R.id.id_7f0b01b6);
        summaryView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showRingtonePicker();
            }
        });
        summaryView.setClickable(false);
        ContactDetailActionClickListener actionListener = new ContactDetailActionClickListener(this);
        findViewById(R.id.id_7f0b01b8).setOnClickListener(actionListener);
        findViewById(R.id.id_7f0b01b9).setOnClickListener(actionListener);
        avatar = (ContactPhoto) findViewById(R.id.contact_detail_photo);
        avatar.setContact(contactId, 0);
        avatar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent pick = photoPicker.createPickIntent();
                if (pick != null) {
                    startActivityForResult(pick, 3020);
                }
            }
        });
        photoPicker = new PhotoPicker(this);
        weatherRow = findViewById(R.id.contact_detail_weather);
        weatherIcon = (ImageView) findViewById(R.id.contact_detail_weather_icon);
        tempText = (TextView) findViewById(R.id.contact_detail_temp);
        todayIcon = (ImageView) findViewById(R.id.contact_detail_today_icon);
        trendLayer = findViewById(R.id.contact_detail_trend);
        trendIcon = (ImageView) findViewById(R.id.contact_detail_trend_icon);
        new LoadContactTask(this, null).execute();
    }

    /** 3020：选好的图去裁剪；3021：裁剪好的头像存进联系人。 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 3020 && data != null && data.getData() != null) {
            Intent crop = photoPicker.createCropIntent(data.getData());
            if (crop != null) {
                startActivityForResult(crop, 3021);
            }
        } else if (requestCode == 3021) {
            File cropFile = photoPicker.getCropFile();
            Bitmap photo = cropFile == null ? null : BitmapFactory.decodeFile(cropFile.getAbsolutePath());
            if (photo != null) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.PNG, 100, os);
                photoModified = true;
                new SaveAvatarTask(this, os.toByteArray()).execute(this, new Void[0]);
            }
        }
    }

    /** 第一个号码归属地城市今天的天气：有缓存就先显示，服务取到后（"weather" 事件）再填。 */
    private void loadWeather() {
        WeatherProvider weather = (WeatherProvider) ServiceLocator.getService("WeatherManger");
        List phones = contact.getPhones();
        if (weather == null || phones == null || phones.size() == 0) {
            return;
        }
        AtomicReference province = new AtomicReference();
        AtomicReference city = new AtomicReference();
        PhoneLocationFinder.getInstance().getLocationInfo(((FlagField) phones.get(0)).getTitle(), province, city, null);
        if (city.get() == null) {
            return;
        }
        weatherCity = new CityInfoHolder((String) city.get(), (String) province.get(), null);
        ((EventCenter) ServiceLocator.getService("EventCenter")).register(weatherListener, new String[] { "weather" });
        handler.post(new WeatherUpdateRunnable(this, weather.getWeather(weatherCity, DateUtil.dateFormat.format(new Date()))));
    }

    @Override
    protected void onDestroy() {
        if (weatherCity != null) {
            ((EventCenter) ServiceLocator.getService("EventCenter")).unregister(new String[] { "weather" }, weatherListener);
        }
        super.onDestroy();
    }

    /** The default ringtone first, then the system and the stored ringtones; OK saves the choice on the contact. */
    private void showRingtonePicker() {
        ArrayList choices = new ArrayList();
        SettingEntry defaultItem = new SettingEntry();
        defaultItem.title = getString(R.string.groups_default_ring);
        defaultItem.summary = "DefalutRing";
        choices.add(defaultItem);
        List systemRingtones = RingtoneList.getRingtoneSounds(this);
        if (systemRingtones != null) {
            choices.addAll(systemRingtones);
        }
        List customRingtones = RingtoneList.getMediaAudioList(this);
        if (customRingtones != null) {
            choices.addAll(customRingtones);
        }
        int selected = 0;
        for (int i = 0; i < choices.size(); i++) {
            if (ringtoneUri != null && ringtoneUri.equals(((SettingEntry) choices.get(i)).summary)) {
                selected = i;
            }
        }
        DialogUtil.showChoiceListDialog(this, R.string.groups_selected_ringtone, choices, selected, R.string.ok_button,
                R.string.cancel_button, new ContactDetailSelectListener(this, choices), new ChoiceListItemClickListener(), null, true);
    }

    /** Shows the loaded contact: its name and the rows of its numbers. */
    public void updateViews() {
        ((TextView) findViewById(R.id.contact_detail_name)).setText(contact.getDisplayName());
        List details = ContactEngine.getInstance().collectContactDetails(contact, true);
        ListView list = (ListView) findViewById(R.id.contact_detail_list);
        list.setAdapter(new ContactDetailAdapter(this, contactId, details, false, false, false));
        ringtoneUri = contact.getRingtone() == null ? null : contact.getRingtone().getLabel();
        summaryView.setContentText("加载中...");
        AppRuntime.getCoreConfig().execute(new ContactDetailLoadRunnable(this));
        AppRuntime.getCoreConfig().execute(new FocusTipRunnable(this));
        AppRuntime.getCoreConfig().execute(new ContactDetailMergeRunnable(this));
        loadWeather();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_EDIT, 0, R.string.edit);
        menu.add(0, MENU_DELETE, 0, R.string.delete);
        menu.add(0, MENU_GROUP, 0, R.string.main_add_to_group);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case MENU_EDIT:
            showEditMenu(this);
            return true;
        case MENU_DELETE:
            new AlertDialog.Builder(this).setTitle(R.string.delete).setMessage(contact == null ? "" : contact.getDisplayName())
                    .setPositiveButton(android.R.string.ok, new ContactDetailDeleteConfirmListener(this))
                    .setNegativeButton(android.R.string.cancel, null).show();
            return true;
        case MENU_GROUP:
            showGroupPicker();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    /** Opens the contact in the editor; a contact on the SIM card (negative id) in the SIM editor. */
    public static void showEditMenu(ContactDetailActivity activity) {
        if (activity.contactId < 0) {
            activity.startActivity(new Intent(activity, SimContactEditActivity.class).putExtra("CONTACT_ID", activity.contactId));
            return;
        }
        Intent intent = new Intent(activity, ContactEditActivity.class);
        intent.setAction(Intent.ACTION_EDIT);
        intent.putExtra("extra_contact_id", (long) activity.contactId);
        intent.putExtra("fromcontactdetailactivity", true);
        activity.startActivity(intent);
    }

    /** Deletes the contact from the contacts store and closes the card. */
    public static void deleteContact(ContactDetailActivity activity) {
        if (ContactEngine.getInstance().deleteContact(activity.contactId) > 0) {
            activity.finish();
        }
    }

    // ---- merge mode, groups and refresh ----

    private List checkedGroups;
    private List memberList;

    /** Opened from a merge ("merge" extra): a default number is picked when the contact has none. */
    public static boolean isMergeMode(ContactDetailActivity activity) {
        return activity.getIntent().hasExtra("merge");
    }

    /** The contact's numbers (FlagField), the candidates for its default number. */
    public static List getSortableItems(ContactDetailActivity activity) {
        List phones = activity.contact == null ? null : activity.contact.getPhones();
        return phones == null ? new ArrayList() : phones;
    }

    public static void setCheckedGroups(ContactDetailActivity activity, List groupIds) {
        activity.checkedGroups = groupIds;
    }

    /** The groups checked in the dialog become the contact's member list. */
    public static void applyPendingChanges(ContactDetailActivity activity) {
        activity.memberList = activity.checkedGroups == null ? new ArrayList() : new ArrayList(activity.checkedGroups);
    }

    public static List getMemberList(ContactDetailActivity activity) {
        return activity.memberList;
    }

    /** Shows the contact again; with reload it is read anew from the contacts store. */
    public static void refreshDisplay(ContactDetailActivity activity, boolean reload) {
        if (reload) {
            new LoadContactTask(activity, null).execute();
        } else {
            activity.updateViews();
        }
    }

    /** Back on the card (from the editor): it shows the contact as stored now. */
    @Override
    protected void onRestart() {
        super.onRestart();
        handler.post(new ContactDetailRefreshRunnable(this));
    }

    /** The groups, those the contact is in checked; OK stores the checked ones as its groups. */
    private void showGroupPicker() {
        Map groups = ContactEngine.getInstance().getGroups();
        RecordEntry cached = (RecordEntry) ContactEngine.getInstance().getContact(contactId);
        Set current = cached == null ? null : cached.getRelatedIds();
        List items = new ArrayList();
        for (Object id : groups.keySet()) {
            SelectionItem item = new SelectionItem();
            item.setId(((Integer) id).intValue());
            item.setName(((GroupInfo) groups.get(id)).getName());
            item.setChecked(current != null && current.contains(id));
            items.add(item);
        }
        DialogUtil.showChoiceListDialog(this, 2131166880, items, R.string.ok_button, R.string.cancel_button,
                new ContactDetailConfirmListener(this), new ContactDetailCheckItemListener(this));
    }
}
