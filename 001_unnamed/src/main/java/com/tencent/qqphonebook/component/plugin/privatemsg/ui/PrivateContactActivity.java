package com.tencent.qqphonebook.component.plugin.privatemsg.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import unnamed.AddButtonClickListener;
import unnamed.AddConfirmListener;
import unnamed.AddListener;
import unnamed.CallModeHelper;
import unnamed.ChatManager;
import unnamed.ContactAdapter;
import unnamed.ContactComparator;
import unnamed.ContactCallback;
import unnamed.ContactEntry;
import unnamed.ContactItemListener;
import unnamed.ContactManager;
import unnamed.ContactPicker;
import unnamed.ContactRepository;
import unnamed.DeleteConfirmListener;
import unnamed.DeleteListener;
import unnamed.DialogBuilder;
import unnamed.DialogUtil;
import unnamed.MessageUtils;
import unnamed.PhoneUtils;
import unnamed.PrivateContact;
import unnamed.PrivateContactCallback;
import unnamed.PrivateContactHandler;
import unnamed.PrivateContactStore;
import unnamed.PrivateSession;
import unnamed.ProgressHelper;
import unnamed.RecipientInfo;
import unnamed.RemoveConfirmListener;
import unnamed.StringUtils;

/**
 * Manages the private contact list: loading, adding, editing and removing entries, and opening
 * private chats for them. The static helpers below give listener classes access to private
 * members.
 */
public class PrivateContactActivity extends BaseActivity {
    private ListView contactListView;
    private TextView addButton;
    private TextView emptyView;

    private ContactManager contactManager;
    private ContactAdapter contactAdapter;
    private Comparator contactComparator;
    private boolean showMenu = false;

    private boolean isStopped;
    private String pendingPhone;

    private final View.OnClickListener addListener = new AddListener(this);
    private final View.OnClickListener deleteListener = new DeleteListener(this);

    public ContactCallback callback = new PrivateContactCallback(this);
    public Handler handler = new PrivateContactHandler(this);

    /**
     * The comparator is created in the constructor, but no code here sorts with it.
     */
    public PrivateContactActivity() {
        contactComparator = new ContactComparator(this);
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        initSession();
        initContentView();
        bindViews();
        initAdapter();
    }

    private void initAdapter() {
        contactManager = new PrivateContactStore();
        contactAdapter = new ContactAdapter(this);
        contactAdapter.setItemListener(new ContactItemListener(this));
        contactListView.setAdapter(contactAdapter);

        List<PrivateContact> privateContacts = contactManager.loadAll();
        // An empty or null result leaves the adapter untouched, so the empty view is not updated
        // at this point.
        if(privateContacts != null && privateContacts.size() > 0) {
            setContacts(privateContacts);
        }

        // Read here, then used and cleared in onStart, so the add menu opens once on the first
        // start only.
        showMenu = getIntent().getBooleanExtra("show_menu", false);
    }

    private void showEditContact(PrivateContact contact) {
        ContactPicker.showEditMenu(this, 1, deleteListener, contact.getName(), contact.getPhone(), getString(R.string.private_add_title));
    }

    private void bindViews() {
        addButton = (TextView) findViewById(R.id.privateContactAdd);
        addButton.setOnClickListener(new AddButtonClickListener(this));
        contactListView = (ListView) findViewById(R.id.privateContactList);
        emptyView = (TextView) findViewById(R.id.privateContactEmpty);
    }

    private void initContentView() {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setLayout(R.layout.private_contact_layout);
        dialogBuilder.setTitle(R.string.private_title);
        setContentView(dialogBuilder.build());
    }

    private void initSession() {

    }

    public void setContacts(List<PrivateContact> contacts) {
        contactAdapter.setData(contacts);
        refreshList();
    }

    /**
     * Appends to the adapter's own list. The list only refreshes when addAll reports a change, so
     * an empty argument does nothing.
     */
    public void addContacts(List<PrivateContact> contacts) {
        List<PrivateContact> sourceContacts = contactAdapter.getData();
        if (sourceContacts.addAll(contacts)) {
            refreshList();
        }
    }

