/*
 * Manages the user's private contacts, which are stored through a KeywordDao and listed by
 * PrivateConversationAdapter. Contacts come in from picker results or from add and edit dialogs.
 * Each one is normalized with PhoneFormatter and written to the store first, and only entries the
 * store accepted are added to the adapter's item list. That list is the in-memory copy that
 * getDisplayName and the update and remove paths search. Numbers without "*" are then passed to
 * PrivateMsgTasks, with a progress dialog shown. The task listener is set on resume and cleared on
 * pause. Static wrappers at the end let the helper listener and handler classes reach private
 * members.
 */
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

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

import unnamed.CallModeHelper;
import unnamed.ContactDeleteListener;
import unnamed.ContactPickerDialogs;
import unnamed.ContactEngine;
import unnamed.ContactItem;
import unnamed.DialogBuilder;
import unnamed.DialogUtil;
import unnamed.KeywordDao;
import unnamed.KeywordEntry;
import unnamed.KeywordManager;
import unnamed.PhoneFormatter;
import unnamed.PrivateContactAddClickListener;
import unnamed.PrivateContactCallback;
import unnamed.PrivateContactClickListener;
import unnamed.PrivateContactComparator;
import unnamed.PrivateContactConfirmListener;
import unnamed.PrivateContactDeleteListener;
import unnamed.PrivateContactEditListener;
import unnamed.PrivateContactItemClickListener;
import unnamed.PrivateContactMessageHandler;
import unnamed.PrivateConversationAdapter;
import unnamed.PrivateMsgTasks;
import unnamed.PrivateSpaceManager;
import unnamed.BatchOperationProgressListener;
import unnamed.StringUtils;
import unnamed.ToastUtil;

public class PrivateContactActivity extends BaseActivity {
    private ListView contactListView;
    private TextView addButton;
    private TextView emptyView;

    /**
     * Every add, update and delete goes to this store first. The adapter list is changed only when
     * the store reports success, so the list does not show entries the store rejected.
     */
    private KeywordDao contactManager;
    private PrivateConversationAdapter contactAdapter;
    private Comparator contactComparator;
    /**
     * Loaded from the "show_menu" extra. onStart reads it once, shows the select dialog and clears
     * it, so later starts do not show the dialog again.
     */
    private boolean showMenu = false;

    private boolean isStopped;
    /**
     * Set through setPendingPhone and consumed by flushPendingPhone, which opens the chat and then
     * resets it to null.
     */
    private String pendingPhone;

    /**
     * Given to the select dialog in onStart and handed out by getAddClickListener. deleteListener
     * is passed to the edit-contact dialog.
     */
    private final View.OnClickListener addListener = new PrivateContactClickListener(this);
    private final View.OnClickListener deleteListener = new PrivateContactEditListener(this);

    /**
     * Given to PrivateMsgTasks in onResume and before every task starts, so task progress reaches
     * this screen.
     */
    public BatchOperationProgressListener callback = new PrivateContactCallback(this);
    public Handler uiHandler = new PrivateContactMessageHandler(this);

    public PrivateContactActivity() {
        contactComparator = new PrivateContactComparator(this);
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // initContentView must come first so that bindViews can find views. initAdapter needs
        // contactListView from bindViews to attach the adapter.
        initSession();
        initContentView();
        bindViews();
        initAdapter();
    }

    private void initAdapter() {
        contactManager = new KeywordManager();
        contactAdapter = new PrivateConversationAdapter(this);
        contactAdapter.setItemClickListener(new PrivateContactItemClickListener(this));
        contactListView.setAdapter(contactAdapter);

        List<KeywordEntry> privateContacts = contactManager.getAllKeywords();
        // The stored list replaces the adapter items only when it has entries. For a null or empty
        // result, refreshList is not called, and the empty view keeps its layout visibility.
        if(privateContacts != null && privateContacts.size() > 0) {
            setContacts(privateContacts);
        }

        showMenu = getIntent().getBooleanExtra("show_menu", false);
    }

    private void showEditContact(KeywordEntry contact) {
        ContactPickerDialogs.showEditContactDialog(this, 1, deleteListener, contact.getKeyword(), contact.getName(), getString(R.string.private_add_title));
    }

