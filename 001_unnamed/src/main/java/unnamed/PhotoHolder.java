package unnamed;

import android.graphics.Bitmap;

/**
 * 保存联系人头像显示参数.
 */
public final class PhotoHolder
{
	// 头像遮罩位图
	public Bitmap bitmap;

	// 默认头像资源Id
	public int resId;
}
