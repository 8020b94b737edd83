/*
 * Handwriting pad for GraffitiActivity. It paints a light background with a dashed guide box split
 * into quarters and records strokes at the fixed width gridUnit. A per-stroke box decides whether
 * a stroke is kept, while an overall box grows across kept strokes and is backed up so a discarded
 * stroke doesn't widen it. Each touch step stamps activity.lastTime, and each finished gesture
 * sets isDrawing and starts or interrupts the activity's loadThread.
 */
package com.tencent.qqphonebook.ui.msg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;

import com.brarevio.path.GraffitiPaths;
import com.brarevio.tool.Define;

import unnamed.BitmapUtils;

public class GraffitiView extends AbsoluteLayout implements Define {

	/**
	 * Static, so later instances reuse it; initCanvas then repaints background and guides over it,
	 * erasing old strokes.
	 */
	static Bitmap sharedBitmap = null;
	
	int gridRight;
	int gridCenterX;
	int gridBottom;
	int gridCenterY;
	
	Canvas canvas = null;
	Path path = null;
	Paint paint = null;

	GraffitiPaths graffiti = null;

	boolean idle = true;

	GraffitiActivity activity = null; // 宿主Activity

	short minX = 0, minY = 0;
	short maxX = 0, maxY = 0;
	/**
	 * Overall bounds as of the last kept stroke; restored when a stroke is discarded.
	 */
	short savedMinX = 0, savedMinY = 0;
	short savedMaxX = 0, savedMaxY = 0;

	/**
	 * Bounds of the current stroke only; finishStroke uses them to decide whether the stroke is
	 * kept.
	 */
	short strokeMinX = 0, strokeMinY = 0;
	short strokeMaxX = 0, strokeMaxY = 0;
	
	/** 默认是可以触摸的 */
	boolean touchEnabled = true;

	int gridColor = 0xffd2d2d2;
	int backgroundColor = 0xfff2f2f2;

	Paint backgroundPaint = null;
	Paint gridPaint = null;

	public GraffitiView(Context context) {
		super(context);
		activity = (GraffitiActivity) context;

	}

