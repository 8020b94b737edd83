/*
 * Wraps a ContentResolver taken from a non-null Context so that resolver failures come back as
 * plain values. Each of insert, update, delete, query, bulkInsert and getType catches any
 * Throwable, logs it through Logger under this class's name, and returns null or 0 instead. query
 * also wraps a non-null Cursor in SafeCursor. applyBatch differs: it catches only its two checked
 * exceptions and prints their stack traces, so runtime exceptions from it still reach the caller.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;

public class ContentHelper {
    private static final String TAG = ContentHelper.class.getName();
    private Context context;
    private ContentResolver resolver;

    /**
     * Throws IllegalArgumentException on a null context, because the resolver is fetched from it
     * once here and reused by every later call.
     */
    public ContentHelper(Context context) {
        this.context = context;
        if (this.context == null) {
            throw new IllegalArgumentException();
        }
        this.resolver = this.context.getContentResolver();
    }
    public ContentResolver getResolver() {
        return this.resolver;
    }
    /**
     * Returns null when the insert throws, which is also a value the resolver itself may return,
     * so callers cannot tell the two apart.
     */
    public final Uri insert(Uri uri, ContentValues initialValues){
        Uri newCol = null;
        try {
            newCol = this.resolver.insert(uri, initialValues);
        } catch (Throwable e) {
            Logger.error(TAG, e);
        }
        return newCol;
    }
    /**
     * A failed update yields 0, the same as an update that matched no rows.
     */
    public final int update(Uri uri, ContentValues values, String where, String[] selectionArgs){
        int count = 0;
        try {
            count = this.resolver.update(uri, values, where, selectionArgs);
        } catch (Throwable e) {
            Logger.error(TAG, e);
        }
        return count;
    }
    public final int delete(Uri uri, String where, String[] selectionArgs){
        int count = 0;
        try {
            count = this.resolver.delete(uri, where, selectionArgs);
        } catch (Throwable e) {
            Logger.error(TAG, e);
        }
        return count;
    }
    /**
     * Returns null both when the provider gives no cursor and when the query throws; callers must
     * null-check before using the SafeCursor.
     */
    public final SafeCursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder){
        try {
            Cursor cursor = this.resolver.query(uri, projection, selection, selectionArgs, sortOrder);
            return cursor == null ? null : new SafeCursor(cursor);
        } catch (Throwable e) {
            Logger.error(TAG, e);
        }
        return null;
    }
    public final int bulkInsert(Uri uri, ContentValues[] values){
        int count = 0;
        try {
            count = this.resolver.bulkInsert(uri, values);
        } catch (Throwable e) {
            Logger.error(TAG, e);
        }
        return count;
    }
    /**
     * Returns null when either checked exception occurs; unlike the other methods, nothing goes
     * through Logger here.
     */
    public ContentProviderResult[] applyBatch(String authority, ArrayList<ContentProviderOperation> operations) {
        try {
            return this.resolver.applyBatch(authority, operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
        return null;
    }
    public final String getType(Uri uri){
        String type = null;
        try {
            type = this.resolver.getType(uri);
        }catch (Throwable e){
            Logger.error(TAG, e);
        }
        return type;
    }
}
