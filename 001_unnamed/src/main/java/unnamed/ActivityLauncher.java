package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import java.util.List;

/**
 * Screen-wide launch helpers: dp conversion, the wireless settings page, and the flags the
 * main screen, the settings pages and the default-app setup share while they hand over.
 */
public final class ActivityLauncher {

    public static final String EXTRA_RECORD_RETURN = "record_return";

    /** Set when the main screen must check root access on its next resume. */
    public static boolean checkRootOnResume = false;

    public static boolean skipRootCheck = false;

    public static boolean settingPageShowing = false;

    public static boolean settingPageLeft = false;

    public static boolean needCreateShortcut = false;

    public static boolean launchPending = false;

    public static boolean returnPending = false;

    public static boolean guideDone = false;

    public static boolean defaultTempActive = false;

    public static boolean defaultTempShown = false;

    public static boolean defaultSetupPending = false;

    /**
     * A screen that the default-app setup started to record the default (its intent carries
     * EXTRA_RECORD_RETURN and returnPending is set) closes at once, so the setup page comes back
     * to the front. Returns true when the screen was closed; the flag is used up then.
     */
    public static boolean handleFromDefaultSetting(Activity activity) {
        if (returnPending && activity.getIntent().getBooleanExtra(EXTRA_RECORD_RETURN, false)) {
            returnPending = false;
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * Rounds to the nearest pixel, e.g. 5 dp at density 1.5 gives 8.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public static void openWirelessSettings(Context context) {
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the QQ login screen; loginType goes to it as "qq_login_type" and decides the result
     * it reports.
     */
    public static void startQQLogin(Context context, int loginType) {
        Intent intent = new Intent().setClassName(context,
                "com.tencent.qqphonebook.ui.profile.QQLoginActivity");
        intent.putExtra("need_show_phone_account", true);
        intent.putExtra("qq_login_type", loginType);
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, 1);
        else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Opens the detail screen of the contact with this id. */
    public static void startContactDetail(Context context, int contactId) {
        Intent intent = new Intent(context, com.tencent.qqphonebook.ui.contact.ContactDetailActivity.class);
        intent.putExtra("CONTACT_ID", contactId);
        context.startActivity(intent);
    }

    /**
     * Shows the card of the contact that holds this number; for an unknown number the add-contact
     * screen opens with the number filled in when addIfUnknown is set.
     */
    public static void openContactByNumber(Context context, String number, boolean addIfUnknown) {
        openContactByNumber(context, number, null, addIfUnknown);
    }

    /** As above; name goes to the add-contact screen as the new contact's name. */
    public static void openContactByNumber(Context context, String number, String name, boolean addIfUnknown) {
        List contacts = ContactEngine.getInstance().findContacts(number, true);
        if (contacts != null && contacts.size() > 0) {
            startContactDetail(context, ((ContactItem) contacts.get(0)).getTimesContacted().intValue());
        } else if (addIfUnknown) {
            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Whether a QQ account is signed in on this phone, i.e. the logged-in account is stored. */
    public static boolean hasUnreadMessages() {
        String account = ValueStoreProvider.getValueStore().getString(ConfigKey.LOGINED_ACCOUNT, "");
        return account != null && account.length() > 0;
    }

    /** Opens the QQ login screen; its result comes back under requestCode. */
    public static void startQQLoginForResult(Activity activity, int requestCode) {
        Intent intent = new Intent().setClassName(activity,
                "com.tencent.qqphonebook.ui.profile.QQLoginActivity");
        intent.putExtra("need_show_phone_account", true);
        activity.startActivityForResult(intent, requestCode);
    }
}
