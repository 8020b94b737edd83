/*
 * Background task that saves the selected gallery item and reports the outcome with toasts.
 * onPreExecute shows a progress dialog, doInBackground hands the item array to saveItem, and
 * onPostExecute passes the path to showResult. saveSuccess is written during the background work
 * and read afterwards to separate an unmounted storage failure from a save that produced no path.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.GalleryItemData;
import com.tencent.qqphonebook.ui.msg.ViewPhotoActivity;

public class PhotoSaveTask extends ActivityBackgroundTask {
	final ViewPhotoActivity activity;
    boolean saveSuccess = true;

    PhotoSaveTask(ViewPhotoActivity activity) {
    	 this.activity = activity;
    }

	@Override
	protected Object doInBackground(Object[] params) {
        return this.saveItem((GalleryItemData[]) params);
    }

	@Override
	protected void onPostExecute(Activity activity, Object result) {
    	this.showResult(activity, (String) result);
    }

	@Override
	protected void onPreExecute(Activity activity) {
		DialogUtil.showProgressDialog(this.activity, "", this.activity.getString(2131166203));
    }

	protected String saveItem(GalleryItemData... items) {
        String attachmentPath = null;
        if (!StorageUtil.isExternalStorageMounted()) {
        	this.saveSuccess = false;
        } else {
        	this.saveSuccess = true;
        	// Only the first array element is used. Its rotation value picks the saver: 0 uses the
        	// local saver, 1 the remote saver, and 2 only resolves a save path through the
        	// rotation saver. Any other value, or a null item, leaves the path null.
        	GalleryItemData item = items[0];
            if(item != null) {
            	switch (item.rotation) {
	            	case 0:
	            		attachmentPath = ViewPhotoActivity.getLocalSaver(this.activity).saveImage(this.activity.getBaseContext(), item);
	                    break;
	                case 1:
	                	attachmentPath = ViewPhotoActivity.getRemoteSaver(this.activity).saveImage(this.activity.getBaseContext(), item);
	                    break;
	                case 2: {
	                	MmsPartSaver imgSaver = ViewPhotoActivity.getRotationSaver(this.activity);
	                    attachmentPath = imgSaver.resolveSavePath(item);
	                    break;
	                }
            	}
            }
        }
        return attachmentPath;
    }

    protected void showResult(Activity activity, String result) {
    	DialogUtil.dismissDialog();
        // A null path shows one short toast when saveSuccess is true (storage mounted but no path)
        // and another when it is false (storage not mounted); a non-null path is formatted into a
        // long toast.
        if(result == null) {
        	if (this.saveSuccess) {
        		ToastUtils.showToastResWithDuration(2131166204, Toast.LENGTH_SHORT);
        	} else {
        		ToastUtils.showToastResWithDuration(2131166205, Toast.LENGTH_SHORT);
        	}
        } else {
            ToastUtils.showToastWithDuration(String.format(this.activity.getString(2131166206), result), Toast.LENGTH_LONG);
        }
    }
}
