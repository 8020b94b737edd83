package com.tencent.qqphonebook.views.otherview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.qqphonebook.R;

/**
 * 可编辑的头像框：显示一张头像（Bitmap 或资源），角上可以叠一个"编辑/添加头像"的小图标。
 * 名片编辑、联系人编辑和帐号设置界面用它显示头像，点击由界面自己处理。
 */
public class DisplayPhoto extends FrameLayout {

	private final ImageView photoView;
	private final ImageView editView;

	public DisplayPhoto(Context context) {
		this(context, null);
	}

	public DisplayPhoto(Context context, AttributeSet attrs) {
		super(context, attrs);
		photoView = new ImageView(context);
		photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		photoView.setAdjustViewBounds(true);
		addView(photoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		editView = new ImageView(context);
		editView.setVisibility(View.GONE);
		addView(editView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
		setClickable(true);
	}

	/** 显示头像图片；null 时回到默认头像。 */
	public void setDisplayPhoto(Bitmap bitmap) {
		if (bitmap == null) {
			setDefaultPhoto();
		} else {
			photoView.setImageBitmap(bitmap);
		}
	}

	/** 显示资源 resId 作为头像。 */
	public void setDisplayPhoto(int resId) {
		photoView.setImageResource(resId);
	}

	/** 没有头像时的默认头像。 */
	public void setDefaultPhoto() {
		photoView.setImageResource(R.drawable.default_head_photo);
	}

	/** 叠在头像角上的编辑图标；0 表示不显示。 */
	public void setEditImg(int resId) {
		if (resId == 0) {
			editView.setVisibility(View.GONE);
		} else {
			editView.setImageResource(resId);
			editView.setVisibility(View.VISIBLE);
		}
	}
}
