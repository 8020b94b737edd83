/*
 * Click listener that forwards every click, whichever view was clicked, to CropImage.onCropClicked
 * for the CropImage it was built with.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.views.otherview.CropImage;

public class CropClickListener implements View.OnClickListener {
	final CropImage cropImage;
	
	public CropClickListener(CropImage cropImage)
	{
		this.cropImage = cropImage;
	}
	
	public void onClick(View v)
	{
		CropImage.onCropClicked(cropImage);
	}
}
