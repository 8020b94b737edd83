package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ContactLabelHelper;
import unnamed.ContactValueItem;

/**
 * One editable row of a ContactEditTagView: the row's label (home, mobile, ...) and an input
 * holding its value. The row edits the ContactValueItem it was made for.
 */
public class ContactEditLableView extends LinearLayout {

	private final ContactValueItem data;
	private final TextView labelView;
	private final EditText valueView;

	public ContactEditLableView(Context context, ContactValueItem data) {
		super(context);
		this.data = data;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		labelView = new TextView(context);
		addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		valueView = new EditText(context);
		addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		valueView.setText(data.getValue());
		updateLabel();
	}

	/** Kinds with a label table: 1 phone, 2 email, 3 IM, 4 organization, 7 postal. */
	private void updateLabel() {
		int kind = data.getExtraFlags();
		if (kind == 1 || kind == 2 || kind == 3 || kind == 4 || kind == 7) {
			labelView.setText(ContactLabelHelper.getLabelValue(data));
		} else {
			labelView.setText("");
		}
	}

	/** The row's item with the value as typed. */
	public ContactValueItem getData() {
		data.setValue(valueView.getText().toString());
		return data;
	}

	public boolean isEmpty() {
		return valueView.getText().toString().trim().length() == 0;
	}

	/** Brings the row to the user's attention: its input takes the focus. */
	public void highlight() {
		valueView.requestFocus();
		valueView.setSelection(valueView.getText().length());
	}
}
