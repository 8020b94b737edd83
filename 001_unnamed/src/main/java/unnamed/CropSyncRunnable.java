/*
 * Runnable for a worker thread. It posts a CropLatchRunnable carrying the CropImage's current
 * bitmap to the CropImage's main handler, waits until that task finishes, and then runs the
 * CropImage's doneRunnable.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.qqphonebook.views.otherview.CropImage;

import java.util.concurrent.CountDownLatch;

public class CropSyncRunnable implements Runnable {
	
	final CropImage cropImage;
	
	public CropSyncRunnable(CropImage cropImage){
		
		this.cropImage = cropImage;
	}
	
	@Override
	public void run(){
		
		final CountDownLatch latch = new CountDownLatch(1);
		final Bitmap tmpCroped = CropImage.getBitmap(cropImage);
		// the posted runnable releases the latch once it has run on the handler's thread
		CropImage.getMainHandler(cropImage).post(new CropLatchRunnable(this, tmpCroped, latch));
		try {
			// If this runs on the handler's own thread, the posted task can never run while the
			// thread waits here, so the wait never ends.
			latch.await();
                } catch (InterruptedException e){
			
            // On interruption, doneRunnable is skipped and the failure is rethrown unchecked.
            throw new RuntimeException(e);
        }
		cropImage.doneRunnable.run();
	}
}
