/*
 * Shows a vertical list of text rows in a focusable PopupWindow anchored below a view. addItem
 * fills rows from a pool of TextViews that clearItems parks, so rows are reused rather than
 * re-inflated after each clear. The popup's container is given an ActionPopupKeyListener, which
 * dismisses the window on key events. The item methods address rows by their child index in the
 * container.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import com.tencent.qqphonebook.R;

public class ActionPopup {
	PopupWindow popupWindow;
	LinearLayout container;
	LayoutInflater inflater;

	/**
	 * Pool of detached row views: clearItems adds every child here and addItem takes from the end
	 * before inflating a new one.
	 */
	ArrayList recycledViews = new ArrayList();

	public ActionPopup(Context context, int background) {
		inflater = LayoutInflater.from(context);

		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setOnKeyListener(new ActionPopupKeyListener(this));

		// -2 is WRAP_CONTENT for both sides, and the final true makes the window focusable so the
		// container can receive the key events its listener handles.
		popupWindow = new PopupWindow(container, -2, -2, true);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(background));
		popupWindow.setOutsideTouchable(true);
	}

	public void showAsDropDown(View aView, int aX, int aY) {
		popupWindow.showAsDropDown(aView, aX, aY);
	}

	public void hide() {
		popupWindow.dismiss();
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	public void addItem(int aPosition, String aTitle, Drawable aIcon, android.view.View.OnClickListener aListener) {
		TextView textView;

		// A recycled row keeps its old text and icon until the three setters below overwrite them.
		if (recycledViews.size() > 0) {
			textView = (TextView) recycledViews.remove(recycledViews.size() - 1);
		} else {
			textView = (TextView) inflater.inflate(R.layout.popupmenu_item, null);
		}

		textView.setText(aTitle);
		textView.setCompoundDrawablesWithIntrinsicBounds(aIcon, null, null, null);
		textView.setOnClickListener(aListener);

		// aPosition is a child index and must lie between 0 and the current child count; -1
		// appends.
		container.addView(textView, aPosition);
	}

	/**
	 * Listeners are cleared before pooling so a parked row cannot fire a callback from its
	 * previous use.
	 */
	public void clearItems() {
		int count = container.getChildCount();
		for (int i = 0; i < count; i++) {
			TextView textView = (TextView) container.getChildAt(i);
			textView.setOnClickListener(null);
			recycledViews.add(textView);
		}

		// Views are removed only after the loop, because removing inside it would shift the
		// indexes being read.
		container.removeAllViews();
	}

	public View getItem(int index) {
		return container.getChildAt(index);
	}

	/**
	 * getCompoundDrawables returns left, top, right, bottom, so the drawable goes into slot 2 (the
	 * right side). An index with no child returns null and does nothing.
	 */
	public void setItemBottomIcon(int index, int resource) {
		TextView item = (TextView) container.getChildAt(index);

		if (item != null) {
			Drawable[] icons = item.getCompoundDrawables();
			if (icons.length == 4) {
				Drawable pendingIcon = container.getResources().getDrawable(2130838738);
				// Bounds shift the icon up by PAD_TINY while keeping its size; with a height of 20
				// and a PAD_TINY of 3, it spans -3 to 17.
				pendingIcon.setBounds(0, -PaddingConstants.PAD_TINY, pendingIcon.getIntrinsicWidth(), pendingIcon.getIntrinsicHeight() - PaddingConstants.PAD_TINY);
				item.setCompoundDrawables(icons[0], icons[1], pendingIcon, icons[3]);
			}
		}
	}

	public void removeItemBottomIcon(int index) {
		TextView item = (TextView) container.getChildAt(index);

		if (item != null) {
			Drawable[] icons = item.getCompoundDrawables();

			// The drawables are only rebuilt when slot 2 holds something, leaving the other three
			// sides as they were.
			if (icons.length == 4 && icons[2] != null) {
				item.setCompoundDrawables(icons[0], icons[1], null, icons[3]);
			}
		}
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(listener);
	}

}
