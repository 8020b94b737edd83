/*
 * Runnable that clears the crop view of the holder's CropImage, then recycles that CropImage's own
 * bitmap.
 */
package unnamed;

import com.tencent.qqphonebook.views.otherview.CropImage;

class CropCleanupRunnable implements Runnable {
	final CropHolder host;
	
	CropCleanupRunnable(CropHolder host)
	{
		this.host = host;
	}
	
	public void run()
	{
		CropImage.getCropView(host.cropImage).clear();
		CropImage.getBitmap(host.cropImage).recycle();
	}
}
