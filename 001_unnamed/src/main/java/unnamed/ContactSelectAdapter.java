/*
 * List adapter that shows recommendation items with a name, a formatted date, a photo and a check
 * box, and tracks each item's checked state in its visible flag. setItems replaces the backing
 * list and refreshes the view, and getView binds rows, reusing inflated rows through a view holder
 * kept in the row's tag. The check methods write visible on the item objects and refresh, while
 * isAllChecked and getCheckedItems read the same flags back, so the selection lives on the list's
 * items themselves.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.qqphonebook.views.otherview.ContactPhoto;

import java.util.ArrayList;
import java.util.Iterator;
import com.tencent.qqphonebook.R;

public class ContactSelectAdapter extends BaseAdapter {

	private Context context = null;

	private LayoutInflater inflater = null;

	/**
	 * Backing list of RecommendItemInfo objects, held by reference; null until setItems is called,
	 * which makes the count zero.
	 */
	private ArrayList items = null;
	
	public Object getItem(int position) {
		return getContactItem(position);
	}

    /**
     * Read once when the adapter is created; its disable_smart_photo flag controls whether a
     * name-based photo is drawn.
     */
    private ConfigStore prefs = ConfigManager.getInstance().getPrefs();
    
	public ContactSelectAdapter(Context context) {
	    
		this.context = context;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setItems(ArrayList itemInfos) {
		
		items = itemInfos;
        this.notifyDataSetChanged();
	}
	
	public int getCount() {
	    return items != null ? items.size() : 0;  
	}

	public RecommendItemInfo getContactItem(int position) {
        return items != null ? (RecommendItemInfo) items.get(position) : null;
    }
	
	public long getItemId(int position) {
	    // Uses the item's msgId as the row id; with no list it falls back to the position.
	    return items != null ? ((RecommendItemInfo) items.get(position)).msgId : position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {

	    ContactSelectViewHolder vh = null;
		
		// Only a freshly inflated row looks up its child views; recycled rows reuse the holder
		// stored in the tag.
		if (convertView == null) {
		    
		    vh = new ContactSelectViewHolder(this);
		    
			convertView = inflater.inflate(2130903302, null, false);

			vh.checkBox = (CheckBox) convertView.findViewById(R.id.contact_select_item_checkbox);
			vh.name = (TextView) convertView.findViewById(R.id.select_item_text_name);
			vh.date = (TextView) convertView.findViewById(R.id.select_item_text_date);
			vh.photo = (ContactPhoto) convertView.findViewById(R.id.call_item_photo);
			
			convertView.setTag(vh);
		}
		else {
		    
		    vh = (ContactSelectViewHolder) convertView.getTag();
		}
		
		// 设置联系人
		RecommendItemInfo itemInfo = getContactItem(position);
		if (null != itemInfo) {
		
    		if (!TextUtils.isEmpty(itemInfo.title)) {
                vh.name.setText(itemInfo.title);
            }
            else {
                // Null or empty titles show the platform's unknown-name string.
                vh.name.setText(android.R.string.unknownName);
            }
    		
    		// The box image comes from the theme helper with the visible flag as its state
    		// argument, so the look follows the item rather than the widget's own checked state.
    		if (itemInfo.visible) {
    		    Drawable background = ThemeResources.getThemeDrawableByState(context, true, true);
    		    vh.checkBox.setButtonDrawable(background);
            }
    		else {
    		    Drawable background = ThemeResources.getThemeDrawableByState(context, false, true);
    		    vh.checkBox.setButtonDrawable(background);
    		}
    		
    		if (!TextUtils.isEmpty(itemInfo.content)) {
    		    vh.date.setText(formatDate(itemInfo.content));
            }
    		else {
    		    // Clears text left over from a recycled row when the item has no content.
    		    vh.date.setText(null);
    		}
            
    		// 显示头像
            String photoName = null;
            // A name-based photo is used only when the item has no image and smart photos are not
            // disabled; if the helper returns null, the item's image, which may be null, is set as
            // a bitmap instead.
            if (null == itemInfo.image && !prefs.getBoolean("disable_smart_photo")) 
                photoName = ContactCallUtils.getLastChineseChar(itemInfo.title);
            if (null != photoName)
                vh.photo.setNamePhoto(ContactCallUtils.getLastChineseChar(itemInfo.title));
            else 
                vh.photo.setPhotoByBitmap(itemInfo.image);
		}
		return convertView;
	}
	
	/**
	 * Strings of at least 8 characters get one character inserted after index 4, another after the
	 * month digits, and one appended; for 20120315 the result is 2012, a separator, 03, a
	 * separator, 15 and a final character. Shorter or null input gives null.
	 */
	private String formatDate(String string) {
	    
	    String result = null;
	    if (null != string && string.length() >= 8) {
            StringBuilder sb = new StringBuilder(string);
            sb.insert(4, "\u5e74");
            sb.insert(7, "\u6708");
            sb.append("\u65e5");
            result = sb.toString();
        }
        
        return result;
	}
	
	/**
	 * Sets every item's flag in one pass and refreshes once; does nothing while the list is null.
	 */
	public void setAllChecked(boolean checked) {
	    
	    if (null != items) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                RecommendItemInfo infoRecommendItem = (RecommendItemInfo) iterator.next();
                infoRecommendItem.visible = checked;
            }
            this.notifyDataSetChanged();
	    }
	}
	
	/**
	 * The position must be valid for the list; an out-of-range position throws from the list's
	 * get.
	 */
	public void setChecked(int position, boolean checked) {
	
	    RecommendItemInfo infoRecommendItem = getContactItem(position);
	    if (null != infoRecommendItem) {
	        infoRecommendItem.visible = checked;
	        this.notifyDataSetChanged();
	    }
	}
	
	/**
	 * Returns false for a null list but true for an empty one, since the loop then finds no
	 * unchecked item.
	 */
	public boolean isAllChecked() {
	    
	    boolean checked = true;
	    
	    if (null != items) {
	        Iterator iterator = items.iterator();
	        while (iterator.hasNext()) {
	            RecommendItemInfo infoRecommendItem = (RecommendItemInfo) iterator.next();
	            if (!infoRecommendItem.visible) {
	                checked = false;
	                break;
	            }
	        }
	    }
	    else {
	        checked = false;
        }
	    
	    return checked;
	}
	
	/**
	 * Returns a new list holding the same item objects whose flag is set, in list order; empty
	 * when the list is null.
	 */
	public ArrayList getCheckedItems() {
	    
	    ArrayList checkedItems = new ArrayList();
	    
	    if (null != items) {
	        Iterator iterator = items.iterator();
	        while (iterator.hasNext()) {
	            RecommendItemInfo infoRecommendItem = (RecommendItemInfo) iterator.next();
	            if (infoRecommendItem.visible) {
	                checkedItems.add(infoRecommendItem);
	            }
	        }
	    }
	    
	    return checkedItems;
	}
}
