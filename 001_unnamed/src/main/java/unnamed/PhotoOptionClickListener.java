package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Photo dialog: 0 picks a picture from the gallery, 1 takes one with the camera.
 */
public class PhotoOptionClickListener implements AdapterView.OnItemClickListener {

	final ContactEditActivity activity;

	public PhotoOptionClickListener(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (position == 0) {
			activity.launchGallery();
		} else if (position == 1) {
			activity.launchCamera();
		}
	}
}
