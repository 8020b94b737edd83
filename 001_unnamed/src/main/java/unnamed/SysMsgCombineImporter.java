/*
 * Runs a background data import. start binds a main-looper handler, posts the progress tip, and
 * starts CombineUpdateThread, which calls importData on that thread. Progress messages and the
 * final completion both come back through the handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class SysMsgCombineImporter {
	
	Context context;
	
	private void initHandler() {
        handler = new ImportProgressHandler(this, context.getMainLooper());
    }
	
	public void start(Context context, Callback callback) {
	    assert (context != null);
	    this.context = context;
	    // The handler must exist before the post and before the thread starts, since the listener
	    // and thread use it.
	    this.initHandler();
		this.handler.post(new ShowCombineTipRunnable(this));
		Thread thread = new CombineUpdateThread(this, "QXinSysMsgCombineOldVersionDataImporter", callback);
		thread.start();
	}
	
	Handler handler;
    
    /**
     * Refers back to this importer and reads its handler on each progress call, so it works even
     * though it is created before start assigns the handler.
     */
    BatchOperationProgressListener listener = new ImportProgressListener(this);
    
    final void importData() {
        SysMsgCombiner combiner = new SysMsgCombiner();
        combiner.dispatchEvent(this.listener);
    }

}