    private void bindViews() {
        addButton = (TextView) findViewById(R.id.privateContactAdd);
        addButton.setOnClickListener(new PrivateContactAddClickListener(this));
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

    /**
     * Replaces the adapter's items with the given list and refreshes the view.
     */
    public void setContacts(List<KeywordEntry> contacts) {
        contactAdapter.setItems(contacts);
        refreshList();
    }

    /**
     * Appends to the adapter's own list object in place. The view refreshes only when addAll
     * reports a change, so an empty input list refreshes nothing.
     */
    public void addContacts(List<KeywordEntry> contacts) {
        List<KeywordEntry> sourceContacts = contactAdapter.getItems();
        if (sourceContacts.addAll(contacts)) {
            refreshList();
        }
    }

    /**
     * The empty view is shown only when the list has no items: 0 items gives VISIBLE, and 3 items
     * gives GONE.
     */
    private void refreshList() {
        contactAdapter.notifyDataSetChanged();
        int size = contactAdapter.getItems().size();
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
                // A cancelled result or a missing intent is ignored for request code 1. For
                // request code 1, the numbers come from the "extra_recipients" extra.
                if (intent == null || resultCode == Activity.RESULT_CANCELED) {
                    break;
                }
                ArrayList<KeywordEntry> contacts = parseRecipients(intent);
                if (contacts != null && contacts.size() > 0) {
                    importRecipients(contacts);
                }
                break;
            case (2):
            case (3):
            case (4):
                // Request codes 2 to 4 are parsed by ContactPickerDialogs. Falling through into default
                // is harmless because default only breaks.
                ArrayList<KeywordEntry> parseResults = parseActivityResult(requestCode,
                        resultCode, intent);
                if (parseResults != null && parseResults.size() > 0) {
                    importRecipients(parseResults);
                }
            default:
                break;
        }
        // The superclass receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void importRecipients(ArrayList<KeywordEntry> contacts) {
        // The wait dialog stays open on success, because the chat import that follows replaces it.
        // On either failure branch it is dismissed right away.
        DialogUtil.showProgressDialog(this, "", getString(R.string.please_wait));
        List<KeywordEntry> importResults = contactManager.insertKeywords(contacts);
        if (importResults == null) {
            ToastUtil.show(this, R.string.private_add_fail);
            DialogUtil.dismissDialog();
        } else if (importResults.size() == 0){
            ToastUtil.show(this, R.string.private_add_fail);
            DialogUtil.dismissDialog();
        } else {
            // The entries the store returned are added to the list, not the input entries, so the
            // list holds what was actually stored.
            addContacts(importResults);
            ArrayList<String> launchs = new ArrayList<String>(importResults.size());
            for (KeywordEntry dbContact : importResults) {
                // Only numbers without "*" start a chat. For example, ["123", "45*6"] launches
                // only "123". If every number contains "*", openChatsOrFail just closes the
                // dialog.
                if (!dbContact.getKeyword().contains("*")) {
                    launchs.add(dbContact.getKeyword());
                }
            }
            openChatsOrFail(launchs);
        }
    }

    /**
     * Returns null when the extra is missing. Otherwise it returns a list that may be empty,
     * because a recipient is dropped when the contact lookup returns null or normalizeEntry
     * rejects it.
     */
    public static ArrayList<KeywordEntry> parseRecipients(Intent intent) {
        ArrayList<String> recipients = intent
                .getStringArrayListExtra("extra_recipients");
        ArrayList<KeywordEntry> contacts = null;
        if (recipients != null) {
            contacts = new ArrayList<KeywordEntry>(recipients.size());
            for (String recipient : recipients) {
                List<ContactItem> findContacts = ContactEngine.getInstance().findContacts(recipient, false);
                if (findContacts != null) {
                    // The first contact that matches supplies the display name. Any later matches
                    // are ignored.
                    ContactItem usingContactEntry = findContacts.get(0);
                    String displayName = usingContactEntry.getDisplayName();
                    KeywordEntry contact = new KeywordEntry(recipient, displayName);
                    if (normalizeEntry(contact)) {
                        contacts.add(contact);
                    }
                }
            }
        }
        return contacts;
    }

