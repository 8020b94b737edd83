// Stand-in for the Mms app's com.android.mms.util.DownloadManager: the download state of a received
// MMS notification, kept in the provider's "st" column (128 unstarted, 129 downloading,
// 130 transient failure, 135 permanent failure).
package com.android.mms.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.android.mms.MmsCore;
import com.google.android.mms.util.SqliteWrapper;

public class DownloadManager {
    public static final int STATE_UNSTARTED = 0x80;
    public static final int STATE_DOWNLOADING = 0x81;
    public static final int STATE_TRANSIENT_FAILURE = 0x82;
    public static final int STATE_PERMANENT_FAILURE = 0x87;
    /** Flag bit set on a state whose download the user postponed. */
    private static final int DEFERRED_MASK = 0x04;

    private static DownloadManager sInstance;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    public int getState(Uri uri) {
        Context context = MmsCore.APPLICATION_CONTEXT;
        Cursor cursor = SqliteWrapper.query(context, context.getContentResolver(), uri,
                new String[] {"st"}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(0) & ~DEFERRED_MASK;
                }
            } finally {
                cursor.close();
            }
        }
        return STATE_UNSTARTED;
    }

    public void markState(Uri uri, int state) {
        ContentValues values = new ContentValues(1);
        values.put("st", state);
        Context context = MmsCore.APPLICATION_CONTEXT;
        SqliteWrapper.update(context, context.getContentResolver(), uri, values, null, null);
    }
}
