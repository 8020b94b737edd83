package unnamed;

import com.tencent.qqphonebook.views.otherview.CropImage;
import com.tencent.qqphonebook.R;

public class CropFinishRunnable implements Runnable {
	final CropImage cropImage;
	
	public CropFinishRunnable(CropImage cropImage)
	{
		this.cropImage = cropImage;
	}
	
	public void run()
	{
		// Shows the save toast with duration 0, then finishes cropImage.
		ToastUtils.showToastWithDuration(cropImage.getString(R.string.save), 0);
		cropImage.finish();
	}
}
