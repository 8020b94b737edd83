/*
 * Shows and hides the photo viewer's overlay, which is the title bar container plus an action
 * button, through the activity's static accessors. toggle decides from the title bar's current
 * visibility, and hide clears both parts unconditionally.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.GalleryItemData;
import com.tencent.qqphonebook.ui.msg.ViewPhotoActivity;

public class PhotoOverlayController implements OverlayToggleListener {
	final ViewPhotoActivity activity;

	private PhotoOverlayController(ViewPhotoActivity activity) {
		this.activity = activity;
	}

	public PhotoOverlayController(ViewPhotoActivity activity, PhotoMessageHandler handler) {
		this(activity);
	}

	@Override
	public void toggle() {
		// The title bar's visibility is the toggle state: when it is visible, or when the overlay
		// is disabled, both parts are hidden, so while disabled a toggle can only hide.
		if (ViewPhotoActivity.getTitleBar(this.activity).getContainer().getVisibility() == View.VISIBLE || ViewPhotoActivity.isOverlayDisabled(this.activity)) {
			ViewPhotoActivity.getTitleBar(this.activity).getContainer().setVisibility(View.GONE);
            ViewPhotoActivity.getActionButton(this.activity).setVisibility(View.GONE);
        } else {
        	ViewPhotoActivity.getTitleBar(this.activity).getContainer().setVisibility(View.VISIBLE);
            GalleryItemData item = (GalleryItemData) ViewPhotoActivity.getGallery(this.activity).getSelectedItem();
            // The action button appears only when a selected item exists and its loadState is 3;
            // in any other case only the title bar is shown.
            if(item != null && item.loadState == 3 && !ViewPhotoActivity.isOverlayDisabled(this.activity)) {
                ViewPhotoActivity.getActionButton(this.activity).setVisibility(View.VISIBLE);
            } else {
                ViewPhotoActivity.getActionButton(this.activity).setVisibility(View.GONE);
            }
        }
	}

	@Override
	public void hide() {
		ViewPhotoActivity.getActionButton(this.activity).setVisibility(View.GONE);
		ViewPhotoActivity.getTitleBar(this.activity).getContainer().setVisibility(View.GONE);
	}
}
