/*
 * Content provider that exposes six tables of the shared TmsDatabase under one authority, one
 * table per path segment. Each operation maps its URI to a table name, hands the call to the
 * database helper, and then notifies content observers. Delete and update notify the table URI
 * only when rows changed, and insert notifies the new row URI. Query cursors register for change
 * notices on the URI they were queried with, so lists refresh after writes.
 */
package com.tencent.qqphonebook.component.qqpimsecure.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import unnamed.TmsDatabase;

public class TmsContentProvider extends ContentProvider {
    
    private static final String AUTHORITY = "com.tencent.qqphonebook.tms";
    /**
     * Each public Uri uses the same path as its table name; getTableName relies on this one-to-one
     * mapping.
     */
    public static final Uri contactListUri = Uri.parse("content://" + AUTHORITY + "/contactlist");
    public static final Uri smsLogUri = Uri.parse("content://" + AUTHORITY + "/smslog");
    public static final Uri pimCallLogUri = Uri.parse("content://" + AUTHORITY + "/pimcalllog");
    public static final Uri smsReportUri = Uri.parse("content://" + AUTHORITY + "/smsreport_v2");
    public static final Uri callReportUri = Uri.parse("content://" + AUTHORITY + "/callreport");
    public static final Uri numberMarkUri = Uri.parse("content://" + AUTHORITY + "/numbermark");
    
    private static final UriMatcher uriMatcher;
    private static final int CONTACTLIST = 0;
    private static final int SMSLOG = 1;
    private static final int PIMCALLLOG = 2;
    private static final int SMSREPORT = 3;
    private static final int CALLREPORT = 4;
    private static final int NUMBERMARK = 5;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, "contactlist", CONTACTLIST);
        uriMatcher.addURI(AUTHORITY, "smslog", SMSLOG);
        uriMatcher.addURI(AUTHORITY, "pimcalllog", PIMCALLLOG);
        uriMatcher.addURI(AUTHORITY, "smsreport_v2", SMSREPORT);
        uriMatcher.addURI(AUTHORITY, "callreport", CALLREPORT);
        uriMatcher.addURI(AUTHORITY, "numbermark", NUMBERMARK);
    }
    
    private TmsDatabase mOpenHelper;

    @Override
    public boolean onCreate() {
        // Gets the shared TmsDatabase instance, so this provider and any other user of that
        // instance work on the same database object.
        mOpenHelper = TmsDatabase.getInstance(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Returns null for every URI, so no MIME type is reported to callers.
        return null;
    }
    
    private void notifyUriChanged(Uri uri) {
        // A null observer means every registered observer is told, including cursors set up in
        // query.
        getContext().getContentResolver().notifyChange(uri, null);
    }
    
    private String getTableName(Uri uri) {
        String tableName = null;
        // The switch turns a matched code into its table name; any URI not added in the static
        // block, including one with an appended id, throws IllegalArgumentException.
        switch (uriMatcher.match(uri)) {
        case CONTACTLIST:
            tableName = "contactlist";
            break;
        case SMSLOG:
            tableName = "smslog";
            break;
        case PIMCALLLOG:
            tableName = "pimcalllog";
            break;
        case SMSREPORT:
            tableName = "smsreport_v2";
            break;
        case CALLREPORT:
            tableName = "callreport";
            break;
        case NUMBERMARK:
            tableName = "numbermark";
            break;
        default:
            throw new IllegalArgumentException("unknown uri：" + uri);
        }
        return tableName;
    }
    
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String tableName = getTableName(uri);
        
        int delCount = mOpenHelper.delete(tableName, selection, selectionArgs);
        
        // Observers are told only when at least one row was removed; a delete that matches nothing
        // stays silent.
        if(delCount > 0) {
            notifyUriChanged(uri);
        }
        
        return delCount;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String tableName = getTableName(uri);
        
        Uri result = null;

        long id = mOpenHelper.insert(tableName, values);
        // An id of 0 or below is treated as a failed insert and gives back null with no
        // notification.
        if (id > 0) {
            // A row id of 5 inserted through smsLogUri yields smsLogUri with "/5" appended.
            result = ContentUris.appendId(uri.buildUpon(), id).build();
            // Cursors register with setNotificationUri, which also watches descendant URIs, so a
            // cursor on the table URI still hears about this row URI.
            notifyUriChanged(result);
        }

        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        String tableName = getTableName(uri);
        
        String groupBy = null;
        String having = null;
        // groupBy and having are always null here; callers can only filter, project and sort.
        Cursor ret = mOpenHelper.query(tableName, projection, selection, 
                selectionArgs, groupBy, having, sortOrder);
        if (ret != null) {
            // Binds the cursor to the request URI, so notifyUriChanged on that table makes it see
            // the change.
            ret.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return ret;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        String tableName = getTableName(uri);
        
        int updateCount = mOpenHelper.update(tableName, values, selection, selectionArgs);
        // As with delete, observers are notified only when at least one row changed.
        if(updateCount > 0) {
            notifyUriChanged(uri);
        }
        return updateCount;
    }

}
