/*
 * Shows a bitmap that is scaled around its top-left drawing point and centered in the view, and
 * lets one finger pan it by scrolling the view. setImageBitmap and setScale reset the scroll and
 * recompute the centering offsets. onDraw centers lazily when the view had no size at the time a
 * bitmap arrived. dispatchTouchEvent turns each move delta into a scrollBy call, stops it at the
 * scaled bitmap's edges, and passes finger-up to a listener.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.Logger;
import unnamed.OnTouchPhotoListener;

public class PhotoScaleView extends View {

	private Bitmap bitmap;
	private float scaleX = 1.0f;
	private float scaleY = 1.0f;

	private int offsetX = 0;
	private int offsetY = 0;

	private int bitmapWidth;
	private int bitmapHeight;

	/**
	 * Stays false until centerBitmap runs, so the first draw after layout can center a bitmap that
	 * was set before the view was measured.
	 */
	boolean centered = false;

	/**
	 * Last touch position in view coordinates; each MOVE is turned into a delta against it.
	 */
	int lastTouchX;
	int lastTouchY;

	private OnTouchPhotoListener touchListener;

	public void setOnTouchPhotoListener(OnTouchPhotoListener listener) {
		touchListener = listener;
	}

	public PhotoScaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageBitmap(Bitmap bitmap, float sx, float sy) {
		this.bitmap = bitmap;
		scaleX = sx;
		scaleY = scaleX;
		if (this.bitmap != null) {
			bitmapHeight = bitmap.getHeight();
			bitmapWidth = bitmap.getWidth();
			// A width of zero means layout has not happened yet, so centering is left to onDraw.
			if (getWidth() != 0) {
				scrollTo(0, 0);
				centerBitmap();
				invalidate();
			}
		}
	}

	private Matrix matrix = null;

	private void centerBitmap() {
		if (bitmap != null) {
			// The offset goes negative when the scaled bitmap is larger than the view. For
			// example, a 480 px view showing a 400 px bitmap at scale 2 gives offsetX =
			// (480-800)/2 = -160.
			offsetX = (int) ((getWidth() - bitmap.getWidth() * scaleX) / 2);
			offsetY = (int) ((getHeight() - bitmap.getHeight() * scaleY) / 2);
			centered = true;
		}
	}

	public void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
		scrollTo(0, 0);
		centerBitmap();
		Logger.d("peng", "Photoview::scale x=" + sx + " y=" + sy
				+ " mScaleX=" + scaleX + " mScaleY==" + scaleY);
		invalidate();
		System.gc();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			if (!centered) {
				centerBitmap();
			}
			canvas.save();
			// Scaling about the offset point keeps the bitmap's top-left corner at the offset, so
			// the image spans from the offset to the offset plus size times scale.
			canvas.scale(scaleX, scaleX, offsetX, offsetY);
			canvas.drawBitmap(bitmap, offsetX, offsetY, null);
			canvas.restore();
			super.onDraw(canvas);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE && bitmap != null) {

			// Positive when the finger moves left or up, which scrolls the content toward its
			// right or bottom edge.
			int scrollX = lastTouchX - (int) event.getX();
			int scrollY = lastTouchY - (int) event.getY();

			Logger.d("peng", "Photoview::onTouchEvent scrollX=" + scrollX
					+ " scrollY=" + scrollY);

			// adjust scrollX, keep the view within the scaled bitmap horizontally
			if (scrollX > 0) {
				if (getWidth() - offsetX + getScrollX() >= bitmap.getWidth()
						* scaleX) {
					scrollX = 0;
				}
			} else {
				if (getScrollX() - offsetX <= 0) {
					scrollX = 0;
				}
			}
			// adjust scrollY, keep the view within the scaled bitmap vertically
			if (scrollY > 0) {
				if (getHeight() - offsetY + getScrollY() >= bitmap.getHeight()
						* scaleY) {
					scrollY = 0;
				}
			} else {
				if (getScrollY() - offsetY <= 0) {
					scrollY = 0;
				}
			}

			scrollBy(scrollX, scrollY);

			lastTouchX = (int) event.getX();
			lastTouchY = (int) event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastTouchX = (int) event.getX();
			lastTouchY = (int) event.getY();
			// DOWN is consumed here so the view keeps receiving the MOVE and UP events that
			// follow.
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			touchListener.onTouchUp();
		}

		return super.dispatchTouchEvent(event);
	}
}
