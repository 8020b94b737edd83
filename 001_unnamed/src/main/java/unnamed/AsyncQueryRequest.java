package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;

/**
 * One content-provider request queued for PbAsyncQueryServiceHelper: operation 1 to 5 is query,
 * insert, update, delete and applyBatch; the worker stores the outcome in result and posts the
 * request back to handler with token as the message's what. The queue orders requests by the time
 * they were scheduled, earliest first.
 */
public class AsyncQueryRequest implements Comparable<AsyncQueryRequest> {

	public int token;

	public int operation;

	public ContentResolver contentResolver;

	public Handler handler;

	public Object cookie;

	public Uri uri;

	public String[] projection;

	public String selection;

	public String[] selectionArgs;

	public String orderBy;

	public ContentValues values;

	public String authority;

	public ArrayList<ContentProviderOperation> operations;

	public Object result;

	private long scheduledTime;

	/** Schedules the request for now, on the elapsed-realtime clock the worker waits on. */
	public void updateScheduledTime() {
		scheduledTime = SystemClock.elapsedRealtime();
	}

	public static long getScheduledTime(AsyncQueryRequest request) {
		return request.scheduledTime;
	}

	@Override
	public int compareTo(AsyncQueryRequest other) {
		return scheduledTime < other.scheduledTime ? -1 : (scheduledTime == other.scheduledTime ? 0 : 1);
	}
}
