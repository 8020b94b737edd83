/*
 * Draws an interactive crop frame over an image view and turns touches into moves or resizes.
 * setup must run before any other use: it copies the matrix, stores the crop rect and image
 * bounds, fixes the aspect ratio and loads the handle drawables. hitTest reports which edges a
 * touch is near, moveHandle maps a drag to moveBy or resizeBy, and both keep cropRect inside
 * imageBounds, refresh displayRect and invalidate the view. draw renders from displayRect by
 * focus, shape and mode.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * This class is used by CropImage to display a highlighted cropping rectangle
 * overlayed with the image. cropRect is kept in image coordinates; matrix maps
 * it to screen coordinates (displayRect).
 */
public class HighlightView {
	/**
	 * Host view: source of the handle drawables' resources and target of every invalidate.
	 */
	View view;

	boolean hidden;

	/**
	 * Unfocused frames get only a black border; focused ones dim the outside and may show handles.
	 */
	public boolean focused;

	/**
	 * Grow mode adds resize handles in draw; setMode invalidates only on a real change.
	 */
	private HighlightMode mode = HighlightMode.None;

	/** 全局的矩阵 */
	public Matrix matrix;
	public Rect displayRect;
	private RectF imageBounds;
	/**
	 * setup stores the caller's RectF itself, so moves and resizes change that object in place.
	 */
	public RectF cropRect;

	private boolean fixedAspect = false;
	/**
	 * Width over height of the crop passed to setup, for example 480 by 270 gives about 1.78;
	 * resizeBy derives one growth amount from the other with it.
	 */
	private float aspectRatio;

	private Drawable circularDrawable;
	private Drawable horizontalDrawable;
	private Drawable verticalDrawable;

	private boolean circular = false;

	private final Paint outsidePaint = new Paint();
	private final Paint insidePaint = new Paint();
	// 边框的笔
	private final Paint borderPaint = new Paint();

	private void loadHandles() {
		Resources resources = view.getResources();
		circularDrawable = resources.getDrawable(2130838470);
		horizontalDrawable = resources.getDrawable(2130837783);
		verticalDrawable = resources.getDrawable(2130837782);
	}

	public HighlightView(View view) {
		this.view = view;
	}

