package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tile of the tools tab grid: the tool's icon, its name below it, and a badge with the
 * tool's count (or "new") above the icon. The tile takes half the screen width, the grid's
 * column width.
 */
public class TabToolItemView extends LinearLayout {
	private final TextView badgeView;
	private final ImageView iconView;
	private final TextView nameView;

	public TabToolItemView(Context context, int screenWidth) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setMinimumWidth(screenWidth / 2);
		badgeView = new TextView(context);
		badgeView.setVisibility(View.GONE);
		iconView = new ImageView(context);
		nameView = new TextView(context);
		nameView.setGravity(Gravity.CENTER);
		addView(badgeView);
		addView(iconView);
		addView(nameView);
	}

	public void setName(String name) {
		nameView.setText(name);
	}

	/** Sets the tool's icon from its drawable resource id. */
	public void setBack(int resId) {
		iconView.setImageResource(resId);
	}

	/** Shows the count when above zero, else "new" for a new tool, else no badge. */
	public void setNumber(int count, boolean isNew) {
		if (count > 0) {
			badgeView.setText(String.valueOf(count));
			badgeView.setVisibility(View.VISIBLE);
		} else if (isNew) {
			badgeView.setText("new");
			badgeView.setVisibility(View.VISIBLE);
		} else {
			badgeView.setVisibility(View.GONE);
		}
	}
}
