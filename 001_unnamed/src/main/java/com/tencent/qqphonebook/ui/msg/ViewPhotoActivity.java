package com.tencent.qqphonebook.ui.msg;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;

import java.util.ArrayList;

import unnamed.GalleryAdapter;
import unnamed.GalleryImageSaver;
import unnamed.GalleryPreloader;
import unnamed.MmsPartSaver;
import unnamed.PhotoMessageHandler;
import unnamed.PhotoShareClickListener;

/**
 * Photo viewer: a gallery of the "gallery_data" items; MMS pictures (rotation 2) are loaded by the
 * part saver, and the action button saves the selected one.
 */
public class ViewPhotoActivity extends Activity {
    private Gallery gallery;
    private GalleryAdapter adapter;
    private Button actionButton;
    private PhotoMessageHandler handler;
    private GalleryPreloader localSaver;
    private GalleryImageSaver remoteSaver;
    private MmsPartSaver rotationSaver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new PhotoMessageHandler(this);
        localSaver = new GalleryPreloader(handler);
        remoteSaver = new GalleryImageSaver(handler);
        rotationSaver = new MmsPartSaver(handler, this);
        adapter = new GalleryAdapter(this);
        gallery = new Gallery(this);
        gallery.setAdapter(adapter);
        actionButton = new Button(this);
        actionButton.setOnClickListener(new PhotoShareClickListener(this));
        FrameLayout root = new FrameLayout(this);
        root.addView(gallery);
        root.addView(actionButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        ArrayList items = (ArrayList) getIntent().getSerializableExtra("gallery_data");
        adapter.setItems(items);
        if (items != null && !items.isEmpty() && ((GalleryItemData) items.get(0)).rotation == 2) {
            rotationSaver.enqueueSave((GalleryItemData) items.get(0));
        }
    }

    public static void handleImageMessage(ViewPhotoActivity activity, Message msg) {
        activity.adapter.notifyDataSetChanged();
    }

    public static GalleryAdapter getAdapter(ViewPhotoActivity activity) {
        return activity.adapter;
    }

    public static Gallery getGallery(ViewPhotoActivity activity) {
        return activity.gallery;
    }

    public static GalleryPreloader getLocalSaver(ViewPhotoActivity activity) {
        return activity.localSaver;
    }

    public static GalleryImageSaver getRemoteSaver(ViewPhotoActivity activity) {
        return activity.remoteSaver;
    }

    public static MmsPartSaver getRotationSaver(ViewPhotoActivity activity) {
        return activity.rotationSaver;
    }
}
