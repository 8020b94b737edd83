package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Builds the default-app items of the settings pages: for each intent the phone book answers
 * (dial, call log, SMS, contacts...), whether it is the system's default.
 */
public class DefaultHelper {
    private final Context context;
    private final PackageManager pm;

    public DefaultHelper(Context context, PackageManager pm) {
        this.context = context;
        this.pm = pm;
    }

    private DefaultSettingItem item(String action, String data, String type, boolean defaultCategory) {
        Intent intent = new Intent(action);
        if (defaultCategory) {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        }
        if (data != null && type != null) {
            intent.setDataAndType(Uri.parse(data), type);
        } else if (data != null) {
            intent.setData(Uri.parse(data));
        } else if (type != null) {
            intent.setType(type);
        }
        return new DefaultSettingItem(context, intent, pm);
    }

    /** Dialer. */
    public DefaultSettingItem getDialItem() {
        return item(Intent.ACTION_DIAL, null, null, true);
    }

    /** Call log. */
    public DefaultSettingItem getCallLogItem() {
        return item(Intent.ACTION_VIEW, null, "vnd.android.cursor.dir/calls", false);
    }

    /** Messages. */
    public DefaultSettingItem getMessagesItem() {
        return item(Intent.ACTION_MAIN, null, "vnd.android-dir/mms-sms", true);
    }

    /** Sending an SMS. */
    public DefaultSettingItem getSendSmsItem() {
        return item(Intent.ACTION_SENDTO, "smsto:", null, false);
    }

    /** Contact list. */
    public DefaultSettingItem getContactListItem() {
        return item(Intent.ACTION_VIEW, "content://com.android.contacts/contacts", "vnd.android.cursor.dir/contact", true);
    }

    /** New contact. */
    public DefaultSettingItem getNewContactItem() {
        return item(Intent.ACTION_INSERT, "content://com.android.contacts/contacts", "vnd.android.cursor.dir/contact", true);
    }

    /** Viewing one contact. */
    public DefaultSettingItem getViewContactItem() {
        return item(Intent.ACTION_VIEW, "content://com.android.contacts/contacts/0", null, true);
    }

    /** Adding a number to a new or existing contact. */
    public DefaultSettingItem getInsertOrEditItem() {
        return item(Intent.ACTION_INSERT_OR_EDIT, null, "vnd.android.cursor.item/contact", true);
    }

    /** Editing a contact. */
    public DefaultSettingItem getEditContactItem() {
        return item(Intent.ACTION_EDIT, "content://com.android.contacts/contacts/0", null, true);
    }

    /** The first-run page's three items: dialer, messages, contacts. */
    public DefaultSettingItem getFirstItem() {
        return getDialItem();
    }

    public DefaultSettingItem getSecondItem() {
        return getMessagesItem();
    }

    public DefaultSettingItem getThirdItem() {
        return getContactListItem();
    }

    /** After the root plug-in set the preferred activities: whether the app now answers dialing. */
    public boolean checkRoot() {
        return getDialItem().getAction() == 1;
    }
}
