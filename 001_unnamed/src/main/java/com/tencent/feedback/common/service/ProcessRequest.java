/*
 * Worker thread that builds the upload engine for one request bundle and runs it on this thread,
 * so the engine's process() and its completion callback never block the caller. Nothing runs when
 * the bundle or the upload is null.
 */
package com.tencent.feedback.common.service;

import android.os.Bundle;

import com.tencent.feedback.common.ELog;

public class ProcessRequest extends Thread {

	private Bundle bundle = null;
	private IUpload upload = null;
	
	public ProcessRequest(Bundle b,IUpload u){
		bundle = b;
		upload = u;
	}
	
	/**
	 * 
	 * @return	UploadEngine 种类
	 */
	public int getEngineType() {
		// ConfigPair maps key 1 to an EupUploadEngine; any other value makes run() log an error
		// and stop.
		return 1;
	}

	@Override
	public void run() {

		if (bundle != null && upload != null) {

			int pt = this.getEngineType();
			
			UploadEngine due = ConfigPair.getEngine(pt, bundle, upload);
			
			if (due == null) {
				// report unsupported engine
				ELog.error("no supported engine " + pt);
				return;
			}

			// due.run() reports completion itself through onCompleted.
			due.run();
		}
	}
}
