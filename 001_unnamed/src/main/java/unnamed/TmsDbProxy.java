/*
 * Sends table-level database calls to a content provider. Each operation maps a table name to a
 * URI published by TmsContentProvider through getUri, throws IllegalArgumentException for names it
 * does not recognise, and forwards the call to a single ContentHelper built from the given
 * context. Queries go through queryWithLimit, which folds an optional limit into the sort string.
 * Inserts turn the row URI the provider returns into a numeric id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.tencent.qqphonebook.component.qqpimsecure.providers.TmsContentProvider;

public class TmsDbProxy {
    /**
     * Created once in the constructor; every operation in this class goes through it.
     */
    private ContentHelper resolver;

    public TmsDbProxy(Context context) {
        this.resolver = new ContentHelper(context);
    }

    public SafeCursor query(String tableName, String[] projection, String selection, String[] selectionArgs,
                            String groupBy, String having, String order) {
        return queryWithLimit(tableName, projection, selection, selectionArgs,
                groupBy, having, order, null);
    }

    public SafeCursor queryWithLimit(String tableName, String[] projection,
                                     String selection, String[] selectionArgs, String groupBy, String having,
                                     String order, String limit) {
        Uri uri = getUri(tableName);
        if (uri == null) {
            throw new IllegalArgumentException("TmsDbProxy|query,uri is null");
        }

        // The limit clause is appended to the sort order, as the provider takes no separate limit
        String sortString = order;
        if (limit != null) {
            // A bare count gains the keyword, and a value that already contains "limit" in any
            // case is kept as is. For example, "10" becomes " LIMIT 10", and with order "name" the
            // sort string is "name LIMIT 10". With a null order the result keeps its leading
            // space, as in " LIMIT 10".
            String limitString = (limit.toLowerCase().indexOf("limit") < 0) ? " LIMIT " + limit : " " + limit;

            if (order != null) {
                sortString += limitString;
            } else {
                sortString = limitString;
            }
        }
        return this.resolver.query(uri, projection, selection,
                selectionArgs, sortString);
    }

    public long insert(String tableName, ContentValues values) {
        Uri uri = getUri(tableName);
        if (uri == null) {
            throw new IllegalArgumentException("TmsDbProxy|insertData,uri is null");
        }

        Uri newUri = this.resolver.insert(uri, values);
        // The result stays -1 when the provider returns no URI or the URI has no last path
        // segment.
        long newRowId = -1L;
        if (newUri != null) {
            // The new row's id is read from the end of the returned URI, so a URI ending in "/42"
            // gives "42".
            String newId = newUri.getLastPathSegment();
            if (newId != null) {
                newRowId = ConvertUtil.parseLong(newId);
            }
        }
        return newRowId;
    }

    /**
     * This overload performs the same steps as the two-argument insert.
     */
    public long insert(String tableName, String nullColumnHack,
                       ContentValues values) {
        Uri uri = getUri(tableName);
        if (uri == null) {
            throw new IllegalArgumentException("TmsDbProxy|insertData,uri is null");
        }

        Uri newUri = this.resolver.insert(uri, values);
        long newRowId = -1L;
        if (newUri != null) {
            String newId = newUri.getLastPathSegment();
            if (newId != null) {
                newRowId = ConvertUtil.parseLong(newId);
            }
        }
        return newRowId;
    }

    public int delete(String tableName, String where, String[] whereArgs) {
        Uri uri = getUri(tableName);
        if (uri == null) {
            throw new IllegalArgumentException("TmsDbProxy|deleteData,uri is null");
        }

        return this.resolver.delete(uri, where, whereArgs);
    }

    public int update(String tableName, ContentValues values, String whereClause,
                      String[] whereArgs) {
        Uri uri = getUri(tableName);
        if (uri == null) {
            throw new IllegalArgumentException("TmsDbProxy|updateData,uri is null");
        }

        return this.resolver.update(uri, values, whereClause, whereArgs);
    }

    /**
     * No table-name lookup is done here, so the caller must supply the provider URI directly.
     */
    public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        return this.resolver.bulkInsert(uri, valuesArray);
    }

    /**
     * Matching is exact and case-sensitive. A null or unlisted name returns null, which each
     * table-name operation above turns into an IllegalArgumentException.
     */
    public Uri getUri(String tableName) {
        Uri uri = null;
        if (tableName != null) {
            if ("contactlist".equals(tableName)) {
                uri = TmsContentProvider.contactListUri;
            } else if ("smslog".equals(tableName)) {
                uri = TmsContentProvider.smsLogUri;
            } else if ("pimcalllog".equals(tableName)) {
                uri = TmsContentProvider.pimCallLogUri;
            } else if ("smsreport_v2".equals(tableName)) {
                uri = TmsContentProvider.smsReportUri;
            } else if ("callreport".equals(tableName)) {
                uri = TmsContentProvider.callReportUri;
            } else if ("numbermark".equals(tableName)) {
                uri = TmsContentProvider.numberMarkUri;
            }
        }
        return uri;
    }
}