	public GraffitiView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		activity = (GraffitiActivity) context;

	}

	public void initGraffiti() {
		graffiti = new GraffitiPaths();
		
		initCanvas();

		path = new Path();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(activity.gridUnit);
	}

	/**
	 * Needs activity.displayWidth and canvasHeight to be set first. A new bitmap is ARGB_8888.
	 */
	public void initCanvas() {
		if (sharedBitmap == null) {
			Log.i("GC", GraffitiView.class.getName());
			sharedBitmap = BitmapUtils.createBlankBitmap(
					activity.displayWidth, activity.canvasHeight,
					Bitmap.Config.ARGB_8888);
			canvas = new Canvas(sharedBitmap);
			
		}
		// 位图已存在时重新绘制背景和格线
		else {
			if (canvas == null) {
				canvas = new Canvas(sharedBitmap);
			}
			drawGuides(canvas);
		}

	}// initCanvas()

	@Override
	protected void onDraw(Canvas c) {
		try {
			super.onDraw(c);
			// Guides are drawn first, so while idle only they show; otherwise the shared bitmap
			// and the live path are drawn on top.
			drawGuides(c);

			if (!idle && paint != null) {
				paint.setColor(activity.penColor);// （设置画笔的颜色）
				if (sharedBitmap != null) {
					c.drawBitmap(sharedBitmap, 0, 0, null);
				}
				if (path != null)
					c.drawPath(path, paint);
			}
			
		}catch (Exception e) {
			
		}
		 
	}// onDraw()

	/** 更新边界值 */
	public void updateBounds(short x, short y) {
		if (x < minX)
			minX = x;
		else if (x > maxX)
			maxX = x;

		if (y < minY)
			minY = y;
		else if (y > maxY)
			maxY = y;

	}

	
	public void updateStrokeBounds(short x, short y) {
		if (x < strokeMinX)
			strokeMinX = x;
		else if (x > strokeMaxX)
			strokeMaxX = x;

		if (y < strokeMinY)
			strokeMinY = y;
		else if (y > strokeMaxY)
			strokeMaxY = y;
	}
	
	private void startStroke(float wX, float wY) {
		/** 按下去的瞬间触发 */
		activity 
				.setViewEnabled(activity.selectedPenColorView, false);
		// The selected color control is disabled at the start of each stroke.
		activity.lastTime = System.currentTimeMillis();
		idle = false;

		// 重置
		path.reset();
		// 添加笔迹上的点
		path.moveTo((short) wX, (short) wY);
		
		lastX = (short)wX;
		lastY = (short)wY;
		
		// 获得颜色和画笔大小
		graffiti.Start(activity.penColor, activity.gridUnit);
		// 设置起点
		graffiti.AddPoints((short) wX, (short) wY);
		//通知系统刷新视图
		invalidate();

		strokeMinX = (short) wX;
		strokeMaxX = (short) wX;
		strokeMinY = (short) wY;
		strokeMaxY = (short) wY;
		// Overall bounds restart at the down point until a stroke is kept; after that, each down
		// point only extends them.
		if (firstStroke) {
			minX = (short) wX;
			maxX = (short) wX;
			minY = (short) wY;
			maxY = (short) wY;

			strokeMinX = (short) wX;
			strokeMaxX = (short) wX;
			strokeMinY = (short) wY;
			strokeMaxY = (short) wY;
		} else {
			updateBounds((short) wX, (short) wY);
		}

	}// startStroke()

	short lastX = 0;

	short lastY = 0;

	private void continueStroke(float wX, float wY) {
		activity.lastTime =System.currentTimeMillis();
		// 与上一点的距离
		int dx = Math.abs(lastX - (int) wX);
		int dy = Math.abs(lastY - (int) wY);
		// Uses the same 4 px threshold and midpoint smoothing as the drawing view; each accepted
		// point extends both boxes.
		if (dx >= 4 || dy >= 4) {
			path.quadTo(lastX, lastY, (short) ((lastX + wX) / 2), (short) ((lastY + wY) / 2));
			lastX = (short) wX;
			lastY = (short) wY;
			graffiti.AddPoints((short) wX, (short) wY);
			invalidate();
			updateBounds((short) wX, (short) wY);

			updateStrokeBounds((short) wX, (short) wY);
		}
	}// continueStroke()

	private void finishStroke(float wX, float wY) {
		activity.lastTime = System.currentTimeMillis();
		int differenceX = strokeMaxX - strokeMinX;
		int differenceY = strokeMaxY - strokeMinY;
		// 达到最小笔迹，执行绘画
		if ((differenceX >= 4) || (differenceY >= 4)) {
			path.lineTo((short) wX, (short) wY);
			graffiti.AddPoints((short) wX, (short) wY);
			paint.setColor(activity.penColor);
			canvas.drawPath(path, paint);

			invalidate();

			
			// 备份边界值，防止重新进行移动时，涂鸦的内容出现偏移现像
			savedMinX = minX;
			savedMinY = minY;
			savedMaxX = maxX;
			savedMaxY = maxY;
			// Only a kept stroke ends the first-stroke phase.
			firstStroke = false;
		}

		// 移动距离小于4时不画线，直接移除最后一笔
		else {
			// Drops the entry startStroke created, and the overall bounds roll back to those of
			// the last kept stroke.
			graffiti.paths.remove(graffiti.GetCount() - 1);

			// 将边界值恢复到上次备份的状态，防止重新进行移动时，涂鸦的内容出现偏移现像
			minX = savedMinX;
			minY = savedMinY;
			maxX = savedMaxX;
			maxY = savedMaxY;
		}
		activity.isDrawing = true;
		activity.lastTime = System.currentTimeMillis();
		// A thread not yet alive is started, then interrupted, after every gesture, kept or not.
		if(activity.loadThread != null) {
			if(!activity.loadThread.isAlive()){
				activity.loadThread.start();
			}// if
			activity.loadThread.interrupt();
		}//if
	}// finishStroke()

	/**
	 * 获得屏幕上的手势
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		try {
			if (touchEnabled) {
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
			}
			return true;
		} catch (Exception e) {
		}
		return true;
	}// onTouchEvent()

	int gridHeight = 0;
	int gridOffsetX = 0;
	int gridOffsetY = 0;

	int gridLeft = 0;
	int gridTop = 0;

	boolean firstStroke = true;
	
	/**
	 * Paints and grid geometry are created on the first call only, so later changes to the
	 * activity's sizes are not picked up.
	 */
	public void drawGuides(Canvas canvas) {
		// 矩形的四个角都要与初始化位置有一定间隔，其中奇数无需调整，偶数需要减去1
		if (backgroundPaint == null) {
			backgroundPaint = new Paint();
			backgroundPaint.setStyle(Paint.Style.FILL);
			backgroundPaint.setColor(backgroundColor);
		}
		if (gridPaint == null) {
			gridPaint = new Paint();
			gridPaint.setStyle(Paint.Style.STROKE);
			gridPaint.setColor(gridColor);
			gridPaint.setStrokeWidth(2);
			// Dashes are 10 px long with 10 px gaps, shifted by a phase of 1.
			DashPathEffect dpe = new DashPathEffect(new float[] { 10, 10, 10,
					10 }, 1);
			gridPaint.setPathEffect(dpe);
			// Example: displayHeight 854, canvasHeight 600 and displayWidth 480 give gridHeight
			// 550. Both are even, so each offset is -1, giving centerX 239, centerY 274, right
			// edge 475 and bottom edge 548.
			gridHeight = activity.canvasHeight - (activity.displayHeight * 50 / 854);
			gridOffsetX = ((activity.displayWidth % 2 == 0) ? -1 : 0);
			gridOffsetY = ((gridHeight % 2 == 0) ? -1 : 0);
			// 矩形左、上边距
			gridLeft = 5;
			gridTop = 2;
			gridRight = activity.displayWidth - gridLeft;
			gridCenterX = (activity.displayWidth >> 1) + gridOffsetX;
			// y:矩形下
			gridBottom = gridHeight - gridTop;
			gridCenterY = (gridHeight >> 1) + gridOffsetY;
		}
		//背景色
		canvas.drawRect(0, 0, activity.displayWidth, activity.canvasHeight,
				backgroundPaint);
		
		// 绘制矩形(上)
		canvas.drawLine(gridLeft, gridTop, gridRight, gridTop, gridPaint);
		// 绘制矩形(下)
		canvas.drawLine(gridLeft, gridBottom, gridRight, gridBottom, gridPaint);

		// 绘制矩形(左)
		canvas.drawLine(gridLeft, gridTop, gridLeft, gridBottom, gridPaint);
		// 绘制矩形(右)
		canvas.drawLine(gridRight, gridTop, gridRight, gridBottom, gridPaint);

		// 绘制矩形(中间横向)
		canvas.drawLine(gridLeft, gridCenterY, gridRight, gridCenterY, gridPaint);
		
		// 绘制矩形(中间纵)
		canvas.drawLine(gridCenterX, gridTop, gridCenterX, gridBottom, gridPaint);
		
	}// drawGuides()

	

	
}
