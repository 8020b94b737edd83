/*
 * Started service that hands the extras of each start intent to a ProcessRequest worker thread and
 * stops itself once every started request has reported completion. A shared counter links onStart
 * and onCompleted.
 */
package com.tencent.feedback.common.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.tencent.feedback.common.ELog;
import com.tencent.feedback.common.Utils;
import com.tencent.feedback.eup.EupConstValue;

public class UploadService extends Service implements IUpload{

	/**
	 * Number of started requests that have not yet called onCompleted.
	 */
	private int uploadInstanceSize = 0;

	@Override
	public IBinder onBind(Intent arg0) {
		// Binding is not supported, so requests arrive only through startService.
		return null;
	}
	
	/**
	 * Synchronized because worker threads call this. For example, two starts give a count of 2;
	 * the first completion leaves 1, and the second brings it to 0 and stops the service.
	 */
	@Override
	public synchronized void onCompleted() {
		
		uploadInstanceSize--;
		
		if(uploadInstanceSize == 0){
			Intent i = new Intent(this,UploadService.class);
			this.stopService(i);
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		ELog.info("UploadService::onCreate[" + EupConstValue.SERVER_ACTION_VERTION + "]");
	}

	@Override
	public void onDestroy() {
		
		ELog.info("UploadService::onDestroy[" + EupConstValue.SERVER_ACTION_VERTION + "]");
		
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		
		ELog.info(this.getApplication().getPackageName());
		ELog.info("UploadService::onStart[" + Utils.getProcessID() +"]");
		
		ELog.info("UploadService::onStart[" + EupConstValue.SERVER_ACTION_VERTION + "]");
		
		// The count is raised before the null checks so that their early onCompleted calls bring
		// it back down.
		uploadInstanceSize++;
		
		if (intent == null) {
			onCompleted();
			return;
		}
		
		Bundle b = intent.getExtras();
		
		if(b == null){
			onCompleted();
			return ;
		}
		
		// The engine run by this thread calls onCompleted when it finishes.
		new ProcessRequest(b,this).start();;
	}

	@Override
	public Context getContext() {
		return this;
	}
}
