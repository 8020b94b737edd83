/*
 * Runnable that shows a short toast with the CropImage's save string, then calls finish on that
 * CropImage.
 */
package unnamed;

import com.tencent.qqphonebook.views.otherview.CropImage;
import com.tencent.qqphonebook.R;
import android.widget.Toast;

public class CropFinishRunnable implements Runnable {
	final CropImage cropImage;
	
	public CropFinishRunnable(CropImage cropImage)
	{
		this.cropImage = cropImage;
	}
	
	public void run()
	{
		ToastUtils.showToastWithDuration(cropImage.getString(R.string.save), Toast.LENGTH_SHORT);
		cropImage.finish();
	}
}
