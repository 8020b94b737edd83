/*
 * Lists contacts fetched from the pengyou network, lets the user check rows, and imports the
 * checked ones. onCreate hooks a RecommendManager to this activity and starts
 * PengyouContactLoadTask. showContacts then shows either an empty-state tip, or a
 * ContactSelectAdapter over the manager's items with import and select-all buttons. Import runs
 * PengyouImportThread behind a cancellable progress dialog, and mergeContactInfo adds network
 * values only to fields a matched local contact lacks, collecting missing photos in a caller's
 * list. State shared with the handler, task and threads lives in private fields that are reached
 * through the static accessors at the end.
 */
package com.tencent.qqphonebook.ui.pengyou;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.ReportKey;
import unnamed.AvatarUploader;
import unnamed.ContactData;
import unnamed.ContactCandidate;
import unnamed.ContactValueItem;
import unnamed.CallRecordDao;
import unnamed.ContactItem;
import unnamed.ContactListCancelListener;
import unnamed.PengyouContactListHandler;
import unnamed.PengyouImportThread;
import unnamed.ContactEngine;
import unnamed.ContactCallUtils;
import unnamed.ContactRequestThread;
import unnamed.ContactSelectAdapter;
import unnamed.PengyouContactLoadTask;
import unnamed.DateUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.RecommendItemInfo;
import unnamed.RecommendListener;
import unnamed.RecommendManager;
import unnamed.ReportSettings;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class ShowPengyouContactListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, RecommendListener {

    /**
     * Set only by other classes through setImporting, and read back with isImporting.
     */
    private boolean importing;
    /**
     * Read by other classes through isPaused.
     */
    private boolean paused;
    private boolean dataLoaded;
    /**
     * Holds the fetched items that showContacts lists, and reports image loads back through
     * onImageLoaded.
     */
    private RecommendManager netInfoLoader;
    private ContactSelectAdapter contactAdapter;
    private ListView contactList;
    private Button importButton;
    private Button selectAllButton;
    private ProgressDialog progressDialog;

    /**
     * Gets message 56 from onImageLoaded; other classes reach it through getMessageHandler.
     */
    private Handler messageHandler = new PengyouContactListHandler(this);
    private CallRecordDao contactManager;
    /**
     * The last contact written by mergeContactInfo, re-read after its save.
     */
    private ContactData matchedContact;
    /**
     * Only stored and read through setPendingContact and getPendingContact.
     */
    private ContactData pendingContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.dialog_show_pengyou_contacts);
        builder.setTitleRes(R.string.app_name_tti);
        setContentView(builder.build());
        netInfoLoader = new RecommendManager();
        netInfoLoader.setListener(this);
        contactManager = CallRecordDao.getInstance();

        loadContacts();
    }

    /**
     * Shows the spinner and hides the list before the async task starts. The task is given this
     * activity twice: once when it is built and once as an execute argument.
     */
    private void loadContacts() {
        findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
        findViewById(R.id.pengyou_content_layout).setVisibility(View.GONE);
        PengyouContactLoadTask loadTask = new PengyouContactLoadTask(this, null);
        loadTask.execute(this, new Object());
    }

    @Override
    public void onClick(View v) {
        ArrayList items;
        switch (v.getId()) {
        // Undoes the empty state of showContacts by bringing back the tips block and hiding the
        // retry layout, then loads again.
        case R.id.retry_loading_btn:
            findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
            findViewById(R.id.pengyou_content_layout).setVisibility(View.GONE);
            findViewById(R.id.pengyou_ll_tips).setVisibility(View.VISIBLE);
            findViewById(R.id.retry_loading_layout).setVisibility(View.GONE);

            loadContacts();
            break;
        case R.id.import_selected_btn:
            // getCheckedItems gives the selection. An empty one only shows a short toast, and no
            // import starts.
            items = contactAdapter.getCheckedItems();
            if (items.size() == 0) {
                ToastUtils.showToastResWithDuration(R.string.no_contact_selected, android.widget.Toast.LENGTH_SHORT);
            } else {
                importSelected(items);
            }
            break;
        case R.id.check_all_btn:
            // Toggles all rows at once: when every row is checked all are cleared, otherwise all
            // are checked. The button labels are then refreshed.
            if (contactAdapter.isAllChecked()) {
                contactAdapter.setAllChecked(false);
            } else {
                contactAdapter.setAllChecked(true);
            }
            updateButtons();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        paused = false;
        super.onResume();
    }

    /**
     * paused is set here and not in onPause, so an activity that is only partly covered still
     * reads as not paused.
     */
    @Override
    protected void onStop() {
        paused = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Other classes reach this through showContactsFor. With no items it swaps the tips text for
     * the no-contact message and hides the retry button. Otherwise it builds a fresh adapter and
     * wires the list and both buttons.
     */
    private void showContacts() {
        ArrayList items = netInfoLoader.getItems();
        if (items == null || items.size() == 0) {
            findViewById(R.id.pengyou_ll_tips).setVisibility(View.GONE);
            findViewById(R.id.retry_loading_layout).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.pengyou_tips)).setText(R.string.no_contact_tips);
            findViewById(R.id.retry_loading_btn).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_progress).setVisibility(View.GONE);
            findViewById(R.id.pengyou_content_layout).setVisibility(View.VISIBLE);
            contactList = (ListView)findViewById(R.id.pengyou_contact_list);
            contactAdapter = new ContactSelectAdapter(this);
            contactAdapter.setItems(items);
            contactList.setAdapter(contactAdapter);
            contactList.setOnItemClickListener(this);
            // The buttons get their listeners only here. So the import and select-all cases of
            // onClick, and updateButtons, run only after a non-empty list has been shown.
            importButton = (Button)findViewById(R.id.import_selected_btn);
            importButton.setOnClickListener(this);
            selectAllButton = (Button)findViewById(R.id.check_all_btn);
            selectAllButton.setOnClickListener(this);
            updateButtons();
        }
    }

    @Override
    public void onItemClick(AdapterView av, View v, int position, long id) {
        // The row's visible field serves as its checked state, and a click flips it. A null item
        // is ignored.
        RecommendItemInfo info = contactAdapter.getContactItem(position);
        if (info != null) {
            boolean selected = info.visible;
            if (!selected) {
                this.contactAdapter.setChecked(position, true);
            } else {
                this.contactAdapter.setChecked(position, false);
            }

            updateButtons();
        }
    }

    /**
     * Relies on contactAdapter and both buttons from showContacts. With 3 of 5 rows checked, the
     * select-all label reads check_all and the import label is the import text followed by " (3)".
     */
    private void updateButtons() {
        if (contactAdapter.isAllChecked()) {
            this.selectAllButton.setText(R.string.checked_all);
        } else {
            selectAllButton.setText(R.string.check_all);
        }

        this.importButton.setText(getString(R.string.import_contact_dialog_text) + " ("
                + contactAdapter.getCheckedItems().size() + ")");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the request code, RESULT_OK reloads the list, and any other result closes the
        // activity.
        if (resultCode == Activity.RESULT_OK) {
            loadContacts();
        } else {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageLoaded(long rcmd) {
        // The loaded item id is not used: every image load posts the same message 56 to the
        // handler.
        this.messageHandler.sendEmptyMessage(56);
    }

    /**
     * A null list does nothing. The dialog opens before the thread starts, so its cancel listener
     * is in place for the whole import. The thread receives the checked items.
     */
    private void importSelected(ArrayList items) {
        if (items != null) {
            progressDialog = ProgressDialog.show(this, "", getString(R.string.msg_importing_content));
            progressDialog.setOnCancelListener(new ContactListCancelListener(this));
            PengyouImportThread thread = new PengyouImportThread(this, "IMPORT_PENGYOU_INFO",
                    items);
            thread.start();
        }
    }

    /**
     * Fills gaps in the local contact matched to a network item, never overwriting a value the
     * contact already has, then saves the difference. The match searches the contact engine with
     * msgId as text and loads the chosen contact by its position id. A missing item, info map,
     * match or stored contact ends the call with no change.
     */
    private void mergeContactInfo(RecommendItemInfo info, ArrayList candList) {
        if (info != null && info.infos != null) {
            List result = ContactEngine.getInstance().search("" + info.msgId);
            ContactItem ci = ContactCallUtils.selectContact(result, true, false);
            if (ci != null) {
                long id = ci.getPosition();
                ContactData contact = contactManager.findByName(id + "");
                if (contact != null) {
                    // The untouched copy lets syncRecords compare before and after, so only the
                    // added values are written.
                    ContactData original = contact.copy();
                    String data;
                    Integer type = AvatarUploader.toProtocolType(2);
                    data = (String)info.infos.get(type);
                    // An email is added only when the contact has none. An existing but empty list
                    // is filled in place; a null one is replaced by a new list.
                    if (!StringUtils.isBlank(data)) {
                        List emails = contact.getEmails();
                        if (emails == null || emails.size() == 0) {
                            ContactValueItem cd = new ContactValueItem();
                            cd.setExtraFlags(2);
                            cd.setType(1);
                            cd.setValue(data);
                            if (emails == null) {
                                emails = new ArrayList();
                                contact.setEmails(emails);
                            }
                            emails.add(cd);
                        }
                    }
                    List list;
                    ContactValueItem cd;

                    type = AvatarUploader.toProtocolType(8);
                    data = (String)info.infos.get(type);
                    if (!StringUtils.isBlank(data)) {
                        List events = contact.getEvents();
                        // Added only when the contact has no events. The value is normalized by
                        // DateUtil before it is stored, and each one actually added is reported
                        // once under the birthday count.
                        if (events == null || events.size() == 0) {
                            cd = new ContactValueItem();
                            cd.setExtraFlags(5);
                            cd.setType(3);
                            cd.setValue(DateUtil.normalizeDateString(data));
                            if (events == null) {
                                events = new ArrayList();
                                // A new event list is stored on the contact.
                                contact.setEvents(events);
                            }
                            events.add(cd);
                            ReportSettings.getInstance().recordEvent(10801,
                                    ReportKey.Import_Birthday_Count, 1, new Date().getTime(), false);
                        }
                    }
                    type = AvatarUploader.toProtocolType(10);
                    data = (String)info.infos.get(type);
                    if (!StringUtils.isBlank(data)) {
                        List orgList = contact.getOrgs();
                        // An organization of type 1 is added only when the contact has no
                        // organizations at all.
                        if (orgList == null || orgList.size() == 0) {
                            cd = new ContactValueItem();
                            cd.setExtraFlags(4);
                            cd.setType(1);
                            cd.setValue(data);
                            if (orgList == null) {
                                orgList = new ArrayList();
                                contact.setOrgs(orgList);
                            }
                            orgList.add(cd);
                        }

                    }
                    // shouldAdd is reset before each IM and hometown check, so one check's result
                    // never carries into the next.
                    boolean shouldAdd = true;
                    type = AvatarUploader.toProtocolType(3);
                    data = (String)info.infos.get(type);
                    if (!StringUtils.isBlank(data)) {
                        list = contact.getIms();
                        if (list == null) {
                            list = new ArrayList();
                            contact.setIms(list);
                        }

                        shouldAdd = true;

                        // A type-4 IM is added only if none of that type exists; IMs of other
                        // types don't block it.
                        Iterator iter = list.iterator();
                        while (iter.hasNext()) {
                            ContactValueItem existing = (ContactValueItem)iter.next();
                            if (existing != null) {
                                if (existing.type == 4) {
                                    shouldAdd = false;
                                }
                            }
                        }

                        if (shouldAdd) {
                            cd = new ContactValueItem();
                            cd.setExtraFlags(3);
                            cd.setType(4);
                            cd.setValue(data);
                            list.add(cd);
                        }
                    }
                    // Same check, for type 1. Example: the contact has one type-1 IM and values
                    // under both keys. The type-4 item from the block above is added, and this one
                    // is skipped.
                    type = AvatarUploader.toProtocolType(6);
                    data = (String)info.infos.get(type);
                    if (!StringUtils.isBlank(data)) {
                        list = contact.getIms();
                        if (list == null) {
                            list = new ArrayList();
                            contact.setIms(list);
                        }

                        shouldAdd = true;

                        Iterator iter = list.iterator();
                        while (iter.hasNext()) {
                            ContactValueItem existing = (ContactValueItem)iter.next();
                            if (existing != null) {
                                // This value is skipped if an IM of type 1 exists.
                                if (existing.type == 1) {
                                    shouldAdd = false;
                                }
                            }
                        }

                        if (shouldAdd) {
                            cd = new ContactValueItem();
                            cd.setExtraFlags(3);
                            cd.setType(1);
                            cd.setValue(data);
                            list.add(cd);
                        }
                    }
                    type = AvatarUploader.toProtocolType(9);
                    
                    data = (String) info.infos.get(type);
                    if (!StringUtils.isBlank(data)) {
                        // Hometown goes into the organization list as type 0 with the hometown
                        // label. The type-1 organization above may already have been added, so a
                        // contact with no organizations and both values ends with two entries. An
                        // entry with a null label never blocks this one.
                        list = contact.getOrgs();
                        if (list == null) {
                            list = new ArrayList();
                            contact.setOrgs(list);
                        }
                        shouldAdd = true;

                        Iterator iter = list.iterator();
                        while (iter.hasNext()) {
                            ContactValueItem existing = (ContactValueItem)iter.next();
                            if (existing != null && existing.getCustomLabel() != null) {
                                if (existing.type == 0 && existing.getCustomLabel().equals(getString(R.string.hometown))) {
                                    shouldAdd = false;
                                }
                            }
                        }
                        if (shouldAdd) {
                            cd = new ContactValueItem();
                            cd.setExtraFlags(4);
                            cd.setType(0);
                            cd.setCustomLabel(getString(R.string.hometown));
                            cd.setValue(data);
                            list.add(cd);
                        }
                    }
                    type = AvatarUploader.toProtocolType(1);
                    data = (String)info.infos.get(type);
                    ContactValueItem photo = contact.getPhoto();
                    ContactCandidate cand;
                    // queue the photo only when the contact has none yet
                    if (!StringUtils.isBlank(data) && (photo == null || photo.data == null)) {
                        // candList is appended to here, so it must not be null. The photo is not
                        // put on the contact, so syncRecords below does not write it; it travels
                        // only as this candidate with msgId and the photo value.
                        cand = new ContactCandidate(info.msgId.longValue(), 0L, data, true, true);
                        candList.add(cand);
                    }
                    contactManager.syncRecords(original, contact, null);
                    // Kept so other classes can read the last merged contact through
                    // getMatchedContact; read back with its saved rows' ids, so the photo sync
                    // adds only the photo.
                    this.matchedContact = contactManager.findByName(id + "");
                }
            }
        }
    }

    /**
     * Starts a ContactRequestThread; this is only called through requestCanKnowFriendsFor.
     */
    private void requestCanKnowFriends() {
        ContactRequestThread thread = new ContactRequestThread(this, "requsetCanKnowFriendFromPengyouNet");
        thread.start();
    }

    /**
     * Static accessors from here on are the only way other classes reach this activity's private
     * fields and methods. This one returns the dialog from importSelected, or null before any
     * import.
     */
    public static ProgressDialog getProgressDialog(ShowPengyouContactListActivity contactList) {
        return contactList.progressDialog;

    }

    /**
     * Setters here return the value they stored; for example, setPendingContact returns fc.
     */
    public static ContactData setPendingContact(ShowPengyouContactListActivity contactList, ContactData fc) {
        contactList.pendingContact = fc;
        return fc;
    }

    /**
     * Runs mergeContactInfo on the caller's thread; candList collects any photo candidates.
     */
    public static void mergeContact(ShowPengyouContactListActivity contactList, RecommendItemInfo item,
            ArrayList candList) {
        contactList.mergeContactInfo(item, candList);
    }

    public static boolean setDataLoaded(ShowPengyouContactListActivity contactSelectActivity, boolean dataLoaded) {
        contactSelectActivity.dataLoaded = dataLoaded;
        return contactSelectActivity.dataLoaded;
    }

    public static ContactSelectAdapter getContactAdapter(ShowPengyouContactListActivity contactList) {
        return contactList.contactAdapter;
    }

    /**
     * Replaces the contact that mergeContactInfo stored.
     */
    public static ContactData setMatchedContact(ShowPengyouContactListActivity contactList, ContactData contact) {
        contactList.matchedContact = contact;
        return contactList.matchedContact;
    }

    public static boolean setImporting(ShowPengyouContactListActivity contactList, boolean importing) {
        contactList.importing = importing;
        return contactList.importing;
    }

    public static void requestCanKnowFriendsFor(ShowPengyouContactListActivity contactSelectActivity) {
        contactSelectActivity.requestCanKnowFriends();
    }

    public static boolean isPaused(ShowPengyouContactListActivity contactSelectActivity) {
        return contactSelectActivity.paused;
    }

    public static RecommendManager getNetInfoLoader(ShowPengyouContactListActivity contactSelectActivity) {
        return contactSelectActivity.netInfoLoader;
    }

    public static void showContactsFor(ShowPengyouContactListActivity contactSelectActivity) {
        contactSelectActivity.showContacts();
    }

    public static boolean isImporting(ShowPengyouContactListActivity contactSelectActivity) {
        return contactSelectActivity.importing;
    }

    /**
     * Null until a merge finds and saves a contact, or until setMatchedContact sets one.
     */
    public static ContactData getMatchedContact(ShowPengyouContactListActivity contactSelectActivity) {
        return contactSelectActivity.matchedContact;
    }

    public static ContactData getPendingContact(ShowPengyouContactListActivity parent) {
        return parent.pendingContact;
    }

    public static CallRecordDao getContactManager(ShowPengyouContactListActivity parent) {
        return parent.contactManager;
    }

    public static Handler getMessageHandler(ShowPengyouContactListActivity parent) {
        return parent.messageHandler;
    }

}
