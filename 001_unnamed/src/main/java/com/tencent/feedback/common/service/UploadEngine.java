package com.tencent.feedback.common.service;

import android.os.Bundle;
import android.os.Handler;

import com.tencent.feedback.common.ELog;

/**
 * Base for upload work: run() performs process() and then reports completion, also on failure; invoke() runs only
 * beforeProcess().
 */
public abstract class UploadEngine implements Runnable{
	
	protected Bundle bundle = null;
	protected IUpload upload = null;
	
	public UploadEngine(Bundle b,IUpload u){
		bundle = b;
		upload = u;
	}
	
	protected abstract void process() ;
	
	protected abstract void beforeProcess() ;
	
	private void completed(){
		upload.onCompleted();
	}

	@Override
	public final void run() {
		
		// Completion is reported once, after process() succeeds or fails.
		try {
			
			this.process();
			
		}catch(Exception e){
			ELog.error(e.getMessage());
		}
		
		this.completed();
	}

	// posts this engine to the current thread's looper
	public final void start(){
		
	    // new Handler() needs a Looper on the calling thread; without one this throws.
	    new Handler().post(this);
	}
	
	public final void invoke(){
		try{
			
			this.beforeProcess();
		}catch(Exception e){
			ELog.error(e.getMessage());
		}
	}
}
