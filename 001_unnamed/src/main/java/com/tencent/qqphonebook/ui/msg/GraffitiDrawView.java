/*
 * Drawing surface for GraffitiDrawActivity that turns touches into smoothed strokes. A down event
 * starts a live Path and a new GraffitiPaths entry with the activity's current color and size, and
 * move events add points. The up event either commits the stroke to the static sharedBitmap
 * through canvas or drops the entry when the stroke spans under 4 px. onDraw shows the bitmap with
 * the live path on top while idle is false.
 */
package com.tencent.qqphonebook.ui.msg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;

import com.brarevio.path.GraffitiPaths;
import com.brarevio.tool.Define;

import unnamed.BitmapUtils;

public class GraffitiDrawView extends AbsoluteLayout implements Define {
	/**
	 * Static, so it is shared by all instances and outlives each view.
	 */
	public static Bitmap sharedBitmap = null;
	Canvas canvas = null;
	Path path = null;
	Paint paint = null;
	public GraffitiPaths graffiti = null;
	boolean idle = true;

	GraffitiDrawActivity activity = null; // 宿主Activity

	/**
	 * Bounding box of the current stroke, reset on each down event; finishStroke uses it to reject
	 * taps.
	 */
	short minX = 0, minY = 0;
	short maxX = 0, maxY = 0;

	public GraffitiDrawView(Context context) {
		super(context);
		// The hosting context must be a GraffitiDrawActivity, or the cast throws.
		activity = (GraffitiDrawActivity) context;
	}

	public GraffitiDrawView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		activity = (GraffitiDrawActivity) context;
	}

	/** 更新边界值 */
	public void updateBounds(short x, short y) {
		// Relies on min never exceeding max, which startStroke ensures by seeding both from one
		// point.
		if (x < minX)
			minX = x;
		else if (x > maxX)
			maxX = x;

		if (y < minY)
			minY = y;
		else if (y > maxY)
			maxY = y;

	}

	/**
	 * 初始化涂鸦图片类
	 */
	public void initGraffiti() {
		graffiti = new GraffitiPaths();
		initCanvas();
		// 笔迹路径
		path = new Path();
		// 画笔
		paint = new Paint();
		// 设置抗锯齿和抖动
		paint.setAntiAlias(true);
		paint.setDither(true);
		// 设置出现类型，此处是画线
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);

	}

	// 创建与画布大小相同的位图
	public void initCanvas() {
		// Reads the activity's screenWidth and canvasHeight, so it must run after initViews
		// computes them. The first call creates an ARGB_4444 bitmap; later calls keep it and fill
		// that area white.
		if (sharedBitmap == null) {
			Log.i("GC", GraffitiDrawView.class.getName());
			sharedBitmap = BitmapUtils.createBlankBitmap(activity.screenWidth,
					activity.canvasHeight, Bitmap.Config.ARGB_4444);
			canvas = new Canvas(sharedBitmap);
		}
		// 位图已存在时用白色填充清空
		else {
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.FILL);
			if (canvas == null) {
				canvas = new Canvas(sharedBitmap);
			}
			canvas.drawRect(0, 0, activity.screenWidth,
							activity.canvasHeight, paint);
		}

	}

	/**
	 * 绘图时调用此方法
	 */
	@Override
	protected void onDraw(Canvas c) {
		try {
			super.onDraw(c);

			// Width and color are reapplied on every frame, so the live path follows toolbar
			// changes.
			if (!idle && paint != null) {
				paint.setColor(activity.penColor);// （设置画笔的颜色）
				paint.setStrokeWidth(activity.penSize);

				if (sharedBitmap != null) {
					c.drawBitmap(sharedBitmap, 0, 0, null);
				}
				if (path != null) {
					c.drawPath(path, paint);// 在画布中绘制图像,path为要在画布上绘制的路径,paint为绘制路径的画笔
				}
			}

		} catch (Exception e) {
			// Any drawing error is dropped silently.
			;
		}
	}// onDraw()

	private short lastX = 0;

	private short lastY = 0;

	private void startStroke(float wX, float wY) {
		/** 按下去的瞬间触发 */
		lastX = (short) wX;
		lastY = (short) wY;
		idle = false;

		// 重置
		path.reset();

		// 添加笔迹上的点
		path.moveTo((short) wX, (short) wY);
		// 获得颜色和画笔大小
		graffiti.Start(activity.penColor, activity.penSize);
		// 设置起点
		graffiti.AddPoints((short) wX, (short) wY);

		// 通知系统刷新视图
		invalidate();

		// 重置边界值
		minX = (short) wX;
		maxX = (short) wX;
		minY = (short) wY;
		maxY = (short) wY;

	}// startStroke()

	private void continueStroke(float wX, float wY) {

		// 移动超过4px，才会形成线段
		int dx = Math.abs(lastX - (int) wX);
		int dy = Math.abs(lastY - (int) wY);
		// Example: with the anchor at (100,100) and an event at (106,101), dx is 6, so a curve
		// runs to (103,100) and (106,101) becomes the anchor. Smaller moves are neither drawn nor
		// stored.
		if (dx >= 4 || dy >= 4) {
			path.quadTo(lastX, lastY, (short) ((lastX + wX) / 2),
					(short) ((lastY + wY) / 2));
			lastX = (short) wX;
			lastY = (short) wY;
			graffiti.AddPoints((short) wX, (short) wY);
			// 更新边界值
			updateBounds((short) wX, (short) wY);
			invalidate();
			}

	}// continueStroke()

	private void finishStroke(float wX, float wY) {
		float dw = maxX - minX;
		float dh = maxY - minY;
		// Only accepted move points count here, not the up position. A tap, or a jiggle under 4
		// px, leaves the box at zero, and the stroke is dropped.
		if ((dw >= 4) || (dh >= 4)) {
			path.lineTo((short) wX, (short) wY);
			graffiti.AddPoints((short) wX, (short) wY);
			paint.setColor(activity.penColor);
			canvas.drawPath(path, paint);

			invalidate();

			activity.setViewEnabled(activity.enableButton, true);
			activity.setViewEnabled(activity.undoButton, true);
			activity.setViewEnabled(activity.saveButton, true);

		}

		// 如果移动距离小于4，不会形成实际的线段，则移除当前集合中的最后一笔
		else {
			// Removes the entry startStroke added, keeping the stored list in step with the
			// bitmap.
			graffiti.paths.remove(graffiti.GetCount() - 1);
		}
	}// finishStroke()

	/**
	 * 判断用户的触摸事件
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		try {

			float wX = event.getX(); // 函数返回相对于该控件的坐标
			float wY = event.getY();// 函数返回相对于该控件的坐标
			switch (event.getAction()) { // 根据动作执行代码
			case MotionEvent.ACTION_DOWN: // 按下
				startStroke(wX, wY);
				break;

			case MotionEvent.ACTION_MOVE: // 移动
				continueStroke(wX, wY);
				break;

			case MotionEvent.ACTION_UP: // 抬起
				finishStroke(wX, wY);
				break;
			}

		} catch (Exception e) {
		}

		// Always consumes the event so the view keeps receiving the rest of the gesture.
		return true;
	}// onTouchEvent()
}
