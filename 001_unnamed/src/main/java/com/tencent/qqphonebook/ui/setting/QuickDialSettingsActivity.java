/*
 * Lets the user edit nine quick-dial slots shown in a grid, where slot 0 is always voicemail and
 * cannot be edited. entries holds one display item per slot, and loadEntries rebuilds it from
 * QuickDialDao records and ContactEngine data. Tapping a slot records selectedPosition and
 * hasExisting, then opens a menu handled by QuickDialMenuClickListener. A contact chosen on
 * another screen comes back through onActivityResult and is stored by bindContactToSlot, which
 * starts a new QuickDialLoadTask. The load task, delay thread, listeners and progress handler
 * reach private state through the static accessors.
 */
package com.tencent.qqphonebook.ui.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactEntry;
import unnamed.ContactDetail;
import unnamed.ContactEngine;
import unnamed.DialogUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.MaskedDrawable;
import unnamed.FlagField;
import unnamed.ContactItem;
import unnamed.QuickDialAdapter;
import unnamed.QuickDialChoiceClickListener;
import unnamed.QuickDialDao;
import unnamed.QuickDialDelayThread;
import unnamed.QuickDialItem;
import unnamed.QuickDialSettingsItem;
import unnamed.QuickDialLoadTask;
import unnamed.QuickDialMenuClickListener;
import unnamed.QuickDialProgressHandler;
import unnamed.TextField;
import unnamed.ToastUtils;

