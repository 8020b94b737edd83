/*
 * Runnable that clears the CropImage's crop view, then recycles the bitmap given to the
 * constructor rather than one fetched from the CropImage.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.qqphonebook.views.otherview.CropImage;

public class CropRecycleRunnable implements Runnable {
	final CropImage cropImage;
	final Bitmap bitmap;
	
	public CropRecycleRunnable(CropImage cropImage, Bitmap bitmap)
	{
		this.cropImage = cropImage;
		this.bitmap = bitmap;
	}
	
	public void run()
	{
		CropImage.getCropView(cropImage ).clear();
		bitmap.recycle();
	}
}