    /**
     * Every change to the adapter data must go through this method, so the empty view stays in
     * sync with the list size.
     */
    private void refreshList() {
        contactAdapter.notifyDataSetChanged();
        int size = contactAdapter.getData().size();
        if (size == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case (1):
                // A cancelled result or a missing intent ends this case without importing
                // anything.
                if (intent == null || resultCode == Activity.RESULT_CANCELED) {
                    break;
                }
                ArrayList<PrivateContact> contacts = parseRecipients(intent);
                if (contacts != null && contacts.size() > 0) {
                    importRecipients(contacts);
                }
                break;
            case (2):
            case (3):
            case (4):
                // Request codes 2 to 4 are parsed by ContactPicker. Falling through into default
                // is harmless because default only breaks.
                ArrayList<PrivateContact> parseResults = parseActivityResult(requestCode,
                        resultCode, intent);
                if (parseResults != null && parseResults.size() > 0) {
                    importRecipients(parseResults);
                }
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Shows progress before saving. Every path must end by hiding it, either here on failure or
     * later through the chat-opening flow.
     */
    private void importRecipients(ArrayList<PrivateContact> contacts) {
        ProgressHelper.show();
        List<PrivateContact> importResults = contactManager.addAll(contacts);
        // A null result and an empty result are both treated as failure.
        if (importResults == null) {
            MessageUtils.showToast(this, R.string.private_add_fail);
            ProgressHelper.hide();
        } else if (importResults.size() == 0){
            MessageUtils.showToast(this, R.string.private_add_fail);
            ProgressHelper.hide();
        } else {
            addContacts(importResults);
            ArrayList<String> launchs = new ArrayList<String>(importResults.size());
            for (PrivateContact dbContact : importResults) {
                // Phones containing "*" are saved but not opened as chats. For example, "123*" is
                // stored and skipped here.
                if (!dbContact.getPhone().contains("*")) {
                    launchs.add(dbContact.getPhone());
                }
            }
            openChatsOrFail(launchs);
        }
    }

    /**
     * Builds contacts from the recipient phones in the intent. It returns null when the extra is
     * missing, and skips phones with no repository match or phones that fail normalization.
     */
    public static ArrayList<PrivateContact> parseRecipients(Intent intent) {
        ArrayList<String> recipients = intent
                .getStringArrayListExtra("extra_recipients");
        ArrayList<PrivateContact> contacts = null;
        if (recipients != null) {
            contacts = new ArrayList<PrivateContact>(recipients.size());
            for (String recipient : recipients) {
                List<ContactEntry> findContacts = ContactRepository.getInstance().findByPhone(recipient);
                if (findContacts != null) {
                    // Uses the first repository match, and assumes a non-null result list has at
                    // least one entry.
                    ContactEntry usingContactEntry = findContacts.get(0);
                    String displayName = usingContactEntry.getDisplayName();
                    PrivateContact contact = new PrivateContact(recipient, displayName);
                    if (normalizeEntry(contact)) {
                        contacts.add(contact);
                    }
                }
            }
        }
        return contacts;
    }

    private ArrayList<PrivateContact> parseActivityResult(int requestCode, int resultCode,
            Intent data) {
        List<RecipientInfo> infos = ContactPicker.parseResult(requestCode, resultCode, data, 1);
        ArrayList<PrivateContact> parseResults = null;
        if (infos != null) {
            parseResults = new ArrayList<PrivateContact>(infos.size());
            for (RecipientInfo recipientInfo : infos) {
                if (normalizeInfo(recipientInfo)) {
                    PrivateContact contact = new PrivateContact(recipientInfo.phonenum,
                            recipientInfo.name);
                    parseResults.add(contact);
                }
            }
        }
        return parseResults;
    }

    /**
     * Normalizes the phone in place and uses it as the name when the name is empty. Returns false
     * for null input, or when the normalized phone is empty or starts with "-".
     */
    private static boolean normalizeEntry(PrivateContact contact) {
        if (contact == null) {
            return false;
        }

        String originPhone = contact.getPhone();
        if (originPhone == null) {
            return false;
        }

        String normalizedPhone = PhoneUtils.normalize(originPhone);
        if (normalizedPhone.startsWith("-")) {
            return false;
        } else if (normalizedPhone.length() == 0) {
            return false;
        }

        String name = contact.getName();
        if (StringUtils.isEmpty(name)) {
            name = normalizedPhone;
        }

        contact.setName(name);
        contact.setPhone(normalizedPhone);
        return true;
    }

    /**
     * Same rules as normalizeEntry, but applied to a RecipientInfo and changing its fields in
     * place.
     */
    private static boolean normalizeInfo(RecipientInfo info) {
        if (info == null) {
            return false;
        }

        String originPhone = info.phonenum;
        if (originPhone == null) {
            return false;
        }

        String normalizedPhone = PhoneUtils.normalize(originPhone);
        if (normalizedPhone.startsWith("-")) {
            return false;
        } else if (normalizedPhone.length() == 0) {
            return false;
        }

        String name = info.name;
        if (StringUtils.isEmpty(name)) {
            name = normalizedPhone;
        }
        info.name = name;
        info.phonenum = normalizedPhone;
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CallModeHelper.attach(this);
        ChatManager.setCallback(callback, this);

        // connected, or startConnect returning false, both count as usable; only a true return
        // from startConnect leads to the waiting dialog.
        boolean canConnect = ChatManager.connected || !ChatManager.startConnect(this);
        if (!canConnect) {
            String toastMsg = getString(R.string.private_msg_connecting);
            // State 2 swaps the connecting text for the chat-opening text.
            if (ChatManager.state == 2) {
                toastMsg = getString(R.string.private_chat_open_text);
            }
            DialogUtil.showProgressDialog(this, toastMsg, "",
                    -1, null, ChatManager.progressTask);
            DialogUtil.watchProgress(ChatManager.progressTask);
        } else {
            ChatManager.reconnect();
        }

    }

    @Override
    protected void onPause() {
        // Teardown happens before super.onPause. The chat callback and connection are released
        // each pause, and onResume sets them up again.
        CallModeHelper.detach();
        new PrivateSession().close();
        DialogUtil.dismissDialog();
        ChatManager.release();
        super.onPause();
    }

    @Override
    protected void onStop() {
        isStopped = true;
        super.onStop();
    }

    @Override
    protected void onStart() {
        isStopped = false;
        // Cleared before showing so that later restarts do not reopen the add menu.
        if (showMenu) {
            showMenu = false;
            ContactPicker.showAddMenu(this, 1, addListener, true);
        }
        super.onStart();
    }

    /**
     * Opens a chat for a phone stored through setPendingPhone, then clears it so the phone is only
     * used once.
     */
    public void flushPendingPhone() {
        if (pendingPhone != null) {
            String displayName = getDisplayName(pendingPhone);
            openChatOrHide(pendingPhone, displayName);
            pendingPhone = null;
        }
    }

    private void showRemoveConfirmDialog(final PrivateContact contact) {
        if (contact != null) {
            DialogUtil.showButtonDialog(this, getString(R.string.private_remove_title),
                    getString(R.string.private_remove_messsage, getDisplayName(contact.getPhone())),
                    getString(R.string.dont_show_ammore),
                    getString(R.string.private_btn_remove_text),
                    new RemoveConfirmListener(this, contact), null, false);
        }
    }

    private void showDeleteConfirmDialog(final PrivateContact contact) {
        DialogUtil.showButtonDialog(this, getString(R.string.private_alert_title),
                getString(R.string.private_delete_alert),
                getString(R.string.private_btn_delete_text), getString(R.string.cancel),
                new DeleteConfirmListener(this, contact), null, false);
    }

    /**
     * If the changed entry contains "*", only a current phone without "*" opens a chat directly.
     * Otherwise, the user must confirm the removal first.
     */
    private void checkDuplicatePhone(String changedContacts, String currentPhone) {
        boolean isChangedPhonePrivate = changedContacts.contains("*");
        boolean isPhonePrivate = currentPhone.contains("*");
        String changedName = getDisplayName(changedContacts);
        String newName = getDisplayName(currentPhone);
        if (isChangedPhonePrivate) {
            if (!isPhonePrivate) {
                openChatOrHide(currentPhone, newName);
            }
        } else {
            DialogUtil.showButtonDialog(this, getString(R.string.private_exist_remove),
                    getString(R.string.private_remove_messsage, getDisplayName(changedName)),
                    getString(R.string.dont_show_ammore),
                    getString(R.string.private_btn_remove_text),
                    new AddConfirmListener(this, isPhonePrivate, currentPhone, changedContacts,
                            newName), null, false);
        }
    }

    /**
     * An empty phone only hides the progress indicator. smsBody is accepted but not used.
     */
    private void openChatOrHide(String phone, String smsBody) {
        if (phone == null || phone.length() == 0) {
            ProgressHelper.hide();
        } else {
            sendToContact(phone);
        }
    }

    private void openChatsOrFail(ArrayList<String> phones) {
        if (phones == null || phones.size() == 0) {
            ProgressHelper.hide();
        } else {
            sendToContacts(phones);
        }
    }

    /**
     * The adapter list is only changed after the store confirms the delete. Matching is by id, and
     * every matching row is removed.
     */
    private boolean removeContactEntry(PrivateContact contact) {
        boolean existed = false;
        boolean removed = contactManager.delete(contact.getId());
        if (removed) {
            List<PrivateContact> contacts = contactAdapter.getData();
            Iterator<PrivateContact> iterator = contacts.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId() == contact.getId()) {
                    iterator.remove();
                    existed = true;
                }
            }
            if (existed) {
                refreshList();
            }
        } else {
            MessageUtils.showMessage(this, "无法删除私密联系人");
        }
        return removed;
    }

