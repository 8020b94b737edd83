/*
 * Runnable that passes its stored bitmap and CropImage to CropImage.applyBitmap when run, so the
 * call can be posted and executed later.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.qqphonebook.views.otherview.CropImage;

public class CropBitmapRunnable implements Runnable {
	final CropImage cropImage;
	final Bitmap bitmap;
	
	public CropBitmapRunnable(CropImage cropImage, Bitmap bitmap)
	{
		this.cropImage = cropImage;
		this.bitmap = bitmap;
	}
	
	public void run()
	{
		CropImage.applyBitmap(cropImage ,bitmap);
	}
}