public class QuickDialSettingsActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    /**
     * The index is the slot number, 0 to 8. onItemClick reads entries.get(position), so
     * loadEntries must have filled it before a stored slot is tapped.
     */
    private List entries; // 保存每个图标的显示数据
    private GridView gridView;
    private ProgressDialog progressDialog;
    /**
     * Also used as the QuickDialItem id when a contact is bound.
     */
    private int selectedPosition; // 用户选择的快捷拨号
    private QuickDialAdapter adapter;
    private final int modeDefault = 0;
    private final int modeSetting = 1;
    private final int modeClear = 2;
    /**
     * Cleared in onResume and set in onPause; read by other classes through isPaused.
     */
    private boolean paused;// 是否处于后台
    /**
     * Set by onItemClick from the database; bindContactToSlot uses it to choose between updating
     * and inserting.
     */
    private boolean hasExisting = false;// 当前位置是否已有快捷拨号设置
    /**
     * Changed and read only through the static accessors.
     */
    private boolean loading = false;

    private Handler handler = new QuickDialProgressHandler(this);

    public static int getSelectedPosition(QuickDialSettingsActivity activity) {
        return activity.selectedPosition;
    }

    public static boolean hasExisting(QuickDialSettingsActivity activity) {
        return activity.hasExisting;
    }

    public static boolean isLoading(QuickDialSettingsActivity activity) {
        return activity.loading;
    }

    public static void setLoading(QuickDialSettingsActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static boolean isPaused(QuickDialSettingsActivity activity) {
        return activity.paused;
    }

    public static Handler getHandler(QuickDialSettingsActivity activity) {
        return activity.handler;
    }

    public static ProgressDialog getProgressDialog(QuickDialSettingsActivity activity) {
        return activity.progressDialog;
    }

    public static void setProgressDialog(QuickDialSettingsActivity activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
    }

    public static void refreshGrid(QuickDialSettingsActivity activity) {
        activity.loadEntries();
    }

    public static List getEntries(QuickDialSettingsActivity activity) {
        return activity.entries;
    }

    public static GridView getGridView(QuickDialSettingsActivity activity) {
        return activity.gridView;
    }

    public static QuickDialAdapter getAdapter(QuickDialSettingsActivity activity) {
        return activity.adapter;
    }

    public static void setAdapter(QuickDialSettingsActivity activity, QuickDialAdapter adapter) {
        activity.adapter = adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置Activity的View
        setContentView(new FullScreenDialogBuilder(this)
                .setContentLayout(R.layout.pb_quick_dial_edit_activity)
                .setTitleRes(R.string.quick_dial_view_title).build());
        // 初始化快捷拨号控件
        initGrid();
        // 设置刷新显示数据线程
        new QuickDialDelayThread(this).start();
        // The first load passes true, while the reload after binding a single number passes false.
        new QuickDialLoadTask(QuickDialSettingsActivity.this).execute(
                QuickDialSettingsActivity.this, new Boolean[]{true});
    }

    // 处理启动另一个Activity返回的Intent数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode isn't checked; the decision rests only on non-null data, request 102 and a
        // non-zero id.
        if (data != null) {
            if (requestCode == 102) {
                // A default of 0 means that a missing extra is treated as no selection.
                long contactId = data.getLongExtra(
                        "extra_contact_id", 0);
                if (contactId != 0) {
                    // 获取到联系人的id，则根据该id把选中的联系人与该快捷拨号绑定
                    bindContactToSlot(contactId);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The position is recorded before the voicemail check, so tapping slot 0 still sets
        // selectedPosition to 0.
        selectedPosition = position;
        if (position == 0) {
            // 语音信箱不可编辑，提示用户
            DialogUtil.showMessageDialog(this, R.string.quick_dial_popup_title,
                    R.string.sync_videomail_can_not_edit,
                    2131166247, null);
            return;
        }
        // Menu order is fixed: 0 selects a contact and 1 enters a number. A third "clear" entry is
        // added only when the slot already has a record, and it quotes that slot's display name.
        List<Object> items = new ArrayList<Object>();
        items.add(getString(R.string.select_new_contact_to_dial));
        items.add(getString(R.string.select_new_number_to_dial));

        QuickDialDao qDDao = QuickDialDao.getInstance();
        // 从数据库获取对应位置的快捷拨号数据
        QuickDialItem stored = qDDao.getQuickDial(selectedPosition);
        if (stored == null) {
            hasExisting = false;
        } else {
            hasExisting = true;
            StringBuilder clearEntry = new StringBuilder();
            clearEntry.append("清除  \"")
                    .append(((QuickDialSettingsItem) entries.get(position)).name)
                    .append("\"");
            items.add(clearEntry.toString());
        }

        DialogUtil.showListDialog(this, getString(R.string.quick_dial_popup_title),
                items, R.string.cancel, new QuickDialMenuClickListener(this));
    }

    /**
     * 绑定联系人到表示快拨键的格子
     *
     * @param contactId 选定联系人的ID
     */
    private void bindContactToSlot(long contactId) {
        // The long id is cast to int here and again when saved, so ids above Integer.MAX_VALUE
        // would wrap.
        ContactDetail contactInfo = ContactEngine.getInstance()
                .getContactDetail((int) contactId);
        if (contactInfo != null) {
            String contactName = contactInfo.getDisplayName();
            String number = null;
            List<FlagField> phones = contactInfo.getPhones();
            // A null phone list shows a toast and saves nothing. An empty list matches neither
            // branch below, so nothing happens.
            if (phones == null) {
                ToastUtils.showToastWithDuration(
                        getResources().getString(
                                R.string.contact_has_no_number),
                        Toast.LENGTH_SHORT);
            } else {
                // With exactly one number, the slot is saved at once: update if the slot had a
                // record, insert otherwise.
                if (phones.size() == 1) {
                    QuickDialItem stored = new QuickDialItem();
                    stored.setId(selectedPosition);
                    stored.setContactId((int) contactId);
                    number = phones.get(0).getNumber();
                    stored.setPhoneNumber(number);
                    if (hasExisting) {
                        QuickDialDao.getInstance().updateQuickDial(stored);
                    } else {
                        QuickDialDao.getInstance().insertQuickDial(stored);
                    }
                    // 刷新显示数据
                    new QuickDialLoadTask(QuickDialSettingsActivity.this)
                            .execute(QuickDialSettingsActivity.this,
                                    new Boolean[]{false});
                } else if (phones.size() > 1) {
                    String[] showItems = new String[phones.size()];
                    for (int i = 0; i < phones.size(); i++) {
                        number = phones.get(i).getNumber();
                        showItems[i] = number;
                    }
                    DialogUtil.showListDialog(
                            this,
                            contactName,
                            showItems,
                            new QuickDialChoiceClickListener(
                                    QuickDialSettingsActivity.this,
                                    contactId,
                                    showItems));
                }
            }
        }
    }

    /**
     * 初始化设置快捷拨打电话的布局。
     */
    private void initGrid() {
        // The capacity of 9 matches the nine slots that loadEntries adds.
        entries = new ArrayList(9);
        // 初始化快拨集合
        gridView = (GridView) findViewById(R.id.quick_dial_grid);
        gridView.setOnItemClickListener(this);
    }

    /**
     * 读取9个快捷拨号的名字和图标（根据从数据库取出对应的联系人id来获取名字和图标数据）
     *
     */
    private void loadEntries() {
        // Clearing first keeps exactly nine items after each reload, instead of adding another
        // nine.
        if (!entries.isEmpty()) {
            entries.clear();
        }
        // DST_IN keeps the destination pixels only where the drawn source has alpha. One Paint is
        // shared by every MaskedDrawable built in this call.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // 循环获取联系人名字，图标
        for (int i = 0; i < 9; i++) {
            QuickDialSettingsItem item = new QuickDialSettingsItem(this);
            // Slot 0 is always voicemail, whatever the database holds.
            if (i == 0) {
                item.name = "语音信箱";
                item.icon = getResources().getDrawable(R.drawable.voice_mail_icon);
            } else {
                QuickDialDao qDDao = QuickDialDao.getInstance();
                // 从数据库获取对应位置的快捷拨号数据
                QuickDialItem stored = qDDao.getQuickDial(i);
                // A slot with no record gets an empty name and the default icon.
                if (stored == null) {
                    item.name = "";
                    item.icon = getResources().getDrawable(R.drawable.quick_dial_default);
                } else {
                    // 如果存在
                    // 通过号码，获取联系人id
                    List<ContactItem> results = ContactEngine.getInstance()
                            .search(stored.getPhoneNumber());
                    if (results != null && results.size() != 0) {
                        stored.setContactId(results.get(0).getTimesContacted());
                    }
                    // 没有联系人id，从号码中显示
                    if (stored.getContactId() == 0) {
                        item.name = stored.getPhoneNumber();
                        item.icon = getResources().getDrawable(R.drawable.quick_dial_portrait_default);
                    }
                    // 通过联系人的ID，获取联系人的姓名和头像
                    else {
                        int contactId = stored.getContactId();
                        ContactItem contact = null;
                        // The cache is used only when it reports ready; otherwise contact stays
                        // null and the detail query below is used.
                        if (ContactEngine.getInstance().isCacheReady()) {
                                contact = (ContactItem) ContactEngine.getInstance()
                                        .getContacts().get(contactId);
                        }
                        if (contact != null) {
                            // 获取号码对应的联系人的名字
                            String name = contact.getDisplayName();
                            // A contact with a null display name is labelled with the stored
                            // number instead.
                            if (name != null) {
                                item.name = name;
                            } else {
                                // 联系人姓名为空，那么以电话号码显示
                                item.name = stored.getPhoneNumber();
                            }
                            // 若有头像，则加上遮罩
                            byte[] photoData = ContactEngine
                                    .getInstance().getContactPhoto(contactId);
                            // Only non-empty photo data is masked; a null or zero-length photo
                            // gets the default portrait.
                            if (photoData != null && photoData.length != 0) {
                                Bitmap target = BitmapFactory.decodeByteArray(
                                        photoData, 0, photoData.length);
                                Bitmap mask = ((BitmapDrawable) getResources().getDrawable(R.drawable.quick_dial_portrait_mask)).getBitmap();
                                item.icon = new MaskedDrawable(target,
                                        mask, paint);
                            } else {
                                item.icon = getResources().getDrawable(
                                        R.drawable.quick_dial_portrait_default);
                            }

                        } else {
                            ContactDetail contactInfo = ContactEngine.getInstance()
                                    .getContactDetail(contactId);
                            // The detail is used only when it has a display name; otherwise the
                            // slot shows the number and the default portrait.
                            if (contactInfo != null && contactInfo.getDisplayName() != null) {
                                item.name = contactInfo.getDisplayName();
                                // 若有头像，则加上遮罩
                                byte[] photoData = contactInfo.getPhoto();
                                if (photoData != null && photoData.length != 0) {
                                    Bitmap target = BitmapFactory.decodeByteArray(
                                            photoData, 0, photoData.length);
                                    Bitmap mask = ((BitmapDrawable) getResources().getDrawable(R.drawable.quick_dial_portrait_mask)).getBitmap();
                                    item.icon = new MaskedDrawable(target,
                                            mask, paint);
                                } else {
                                    item.icon = getResources().getDrawable(
                                            R.drawable.quick_dial_portrait_default);
                                }

                            } else {
                                item.name = stored.getPhoneNumber();
                                item.icon = getResources().getDrawable(
                                        R.drawable.quick_dial_portrait_default);
                            }
                        }

                    }

                }

            }
            // Each pass adds exactly one item, so entries ends with nine items, indexed by slot.
            entries.add(item);
        }
    }
}
