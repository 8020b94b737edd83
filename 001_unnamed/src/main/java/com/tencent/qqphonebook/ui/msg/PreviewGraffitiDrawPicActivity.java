/*
 * Shows a graffiti picture passed as bytes in the initBitmap extra, decoded by AnalyzeTool at the
 * display width with a factor of 1.0. A click on the image goes to PreviewClickListener. Without
 * bytes it shows a long toast and leaves the image view empty.
 */
package com.tencent.qqphonebook.ui.msg;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.brarevio.tool.AnalyzeTool;
import com.brarevio.tool.Define;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.PreviewClickListener;

public class PreviewGraffitiDrawPicActivity extends BaseActivity implements
		Define {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903340);
		byte[] showPic = getIntent().getByteArrayExtra(
				"initBitmap");
		Bitmap bitmap = null;
		if (showPic != null) {
			bitmap = AnalyzeTool.analyzeFileGraffitiSingleBigPicData(showPic,
					getWindowManager().getDefaultDisplay().getWidth(), 1.0);
			ImageView imageView = (ImageView) findViewById(R.id.graffiti_imageView);
			imageView.setImageBitmap(bitmap);
			imageView.setOnClickListener(new PreviewClickListener(this));
		} else {
			// The screen stays open with no image and no click listener.
			Toast.makeText(this, "没有图片预览", Toast.LENGTH_LONG)
					.show();
		}
	}
	

}
