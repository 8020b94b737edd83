package com.tencent.qqphonebook.ui.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Check box of one duplicate group in the auto-merge list; it remembers the row it stands in, so
 * the adapter's change listener knows which group was ticked.
 */
public class MergeContactCheckBox extends CheckBox {

	private int position;

	public MergeContactCheckBox(Context context) {
		super(context);
	}

	public MergeContactCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
