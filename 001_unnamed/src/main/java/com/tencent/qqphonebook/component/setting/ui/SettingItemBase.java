/*
 * Provides the base setting row: a fixed-height RelativeLayout, themed background, scaled title
 * text, and an optional right-pointing arrow. Subclasses inflate their own layout and must assign
 * titleView, and contentView if they use it, before calling applyTextSize, showContent or the
 * arrow methods. showArrow places the arrow by measuring the title through getArrowLeftMargin.
 * hideArrow removes it again.
 */
package com.tencent.qqphonebook.component.setting.ui;

import com.tencent.qqphonebook.R;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AppUtils;
import unnamed.ActivityLauncher;
import unnamed.FontScaleConfig;

/**
 * 1，支持显示向右箭头。调用showArrow方法（默认隐藏） 2，支持根据分辨率调整尺寸
 * 
 */
public class SettingItemBase extends RelativeLayout {
	/**
	 * This static value is computed from AppUtils.context when the class loads, so that context
	 * must already be set before any row class is touched.
	 */
	public final static int itemHeight = AppUtils.context.getResources()
			.getDimensionPixelSize(R.dimen.setting_item_height);

	/**
	 * iconSize and iconMargin are 40dp and 5dp converted to pixels once, at class load.
	 */
	private final static int iconSize = ActivityLauncher.dpToPx(AppUtils.context, 40.0F);

	private final static int iconMargin = ActivityLauncher.dpToPx(AppUtils.context, 5.0F);

	protected final FontScaleConfig scaler = FontScaleConfig.getInstance();

	protected TextView titleView;

	protected View contentView;

	private ImageView arrowIcon;

	public SettingItemBase(Context context) {
		this(context, null);
	}

	public SettingItemBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedValue outValue = new TypedValue();
		// 使用主题中定义的背景
		if (context.getTheme().resolveAttribute(R.attr.setting_item_background, outValue, true)
				&& outValue.resourceId > 0) {
			// A background is applied only if the theme resolves the attribute to a real resource
			// id greater than 0.
			this.setBackgroundResource(outValue.resourceId);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width follows the parent's spec, but the height is forced to exactly itemHeight
		// whatever the content needs.
		super.onMeasure(widthMeasureSpec, MeasureSpec
				.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
	}

	public void showContent() {
		contentView.setVisibility(VISIBLE);
	}

	public void hideContent() {
		contentView.setVisibility(INVISIBLE);
	}

	public void setText(CharSequence text) {
		titleView.setText(text);
	}

	public void applyTextSize() {
		// A base size of 16 is passed through the shared scaler, and subclasses override this to
		// size more views.
		titleView.setTextSize(scaler.scaleFont(16.0F));
	}

	public void showArrow() {
		// The arrow view is created lazily once and reused. A second call only replaces its layout
		// params.
		if (arrowIcon == null) {
			arrowIcon = new ImageView(getContext());
			arrowIcon.setImageResource(2130838502);
		}
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp.topMargin = iconMargin;
		lp.leftMargin = getArrowLeftMargin();
		if (arrowIcon.getParent() == null) {
			addView(arrowIcon, lp);
		} else {
			arrowIcon.setLayoutParams(lp);
		}
	}

	/**
	 * 计算箭头图标的左margin
	 */
	protected int getArrowLeftMargin() {
		// The title is measured unconstrained to get the full width of its text and drawables.
		titleView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		int textLen = titleView.getMeasuredWidth();
		int imageSize = 0;
		Drawable[] drawables = titleView.getCompoundDrawables();
		// 减去右侧drawable所占的宽度
		if (drawables[2] != null) {
			Rect padding = new Rect();
			drawables[2].getPadding(padding);
			imageSize = drawables[2].getBounds().width() + padding.width();
		}
		// Example: a title measured at 200 px with a right drawable 30 px wide and a padding rect
		// of width 0 gives a left margin of 170.
		return textLen - imageSize;
	}

	public void hideArrow() {
		// After removal the reference is dropped, so the next showArrow creates a new view.
		removeView(arrowIcon);
		arrowIcon = null;
	}
}
