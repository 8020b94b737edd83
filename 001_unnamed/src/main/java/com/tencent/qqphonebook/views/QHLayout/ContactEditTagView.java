package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ContactValueItem;

/**
 * The rows of one kind of contact data in the editor (all phones, all emails, ...), one
 * ContactEditLableView per item. The tag type is the item kind (ContactValueItem.extraFlags):
 * 1 phone, 2 email, 3 IM, 4 organization, 5 birthday, 6 note, 7 postal, 8 nickname.
 */
public class ContactEditTagView extends LinearLayout {

	private int tagType;
	private View titleView;
	private final List labelViews = new ArrayList();

	public ContactEditTagView(Context context) {
		this(context, null);
	}

	public ContactEditTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setTagType(int tagType) {
		this.tagType = tagType;
	}

	public int getTagType() {
		return tagType;
	}

	/** A header shown above the rows while there is at least one row. */
	public void setTitleView(View titleView) {
		this.titleView = titleView;
		updateTitle();
	}

	/** Replaces the rows by one row per item of list. */
	public void setDataList(List list) {
		removeAllViews();
		labelViews.clear();
		if (list != null) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				addData((ContactValueItem) it.next());
			}
		}
		updateTitle();
	}

	public void addData(ContactValueItem data) {
		if (data == null) {
			return;
		}
		ContactEditLableView row = new ContactEditLableView(getContext(), data);
		if (tagType == 5) {
			row.setTag("Is_birthday");
		}
		labelViews.add(row);
		addView(row);
		updateTitle();
	}

	/** Adds a row of this view's kind holding value, ready to be typed into. */
	public void addItem(String value) {
		ContactValueItem data = new ContactValueItem();
		data.setExtraFlags(tagType);
		data.setValue(value);
		addData(data);
	}

	/** The items as edited; rows left blank are not part of the contact. */
	public List getDataList() {
		List list = new ArrayList();
		for (Iterator it = labelViews.iterator(); it.hasNext();) {
			ContactEditLableView row = (ContactEditLableView) it.next();
			if (!row.isEmpty()) {
				list.add(row.getData());
			}
		}
		return list;
	}

	public int getItemCount() {
		return labelViews.size();
	}

	public List getLabelViews() {
		return labelViews;
	}

	private void updateTitle() {
		if (titleView != null) {
			titleView.setVisibility(labelViews.isEmpty() ? View.GONE : View.VISIBLE);
		}
	}
}
