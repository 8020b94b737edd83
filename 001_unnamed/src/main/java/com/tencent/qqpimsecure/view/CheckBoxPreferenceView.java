/*
 * A preference row carrying up to three CheckBoxView boxes, of which the constructor's mode picks
 * one to show and act on. bindViews looks the boxes up in the inflated layout and makes them
 * non-clickable, so they change only when code calls them. setTitleAndSummary toggles the row's
 * checked flag and forwards a click to the selected box.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class CheckBoxPreferenceView extends PreferenceView {
	private int mode;
	private CheckBoxView firstBox;
	private CheckBoxView secondBox;
	private CheckBoxView thirdBox;
	private CheckBoxView selectedBox;
	private boolean checked;
	// 已经选择的时候不响应
	private boolean noClickOnChecked;

	/**
	 * 模式0：第一种选择框。
	 * 
	 * 模式1：第二种选择框。
	 * 
	 * 模式2：第三种选择框。
	 */
	public CheckBoxPreferenceView(Context context, CharSequence title, int mode) {
		super(context, title);
		this.mode = mode;
		// Mode 0, 1 or 2 picks firstBox, secondBox or thirdBox as selectedBox; the boxes must
		// already be bound at this point, since each branch calls into them.
		if (0 == this.mode) {
			firstBox.setVisibility(View.VISIBLE);
			secondBox.setVisibility(View.GONE);
			selectedBox = firstBox;
		} else if (1 == this.mode) {
			secondBox.setVisibility(View.VISIBLE);
			firstBox.setVisibility(View.GONE);
			selectedBox = secondBox;
		} else if (2 == this.mode) {
			thirdBox.setVisibility(View.VISIBLE);
			firstBox.setVisibility(View.GONE);
			secondBox.setVisibility(View.GONE);
			selectedBox = thirdBox;
		}
		firstBox.setClickable(false);
		secondBox.setClickable(false);
		selectedBox.setClickable(false);
	}

	@Override
	public View inflateView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		return inflater.inflate(2130903159, null, false);
	}

	@Override
	public void bindViews(View itemView) {
		super.bindViews(itemView);
		firstBox = (CheckBoxView) itemView.findViewById(2131690027);
		secondBox = (CheckBoxView) itemView.findViewById(2131690028);
		thirdBox = (CheckBoxView) itemView.findViewById(2131690029);
		firstBox.setClickable(false);
		secondBox.setClickable(false);
		thirdBox.setClickable(false);
	}

	@Override
	public void setTitleAndSummary(int title, int summary) {
		// Acts only when enabled; after setOnCheckedNoClick, a checked row ignores further calls,
		// so it can be checked once but not unchecked this way.
		if (isEnabled() && (!noClickOnChecked || !isChecked())) {
			super.setTitleAndSummary(title, summary);
			checked = !checked;
			selectedBox.onClick(selectedBox);
		}
	}

	public void setOnCheckedNoClick() {
		noClickOnChecked = true;
	}

	public boolean isChecked() {
		return checked;
	}

	public CheckBoxView getSelected() {
		return selectedBox;
	}
}
