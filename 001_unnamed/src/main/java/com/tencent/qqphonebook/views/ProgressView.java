/*
 * Draws a horizontal progress bar: a rounded background rectangle fills the view, and a second
 * rounded rectangle covers progress/max of its width.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
	
	private Paint backgroundPaint;
	private Paint progressPaint;
	
	private int max = 100;
	private int progress;
	
	public ProgressView(Context context) {
		super(context);
		initPaints(context);
	}
	
	public ProgressView(Context context, AttributeSet attr) {
		super(context, attr);
		initPaints(context);
	}
	
	public ProgressView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		initPaints(context);
	}
	
	
	private void initPaints(Context context) {
		progress = 0;
		
		backgroundPaint = new Paint();
		backgroundPaint.setColor(0xFFCCCCCC);
		backgroundPaint.setAntiAlias(true);
		
		progressPaint = new Paint();
		progressPaint.setColor(0xFF62AE16);
		progressPaint.setAntiAlias(true);
	}
	
	public void setProgress(int p) {
		progress = p;
		invalidate();
	}
	
	public void setMax(int m) {
		// Does not redraw; the new max shows on the next invalidate, for example from setProgress.
		max = m;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = this.getHeight();
		int width = this.getWidth();
		
		canvas.drawRoundRect(new  RectF(0, 0, width, height), 3, 3, backgroundPaint);
		// Uses integer math: a width of 200, progress 30 and max 100 give 6000/100 = 60 px. A max
		// of 0 gives a zero-width fill instead of dividing by zero.
		float scaleWidth = (float)(max == 0 ? 0 : width * progress / max);
		// The fill is inset by 1 px on each side so the background shows around it.
		canvas.drawRoundRect(new RectF(1, 1, scaleWidth, height-1), 2, 2, progressPaint);
	}
}