    private void updateContactEntry(PrivateContact loadedContact) {
        boolean updated = contactManager.update(loadedContact);
        if (updated) {
            List<PrivateContact> contacts = contactAdapter.getData();
            // Only the first row with a matching id is updated, followed by a single refresh.
            for (PrivateContact c : contacts) {
                if (c.getId() == loadedContact.getId()) {
                    c.setName(loadedContact.getName());
                    c.setPhone(loadedContact.getPhone());
                    refreshList();
                    break;
                }
            }
        } else {
            MessageUtils.showMessage(this, "无法更新私密联系人");
        }
    }

    /**
     * An id of -1 from the store means failure. Otherwise, a private phone hides progress, and a
     * non-private phone goes on to open a chat.
     */
    private void addContactEntry(String phone, String smsGroup, boolean isPhonePrivate) {
        ProgressHelper.show();
        int id = contactManager.add(phone, smsGroup);
        if (id != -1) {
            List<PrivateContact> contacts = contactAdapter.getData();
            PrivateContact contact = new PrivateContact(phone, smsGroup);
            contact.setId(id);
            if (contacts.add(contact)) {
                refreshList();
            }

            if (!isPhonePrivate) {
                openChatOrHide(phone, smsGroup);
            } else {
                ProgressHelper.hide();
            }
        } else {
            ProgressHelper.hide();
            MessageUtils.showMessage(this, "无法添加私密联系人");
        }
    }

