/*
 * Offers the same query, insert, update and delete calls as PrivateMsgDBHelper but routes them
 * through a content provider, mapping each of the three table names to its provider URI. An
 * unknown table throws IllegalArgumentException instead of returning an error value.
 * notifyThreadUpdated and notifyAllThreadsUpdated send empty updates to the updatethread URI, and
 * batch forwards a list of operations to the given authority.
 */
package unnamed;

import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.tencent.qqphonebook.component.plugin.privatemsg.storage.PriMsgContentProvider;

import java.util.ArrayList;

public class PrivateMsgDbProxy
{
	private ContentHelper provider;

	public PrivateMsgDbProxy(Context context)
	{
		this.provider = new ContentHelper(context);
	}

	public SafeCursor query(String table, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder)
	{
		return queryWithLimit(table, projection, selection, selectionArgs, groupBy, having, sortOrder, null);
	}

	public SafeCursor queryWithLimit(String table, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder, String limit)
	{
		Uri uri = uriFor(table);
		if (uri == null)
			throw new IllegalArgumentException("PrivateMsgDbProxy|query,uri is null");
		// the limit clause is appended to the sort order
		String order;
		if (limit != null)
		{
			// A value that already contains the word is used as given, e.g. "limit 20" becomes "
			// limit 20", while a bare "20" becomes " LIMIT 20". With sortOrder "date DESC" the
			// result is "date DESC LIMIT 20"; with no sort order it stays " LIMIT 20".
			if (limit.toLowerCase().indexOf("limit") < 0)
				order = " LIMIT " + limit;
			else
				order = " " + limit;
			if (sortOrder != null)
				order = sortOrder + order;
		}
		else
		{
			order = sortOrder;
		}
		return this.provider.query(uri, projection, selection, selectionArgs, order);
	}

	public long insert(String table, String nullColumnHack, ContentValues values)
	{
		Uri uri = uriFor(table);
		if (uri == null)
			throw new IllegalArgumentException("PrivateMsgDbProxy|insertData,uri is null");
		Uri insertedUri = this.provider.insert(uri, values);
		long id = -1L;
		// The new id is parsed from the returned URI's last path segment, e.g. ".../12" gives 12;
		// it stays -1 when the provider returns null or a URI with no segment.
		if (insertedUri != null)
		{
			String lastPathSegment = insertedUri.getLastPathSegment();
			if (lastPathSegment != null)
				id = ConvertUtil.parseLong(lastPathSegment);
		}
		return id;
	}

	public int delete(String table, String whereClause, String[] whereArgs)
	{
		Uri uri = uriFor(table);
		if (uri == null)
			throw new IllegalArgumentException("PrivateMsgDbProxy|deleteData,uri is null");
		return this.provider.delete(uri, whereClause, whereArgs);
	}

	public int update(String table, ContentValues values, String whereClause, String[] whereArgs)
	{
		Uri uri = uriFor(table);
		if (uri == null)
			throw new IllegalArgumentException("PrivateMsgDbProxy|updateData,uri is null");
		return this.provider.update(uri, values, whereClause, whereArgs);
	}

	public int notifyThreadUpdated(long threadId)
	{
		int count;
		// A negative id such as -1 means all threads, so the bare updatethread URI is used instead
		// of one with the id appended.
		if (threadId < 0L)
			count = notifyAllThreadsUpdated();
		else
			count = this.provider.update(Uri.withAppendedPath(Uri.parse("content://com.tencent.qqphonebook.privatemsg/updatethread"), String.valueOf(threadId)), null, null, null);
		return count;
	}

	public int notifyAllThreadsUpdated()
	{
		return this.provider.update(Uri.parse("content://com.tencent.qqphonebook.privatemsg/updatethread"), null, null, null);
	}

	public ContentProviderResult[] batch(String authority, ArrayList operations)
	{
		return this.provider.applyBatch(authority, operations);
	}

	/**
	 * Names are matched exactly and case-sensitively; null or any other name gives null, which
	 * every caller turns into an exception.
	 */
	private Uri uriFor(String table)
	{
		Uri uri = null;
		if (table != null)
		{
			if ("private_sms_thread".equals(table))
				uri = PriMsgContentProvider.SMS_THREAD_URI;
			else if ("private_sms".equals(table))
				uri = PriMsgContentProvider.SMS_URI;
			else if ("private_contact".equals(table))
				uri = PriMsgContentProvider.CONTACT_URI;
		}
		return uri;
	}
}
