/*
 * Builds navigation tab items and the views that show them. buildItems clears the shared list and
 * fills it with two fixed entries, ids 100 and 101, both of type 3. createView inflates a layout
 * chosen by an item's type and fills in the icon, text and count that layout needs. The returned
 * list is the builder's own field, so a later buildItems call clears the same list a caller may
 * still hold.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * 拼接菜单按键
 */
public class MenuItemBuilder {

	/**
	 * Backing list for addItem and buildItems; buildItems returns this same instance, not a copy.
	 */
	protected List items;

	public MenuItemBuilder() {
		items = null;
		items = new ArrayList();
	}

	/**
	 * Appends a NavigationTabItem; extra and itemType pass through unchanged, and the last
	 * constructor argument is always 0.
	 */
	public void addItem(int id, int iconRes, int pressedIconRes, int textRes,
			int extra, int itemType) {
		NavigationTabItem item = new NavigationTabItem(id, iconRes, pressedIconRes, textRes,
				extra, itemType, 0);
		items.add(item);
	}

	public View createView(Context context, NavigationTabItem item) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = null;
		// Types 0 to 3 select, in order, an image-only, text-only, image and text, or image, text
		// and count layout. For example, type 3 with count 7 shows "7" in the count field.
		switch (item.getType()) {
		case 0:
			view = inflater.inflate(R.layout.list_item_img, null);
			((ImageView) view.findViewById(R.id.img))
					.setImageResource(item.getIconRes());
			break;

		case 1:
			view = inflater.inflate(R.layout.list_item_txtli, null);
			((TextView) view.findViewById(R.id.txt))
					.setText(item.getTextRes());
			break;

		case 2: {
			view = inflater.inflate(R.layout.list_item_img_txt, null);
			ImageView img = (ImageView) view.findViewById(R.id.img);
			TextView txt = (TextView) view.findViewById(R.id.txt);
			img.setImageResource(item.getIconRes());
			txt.setText(item.getTextRes());
			break;
		}

		case 3: {
			view = inflater.inflate(R.layout.list_item_img_txt_count, null);
			ImageView img = (ImageView) view.findViewById(R.id.img);
			TextView txt = (TextView) view.findViewById(R.id.txt);
			TextView count = (TextView) view.findViewById(R.id.count);
			img.setImageResource(item.getIconRes());
			txt.setText(item.getTextRes());
			count.setText((new StringBuilder()).append("").append(item.getCount()).toString());
			break;
		}

		default:
			break;
		}
		// Unknown types fall back to a plain Button, so callers still get a view that carries the
		// item as its tag and the item's id.
		if (view == null) {
			view = new Button(context);
		}
		view.setTag(item);
		view.setId(item.getId());
		return view;
	}

	public List buildItems() {
		items.clear();
		addItem(100, R.drawable.sysmgr_refresh_icon_selector,
				R.drawable.sysmgr_refresh_icon_press,
				R.string.qqpimsecure_mgr_refresh, 0, 3);
		addItem(101, R.drawable.create_private_sms_icon_selector,
				R.drawable.create_private_sms_icon_press,
				R.string.qqpimsecure_mgr_private, 0, 3);
		return items;
	}

}
