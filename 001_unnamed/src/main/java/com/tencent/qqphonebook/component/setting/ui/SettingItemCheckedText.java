/*
 * Provides a setting row whose title is a CheckedTextView, exposed through the Checkable
 * interface. The constructor reads the title from the SettingItem styleable, inflates the layout,
 * and wires titleView and contentView before scaling text. setChecked and toggle notify the
 * optional CheckStateListener only when the state actually changes.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import com.tencent.qqphonebook.R;

import unnamed.CheckStateListener;
import unnamed.FontScaleConfig;
import unnamed.Styleables;

public class SettingItemCheckedText extends SettingItemBase implements Checkable {
	protected CheckedTextView checkedView;
	/**
	 * Optional and package-visible. When it is null, state changes are silent.
	 */
	CheckStateListener checkListener;

	public SettingItemCheckedText(Context context) {
		this(context, null);
	}

	public SettingItemCheckedText(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Index 0 of the styleable is read as the title. It is read before inflating, and the
		// array is recycled straight away.
		TypedArray a = context.obtainStyledAttributes(attrs, Styleables.SettingItem);
		String title = a.getString(0);
		a.recycle();

		inflate(getContext(), 2130903288, this);
		// Both fields point to the same view, so the base class's title methods act on the checked
		// text.
		titleView = checkedView = (CheckedTextView) findViewById(R.id.checkedText);
		contentView = findViewById(R.id.offImg);

		// This must follow the assignment above, because applyTextSize uses titleView.
		if (FontScaleConfig.getInstance().enabled) {
			applyTextSize();
		}

		checkedView.setText(title);
	}

	@Override
	public boolean isChecked() {
		return checkedView.isChecked();
	}

	@Override
	public void setChecked(boolean checked) {
		// Setting the same state again is a no-op, so the listener never sees duplicate
		// notifications.
		if (checked != checkedView.isChecked()) {
			checkedView.setChecked(checked);
			if (checkListener != null) {
				checkListener.onCheckStateChanged(checked);
			}
		}
	}

	public void setCheckStateChangeListener(CheckStateListener listener) {
		checkListener = listener;
	}

	@Override
	public void toggle() {
		// Goes through setChecked, so a toggle always notifies the listener.
		setChecked(!isChecked());
	}

}
