package com.tencent.qqphonebook.ui.msg;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Photo viewer: shows the picture of the first item of the "gallery_data" list full screen.
 */
public class ViewPhotoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ArrayList items = (ArrayList) getIntent().getSerializableExtra("gallery_data");
        if (items != null && !items.isEmpty()) {
            view.setImageURI(((GalleryItemData) items.get(0)).imageUri);
        }
        setContentView(view);
    }
}
