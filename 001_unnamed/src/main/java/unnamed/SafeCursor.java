/*
 * CursorWrapper whose getCount and close catch any Throwable and print its stack trace, so
 * getCount yields 0 when the underlying cursor fails.
 */
package unnamed;

import android.database.Cursor;
import android.database.CursorWrapper;

public class SafeCursor extends CursorWrapper {
    public SafeCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            count = super.getCount();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
