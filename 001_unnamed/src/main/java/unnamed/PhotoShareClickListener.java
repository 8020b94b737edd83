/*
 * Click listener that starts a PhotoSaveTask for the gallery's selected item.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.GalleryItemData;
import com.tencent.qqphonebook.ui.msg.ViewPhotoActivity;

public class PhotoShareClickListener implements View.OnClickListener {
	final ViewPhotoActivity activity;

	public PhotoShareClickListener(ViewPhotoActivity activity) {
		 this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        GalleryItemData photo = (GalleryItemData) ViewPhotoActivity.getGallery(this.activity).getSelectedItem();
        // Nothing happens when no item is selected or its thumbnail is still null, so the task
        // only runs for an item that has a thumbnail.
        if (photo != null && photo.thumbnail != null) {
            PhotoSaveTask share = new PhotoSaveTask(this.activity);
            share.execute(this.activity, new GalleryItemData[]{photo});
        }
	}
}
