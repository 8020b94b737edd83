package com.tencent.qqphonebook.views.otherview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.ContactItem;
import unnamed.ContactPhotoLoader;

/**
 * 联系人头像控件：头像由 ContactPhotoLoader 按联系人 Id 懒加载，也可以直接给资源、Drawable、
 * Bitmap 或一个字（名字头像）。
 */
public class ContactPhoto extends ImageView {

	/** 名字头像的边长（像素），控件还没有尺寸时使用。 */
	private static final int NAME_PHOTO_SIZE = 96;

	public ContactPhoto(Context context) {
		super(context);
	}

	public ContactPhoto(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ContactPhoto(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 显示联系人 contactId 的头像；resourceId 不为 0 时显示该资源。 */
	public void setContact(int contactId, int resourceId) {
		ContactPhotoLoader.getInstance().display(this, contactId, resourceId, null);
	}

	/** 显示列表项联系人的头像；loadPhoto 为 false 时只显示默认头像。 */
	public void setContact(ContactItem item, boolean loadPhoto) {
		int contactId = (item == null || !loadPhoto) ? 0 : item.getTimesContacted().intValue();
		ContactPhotoLoader.getInstance().display(this, contactId, 0, null);
	}

	/** 显示资源 resourceId，为 0 时显示 drawable（两者都没有时为默认头像）。 */
	public void setPhoto(int resourceId, Drawable drawable) {
		ContactPhotoLoader.getInstance().display(this, 0, resourceId, drawable);
	}

	public void setPhotoByBitmap(Bitmap bitmap) {
		setImageBitmap(bitmap);
	}

	/** 名字头像：把 text（通常是名字的最后一个字）画在底色上。 */
	public void setNamePhoto(String text) {
		int size = getWidth() > 0 ? getWidth() : NAME_PHOTO_SIZE;
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.rgb(0x5b, 0x9b, 0xd5));
		if (text != null) {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.WHITE);
			paint.setTextSize(size / 2f);
			paint.setTextAlign(Paint.Align.CENTER);
			float y = size / 2f - (paint.descent() + paint.ascent()) / 2f;
			canvas.drawText(text, size / 2f, y, paint);
		}
		setImageBitmap(bitmap);
	}

	/** 头像是否可点（点击头像的动作只在可用时响应）。 */
	public void setPhotoEnabled(boolean enabled) {
		setEnabled(enabled);
	}

	/** 复用列表项前清掉上一个联系人的头像。 */
	public void reset() {
		setImageDrawable(null);
		setEnabled(true);
	}
}
