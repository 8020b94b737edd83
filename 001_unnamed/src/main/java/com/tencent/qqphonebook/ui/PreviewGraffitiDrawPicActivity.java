/*
 * Shows a graffiti picture passed as bytes in the "initBitmap" extra, decoded by AnalyzeTool for
 * the display width with a factor of 1.0, and attaches a PreviewClickListener to the image.
 * Without the extra it only shows a toast.
 */
package com.tencent.qqphonebook.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.brarevio.tool.AnalyzeTool;
import com.brarevio.tool.Define;
import com.tencent.qqphonebook.R;

import unnamed.PreviewClickListener;

public class PreviewGraffitiDrawPicActivity extends BaseActivity implements Define {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_graffiti_draw_pic);

        byte[] bitmap = getIntent().getByteArrayExtra("initBitmap");

        if (bitmap != null) {
            Bitmap smallBitmap = AnalyzeTool.analyzeFileGraffitiSingleBigPicData(bitmap, getWindowManager().getDefaultDisplay().getWidth(),
                    1.0d);

            ImageView showBitmap = (ImageView)findViewById(R.id.big_image_preview);
            showBitmap.setImageBitmap(smallBitmap);
            showBitmap.setOnClickListener(new PreviewClickListener(this));
        }

        else {
            // The image view is left without a picture or click listener in this case.
            Toast.makeText(this, "没有图片预览", Toast.LENGTH_LONG).show();
        }
    }

}
