/*
 * Runs content-provider operations from a static priority queue on the IntentService worker
 * thread. Each intent takes at most one operation off the queue, running its query, insert,
 * update, delete or batch through the operation's resolver. The result then goes back as a Message
 * to the operation's handler. The queue is shared by every instance and guarded by its own
 * monitor.
 */
package com.tencent.qqphonebook.component.msgcache.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import java.util.PriorityQueue;

import unnamed.AsyncOperation;
import unnamed.AsyncQueryService;

public class PbAsyncQueryServiceHelper extends IntentService {
	/**
	 * Shared with producers, which must synchronize on this queue to add entries and to wake a
	 * waiting worker.
	 */
	private static final PriorityQueue<AsyncOperation> pendingOperations = new PriorityQueue<AsyncOperation>();

	protected Class<?> handlerClass = AsyncQueryService.class;

	public PbAsyncQueryServiceHelper() {
		super("PbAsyncQueryServiceHelper");
	}

	public PbAsyncQueryServiceHelper(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		AsyncOperation operation;
		
		synchronized (pendingOperations) {
			while (true) {
				if (pendingOperations.size() == 0) {
					return;
				}
				// Waiting happens only when a single entry is left. With two or more, the head is
				// taken at once, whatever its due time. wait releases the monitor, so producers
				// can add entries in the meantime. Example: a due time 300 ms away causes a wait
				// of up to 300 ms.
				if (pendingOperations.size() == 1) {
					long waittime = AsyncOperation.getDueTime(pendingOperations.peek()) - SystemClock.elapsedRealtime();
					if (waittime > 0) {
						try {
							pendingOperations.wait(waittime);
						} catch (InterruptedException e) {
						}
					}
				}
				
				operation = pendingOperations.poll();

				// A null poll loops back, and the size check then ends the call if the queue has
				// emptied.
				if (operation != null) {
					break;
				}
			}
		}

		if (operation.resolver == null) {
			return;
		}

		// Codes as handled here: 1 query, 2 insert, 3 update, 4 delete, 5 applyBatch. Any other
		// code leaves the result untouched.
		switch (operation.operation) {
		case 4:
			operation.result = operation.resolver.delete(operation.uri, operation.selection, operation.selectionArgs);
			break;
		case 2:
			operation.result = operation.resolver.insert(operation.uri, operation.values);
			break;
		case 5:
			try {
				operation.result = operation.resolver.applyBatch(operation.authority, operation.operations);
			} catch (RemoteException e) {
				Log.e("PbAsyncQuery", e.toString());
				operation.result = null;
			} catch (OperationApplicationException e) {
				Log.e("PbAsyncQuery", e.toString());
				operation.result = null;
			}
			break;
		case 1:
			Cursor cursor = null;
			try {
				cursor = operation.resolver.query(operation.uri, operation.projection, operation.selection, operation.selectionArgs, operation.sortOrder);
				if (cursor != null) {
					// getCount makes the cursor run its query now, on this worker thread, instead
					// of later on the handler's thread.
					cursor.getCount();
				}
			} catch (Exception e) {
				Log.w("PbAsyncQuery", e.toString());
				cursor = null;
			}
			operation.result = cursor;
			break;
		case 3:
			operation.result = operation.resolver.update(operation.uri, operation.values, operation.selection, operation.selectionArgs);
			break;
		}

		// The message carries the token as what, the operation code in arg1 and the whole
		// operation, with its result, in obj.
		Message reply = operation.handler.obtainMessage(operation.token);
		reply.obj = operation;
		reply.arg1 = operation.operation;

		reply.sendToTarget();
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
