/*
 * Runs content-provider queries, inserts, updates, deletes and batch operations on an
 * IntentService worker thread. enqueueRequest stamps a request's due time, adds it to a static
 * priority queue shared by all callers and starts the service. Each intent then takes one request,
 * ordered as AsyncQueryRequest compares, and performs it through the request's ContentResolver.
 * The request is then sent back, with the result attached, to its own handler.
 */
package com.tencent.qqphonebook.component.msg.cache;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import java.util.PriorityQueue;

import unnamed.PbAsyncQueryHandler;
import unnamed.AsyncQueryRequest;

public class PbAsyncQueryServiceHelper extends IntentService
{
    /**
     * Shared by enqueueRequest callers and the worker thread; every access is synchronized on the
     * queue, which is also the monitor for wait and notify.
     */
    private static final PriorityQueue requestQueue;
    protected Class serviceClass = PbAsyncQueryHandler.class;
    
    static 
    {
		requestQueue = new PriorityQueue();
    }
    
    public PbAsyncQueryServiceHelper()
    {
    	super("PbAsyncQueryServiceHelper");
    }
    
    public static void enqueueRequest(Context context, AsyncQueryRequest request) 
    {
        // The due time is stamped before the request becomes visible in the queue, so the worker
        // reads the stamped time.
        request.updateScheduledTime();
        synchronized (requestQueue) 
        {
            requestQueue.add(request);
            // Wakes a worker that is waiting on a lone request, so it goes on to poll the new
            // head.
            requestQueue.notify();
        }
        Intent intent = new Intent(context, PbAsyncQueryServiceHelper.class);
        // One start per enqueue and at most one request per intent, so intents and requests pair
        // up.
        context.startService(intent);
    }
    
    
    protected void onHandleIntent(Intent intent) 
    {
		AsyncQueryRequest request;
		synchronized (requestQueue) 
		{
            while(true)
            {
	            int i = requestQueue.size();
	            // Another intent already took the request, so this one ends without sending any
	            // message.
	            if(i == 0)
	            return;
	         
	            // The code waits for the due time only when exactly one request is pending; with
	            // two or more, the head is taken at once. For example, a lone request due 500 ms
	            // ahead causes wait(500), or a shorter wait if notify arrives. After the wait the
	            // head is polled without checking the time again.
	            if(1 == i)
	            {
	            	AsyncQueryRequest removeHead = (AsyncQueryRequest) requestQueue.peek();
	                if (null != removeHead) 
	                {
	                    // wait until the single pending request is due
	                    long elapsedRealtime = AsyncQueryRequest.getScheduledTime(removeHead) - SystemClock.elapsedRealtime();
	                    if (elapsedRealtime > 0L)
	                        try
	                        {
	                            requestQueue.wait(elapsedRealtime);
	                        }
	                        catch(InterruptedException e)
	                        {
	                        }
	                }
	            }
	            request = (AsyncQueryRequest)requestQueue.poll();
	            // A null poll loops back to read the size again.
	            if (null == request)
	                continue;
	            break;
            }
		}
          
		
		ContentResolver contentResolver = request.contentResolver;
		// Without a resolver the request is dropped and its handler gets no message.
		if (contentResolver == null)
		    return ;
		
		
		
		Object result;
		switch (request.operation)
		{
		    // Operation codes: 1 query, 2 insert, 3 update, 4 delete, 5 applyBatch; any other code
		    // gives a null result.
		    case 1:
		    Cursor cursor = null;
		    result = null;
		    try
		    {
		        cursor = contentResolver.query(request.uri, request.projection, request.selection,
		                request.selectionArgs, request.orderBy);
		        // getCount makes the cursor run its query here on the worker thread, rather than
		        // later on the handler's thread.
		        if (cursor != null)
		            cursor.getCount();
		        
		    }
		    catch (Exception ex)
		    {
		        Log.w("PbAsyncQuery", ex.toString());
		        // A failed query is reported to the handler as a null cursor, not as an exception.
		        cursor = null;
		    }
		    result = cursor;
		    break;

		    case 2:
		        result = contentResolver.insert(request.uri, request.values);
		        break;

		    case 3:
		        result = Integer.valueOf(contentResolver.update(request.uri,
		                request.values, request.selection, request.selectionArgs));
		        break;

		    case 4:
		        result = Integer.valueOf(contentResolver.delete(request.uri,
		                request.selection, request.selectionArgs));
		        break;

		    case 5:
		        result = null;
		        try
		        {
		            // If either exception is thrown, the result stays null and only a log entry is
		            // written.
		            result = contentResolver.applyBatch(request.authority, request.operations);
		        }
		        catch (RemoteException e)
		        {
		            Log.e("PbAsyncQuery", e.toString());
		        }
		        catch (OperationApplicationException e)
		        {
		            Log.e("PbAsyncQuery", e.toString());
		        }
		        break;

		    default:
		        result = null;
		        break;
		}
		
		// For codes outside 1..5, request.result is left as it was.
		if (request.operation >= 1 && request.operation <= 5)
		{
			request.result = result;
		}
		// The token becomes the message's what and the operation goes in arg1, so the handler can
		// tell replies apart; the request itself carries the result.
		Message mes = request.handler.obtainMessage(request.token);
		mes.obj = request;
		mes.arg1 = request.operation;
		mes.sendToTarget();
	}

    @Override
    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