	public boolean isFocused() {
		return focused;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * 绘制画布
	 * 
	 * @param canvas
	 */
	public void draw(Canvas canvas) {
		if (!hidden) {
			canvas.save();
			Path path = new Path();
			if (!isFocused()) {
				borderPaint.setColor(0xff000000);
				canvas.drawRect(displayRect, borderPaint);
			} else {
				Rect viewDrawingRect = new Rect();
				view.getDrawingRect(viewDrawingRect);
				if (circular) {
					float width = displayRect.width();
					float height = displayRect.height();

					path.addCircle(displayRect.left + width / 2F,
							displayRect.top + height / 2F, width / 2F, Path.Direction.CW);
					borderPaint.setColor(0xffef04d6);
				} else {
					path.addRect(new RectF(displayRect), Path.Direction.CW);
					borderPaint.setColor(0xffff8a00);
				}

				try {
					// DIFFERENCE removes the crop shape from the clip, so the fill below dims only
					// the area outside the frame; a clipping failure is printed and the fill still
					// runs.
					canvas.clipPath(path, Region.Op.DIFFERENCE);
				} catch (Exception e) {
					e.printStackTrace();
				}

				canvas.drawRect(viewDrawingRect, isFocused()? outsidePaint: insidePaint);
				canvas.restore();
				// Stroked after restore so the border itself is not clipped away.
				canvas.drawPath(path, borderPaint);

				if (mode == HighlightMode.Grow) {
					if (circular) {
						int width = circularDrawable.getIntrinsicWidth();
						int height = circularDrawable.getIntrinsicHeight();

						// The handle sits at 45 degrees on the upper right: a 200-pixel-wide
						// circle has radius 100 and delta round(70.71) = 71, so the handle centre
						// is 71 right of and 71 above the frame centre.
						int delta = (int) Math.round(Math.cos(Math.PI / 4D) * (displayRect.width() / 2D));
						int x = displayRect.left + displayRect.width() / 2 + delta - width / 2;
						int y = displayRect.top + displayRect.height() / 2 - delta - height / 2;
						circularDrawable.setBounds(x, y, x + circularDrawable.getIntrinsicWidth(), 
								y + circularDrawable.getIntrinsicHeight());
						circularDrawable.draw(canvas);
					} else {
						int leftX = displayRect.left + 1;
						int rightX = displayRect.right + 1;
						int topY = displayRect.top + 4;
						int bottomY = displayRect.bottom + 3;
						int hHalfWidth = horizontalDrawable.getIntrinsicWidth() / 2;
						int hHalfHeight = horizontalDrawable.getIntrinsicHeight() / 2;
						int vHalfHeight = verticalDrawable.getIntrinsicHeight() / 2;
						int vHalfWidth = verticalDrawable.getIntrinsicWidth() / 2;
						int centerX = displayRect.left + (displayRect.right - displayRect.left) / 2;
						int centerY = displayRect.top + (displayRect.bottom - displayRect.top) / 2;

						horizontalDrawable.setBounds(leftX - hHalfWidth, centerY - hHalfHeight, leftX + hHalfWidth, centerY + hHalfHeight);
						horizontalDrawable.draw(canvas);
						horizontalDrawable.setBounds(rightX - hHalfWidth, centerY - hHalfHeight, rightX + hHalfWidth, centerY + hHalfHeight);
						horizontalDrawable.draw(canvas);
						verticalDrawable.setBounds(centerX - vHalfWidth, topY - vHalfHeight, centerX + vHalfWidth, topY + vHalfHeight);
						verticalDrawable.draw(canvas);
						verticalDrawable.setBounds(centerX - vHalfWidth, bottomY - vHalfHeight, centerX + vHalfWidth, bottomY + vHalfHeight);
						verticalDrawable.draw(canvas);
					}
				}
			}
		}
	}

	/**
	 * 设置模式
	 * @param mode
	 */
	public void setMode(HighlightMode mode) {
		if (mode != this.mode) {
			this.mode = mode;
			view.invalidate();
		}
	}

	/**
	 * Determines which edges of the image/rectangle are close to the (x,y)
	 * position based on the rectangle and threshold.
	 */
	public int hitTest(float xOff, float yOff) {
		// Bits: 1 outside, 2 left, 4 right, 8 top, 16 bottom, 32 inside for a move; a circle keeps
		// 32 when the point is more than 20 pixels inside its edge.
		int hit = 32;
		Rect rect = computeDisplayRect();
		if (circular) {
			float cenX = rect.centerX();
			float cenY = rect.centerY();
			int dis = (int) Math.sqrt((xOff - cenX) * (xOff - cenX) + (yOff - cenY) * (yOff - cenY));
			int radius = this.displayRect.width() / 2;
			// Within 20 pixels of the circumference, the dominant axis of the offset from the
			// centre picks exactly one edge bit.
			if (Math.abs(dis - radius) <= 20F) {
				if (Math.abs(yOff - cenY) > Math.abs(xOff - cenX)) {
					if (yOff < cenY) {
						hit = 8;
					} else {
						hit = 16;
					}
				} else {
					if (xOff < cenX) {
						hit = 2;
					} else {
						hit = 4;
					}
				}
			} else if (dis >= radius) {
				// outside
				hit = 1;
			}
		} else {
			// Edges count only within 20 pixels and alongside the rectangle, so corners combine
			// bits: for frame (100, 100, 300, 300), point (110, 105) gives 3 | 8 = 11, (200, 200)
			// gives 32 and (400, 400) stays 1.
			boolean withinY = yOff >= rect.top - 20F && yOff < rect.bottom + 20F;
			boolean withinX = xOff >= rect.left - 20F && xOff < rect.right + 20F;
			hit = 1;
			if (Math.abs(rect.left - xOff) < 20F && withinY) {
				hit = 3;
			}
			if (Math.abs(rect.right - xOff) < 20F && withinY) {
				hit |= 4;
			}
			if (Math.abs(rect.top - yOff) < 20F && withinX) {
				hit |= 8;
			}
			if (Math.abs(rect.bottom - yOff) < 20F && withinX) {
				hit |= 0x10;
			}
			if (hit == 1 && rect.contains((int) xOff, (int) yOff)) {
				hit = 32;
			}
		}
		return hit;
	}

	/**
	 * 移动或缩放裁剪框
	 */
	public void moveHandle(int hit, float xOff, float yOff) {
		Rect rect = computeDisplayRect();
		// A hit of exactly 1 is ignored; any edge bit, even with bit 1 also set, resizes.
		if (hit != 1) {
			if (hit == 32) {
				// Screen deltas become image units through the crop-to-display size ratio.
				moveBy(xOff * (cropRect.width() / rect.width()), yOff *
						(cropRect.height() / rect.height()));
			} else {
				float dx = (hit & 6) == 0 ? 0.0F : xOff;
				float dy = (hit & 0x18) == 0 ? 0.0F : yOff;
				dx *= cropRect.width() / rect.width();
				dy *= cropRect.height() / rect.height();
				float tmp = dx;
				float sign = (hit & 2) != 0 ? -1 : 1;
				// The larger scaled delta drives the resize, negated for the left or top edge: hit
				// 4, xOff 10 and a 200-unit crop shown 100 pixels wide give dx 20 and resizeBy(20,
				// 20), growing the width by 40.
				if (Math.abs(tmp) <= Math.abs(dy)) {
					tmp = dy;
					sign = (hit & 8) != 0 ? -1 : 1;
				}
				resizeBy(sign * tmp, ((hit & 8) != 0 ? -1 : 1) * tmp);
			}
		}
	}

	void moveBy(float dx, float dy) {
		Rect rect = new Rect(displayRect);
		cropRect.offset(dx, dy);
		// Pushes back inside from the left and top first, then from the right and bottom; with
		// bounds starting at 0, a crop left of -5 shifts 5 right.
		cropRect.offset(Math.max(0.0F, imageBounds.left - cropRect.left), 
				Math.max(0.0F, imageBounds.top - cropRect.top));
		cropRect.offset(Math.min(0.0F, imageBounds.right - cropRect.right),
				Math.min(0.0F, imageBounds.bottom - cropRect.bottom));
		displayRect = computeDisplayRect();
		rect.union(displayRect);
		rect.inset(-10, -10);
		// The union of old and new display rects, grown by 10 pixels, repaints the border at both
		// positions.
		view.invalidate(rect);
	}

	void resizeBy(float width, float height) {
		// With the ratio fixed, a nonzero width wins and height follows; only a width of 0 lets
		// height set width.
		if (fixedAspect) {
			if (width != 0.0F) {
				height = width / aspectRatio;
			} else if (height != 0.0F) {
				width = height * aspectRatio;
			}
		}

		RectF newRect = new RectF(cropRect);
		// Growth is capped to what fits: bounds 300 wide and a 280-wide crop turn a width of 20
		// into (300 - 280) / 2 = 10.
		if (width > 0.0F && newRect.width() + 2.0F * width > imageBounds.width()) {
			width = (imageBounds.width() - newRect.width()) / 2.0F;
			if (fixedAspect) {
				height = width / aspectRatio;
			}
		}

		if (height > 0.0F && newRect.height() + 2.0F * height > imageBounds.height()) {
			height = (imageBounds.height() - newRect.height()) / 2.0F;
			if (fixedAspect) {
				width = aspectRatio * height;
			}
		}

		newRect.inset(-width, -height);
		// Minimum width is 25 units; the minimum height of 25 / aspectRatio keeps the same shape.
		if (newRect.width() < 25F) {
			newRect.inset(-(25F - newRect.width()) / 2F, 0.0F);
		}
		
		float minHeight;
		if (fixedAspect) {
				minHeight = 25F / aspectRatio;
		} else {
				minHeight = 25F;
		}
		if (newRect.height() < minHeight) {
				newRect.inset(0.0F, -(minHeight - newRect.height()) / 2F);
		}
		
		// After growing near one side, the rectangle is shifted back inside rather than shrunk.
		if (newRect.left < imageBounds.left) {
			newRect.offset(imageBounds.left - newRect.left, 0.0F);
		} else if (newRect.right > imageBounds.right) {
			newRect.offset(-(newRect.right - imageBounds.right), 0.0F);
		}
		
		if (newRect.top < imageBounds.top) {
			newRect.offset(0.0F, imageBounds.top - newRect.top);
		} else if (newRect.bottom > imageBounds.bottom) {
			newRect.offset(0.0F, -(newRect.bottom - imageBounds.bottom));
		}

		cropRect.set(newRect);
		displayRect = computeDisplayRect();
		view.invalidate();
	}

	public Rect getCropRect() {
		return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right,
				(int) cropRect.bottom);
	}

