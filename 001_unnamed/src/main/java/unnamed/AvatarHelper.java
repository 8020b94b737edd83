package unnamed;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.HashSet;
import java.util.List;

/**
 * Builds the contact lists of the recipient pickers (one row per phone number, see
 * ContactMatcher's modes) and stores downloaded avatars as the photo of the contacts that hold a
 * number.
 */
public class AvatarHelper {
    private static AvatarHelper instance;

    public static synchronized AvatarHelper getInstance() {
        if (instance == null) {
            instance = new AvatarHelper();
        }
        return instance;
    }

    /** Rows of the given mode; numbers in preset are preselected (mode 0 leaves them out). */
    public ContactMatcher createTask(List preset, int mode) {
        return new ContactMatcher(preset, mode);
    }

    /** Rows of contacts outside any group. */
    public ContactMatcher createDefaultTask(List preset) {
        return new ContactMatcher(preset, 1);
    }

    /** Rows of every contact that is not deleted, for picking message recipients. */
    public ContactMatcher createBatchTask(List preset) {
        return new ContactMatcher(preset, 4);
    }

    /** Like createBatchTask, leaving out the numbers in excluded. */
    public ContactMatcher createSetTask(HashSet excluded) {
        return new ContactMatcher(excluded, 4);
    }

    /**
     * Writes the picture as the photo of every raw contact that has the number; false when none
     * was written.
     */
    public boolean setAvatarForMid(long number, byte[] picture) {
        boolean written = false;
        Cursor cursor = AppContext.context.getContentResolver().query(Phone.CONTENT_URI,
                new String[] {Phone.RAW_CONTACT_ID}, Phone.NUMBER + "=?",
                new String[] {PhoneFormatter.formatLong(number)}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    written |= ContactExDaoV2.getInstance3().writeBlob(cursor.getInt(0), picture);
                }
            } finally {
                cursor.close();
            }
        }
        return written;
    }
}
