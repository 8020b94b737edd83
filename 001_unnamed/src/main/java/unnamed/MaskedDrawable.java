package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap through a mask: the source is drawn scaled to the bounds, then the mask is drawn
 * over it with the given paint (a DST_IN paint keeps the source only where the mask is opaque).
 * The intrinsic size is the mask's, or the source's when there is no mask.
 */
public class MaskedDrawable extends Drawable {
	private final Bitmap src;
	private final Bitmap mask;
	private final Paint maskPaint;
	private final Paint srcPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public MaskedDrawable(Bitmap src, Bitmap mask, Paint paint) {
		this.src = src;
		this.mask = mask;
		this.maskPaint = paint != null ? paint : BitmapUtils.createMaskPaint();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		if (src == null || bounds.isEmpty()) {
			return;
		}
		int layer = canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, null);
		canvas.drawBitmap(src, null, bounds, srcPaint);
		if (mask != null) {
			canvas.drawBitmap(mask, null, bounds, maskPaint);
		}
		canvas.restoreToCount(layer);
	}

	@Override
	public int getIntrinsicWidth() {
		Bitmap b = mask != null ? mask : src;
		return b == null ? -1 : b.getWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		Bitmap b = mask != null ? mask : src;
		return b == null ? -1 : b.getHeight();
	}

	@Override
	public void setAlpha(int alpha) {
		srcPaint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		srcPaint.setColorFilter(cf);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
