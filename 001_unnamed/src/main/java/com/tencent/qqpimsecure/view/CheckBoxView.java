/*
 * A two-state image toggle: the styled attribute at index 0 picks a mode, and addModeImage adds
 * one ImageView for it. A click flips the state and swaps the drawable, while setChecked sets the
 * state directly. The view listens to its own clicks, so outside code hooks in through
 * setClickListener, which onClick calls after the state change.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.Styleable;

/**
 * CheckBoxView是一个带有选中和未选中两种状态的自定义控件，并显示相应的图片。
 * 属性mode决定其样式（0、1、2），默认值为0。
 */

public class CheckBoxView extends RelativeLayout implements View.OnClickListener {

	private OnClickListener clickListener = null;
	private ImageView firstImage = null;
	private ImageView spareImageC = null;
	private ImageView spareImageD = null;
	private ImageView secondImage = null;
	private boolean checked = false;
	private int mode = 0;
	private boolean locked = false;
	private float spareScale = 0f;

	public CheckBoxView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registering itself as the click listener means a later setOnClickListener call from
		// outside would replace onClick and stop the toggling; setClickListener is the hook that
		// keeps it.
		setOnClickListener(this);
		TypedArray a = context.obtainStyledAttributes(attrs,
				Styleable.CheckBoxView);
		mode = a.getInteger(0, 0);
		addModeImage(context, mode);
		a.recycle();
	}

	private void addModeImage(Context context, int inputMode) {
		LayoutParams plam;
		// Mode 0 fills firstImage while modes 1 and 2 both fill secondImage, so the update methods
		// for modes 1 and 2 share that field.
		switch (inputMode) {
		case 0:
			firstImage = new ImageView(context);
			firstImage.setImageResource(2130838103);
			plam = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			addView(firstImage, plam);
			break;
		case 1:
			secondImage = new ImageView(context);
			secondImage.setImageResource(2130838101);
			plam = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			addView(secondImage, plam);
			break;
		case 2:
			secondImage = new ImageView(context);
			secondImage.setImageResource(2130838231);
			plam = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			addView(secondImage, plam);
			break;
		default:
		}

	}

	public void onClick(View v) {
		// 首先校验当前控件是否被锁定
		if (!locked) {
			// 对图片进行更新操作
			switch (mode) {
			// Each update reads checked before it is inverted below, so the drawable is chosen
			// from the old state.
			case 0:
				updateFirstImage();
				break;
			case 1:
				updateSecondImage();
				break;
			case 2:
				updateThirdImage();
				break;
			default:

			}
			// 更新控件状态
			checked = !checked;
			// The external listener runs after the flip, so isChecked already gives the new state;
			// a locked view skips both the flip and the listener.
			if (clickListener != null) {
				clickListener.onClick(v);
			}
		}
	}

	private void updateFirstImage() {
		if (!checked) {
			firstImage.setImageResource(2130838101);
		} else {
			firstImage.setImageResource(2130838103);
		}
	}

	private void updateSecondImage() {
		if (!checked) {
			secondImage.setImageResource(2130838101);
		} else {
			secondImage.setImageResource(2130838103);
		}
	}

	private void updateThirdImage() {
		if (!checked) {
			secondImage.setImageResource(2130838101);
		} else {
			secondImage.setImageResource(2130838103);
		}
	}

	public void setClickListener(OnClickListener listener) {
		clickListener = listener;
	}

	public void setChecked(boolean value) {
		checked = value;
		// Sets the state directly without calling clickListener; mode 2 switches between its own
		// pair of drawables rather than the pair modes 0 and 1 use.
		if (0 == mode) {
			if (checked) {
				firstImage.setImageResource(2130838101);
			} else {
				firstImage.setImageResource(2130838103);
			}
		} else if (1 == mode) {
			if (checked) {
				secondImage.setImageResource(2130838101);
			} else {
				secondImage.setImageResource(2130838103);
			}
		} else if (2 == mode) {
			if (checked) {
				secondImage.setImageResource(2130838231);
			} else {
				secondImage.setImageResource(2130838232);
			}
		}
	}

	public boolean isChecked() {
		return checked;
	}

}
