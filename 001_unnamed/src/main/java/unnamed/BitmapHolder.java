/*
 * Holds a bitmap with its load state and timing; executing the task recycles the bitmap if one is
 * set.
 */
package unnamed;

import android.graphics.Bitmap;

class BitmapHolder implements Task {
	Bitmap bitmap;

	/** 0 waiting, 1 loading, 2 loaded. */
	int state;

	int resultCode = 0;

	long loadStartTime = 0L;

	@Override
	public void execute() {
		if (bitmap != null) {
			bitmap.recycle();
		}
	}
}
