/*
 * Runnable that passes the stored RotatableBitmap and resetBase flag to the view's
 * setImageRotateBitmapResetBase when run, so that call can be posted and carried out later.
 */
package unnamed;

import com.tencent.qqphonebook.views.imageview.ImageViewTouchBase;

public class ResetBaseRunnable implements Runnable {
	final ImageViewTouchBase		view;
	final RotatableBitmap			rotateBitmap;
	final boolean					resetBase;
	
	public ResetBaseRunnable(ImageViewTouchBase view, RotatableBitmap rotateBitmap, boolean resetBase){

		this.view = view;
		this.rotateBitmap = rotateBitmap;
		this.resetBase = resetBase;
	}

	@Override
	public void run(){

		view.setImageRotateBitmapResetBase(rotateBitmap, resetBase);
	}
}
