/*
 * Runs on the importer's handler once the import thread has finished. It dismisses the progress
 * dialog and then calls the completion callback, if one was given.
 */
package unnamed;

class CombineCompleteRunnable implements Runnable {
	
	final CombineUpdateThread thread;

	CombineCompleteRunnable(CombineUpdateThread thread) {
		this.thread = thread;
	}
	
    @Override
    public void run() {
        DialogUtil.dismissDialog();
        if (thread.callback != null) {
            thread.callback.onComplete();
        }
		
	}
}
