package unnamed;

import android.graphics.Bitmap;

/**
 * Holds a bitmap with a reference count and timestamp; running it as a Task recycles the bitmap.
 */
class BitmapHolder implements Task {
	Bitmap bitmap;

	int id;

	int refCount = 0;

	long timestamp = 0L;

	@Override
	public void execute() {
		if (bitmap != null) {
			bitmap.recycle();
		}
	}
}