    private void sendToContact(String phone) {
        ArrayList<String> phones = new ArrayList<String>(1);
        phones.add(phone);
        sendToContacts(phones);
    }

    private void startChat(String phone) {
        ChatManager.setCallback(callback, this);
        ChatManager.openChat(this, phone, true);
        DialogUtil.showProgressDialog(this, getString(R.string.private_chat_open_text), "", -1, null);
    }

    private void sendToContacts(ArrayList<String> recipients) {
        ChatManager.setCallback(callback, this);
        ChatManager.openChats(this, recipients);
        DialogUtil.showProgressDialog(this, getString(R.string.private_msg_connecting), "", -1, null);
    }

    /**
     * Returns the name of the last adapter entry whose phone matches exactly. If nothing matches,
     * it returns the phone itself; a null phone matches only entries with a null phone.
     */
    private String getDisplayName(String phone) {
        String defValue = null;
        List<PrivateContact> contacts = contactAdapter.getData();
        if (contacts != null) {
            for (PrivateContact contact : contacts) {
                if (TextUtils.equals(contact.getPhone(), phone)) {
                    defValue = contact.getName();
                }
            }
        }
        // fall back to the phone number when no name is known
        return defValue == null ? phone : defValue;
    }

    public static ContactManager getContactManager(PrivateContactActivity activity) {
        return activity.contactManager;
    }

    public static void editContact(PrivateContactActivity activity, PrivateContact loadedContact) {
        activity.updateContactEntry(loadedContact);
    }

    public static void startChatFor(PrivateContactActivity activity, String phone) {
        activity.sendToContact(phone);
    }

    public static void checkDuplicate(PrivateContactActivity activity, String changedContacts, String currentPhone) {
        activity.checkDuplicatePhone(changedContacts, currentPhone);
    }

    public static void addContact(PrivateContactActivity activity, String phone, String smsGroup, boolean isPhonePrivate) {
        activity.addContactEntry(phone, smsGroup, isPhonePrivate);
    }

    public static boolean isValidContact(RecipientInfo info) {
        return normalizeInfo(info);
    }

    public static View.OnClickListener getAddListener(PrivateContactActivity activity) {
        return activity.addListener;
    }

    public static void openChat(PrivateContactActivity activity, String phone) {
        activity.startChat(phone);
    }

    public static void openChatOrFail(PrivateContactActivity activity, String phone, String smsBody) {
        activity.openChatOrHide(phone, smsBody);
    }

    public static boolean removeContact(PrivateContactActivity activity, PrivateContact contact) {
        return activity.removeContactEntry(contact);
    }

    public static ListView getListView(PrivateContactActivity activity) {
        return activity.contactListView;
    }

    /**
     * Returns the value it was given, so the caller can assign and use it in one expression.
     */
    public static String setPendingPhone(PrivateContactActivity activity, String pendingPhone) {
        activity.pendingPhone = pendingPhone;
        return pendingPhone;
    }

    public static void pickContactFor(PrivateContactActivity activity, PrivateContact contact) {
        activity.showEditContact(contact);
    }

    public static void showDeleteConfirm(PrivateContactActivity activity, PrivateContact contact) {
        activity.showDeleteConfirmDialog(contact);
    }

    public static void showRemoveConfirm(PrivateContactActivity fromParent, PrivateContact toChild) {
        fromParent.showRemoveConfirmDialog(toChild);
    }
}
