/*
 * Handler for the photo viewer. Messages 1 and 2 both go to the activity's handleImageMessage.
 * Message 3 delivers a new list of gallery items that replaces the adapter's list, keeps data
 * already loaded for matching items and keeps the current selection.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.GalleryItemData;
import com.tencent.qqphonebook.ui.msg.ViewPhotoActivity;

import java.util.List;

public class PhotoMessageHandler extends Handler {
	final ViewPhotoActivity activity;

	public PhotoMessageHandler(ViewPhotoActivity activity) {
		this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1: {
            	ViewPhotoActivity.handleImageMessage(this.activity, msg);
                break;
            }
            case 2: {
            	ViewPhotoActivity.handleImageMessage(this.activity, msg);
                break;
            }
            case 3: {
                if(msg.obj != null) {
                	// Items are matched on the pair of size and dateTaken; each new entry takes
                	// the data of the first old item with the same pair, so an O(new × old) scan
                	// runs on every delivery.
                	List<GalleryItemData> ags = (List<GalleryItemData>)msg.obj;
                	List<GalleryItemData> old = ViewPhotoActivity.getAdapter(this.activity).getItems();
                	int selected = 0;
                	GalleryItemData tmp = (GalleryItemData) ViewPhotoActivity.getGallery(this.activity).getSelectedItem();
                    for(int i = 0; i < ags.size(); ++i) {
	                    GalleryItemData seti = ags.get(i);
	                    // carry over data already loaded for the same attachment
	                    for (GalleryItemData oldItem : old) {
	                    	if (oldItem.size == seti.size && oldItem.dateTaken == seti.dateTaken) {
	                    		Logger.d("GalleryQxinImgModel", "MSG_ATTAMENT_INFO_LOAD_FINISH attid = ", seti.size, " msgid = ", seti.dateTaken);
	                            seti.copyFrom(oldItem);
	                    		break;
	                    	}
	                    }
                    	// This remembers the index of the entry that matches the selected item. If
                    	// several match, the last index wins; with no selection or no match the
                    	// gallery goes to index 0. Example: if the selected item matches the third
                    	// new entry, the gallery selects index 2.
                    	if (tmp != null && tmp.size == seti.size && tmp.dateTaken == seti.dateTaken) {
                        	selected = i;
                    	}
                    }
                    // A null or empty list leaves the adapter and the selection unchanged, so this
                    // message never clears the gallery.
                    if(ags.size() > 0) {
                        ViewPhotoActivity.getAdapter(this.activity).setItems(ags);
                        ViewPhotoActivity.getGallery(this.activity).setSelection(selected);
                    }
                }
                break;
            }
        }
    }
}
