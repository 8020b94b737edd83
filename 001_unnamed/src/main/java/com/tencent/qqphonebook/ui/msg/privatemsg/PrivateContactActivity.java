package com.tencent.qqphonebook.ui.msg.privatemsg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeywordEntry;
import unnamed.KeywordManager;
import unnamed.PrivateContactAddClickListener;
import unnamed.PrivateContactClickListener;
import unnamed.PrivateContactConfirmListener;
import unnamed.PrivateContactEditListener;
import unnamed.PrivateContactItemClickListener;
import unnamed.PrivateContactMessageHandler;

/**
 * The private contacts: numbers (or "*" patterns) whose messages go to the private space. Lists
 * them with an add button; a row opens edit/remove, its button opens the chat, or, when the
 * screen was started for a result, returns that contact to the caller.
 */
public class PrivateContactActivity extends Activity {
    public Handler uiHandler = new PrivateContactMessageHandler(this);
    private final KeywordManager model = new KeywordManager();
    private final List contacts = new ArrayList();
    private ListView contactList;
    private final View.OnClickListener itemListener = new PrivateContactItemClickListener(this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button add = new Button(this);
        add.setText(R.string.add_contact_dialog_title);
        add.setOnClickListener(new PrivateContactAddClickListener(this));
        root.addView(add);
        contactList = new ListView(this);
        contactList.setAdapter(new BaseAdapter() {
            public int getCount() { return contacts.size(); }
            public Object getItem(int position) { return contacts.get(position); }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) {
                KeywordEntry entry = (KeywordEntry) contacts.get(position);
                LinearLayout row = new LinearLayout(PrivateContactActivity.this);
                TextView text = new TextView(PrivateContactActivity.this);
                text.setId(2131428616);
                text.setText(TextUtils.isEmpty(entry.getName()) ? entry.getKeyword() : entry.getName() + " " + entry.getKeyword());
                Button button = new Button(PrivateContactActivity.this);
                button.setId(2131428618);
                button.setText(">");
                for (View v : new View[] { text, button }) {
                    v.setTag(entry);
                    v.setOnClickListener(itemListener);
                }
                row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                row.addView(button);
                return row;
            }
        });
        root.addView(contactList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        refresh();
    }

    private void refresh() {
        contacts.clear();
        List all = model.getAllKeywords();
        if (all != null)
            contacts.addAll(all);
        if (contactList != null)
            ((BaseAdapter) contactList.getAdapter()).notifyDataSetChanged();
    }

    /** Runs when the messages of a removed contact are gone: closes the progress and shows the list again. */
    public void sendPendingMessage() {
        uiHandler.sendEmptyMessage(218);
        refresh();
    }

    public static boolean removePrivateContact(PrivateContactActivity activity, KeywordEntry contact) {
        boolean result = activity.model.deleteKeyword(contact.getId());
        activity.refresh();
        return result;
    }

    public static ListView getContactList(PrivateContactActivity activity) {
        return activity.contactList;
    }

    public static boolean isValidContact(Contact contact) {
        return contact != null && !TextUtils.isEmpty(contact.phonenum) && contact.phonenum.trim().length() > 0;
    }

    public static KeywordManager getModel(PrivateContactActivity activity) {
        return activity.model;
    }

    public static void savePrivateContact(PrivateContactActivity activity, KeywordEntry contact) {
        activity.model.updateKeyword(contact);
        activity.refresh();
    }

    public static void onKeywordChanged(PrivateContactActivity activity, String oldKeyword, String keyword) {
        activity.refresh();
    }

    public static void onContactRemoved(PrivateContactActivity activity, KeywordEntry contact) {
        activity.refresh();
    }

    public static void removeByKeyword(PrivateContactActivity activity, String keyword) {
        KeywordEntry entry = activity.model.findKeyword(keyword);
        if (entry != null)
            removePrivateContact(activity, entry);
    }

    public static void removeRemoteNumber(PrivateContactActivity activity, String number) {
        removeByKeyword(activity, number);
    }

    public static void removeLocalContact(PrivateContactActivity activity, String number) {
        removeByKeyword(activity, number);
    }

    /** Removes the entry of number only while it still carries that name. */
    public static void removeContactByName(PrivateContactActivity activity, String number, String name) {
        KeywordEntry entry = activity.model.findKeyword(number);
        if (entry != null && TextUtils.equals(entry.getName(), name))
            removePrivateContact(activity, entry);
    }

    public static void addPrivateContact(PrivateContactActivity activity, String number, String name, boolean isRegex) {
        activity.model.insertKeyword(number, name);
        activity.refresh();
    }

    public static View.OnClickListener getAddClickListener(PrivateContactActivity activity) {
        return new PrivateContactClickListener(activity);
    }

    /** Edits name and number of the entry of phone; the edit listener gets the old number as the tag. */
    public static void editContact(final PrivateContactActivity activity, final String phone) {
        KeywordEntry entry = activity.model.findKeyword(phone);
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(activity);
        final EditText number = new EditText(activity);
        name.setText(entry != null ? entry.getName() : null);
        number.setText(phone);
        form.addView(name);
        form.addView(number);
        new AlertDialog.Builder(activity).setView(form)
                .setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        Contact contact = new Contact(name.getText().toString(), number.getText().toString().trim(), 0);
                        contact.tag = phone;
                        View v = new View(activity);
                        v.setId(2131427380);
                        v.setTag(contact);
                        new PrivateContactEditListener(activity).onClick(v);
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void confirmRemove(PrivateContactActivity activity, KeywordEntry contact) {
        new AlertDialog.Builder(activity).setTitle(TextUtils.isEmpty(contact.getName()) ? contact.getKeyword() : contact.getName())
                .setPositiveButton(android.R.string.ok, new PrivateContactConfirmListener(activity, contact))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Started for a result: returns the contact; otherwise opens a message to its number. */
    public static void onItemButtonClick(PrivateContactActivity activity, KeywordEntry contact) {
        if (activity.getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra("names", new String[] { contact.getName() });
            data.putExtra("numbers", new String[] { contact.getKeyword() });
            activity.setResult(RESULT_OK, data);
            activity.finish();
        } else {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contact.getKeyword())));
        }
    }

    /** The contacts a result of this screen carries, as KeywordEntry items. */
    public static ArrayList getSelectedContacts(Intent data) {
        String[] names = data.getStringArrayExtra("names");
        String[] numbers = data.getStringArrayExtra("numbers");
        if (numbers == null)
            return null;
        ArrayList result = new ArrayList();
        for (int i = 0; i < numbers.length; i++)
            result.add(new KeywordEntry(numbers[i], names != null ? names[i] : null));
        return result;
    }
}