    private ArrayList<KeywordEntry> parseActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Converts the picker result into entries. normalizeInfo rewrites each Contact in place,
        // so the new entry receives the normalized number and name.
        List<Contact> infos = ContactPickerDialogs.parseContactResult(requestCode, resultCode, data, 1);
        ArrayList<KeywordEntry> parseResults = null;
        if (infos != null) {
            parseResults = new ArrayList<KeywordEntry>(infos.size());
            for (Contact recipientInfo : infos) {
                if (normalizeInfo(recipientInfo)) {
                    KeywordEntry contact = new KeywordEntry(recipientInfo.phonenum,
                            recipientInfo.name);
                    parseResults.add(contact);
                }
            }
        }
        return parseResults;
    }

    /**
     * Rejects a null entry, a null number, or a normalized number that is empty or starts with
     * "-". If the name is empty, the normalized number is used in its place: a number that
     * normalizes to "12345" with an empty name becomes name "12345". Both fields are written back
     * to the entry.
     */
    private static boolean normalizeEntry(KeywordEntry contact) {
        if (contact == null) {
            return false;
        }

        String originPhone = contact.getKeyword();
        if (originPhone == null) {
            return false;
        }

        String normalizedPhone = PhoneFormatter.normalize(originPhone);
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
        contact.setKeyword(normalizedPhone);
        return true;
    }

    /**
     * Same rules as normalizeEntry, but applied to a Contact and changing its fields in
     * place.
     */
    private static boolean normalizeInfo(Contact info) {
        if (info == null) {
            return false;
        }

        String originPhone = info.phonenum;
        if (originPhone == null) {
            return false;
        }

        String normalizedPhone = PhoneFormatter.normalize(originPhone);
        if (normalizedPhone.startsWith("-")) {
            return false;
        } else if (normalizedPhone.length() == 0) {
            return false;
        }

        // A blank name falls back to the normalized number, as in normalizeEntry.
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
        // Call-mode handling is attached here and detached in onPause, so it is active only while
        // the screen is in the foreground.
        CallModeHelper.attach(this);
        PrivateMsgTasks.setListener(callback, this);

        // No task running, or one started by another screen, both count as usable; only a task
        // this screen started brings back its waiting dialog.
        boolean canConnect = PrivateMsgTasks.idle || !PrivateMsgTasks.isTaskActivity(this);
        if (!canConnect) {
            String toastMsg = getString(R.string.private_msg_connecting);
            // Task type 2 (a delete) swaps the connecting text for the chat-opening text.
            if (PrivateMsgTasks.taskType == 2) {
                toastMsg = getString(R.string.private_chat_open_text);
            }
            // The dialog opens at the running task's current progress value, so returning to the
            // screen shows how far the task has got rather than restarting the display.
            DialogUtil.showProgressDialog(this, toastMsg, "",
                    -1, null, PrivateMsgTasks.progress);
            DialogUtil.setProgress(PrivateMsgTasks.progress);
        } else {
            // When this screen has no task waiting, any task notification is cancelled.
            PrivateMsgTasks.cancelNotification();
        }

    }

    @Override
    protected void onPause() {
        // Teardown happens before super.onPause. The task listener is released each pause, and
        // onResume sets it again.
        CallModeHelper.detach();
        PrivateSpaceManager.refreshUnlockTime();
        DialogUtil.dismissDialog();
        PrivateMsgTasks.clearListener();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Tracks whether the screen is stopped. onStart clears the flag before anything else runs.
        isStopped = true;
        super.onStop();
    }

    @Override
    protected void onStart() {
        isStopped = false;
        // The select dialog is shown at most once per "show_menu" request, because the flag is
        // cleared before the dialog opens.
        if (showMenu) {
            showMenu = false;
            ContactPickerDialogs.showSelectDialog(this, 1, addListener, true);
        }
        super.onStart();
    }

    /**
     * Opens the chat for the waiting number using its listed name, then clears the number, so a
     * second call does nothing.
     */
    public void flushPendingPhone() {
        if (pendingPhone != null) {
            String displayName = getDisplayName(pendingPhone);
            openChatOrHide(pendingPhone, displayName);
            pendingPhone = null;
        }
    }

    private void showRemoveConfirmDialog(final KeywordEntry contact) {
        // A null contact shows no dialog. The message names the contact by its listed display
        // name, or by its number when it has none.
        if (contact != null) {
            DialogUtil.showButtonDialog(this, getString(R.string.private_remove_title),
                    getString(R.string.private_remove_messsage, getDisplayName(contact.getKeyword())),
                    getString(R.string.dont_show_ammore),
                    getString(R.string.private_btn_remove_text),
                    new PrivateContactConfirmListener(this, contact), null, false);
        }
    }

    private void showDeleteConfirmDialog(final KeywordEntry contact) {
        DialogUtil.showButtonDialog(this, getString(R.string.private_alert_title),
                getString(R.string.private_delete_alert),
                getString(R.string.private_btn_delete_text), getString(R.string.cancel),
                new PrivateContactDeleteListener(this, contact), null, false);
    }

    private void checkDuplicatePhone(String changedContacts, String currentPhone) {
        // Decides based on whether each number contains "*". If the changed number has one, a chat
        // is opened for the current number only when that number has none. Otherwise a remove
        // dialog is shown, with ContactDeleteListener carrying both numbers, the new name and the
        // privacy flag.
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
                    new ContactDeleteListener(this, isPhonePrivate, currentPhone, changedContacts,
                            newName), null, false);
        }
    }

    private void openChatOrHide(String phone, String smsBody) {
        // A null or empty number just closes the progress dialog. Any other number starts the
        // single-number import.
        if (phone == null || phone.length() == 0) {
            DialogUtil.dismissDialog();
        } else {
            sendToContact(phone);
        }
    }

    private void openChatsOrFail(ArrayList<String> phones) {
        if (phones == null || phones.size() == 0) {
            DialogUtil.dismissDialog();
        } else {
            sendToContacts(phones);
        }
    }

    private boolean removeContactEntry(KeywordEntry contact) {
        // The store delete is by id. After it succeeds, every list item with that id is removed
        // through the iterator, which allows removal while iterating. The return value reports the
        // store result, not whether the list changed.
        boolean existed = false;
        boolean removed = contactManager.deleteKeyword(contact.getId());
        if (removed) {
            List<KeywordEntry> contacts = contactAdapter.getItems();
            Iterator<KeywordEntry> iterator = contacts.iterator();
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
            ToastUtil.show(this, "无法删除私密联系人");
        }
        return removed;
    }

    private void updateContactEntry(KeywordEntry loadedContact) {
        // After a successful store update, only the first list item with the same id gets the new
        // name and number, and the loop stops there.
        boolean updated = contactManager.updateKeyword(loadedContact);
        if (updated) {
            List<KeywordEntry> contacts = contactAdapter.getItems();
            for (KeywordEntry c : contacts) {
                if (c.getId() == loadedContact.getId()) {
                    c.setName(loadedContact.getName());
                    c.setKeyword(loadedContact.getKeyword());
                    refreshList();
                    break;
                }
            }
        } else {
            ToastUtil.show(this, "无法更新私密联系人");
        }
    }

    private void addContactEntry(String phone, String smsGroup, boolean isPhonePrivate) {
        DialogUtil.showProgressDialog(this, "", getString(R.string.please_wait));
        // The store returns the new row id, or -1 on failure. The id is copied onto the new entry
        // so that later updates and removals by id match it.
        int id = contactManager.insertKeyword(phone, smsGroup);
        if (id != -1) {
            List<KeywordEntry> contacts = contactAdapter.getItems();
            KeywordEntry contact = new KeywordEntry(phone, smsGroup);
            contact.setId(id);
            if (contacts.add(contact)) {
                refreshList();
            }

            // A number marked private only closes the dialog. Any other number goes on to open a
            // chat.
            if (!isPhonePrivate) {
                openChatOrHide(phone, smsGroup);
            } else {
                DialogUtil.dismissDialog();
            }
        } else {
            DialogUtil.dismissDialog();
            ToastUtil.show(this, "无法添加私密联系人");
        }
    }

    private void sendToContact(String phone) {
        // Wraps one number in a list so that it uses the same import path as a batch.
        ArrayList<String> phones = new ArrayList<String>(1);
        phones.add(phone);
        sendToContacts(phones);
    }

    private void startChat(String phone) {
        // The listener is set before the task starts so its callbacks reach this screen. The
        // dialog text matches the one onResume restores for task type 2.
        PrivateMsgTasks.setListener(callback, this);
        PrivateMsgTasks.startDelete(this, phone, true);
        DialogUtil.showProgressDialog(this, getString(R.string.private_chat_open_text), "", -1, null);
    }

    private void sendToContacts(ArrayList<String> recipients) {
        // Same order as startChat: listener first, then the import task, then the connecting
        // dialog that onResume also restores.
        PrivateMsgTasks.setListener(callback, this);
        PrivateMsgTasks.startImport(this, recipients);
        DialogUtil.showProgressDialog(this, getString(R.string.private_msg_connecting), "", -1, null);
    }

    private String getDisplayName(String phone) {
        String defValue = null;
        // Scans the whole list, so if several entries share the number, the last match's name
        // wins.
        List<KeywordEntry> contacts = contactAdapter.getItems();
        if (contacts != null) {
            for (KeywordEntry contact : contacts) {
                if (TextUtils.equals(contact.getKeyword(), phone)) {
                    defValue = contact.getName();
                }
            }
        }
        // fall back to the phone number when no name is known
        return defValue == null ? phone : defValue;
    }

    /**
     * The static methods from here on give the listener and handler classes, which hold this
     * activity, access to its private fields and methods.
     */
    public static KeywordDao getModel(PrivateContactActivity activity) {
        return activity.contactManager;
    }

    public static void savePrivateContact(PrivateContactActivity activity, KeywordEntry loadedContact) {
        activity.updateContactEntry(loadedContact);
    }

    public static void startChatFor(PrivateContactActivity activity, String phone) {
        activity.sendToContact(phone);
    }

    public static void onKeywordChanged(PrivateContactActivity activity, String changedContacts, String currentPhone) {
        activity.checkDuplicatePhone(changedContacts, currentPhone);
    }

    public static void addPrivateContact(PrivateContactActivity activity, String phone, String smsGroup, boolean isPhonePrivate) {
        activity.addContactEntry(phone, smsGroup, isPhonePrivate);
    }

    /**
     * This is also a mutating call: a valid Contact comes back with its number normalized and, if
     * it had no name, named after that number.
     */
    public static boolean isValidContact(Contact info) {
        return normalizeInfo(info);
    }

    public static View.OnClickListener getAddClickListener(PrivateContactActivity activity) {
        return activity.addListener;
    }

    public static void openChat(PrivateContactActivity activity, String phone) {
        activity.startChat(phone);
    }

    public static void openChatOrFail(PrivateContactActivity activity, String phone, String smsBody) {
        activity.openChatOrHide(phone, smsBody);
    }

    public static boolean removePrivateContact(PrivateContactActivity activity, KeywordEntry contact) {
        return activity.removeContactEntry(contact);
    }

    public static ListView getContactList(PrivateContactActivity activity) {
        return activity.contactListView;
    }

    public static String setPendingPhone(PrivateContactActivity activity, String pendingPhone) {
        // Returns the number it was given, so a caller can store it and use it in one expression.
        activity.pendingPhone = pendingPhone;
        return pendingPhone;
    }

    public static void editContact(PrivateContactActivity activity, KeywordEntry contact) {
        activity.showEditContact(contact);
    }

    public static void showDeleteConfirm(PrivateContactActivity activity, KeywordEntry contact) {
        activity.showDeleteConfirmDialog(contact);
    }

    public static void confirmRemove(PrivateContactActivity fromParent, KeywordEntry toChild) {
        fromParent.showRemoveConfirmDialog(toChild);
    }

    /** The private contacts a picking screen returned: its "numbers" extra with the matching "names"; null without numbers. */
    public static ArrayList getSelectedContacts(Intent data) {
        String[] names = data.getStringArrayExtra("names");
        String[] numbers = data.getStringArrayExtra("numbers");
        if (numbers == null)
            return null;
        ArrayList result = new ArrayList();
        // Names are read with the same index as numbers, so a non-null names array must be at
        // least as long as numbers. When names is absent, every entry's name is null.
        for (int i = 0; i < numbers.length; i++)
            result.add(new KeywordEntry(numbers[i], names != null ? names[i] : null));
        return result;
    }
}
