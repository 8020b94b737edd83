/*
 * Rewrites the duration column of missed calls in the system call log. Message 0 records a hung-up
 * call (number in obj, duration in arg1, time in arg2) in the updater's missedCalls list when its
 * duration is positive. Message 1, posted after call log changes, matches each short missed call
 * against that list and writes the recorded duration or a random default, removes matched entries
 * and unregisters the observer once the list is empty. Message 2 runs the same pass with no
 * checks.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MissedCallLogHandler extends Handler {
    private ContentHelper resolver;
    final MissedCallLogUpdater owner;

    public MissedCallLogHandler(MissedCallLogUpdater updater, Looper looper) {
        super(looper);
        resolver = new ContentHelper(updater.context);
        owner = updater;
    }

    /**
     * Scans missedCalls from the end backwards, so it returns the most recently added entry with
     * an equal number, or null when phoneNum is null or nothing matches; for a list [A, B, A] and
     * number A it returns the entry at index 2.
     */
    private PendingMissedCall findPendingItem(String phoneNum) {
        PendingMissedCall item  = null;
        if (phoneNum == null) {
            return null;
        }
        int i = owner.missedCalls.size() - 1;
        do {
            // Reset on each pass so that running past index 0 returns null and not the last entry
            // examined.
            item = null;
            if (i < 0) {
                break;
            }
            item = (PendingMissedCall) owner.missedCalls.get(i);
            if (item.phoneNum != null) {
                Logger.info("MissedCallLogUpdater", "item.mPhoneNum = ", item.phoneNum, ", num = ", phoneNum);
                if (item.phoneNum.equals(phoneNum)) {
                    break;
                }
            }
            i--;
        } while (true);
        return item;
    }

    private boolean processCallLogChanged() {
        SafeCursor cursor;
        boolean flag;
        flag = false;
        cursor = null;
        // Returns true when at least one matched entry's update changed a row; default updates for
        // unmatched rows never set it. Any throwable is printed and the result so far is returned,
        // and the cursor is closed in finally either way.
        try {
        SafeCursor cursor1 = queryMissedCalls(resolver);
        cursor = cursor1;
        if (cursor == null || !cursor.moveToFirst()) {
            Logger.debug("MissedCallLogUpdater", "NO new missed call ..");
            // With no short missed calls left, no pending entry can ever match, so the list is
            // emptied.
            owner.missedCalls.clear();
        } else {
                Logger.debug("MissedCallLogUpdater", "processCallLogChanged|missedCount = ", cursor.getCount());
                do {

                    String missedPhoneNum = cursor.getString(cursor.getColumnIndex("number"));
                    Logger.debug("MissedCallLogUpdater", "processCallLogChanged|missedPhoneNum = ", missedPhoneNum);
                    PendingMissedCall pendingmissedcallitem = findPendingItem(missedPhoneNum);
                    if (pendingmissedcallitem != null) {
                        if (updateDurationByItem(resolver, cursor, pendingmissedcallitem)) {
                            flag = true;
                            Logger.debug("MissedCallLogUpdater", "updateDurationByItem() ok!");
                        } else {
                            Logger.warn("MissedCallLogUpdater", "updateDurationByItem() fail!!");
                        }
                        // Removing the matched entry means a second row with the same number
                        // matches an older entry or falls to the default.
                        owner.missedCalls.remove(pendingmissedcallitem);
                    } else {
                        Logger.warn("MissedCallLogUpdater", "not found in pendingItems!! missedPhoneNum = ", missedPhoneNum);
                        if (setDefaultDuration(resolver, cursor)) {
                            Logger.info("MissedCallLogUpdater", "setDefaultDuration() ok!");
                        } else {
                            Logger.warn("MissedCallLogUpdater", "setDefaultDuration() fail!!");
                        }
                    }
                } while (cursor.moveToNext());
        }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Logger.debug("MissedCallLogUpdater", "processCallLogChanged|ret = ", flag);
        return flag;
    }

    private boolean setDefaultDuration(ContentHelper contenthelper, SafeCursor cursor) {
        // Math.random() is in [0, 1), so times 14 truncates to 0 through 13, giving 6 to 19
        // seconds.
        long duration = (long)(Math.random() * 14D) + 6L;
        return updateDuration(contenthelper, cursor, duration);
    }

    private SafeCursor queryMissedCalls(ContentHelper contenthelper) {
        // Type 3 is CallLog.Calls.MISSED_TYPE; every value this class writes is at least 5, so
        // rows already rewritten no longer match duration < 5.
        String selectionArgs[] = {
                String.valueOf(3), String.valueOf(5L)
        };
        return contenthelper.query(android.provider.CallLog.Calls.CONTENT_URI, null, "type = ? AND duration < ?", selectionArgs, "date DESC");
    }

    private boolean updateDurationByItem(ContentHelper contenthelper, SafeCursor cursor, PendingMissedCall item) {
        Logger.debug("MissedCallLogUpdater", "updateDurationByItem|item.mPhoneNum = ", item.phoneNum, ", item.mDuration = ", item.duration);
        // Floor of 5: a recorded 3 is written as 5 and 12 stays 12, which also takes the row out
        // of the next query.
        long duration = item.duration <= 5L ? 5L : item.duration;
        return updateDuration(contenthelper, cursor, duration);
    }

    private boolean updateDuration(ContentHelper contenthelper, SafeCursor cursor, long duration) {
        Logger.debug("MissedCallLogUpdater", "updateDuration|value = ", duration);
        // The row is chosen by the cursor's current _id, so the cursor must sit on the row being
        // updated.
        int callLogId = cursor.getInt(cursor.getColumnIndex("_id"));
        Logger.debug("MissedCallLogUpdater", "updateDuration|callLogId = ", callLogId);
        String selectionArgs[] = new String[1];
        selectionArgs[0] = String.valueOf(callLogId);
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("duration", Long.valueOf(duration));
        int updatedCount = contenthelper.update(android.provider.CallLog.Calls.CONTENT_URI, contentvalues, "_id = ?", selectionArgs);
        Logger.debug("MissedCallLogUpdater", "updateDuration|updatedCount = ", updatedCount);
        if (updatedCount > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 1: // '\001'
            // Skips this run while another message 1 is still queued, leaving the work to the
            // latest one; with an empty list nothing is done and the observer stays registered.
            if (!owner.handler.hasMessages(1)) {
                Logger.debug("MissedCallLogUpdater", "MSG_ID_CALLLOG_CHANGED| 11 mPendingMissedCallItem.size() = ", owner.missedCalls.size());
                if (owner.missedCalls.size() != 0) {
                    processCallLogChanged();
                    Logger.debug("MissedCallLogUpdater", "MSG_ID_CALLLOG_CHANGED| 22 mPendingMissedCallItem.size() = ", owner.missedCalls.size());
                    if (owner.missedCalls.size() == 0) {
                        owner.unregisterObserver();
                    }
                }
            }
            break;

        case 0: // '\0'
            String phoneNum = (String)message.obj;
            // arg1 and arg2 are ints widened to long; a zero or negative duration is not recorded.
            long duration = message.arg1;
            long time = message.arg2;
            Logger.debug("MissedCallLogUpdater", "MSG_ID_CALL_OFF|num = ", phoneNum, ", duration = ", duration, ", time = ", time);
            if (duration > 0L) {
                owner.missedCalls.add(new PendingMissedCall(owner, phoneNum, duration, time));
            }
            break;

        case 2: // '\002'
            // Unlike message 1, this runs regardless of queued messages or list size and does not
            // unregister.
            processCallLogChanged();
            break;
        }
    }
}
