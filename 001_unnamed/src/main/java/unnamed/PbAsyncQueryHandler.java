/*
 * Queues content-provider queries through PbAsyncQueryServiceHelper and delivers their results
 * back through this Handler. startQuery packs its arguments, this handler and a context resolver
 * into an AsyncQueryRequest. A returning message carries the token in what, the operation in arg1
 * and the request in obj. handleMessage then dispatches it to the matching completion hook, which
 * subclasses override because the hooks here are empty.
 */
package unnamed;

import android.content.ContentProviderResult;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.component.msg.cache.PbAsyncQueryServiceHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class PbAsyncQueryHandler extends Handler {

	/**
	 * Because it is static, tokens are shared across all instances in the process; getAndIncrement
	 * hands out 0, 1, 2 and so on, and wraps to negative after Integer.MAX_VALUE.
	 */
	private static AtomicInteger tokenCounter = new AtomicInteger(0);

	private Handler callbackHandler;

	private Context context;

	/**
	 * This uses the no-argument Handler constructor, so completions run on the looper of the
	 * thread that constructs the object.
	 */
	public PbAsyncQueryHandler(Context context) {
		this.callbackHandler = this;
		this.context = context;
	}

	public final int nextToken() {
		return tokenCounter.getAndIncrement();
	}

	public void startQuery(int token, Object cookie, Uri uri,
			String[] projection, String selection, String[] selectionArgs,
			String orderBy) {
		AsyncQueryRequest request = new AsyncQueryRequest();
		// operation 1 is a query; handleMessage routes arg1 1 to onQueryComplete.
		request.operation = 1;
		request.contentResolver = context.getContentResolver();
		request.handler = callbackHandler;
		request.token = token;
		request.cookie = cookie;
		request.uri = uri;
		request.projection = projection;
		request.selection = selection;
		request.selectionArgs = selectionArgs;
		request.orderBy = orderBy;
		PbAsyncQueryServiceHelper.enqueueRequest(context, request);
	}

	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {

	}

	protected void onInsertComplete(int token, Object cookie, Uri uri) {

	}

	protected void onDeleteComplete(int token, Object cookie, int result) {

	}

	protected void onUpdateComplete(int token, Object cookie, int result) {

	}

	protected void onApplyBatchComplete(int token, Object cookie,
			ContentProviderResult[] results) {

	}

	@Override
	public void handleMessage(Message msg) {
		// Unknown arg1 values are ignored. Each cast assumes the result matches the operation; for
		// example, arg1 3 expects an Integer.
		AsyncQueryRequest request = (AsyncQueryRequest) msg.obj;
		int token = msg.what;
		switch (msg.arg1) {
		case 1:
			onQueryComplete(token, request.cookie, (Cursor) request.result);
			break;
		case 2:
			onInsertComplete(token, request.cookie, (Uri) request.result);
			break;
		case 3:
			onDeleteComplete(token, request.cookie, (Integer) request.result);
			break;
		case 4:
			onUpdateComplete(token, request.cookie, (Integer) request.result);
			break;
		case 5:
			onApplyBatchComplete(token, request.cookie,
					(ContentProviderResult[]) request.result);
			break;
		}
	}
}
