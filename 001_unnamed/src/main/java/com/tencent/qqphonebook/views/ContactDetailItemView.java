package com.tencent.qqphonebook.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tappable row of the contact screens (ringtone, groups, account): a title on the left and
 * the current value on the right. The screen handles the click itself.
 */
public class ContactDetailItemView extends LinearLayout {

	private final TextView titleView;
	private final TextView contentView;

	public ContactDetailItemView(Context context) {
		this(context, null);
	}

	public ContactDetailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		titleView = new TextView(context);
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		contentView = new TextView(context);
		contentView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
		setClickable(true);
	}

	public void setTitleText(CharSequence title) {
		titleView.setText(title);
	}

	public void setContentText(int resId) {
		contentView.setText(resId);
	}

	public void setContentText(CharSequence text) {
		contentView.setText(text);
	}

	public String getContentText() {
		CharSequence text = contentView.getText();
		return text == null ? null : text.toString();
	}
}
