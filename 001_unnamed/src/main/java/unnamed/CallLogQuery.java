package unnamed;

import android.provider.CallLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the system call log entries of one number, newest first.
 */
public class CallLogQuery {
    private static final String[] PROJECTION = { "_id", "number", "name", "type", "date", "duration" };

    /** The entries whose number equals phoneNumber; empty when there are none or the log can't be read. */
    public List<CallLogEntry> queryByNumber(String phoneNumber) {
        List<CallLogEntry> list = new ArrayList<CallLogEntry>();
        if (phoneNumber == null) {
            return list;
        }
        SafeCursor cursor = new ContentHelper(AppContext.context).query(CallLog.Calls.CONTENT_URI, PROJECTION,
                "number = ?", new String[] { phoneNumber }, "date DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    list.add(new CallLogEntry(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                            cursor.getInt(3), cursor.getLong(4), cursor.getLong(5), 0, 0, null, false));
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }
}
