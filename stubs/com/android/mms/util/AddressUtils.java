// Stand-in for the Mms app's com.android.mms.util.AddressUtils: reads an MMS message's sender from
// the provider's addr table (content://mms/<id>/addr, type 137 = From).
package com.android.mms.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.mms.pdu.CharacterSets;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.util.SqliteWrapper;

public class AddressUtils {
    private AddressUtils() {
    }

    /** The From address of the MMS message at msgUri, or "" when it has none. */
    public static String getFrom(Context context, Uri msgUri) {
        Uri addrUri = msgUri.buildUpon().appendPath("addr").build();
        Cursor cursor = SqliteWrapper.query(context, context.getContentResolver(), addrUri,
                new String[] {"address", "charset"}, "type=?",
                new String[] {String.valueOf(PduHeaders.FROM)}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String from = cursor.getString(0);
                    if (from != null && from.length() > 0) {
                        int charset = cursor.isNull(1) ? CharacterSets.ANY_CHARSET : cursor.getInt(1);
                        return new EncodedStringValue(charset, PduPersister.getBytes(from)).getString();
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return "";
    }
}
