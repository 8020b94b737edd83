package com.tencent.qqphonebook.views.otherview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.CropBitmapRunnable;
import unnamed.CropClickListener;

/**
 * Crop screen: shows the picture of the intent's data uri; "OK" cuts the largest centred area of
 * the aspectX:aspectY ratio, scales it to outputX x outputY and writes it as JPEG to the "output"
 * uri, or returns it as the "data" extra.
 */
public class CropImage extends Activity {
    private Bitmap bitmap;
    private ImageView image;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        image = new ImageView(this);
        handler.post(new CropBitmapRunnable(this, bitmap));
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new CropClickListener(this));
        layout.addView(ok);
        setContentView(layout);
    }

    public static void applyBitmap(CropImage cropImage, Bitmap bitmap) {
        cropImage.image.setImageBitmap(bitmap);
    }

    public static void onCropClicked(CropImage cropImage) {
        cropImage.onCrop();
    }

    private void onCrop() {
        Intent in = getIntent();
        int ax = Math.max(1, in.getIntExtra("aspectX", 1));
        int ay = Math.max(1, in.getIntExtra("aspectY", 1));
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w * ay > h * ax) {
            w = h * ax / ay;
        } else {
            h = w * ay / ax;
        }
        Bitmap crop = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, Math.max(1, w), Math.max(1, h));
        int ox = in.getIntExtra("outputX", 0);
        int oy = in.getIntExtra("outputY", 0);
        if (ox > 0 && oy > 0) {
            crop = Bitmap.createScaledBitmap(crop, ox, oy, true);
        }
        Uri output = in.getParcelableExtra("output");
        Intent result = new Intent();
        if (output != null) {
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            result.setData(output);
        } else {
            result.putExtra("data", crop);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