	private Rect computeDisplayRect() {
		// Works on a copy so mapRect leaves cropRect in image coordinates; edges round, so 10.5
		// maps to 11.
		RectF mapped = new RectF(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
		matrix.mapRect(mapped);
		return new Rect(Math.round(mapped.left), Math.round(mapped.top),
				Math.round(mapped.right), Math.round(mapped.bottom));
	}

	public void updateDisplayRect() {
		// Needed after cropRect or matrix change outside moveBy and resizeBy, which refresh
		// displayRect themselves.
		displayRect = computeDisplayRect();
	}

	/**
	 * 设置私有变量。固定比例总是开启，fixedAspect 参数不被使用。
	 */
	public void setup(Matrix imageMatrix, Rect imageRect, RectF crop, boolean circular, boolean fixedAspect) {
		// A copy, so later changes to the caller's matrix do not move this frame.
		matrix = new Matrix(imageMatrix);
		cropRect = crop;
		imageBounds = new RectF(imageRect);
		this.fixedAspect = true;
		this.circular = circular;
		// A zero-height crop makes this ratio infinite or NaN.
		aspectRatio = crop.width() / crop.height();
		displayRect = computeDisplayRect();
		// 画布的笔
		outsidePaint.setARGB(125, 50, 50, 50);
		insidePaint.setARGB(125, 50, 50, 50);
		// 边框的笔
		borderPaint.setStrokeWidth(3.0F);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);

		mode = HighlightMode.None;
		loadHandles();
	}
}
